package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's data: the data files' collections, and what the calls have stored since.
 */
class Store {

    /** The data files, one an area; each holds collections of its own. */
    static final String[] PARTS = {"account", "home", "orders", "life", "mine", "reserve"};

    final JsonObject data;
    /** login token → member id */
    final Map<String, String> tokens = new HashMap<>();
    /** phone number → the last login code made for it */
    final Map<String, String> codes = new HashMap<>();
    private int nextId = 1000;

    Store(Gson gson) {
        data = new JsonObject();
        for (String part : PARTS) {
            InputStream stream = Store.class.getResourceAsStream("/standin/" + part + ".json");
            if (stream == null) {
                continue;
            }
            try (Reader in = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
                for (Map.Entry<String, JsonElement> e : gson.fromJson(in, JsonObject.class).entrySet()) {
                    data.add(e.getKey(), e.getValue());
                }
            } catch (IOException e) {
                throw new IllegalStateException("standin/" + part + ".json can't be read", e);
            }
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
