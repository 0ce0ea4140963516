package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON helpers on Gson.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    /**
     * JSON keys are text: a key that is a whole number comes back as an Integer, as maps with
     * Integer keys (option ids) are written and read back this way.
     */
    public static Map<Object, Object> parseMap(String json) {
        Map<Object, Object> parsed = GSON.fromJson(json, new TypeToken<Map<Object, Object>>() {
        }.getType());
        Map<Object, Object> map = new LinkedHashMap<>();
        if (parsed == null) {
            return map;
        }
        for (Map.Entry<Object, Object> entry : parsed.entrySet()) {
            String key = String.valueOf(entry.getKey());
            map.put(key.matches("-?\\d{1,9}") ? Integer.valueOf(key) : key, entry.getValue());
        }
        return map;
    }

    /**
     * The members of a JSON object as text: a string value as it is, any other value (object,
     * array, number) as its JSON. Null or empty text gives null, as Gson does.
     */
    public static Map<String, String> toMap(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        Map<String, String> map = new LinkedHashMap<>();
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            JsonElement value = entry.getValue();
            map.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
        }
        return map;
    }
}
