/*
 * Installs the Gson-based periodic table loader and serialized molecule loader into their shared
 * holders, guarded by a static flag so repeated calls through initializePlatformSafe do the setup
 * only once.
 */
package loading.ios;

import loading.shared.GsonSerializedMoleculeLoader;

import ixteno.bonds.model.serialization.SerializedMoleculeModel;
import ixteno.bonds.periodic_table.PeriodicTableRepo;

public class IosPlatformInitializer {

    static boolean isInitialized;
    
    public static void initializePlatformSafe() {
        if (!isInitialized) {
            initializePlatform();
        }
    }
    
    private static void initializePlatform() {
        PeriodicTableRepo.setSharedInstance(new PeriodicTableRepo(new GsonPeriodicTableLoader()));
        SerializedMoleculeModel.setSerializedMoleculeLoader(new GsonSerializedMoleculeLoader());
        // Set after both loaders are installed.
        isInitialized = true;
    }
}
