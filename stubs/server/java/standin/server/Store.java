package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's data: the data files' collections, and what the calls have stored since.
 */
public class Store {

    /** The data files, one an area; a collection that stands in several files holds the items of all. */
    static final String[] PARTS = {"account", "home", "orders", "life", "mine", "reserve"};

    public final JsonObject data;
    /** login token → member id */
    public final Map<String, String> tokens = new HashMap<>();
    /** phone number → the last login code made for it */
    final Map<String, String> codes = new HashMap<>();
    /** uploaded file name → its bytes, answered at files/name */
    final Map<String, byte[]> files = new HashMap<>();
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
                    if (e.getValue().isJsonArray() && data.has(e.getKey())) {
                        list(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    } else {
                        data.add(e.getKey(), e.getValue());
                    }
                }
            } catch (IOException e) {
                throw new IllegalStateException("standin/" + part + ".json can't be read", e);
            }
        }
    }

    public JsonArray list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            JsonElement v = e.getAsJsonObject().get(key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject find(String name, String id) {
        return find(name, "id", id);
    }

    /** Adds the item with a new id and gives it back. */
    public JsonObject add(String name, JsonObject item) {
        item.addProperty("id", nextId++);
        list(name).add(item);
        return item;
    }

    /** A merchant's product, found by its id in the merchants' categoryVOS[].productVOS[]; null when none. */
    public JsonObject product(String id) {
        for (JsonElement merchant : list("merchants")) {
            JsonElement categories = merchant.getAsJsonObject().get("categoryVOS");
            for (JsonElement category : categories == null ? new JsonArray() : categories.getAsJsonArray()) {
                for (JsonElement product : category.getAsJsonObject().getAsJsonArray("productVOS")) {
                    if (product.getAsJsonObject().get("id").getAsString().equals(id)) {
                        return product.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /**
     * A card payment: takes the amount from the member's balance and records it in "records" (the bills),
     * or refuses when the balance is short.
     */
    JsonObject pay(JsonObject member, BigDecimal amount, String title) {
        BigDecimal balance = new BigDecimal(member.get("balance").getAsString());
        if (balance.compareTo(amount) < 0) {
            throw new CanteenServer.Refusal("余额不足，请先充值");
        }
        member.addProperty("balance", balance.subtract(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
        JsonObject record = new JsonObject();
        record.addProperty("memberId", member.get("id").getAsString());
        record.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        record.addProperty("title", title);
        record.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        return add("records", record);
    }

    /** The member's items of a collection: those whose memberId is the member's id. */
    public List<JsonObject> ofMember(String name, JsonObject member) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : list(name)) {
            if (text(e.getAsJsonObject(), "memberId").equals(text(member, "id"))) {
                items.add(e.getAsJsonObject());
            }
        }
        return items;
    }

    /** The member's item of that id in a collection, or the refusal given. */
    JsonObject ofMember(String name, JsonObject member, String id, String refusal) {
        for (JsonObject item : ofMember(name, member)) {
            if (text(item, "id").equals(id)) {
                return item;
            }
        }
        throw new CanteenServer.Refusal(refusal);
    }

    /** The member's claimed coupon of a coupon activity, or null when the member hasn't claimed it. */
    JsonObject claimedCoupon(JsonObject member, String activityId) {
        for (JsonObject coupon : ofMember("memberCoupons", member)) {
            if (text(coupon, "activityId").equals(activityId)) {
                return coupon;
            }
        }
        return null;
    }

    /** An item's field as text, "" when the item or the field is absent. */
    static String text(JsonObject item, String key) {
        JsonElement e = item == null ? null : item.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    JsonObject memberByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : find("members", id);
    }
}
