/*
 * Registers the home-screen calls, each working on the in-memory Store. They answer the index with
 * today's sign-in flag, a version check that returns data only when a newer version exists,
 * time-stamped pay and door code texts, canteen and merchant lists, a merchant's menu and
 * per-member cart lines. A scanned pay code is looked up in payCodes and charged through
 * Store.pay. Its message is then queued in payResults, where the next qrCodeGetExplainResult poll
 * takes and removes it. Cart lines are told apart by member, merchant, product and specification.
 * Before adding, cartAdd checks stock and purchase limits against the product's total across all
 * specifications, and it drops a line once its count falls to zero or below.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The stand-in server's home calls: the index (splash advert and banner), the update check, the pay and entry
 * codes with the scan payment, the canteens and their merchants, a merchant's menu and the member's cart.
 */
class Home {

    static void register(CanteenServer server) {
        server.calls.put("indexGetData", r -> {
            JsonObject index = server.store.data.getAsJsonObject("index").deepCopy();
            String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            index.addProperty("isSign", r.member.has("signDate") && today.equals(r.member.get("signDate").getAsString()) ? "1" : "0");
            return index;
        });
        server.calls.put("queryByVersionCode", r -> {
            JsonObject version = server.store.data.getAsJsonObject("version");
            return r.number("versionCode", 0) < version.get("versionCode").getAsInt() ? version : null;
        });
        server.calls.put("qrCodeGetPayQrCodeV2", r -> "canteen-pay:" + Store.text(r.member, "id") + ":" + System.currentTimeMillis());
        server.calls.put("getHealthQrCodeV2", r -> "canteen-door:" + Store.text(r.member, "qrCode") + ":" + System.currentTimeMillis());
        server.calls.put("qrCodeGetExplainResult", r -> {
            JsonObject result = server.store.find("payResults", "memberId", Store.text(r.member, "id"));
            if (result == null) {
                return "";
            }
            server.store.list("payResults").remove(result);
            return Store.text(result, "msg");
        });
        server.calls.put("explainMsg", r -> payCode(server.store, r.text("content")));
        server.calls.put("qrCodeExplain", r -> explain(server.store, r));
        server.calls.put("canteenQuery", r -> {
            JsonArray open = new JsonArray();
            for (JsonElement e : server.store.list("canteens")) {
                if (r.text("isOpen").isEmpty() || r.text("isOpen").equals(Store.text(e.getAsJsonObject(), "isOpen"))) {
                    open.add(e);
                }
            }
            return open;
        });
        server.calls.put("checkIdCard", r -> merchantPage(server.store, r));
        server.calls.put("getMerchantInfo", r -> merchantInfo(server.store, r));
        server.calls.put("queryByMemberId", r -> cart(server.store, r.member, r.text("merchantId")));
        server.calls.put("cartAdd", r -> cartAdd(server.store, r));
        server.calls.put("cartClear", r -> {
            for (JsonObject line : lines(server.store, r.member, r.text("merchantId"))) {
                server.store.list("carts").remove(line);
            }
            return "清空成功";
        });
        server.calls.put("productGet", r -> {
            JsonObject product = server.store.product(r.text("id"));
            if (product == null) {
                throw new CanteenServer.Refusal("商品不存在");
            }
            JsonObject details = product.deepCopy();
            details.addProperty("merchantId", Store.text(merchantOf(server.store, r.text("id")), "id"));
            return details;
        });
    }

    private static JsonObject payCode(Store store, String content) {
        JsonObject code = store.find("payCodes", "content", content);
        if (code == null) {
            throw new CanteenServer.Refusal("无法识别的二维码");
        }
        return code;
    }

    /** Pays what the scanned code asks (types 2 and 3: the amount typed), and keeps the result for the poll. */
    private static String explain(Store store, CanteenServer.Request r) {
        JsonObject code = payCode(store, r.text("content"));
        int type = code.get("type").getAsInt();
        BigDecimal amount;
        try {
            amount = new BigDecimal(type == 2 || type == 3 ? r.text("amount") : Store.text(code, "amount"));
        } catch (NumberFormatException e) {
            throw new CanteenServer.Refusal("请输入正确的金额");
        }
        if (amount.signum() <= 0) {
            throw new CanteenServer.Refusal("请输入正确的金额");
        }
        store.pay(r.member, amount, Store.text(code, "title"));
        String paid = amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
        JsonObject result = new JsonObject();
        result.addProperty("memberId", Store.text(r.member, "id"));
        result.addProperty("msg", Store.text(code, "title") + " 支付成功 ¥" + paid);
        store.add("payResults", result);
        return "支付成功，消费" + paid + "元，余额" + Store.text(r.member, "balance") + "元";
    }

