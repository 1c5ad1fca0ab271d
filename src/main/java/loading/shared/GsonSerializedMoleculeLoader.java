/*
 * Converts SerializedMoleculeModel to and from JSON with one shared Gson instance that writes null
 * fields and routes PairSet values through the two nested adapters. Each PairSet is stored as an
 * object with integer "first" and "second" members, written by the serializer and read back by the
 * deserializer, so both must keep the same member names.
 */
package loading.shared;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import ixteno.bonds.model.serialization.SerializedMoleculeLoader;
import ixteno.bonds.model.serialization.SerializedMoleculeModel;
import ixteno.bonds.util.PairSet;

/**
 * JSON serialization/deserialization via Gson
 */
public class GsonSerializedMoleculeLoader implements SerializedMoleculeLoader {

    /**
     * serializeNulls makes null fields appear as JSON null instead of being left out; the two
     * PairSet adapters split the work, one for reading and one for writing.
     */
    private static final Gson GSON = new GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(PairSet.class, new PairSetDeserializer())
            .registerTypeAdapter(PairSet.class, new PairSetSerializer())
            .create();
    
    @Override
    public SerializedMoleculeModel fromJson(String jsonStr) {
        return GSON.fromJson(jsonStr, SerializedMoleculeModel.class);
    }

    @Override
    public String toJson(SerializedMoleculeModel model) {
        return GSON.toJson(model);
    }
    
    public static class PairSetDeserializer implements JsonDeserializer<PairSet> {

        @Override
        public PairSet deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // The cast expects a JSON object, and getAsInt fails if either member is absent, since
            // get then returns null.
            JsonObject jsonObject = (JsonObject) json;
            int first = jsonObject.get("first").getAsInt();
            int second = jsonObject.get("second").getAsInt();
            // For example, {"first": 2, "second": 5} becomes new PairSet(2, 5).
            return new PairSet(first, second);
        }
    }
    
    public static class PairSetSerializer implements JsonSerializer<PairSet> {

        @Override
        public JsonElement serialize(PairSet src, Type typeOfSrc, JsonSerializationContext context) {
            JsonObject jsonObject = new JsonObject();
            // Writes the same two member names the deserializer reads.
            jsonObject.add("first", new JsonPrimitive(src.first()));
            jsonObject.add("second", new JsonPrimitive(src.second()));
            return jsonObject;
        }
    }
}
