/*
 * Turns JSON geometry assets into the geometry model objects, implementing GeometryAssetLoader
 * with the org.json API. Each public loader parses either an array or a single object and maps
 * every element through the builder for its target type. Any JSONException returns null, so one
 * malformed entry discards the whole array. The three builders share the same private field
 * readers, and the outer and double variants each read extra fields. The class keeps no state
 * between calls.
 */
package loading.android;

import ixteno.bonds.geometry_maps.loading.GeometryAssetLoader;
import ixteno.bonds.molecule_models.CentralElementType;
import ixteno.bonds.molecule_rendering.geometry.DoubleCentralElementGeometry;
import ixteno.bonds.molecule_rendering.geometry.Geometry;
import ixteno.bonds.molecule_rendering.geometry.OuterCentralElementGeometry;
import ixteno.bonds.util.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AndroidGeometryAssetLoader implements GeometryAssetLoader {
    @Override
    public OuterCentralElementGeometry[] loadOuterCentralElementGeometryArrayAsset(String assetJson) {
        try {
            JSONArray jsonArray = new JSONArray(assetJson);
            // Output order matches the JSON order: element i becomes geometries[i], and an empty
            // JSON array yields an empty array.
            OuterCentralElementGeometry[] geometries = new OuterCentralElementGeometry[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                // Throws if an element is not an object, which makes the whole call return null.
                JSONObject json = jsonArray.getJSONObject(i);
                geometries[i] = getOuterCentralElementGeometry(json);
            }
            return geometries;
        } catch (JSONException e) {
            // Callers get null rather than a partly filled array and must check for it.
            return null;
        }
    }

    @Override
    public DoubleCentralElementGeometry[] loadDoubleCentralElementGeometryArrayAsset(String assetJson) {
        try {
            JSONArray jsonArray = new JSONArray(assetJson);
            DoubleCentralElementGeometry[] geometries = new DoubleCentralElementGeometry[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                geometries[i] = getDoubleCentralElementGeometry(json);
            }
            return geometries;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public Geometry[] loadGeometryArrayAsset(String assetJson) {
        try {
            JSONArray jsonArray = new JSONArray(assetJson);
            Geometry[] geometries = new Geometry[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject json = jsonArray.getJSONObject(i);
                geometries[i] = getGeometry(json);
            }
            return geometries;
        } catch (JSONException e) {
            return null;
        }
    }

    @Override
    public Geometry loadGeometryAsset(String assetJson) {
        try {
            JSONObject json = new JSONObject(assetJson);
            return getGeometry(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Needs every field of getGeometry plus the required forSpecialCentralElementAngles array.
     */
    private static OuterCentralElementGeometry getOuterCentralElementGeometry(JSONObject json) throws JSONException {
        String name = getName(json);

        CentralElementType type = getRenderableGeometryCategory(json);

        Pair<Integer, Integer> vector = getId(json);

        int[] bondAngles = getBondAngles(json);

        int[] electronAngles = getElectronAngles(json);

        boolean isException = getIsExceptionGeometry(json);

        boolean electronsLocked = getElectronsLocked(json);

        int[] angles = getForSpecialCentralElementAngles(json);

        // The argument order differs from the other constructors: electronsLocked comes before
        // isException, and the angles array comes before name.
        return new OuterCentralElementGeometry(type, vector, bondAngles, electronAngles, electronsLocked, isException, angles, name);
    }

    private static DoubleCentralElementGeometry getDoubleCentralElementGeometry(JSONObject json) throws JSONException {
        String name = getName(json);

        CentralElementType type = getRenderableGeometryCategory(json);

        Pair<Integer, Integer> vector = getId(json);

        int[] bondAngles = getBondAngles(json);

        int[] electronAngles = getElectronAngles(json);

        boolean isException = getIsExceptionGeometry(json);

        boolean electronsLocked = getElectronsLocked(json);

        // specialAngle and side are required; if either is missing, this geometry and its whole
        // array fail.
        int angle = getSpecialAngle(json);

        DoubleCentralElementGeometry.Side side = getSide(json);

        // Here name comes before angle and side, unlike the outer constructor, where name is last.
        return new DoubleCentralElementGeometry(type, vector, bondAngles, electronAngles, electronsLocked, isException, name, angle, side);
    }

    /**
     * Reads only the shared fields; extra keys in the object are ignored.
     */
    private static Geometry getGeometry(JSONObject json) throws JSONException {
        String name = getName(json);

        CentralElementType type = getRenderableGeometryCategory(json);

        Pair<Integer, Integer> vector = getId(json);

        int[] bondAngles = getBondAngles(json);

        int[] electronAngles = getElectronAngles(json);

        boolean isException = getIsExceptionGeometry(json);

        boolean electronsLocked = getElectronsLocked(json);

        return new Geometry(type, vector, bondAngles, electronAngles, electronsLocked, isException, name);
    }

    private static String getName(JSONObject json) throws JSONException {
        return json.getString("name");
    }

    private static CentralElementType getRenderableGeometryCategory(JSONObject json) throws JSONException {
        // The raw string is mapped through CentralElementType.valueOfCompat, not plain valueOf.
        return CentralElementType.valueOfCompat(json.getString("renderableGeometryCategory"));
    }

    /**
     * Reads the nested vector object, bond count first:
     * {"bondSitesCount":3,"electronSitesCount":1} gives Pair(3, 1).
     */
    private static Pair<Integer, Integer> getId(JSONObject json) throws JSONException {
        JSONObject vector = json.getJSONObject("vector");
        int bondSitesCount = vector.getInt("bondSitesCount");
        int electronSitesAtCentral = vector.getInt("electronSitesCount");
        return Pair.create(bondSitesCount, electronSitesAtCentral);
    }

    /**
     * Copies the required bondAngles array in order, for example [90, 180] gives {90, 180}; a
     * missing key or a non-numeric element throws.
     */
    private static int[] getBondAngles(JSONObject json) throws JSONException {
        JSONArray bondAnglesJson = json.getJSONArray("bondAngles");
        int[] bondAngles = new int[bondAnglesJson.length()];
        for (int j = 0; j < bondAnglesJson.length(); j++) {
            bondAngles[j] = bondAnglesJson.getInt(j);
        }
        return bondAngles;
    }

    private static int[] getElectronAngles(JSONObject json) throws JSONException {
        JSONArray electronAnglesJson = json.getJSONArray("electronAngles");
        int[] electronAngles = new int[electronAnglesJson.length()];
        for (int j = 0; j < electronAnglesJson.length(); j++) {
            electronAngles[j] = electronAnglesJson.getInt(j);
        }
        return electronAngles;
    }

    /**
     * An optional flag: an absent key gives false, while a present value that isn't a boolean or a
     * "true"/"false" string throws.
     */
    private static boolean getIsExceptionGeometry(JSONObject json) throws JSONException {
        if (json.has("isException")) {
            return json.getBoolean("isException");
        } else {
            return false;
        }
    }

    private static boolean getElectronsLocked(JSONObject json) throws JSONException {
        if (json.has("electronsLocked")) {
            return json.getBoolean("electronsLocked");
        } else {
            return false;
        }
    }

    /**
     * Required key; org.json getInt also accepts a numeric string.
     */
    private static int getSpecialAngle(JSONObject json) throws JSONException {
        return json.getInt("specialAngle");
    }

    private static DoubleCentralElementGeometry.Side getSide(JSONObject json) throws JSONException {
        // The side string is converted by Side.valueOfCompat.
        return DoubleCentralElementGeometry.Side.valueOfCompat(json.getString("side"));
    }

    /**
     * Same copying as getBondAngles, reading forSpecialCentralElementAngles.
     */
    private static int[] getForSpecialCentralElementAngles(JSONObject json) throws JSONException {
        JSONArray anglesJson = json.getJSONArray("forSpecialCentralElementAngles");
        int[] angles = new int[anglesJson.length()];
        for (int j = 0; j < anglesJson.length(); j++) {
            angles[j] = anglesJson.getInt(j);
        }
        return angles;
    }
}
