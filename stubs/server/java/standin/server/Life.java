/*
 * Registers the Life tab calls: the category list, the three best-selling merchants of a category,
 * a paged merchant list, and one merchant with all its products flattened into productVOS. Each
 * result copies only the chosen keys of a merchant.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The stand-in server's life calls: the Life tab's categories, the merchant lists of its pages (by category) and
 * a group-buy merchant with its deals.
 */
class Life {

    static void register(CanteenServer server) {
        server.calls.put("merchantCategoryQuery", r -> server.store.list("lifeCategories"));
        server.calls.put("queryTop3ByMemberId", r -> {
            List<JsonObject> hot = merchants(server.store, r.text("category"));
            hot.sort(Comparator.comparingInt((JsonObject m) -> m.get("salesVolume").getAsInt()).reversed());
            return pick(hot.subList(0, Math.min(3, hot.size())), "id", "name", "image", "merchantStatus");
        });
        server.calls.put("checkIdCardSupmarketEasyBean", r -> {
            List<JsonObject> all = merchants(server.store, r.text("category"));
            return pick(r.page(all), "id", "name", "image", "description",
                    "promotionMsg", "merchantStatus", "isProductInner", "isProductOutter");
        });
        server.calls.put("getGroupMerchantInfo", r -> {
            JsonObject merchant = server.store.find("merchants", r.text("merchantId"));
            if (merchant == null) {
                throw new CanteenServer.Refusal("商家不存在");
            }
            JsonObject info = pick(merchant, "name", "image", "mobile", "address", "description", "businessWeek",
                    "merchantStatus", "isProductInner", "isProductOutter");
            JsonArray deals = new JsonArray();
            for (JsonElement category : merchant.getAsJsonArray("categoryVOS")) {
                deals.addAll(category.getAsJsonObject().getAsJsonArray("productVOS"));
            }
            info.add("productVOS", deals);
            return info;
        });
    }

    /** The merchants of a Life category, in the data's order. */
    private static List<JsonObject> merchants(Store store, String category) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("merchants")) {
            JsonElement c = e.getAsJsonObject().get("category");
            if (c != null && c.getAsString().equals(category)) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject to = new JsonObject();
        for (String key : keys) {
            to.add(key, from.get(key));
        }
        return to;
    }

    private static JsonArray pick(List<JsonObject> from, String... keys) {
        JsonArray to = new JsonArray();
        for (JsonObject item : from) {
            to.add(pick(item, keys));
        }
        return to;
    }
}
