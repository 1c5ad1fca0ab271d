/*
 * Loads the periodic table from the periodic_table.json asset and deserializes it with Gson into a
 * map keyed by integer. If the asset read throws IllegalArgumentException, the static raw string
 * is used instead.
 */
package loading.android;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import ixteno.bonds.periodic_table.PeriodicTableEntry;
import ixteno.bonds.periodic_table.PeriodicTableLoader;

public class AndroidPeriodicTableLoader implements PeriodicTableLoader {
    private final Context context;

    private static final Gson GSON = new Gson();

    private static final String FILE_NAME = "periodic_table.json";

    /**
     * Fallback JSON used only when loading the asset throws IllegalArgumentException.
     */
    private static String RAW_STRING_ASSET;

    public AndroidPeriodicTableLoader(Context context) {
        this.context = context;
    }

    @Override
    public Map<Integer, PeriodicTableEntry> loadMap() {
        String jsonString;
        try {
            jsonString = ResourceUtils.loadStringAsset(context, FILE_NAME);
        } catch (IllegalArgumentException e) {
            jsonString = RAW_STRING_ASSET;
        }

        // The anonymous TypeToken subclass keeps the generic type, so Gson converts JSON object
        // keys to Integer: {"1": {...}} gives key 1.
        Type mapType = new TypeToken<Map<Integer, PeriodicTableEntry>>(){}.getType();
        return GSON.fromJson(jsonString, mapType);
    }
}
