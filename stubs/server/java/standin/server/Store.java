package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's data: the data file's collections, and what the calls have stored since.
 */
class Store {

    final JsonObject data;
    /** login token → member id */
    final Map<String, String> tokens = new HashMap<>();
    /** phone number → the last login code made for it */
    final Map<String, String> codes = new HashMap<>();
    private int nextId = 1000;

    Store(Gson gson) {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("/standin/canteen-data.json"), StandardCharsets.UTF_8)) {
            data = gson.fromJson(in, JsonObject.class);
        } catch (Exception e) {
            throw new IllegalStateException("standin/canteen-data.json can't be read", e);
        }
    }

    JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject find(String name, String id) {
        return find(name, "id", id);
    }

    /** Adds the item with a new id and gives it back. */
    JsonObject add(String name, JsonObject item) {
        item.addProperty("id", nextId++);
        list(name).add(item);
        return item;
    }

    JsonObject memberByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("members", id);
    }
}
