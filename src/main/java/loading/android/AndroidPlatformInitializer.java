/*
 * Installs the shared periodic table repo, backed by the Android asset loader, and the Gson
 * molecule loader. A static flag makes later calls skip both installs.
 */
package loading.android;

import android.content.Context;
import android.util.Log;

import loading.shared.GsonSerializedMoleculeLoader;

import ixteno.bonds.model.serialization.SerializedMoleculeModel;
import ixteno.bonds.periodic_table.PeriodicTableRepo;

public class AndroidPlatformInitializer {
    /**
     * Set only after both installs finish, so any later call only logs.
     */
    static boolean isInitialized;
    public static void initializePlatform(Context context) {
        Log.i("Marek", "INITIALIZE PLATFORM CALLED with: " + isInitialized);
        if (!isInitialized) {
            PeriodicTableRepo.setSharedInstance(new PeriodicTableRepo(new AndroidPeriodicTableLoader(context)));
            SerializedMoleculeModel.setSerializedMoleculeLoader(new GsonSerializedMoleculeLoader());
            Log.i("Marek", "INITIALIZE PLATFORM END");
            isInitialized = true;
        }
    }
}
