/*
 * Reads the periodic table JSON from classpath resources and parses it with Gson into a map from
 * integer keys to PeriodicTableEntry objects.
 */
package loading.ios;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import ixteno.bonds.periodic_table.PeriodicTableEntry;
import ixteno.bonds.periodic_table.PeriodicTableLoader;

public class GsonPeriodicTableLoader implements PeriodicTableLoader {

    private static final String FILE_NAME = "periodic_table.json";
    private static final Gson GSON = new Gson();
    
    @Override
    public Map<Integer, PeriodicTableEntry> loadMap() {
        String jsonStr = ResourceUtils.loadStringFromAssets(FILE_NAME);
        // The anonymous TypeToken subclass keeps the generic map type at runtime, so Gson builds
        // Integer keys and entry objects.
        Type type = new TypeToken<Map<Integer, PeriodicTableEntry>>() {}.getType();
        return GSON.fromJson(jsonStr, type);
    }
}