    /** A page of the merchants of a category (and of a canteen, when one is given), as list rows. */
    private static JsonArray merchantPage(Store store, CanteenServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("merchants")) {
            JsonObject m = e.getAsJsonObject();
            if (Store.text(m, "category").equals(r.text("category"))
                    && (r.text("canteenId").isEmpty() || r.text("canteenId").equals(Store.text(m, "canteenId")))) {
                found.add(m);
            }
        }
        JsonArray page = new JsonArray();
        for (JsonObject m : r.page(found)) {
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "name", "image", "merchantStatus", "description", "salesVolume", "promotionMsg"}) {
                row.add(key, m.get(key));
            }
            JsonArray products = new JsonArray();
            for (JsonElement c : m.getAsJsonArray("categoryVOS")) {
                products.addAll(c.getAsJsonObject().getAsJsonArray("productVOS"));
            }
            row.add("productVOS", products);
            page.add(row);
        }
        return page;
    }

    /** The merchant with its products' category names and the member's claimed coupons marked (status 2). */
    private static JsonObject merchantInfo(Store store, CanteenServer.Request r) {
        JsonObject merchant = store.find("merchants", r.text("merchantId"));
        if (merchant == null) {
            throw new CanteenServer.Refusal("商家不存在");
        }
        JsonObject info = merchant.deepCopy();
        for (JsonElement c : info.getAsJsonArray("categoryVOS")) {
            for (JsonElement p : c.getAsJsonObject().getAsJsonArray("productVOS")) {
                p.getAsJsonObject().addProperty("categoryName", Store.text(c.getAsJsonObject(), "name"));
            }
        }
        for (JsonElement e : info.getAsJsonArray("couponActivityVOS")) {
            JsonObject coupon = e.getAsJsonObject();
            if (store.claimedCoupon(r.member, Store.text(coupon, "id")) != null) {
                coupon.addProperty("status", 2);
            }
        }
        return info;
    }

    /** The member's cart lines at a merchant, with the products' names and prices, and the amount to pay. */
    private static JsonObject cart(Store store, JsonObject member, String merchantId) {
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject line : lines(store, member, merchantId)) {
            JsonObject product = store.product(Store.text(line, "productId"));
            JsonObject item = new JsonObject();
            item.addProperty("id", product.get("id").getAsInt());
            item.addProperty("cartId", Store.text(line, "id"));
            item.addProperty("num", line.get("num").getAsInt());
            item.addProperty("standard", Store.text(line, "standard"));
            for (String key : new String[]{"name", "image", "discountPrice", "discountStr", "price"}) {
                item.addProperty(key, Store.text(product, key));
            }
            items.add(item);
            total = total.add(new BigDecimal(Store.text(product, "discountPrice")).multiply(new BigDecimal(Store.text(line, "num"))));
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("payAmount", total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        bean.add("countProductDTOS", items);
        return bean;
    }

    /** Adds one (num "1") or takes one away (num "-1") of a product in a specification; stock and limit hold. */
    private static String cartAdd(Store store, CanteenServer.Request r) {
        JsonObject product = store.product(r.text("productId"));
        if (product == null) {
            throw new CanteenServer.Refusal("商品不存在");
        }
        String standard = r.text("standard").trim();
        int num = r.number("num", 0);
        int inCart = 0;
        JsonObject line = null;
        for (JsonObject l : lines(store, r.member, r.text("merchantId"))) {
            if (Store.text(l, "productId").equals(r.text("productId"))) {
                inCart += l.get("num").getAsInt();
                line = Store.text(l, "standard").equals(standard) ? l : line;
            }
        }
        if (num > 0) {
            if (!Store.text(product, "standard").replace("[]", "").isEmpty() && standard.isEmpty()) {
                throw new CanteenServer.Refusal("请选择规格");
            }
            if (inCart + num > Integer.parseInt(Store.text(product, "store"))) {
                throw new CanteenServer.Refusal("库存不足");
            }
            if (product.has("limitNum") && inCart + num > product.get("limitNum").getAsInt()) {
                throw new CanteenServer.Refusal(Store.text(product, "limitMsg"));
            }
        }
        if (line == null) {
            if (num <= 0) {
                throw new CanteenServer.Refusal("购物车中没有该商品");
            }
            line = new JsonObject();
            line.addProperty("memberId", Store.text(r.member, "id"));
            line.addProperty("merchantId", r.text("merchantId"));
            line.addProperty("productId", r.text("productId"));
            line.addProperty("num", 0);
            line.addProperty("standard", standard);
            store.add("carts", line);
        }
        line.addProperty("num", line.get("num").getAsInt() + num);
        if (line.get("num").getAsInt() <= 0) {
            store.list("carts").remove(line);
        }
        return "操作成功";
    }

    private static List<JsonObject> lines(Store store, JsonObject member, String merchantId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : store.list("carts")) {
            JsonObject line = e.getAsJsonObject();
            if (Store.text(line, "memberId").equals(Store.text(member, "id")) && Store.text(line, "merchantId").equals(merchantId)) {
                found.add(line);
            }
        }
        return found;
    }

    private static JsonObject merchantOf(Store store, String productId) {
        for (JsonElement m : store.list("merchants")) {
            for (JsonElement c : m.getAsJsonObject().getAsJsonArray("categoryVOS")) {
                for (JsonElement p : c.getAsJsonObject().getAsJsonArray("productVOS")) {
                    if (Store.text(p.getAsJsonObject(), "id").equals(productId)) {
                        return m.getAsJsonObject();
                    }
                }
            }
        }
        return new JsonObject();
    }

}
