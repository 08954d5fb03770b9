package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in server's orders calls: checkout (cart confirm, order create), payment, the member's orders and
 * what they can do with them, the canteens with cameras and the pickup list.
 */
class Orders {

    private static final Pattern FULL_CUT = Pattern.compile("满(\\d+(?:\\.\\d+)?)减(\\d+(?:\\.\\d+)?)");

    static void register(CanteenServer server) {
        server.calls.put("cartConfirm", r -> confirm(server.store, r.member, r.text("merchantId"), r.text("cartIds")));
        server.calls.put("cartConfirmByNow", r -> cartByNow(server.store, r));
        server.calls.put("orderCreate", r -> create(server.store, r));
        server.calls.put("payPrepay", r -> pay(server.store, r));
        server.calls.put("orderPageQuery", r -> page(server.store, r));
        server.calls.put("orderGetDetails", r -> own(server.store, r));
        server.calls.put("orderCancel", r -> {
            JsonObject order = own(server.store, r);
            int status = order.get("status").getAsInt();
            if (status == 100 && "2".equals(Store.text(order, "payType"))) {
                refund(order, r.member);
            } else if (status != 1) {
                throw new CanteenServer.Refusal("订单当前状态不能取消");
            }
            stock(server.store, order, 1);
            JsonObject coupon = server.store.find("memberCoupons", "orderId", Store.text(order, "id"));
            if (coupon != null) {
                coupon.remove("orderId");
            }
            return move(order, 99);
        });
        server.calls.put("orderRefund", r -> {
            JsonObject order = expect(own(server.store, r), "订单当前状态不能申请退款", 2, 3, 26, 36);
            order.addProperty("refundFrom", order.get("status").getAsInt());
            order.addProperty("refundRemark", r.text("refundRemark"));
            return move(order, 6);
        });
        server.calls.put("frontCancel", r -> {
            JsonObject order = expect(own(server.store, r), "订单不在退款中", 6);
            return move(order, order.has("refundFrom") ? order.get("refundFrom").getAsInt() : 2);
        });
        CanteenServer.Call receive = r -> move(expect(own(server.store, r), "订单当前状态不能确认收货", 3, 36), 4);
        server.calls.put("TrueGet", receive);
        server.calls.put("orderReceive", receive);
        server.calls.put("DeteleOrder", r -> {
            server.store.list("orders").remove(expect(own(server.store, r), "订单当前状态不能删除", 4, 5, 7, 99));
            return "删除成功";
        });
        server.calls.put("viewLogistics", r -> {
            JsonObject order = own(server.store, r);
            return order.has("logistics") ? order.get("logistics") : new JsonArray();
        });
        server.calls.put("orderComment", r -> {
            JsonObject order = expect(own(server.store, r), "订单当前状态不能评价", 4);
            if (r.text("content").trim().isEmpty()) {
                throw new CanteenServer.Refusal("评价内容不能为空");
            }
            order.addProperty("star", r.number("star", 5));
            order.addProperty("comment", r.text("content"));
            return move(order, 5);
        });
        server.calls.put("canteenQueryByGuardId", r -> {
            JsonArray canteens = new JsonArray();
            for (JsonElement e : server.store.list("canteenCameras")) {
                JsonObject c = e.getAsJsonObject();
                if (c.get("guardId").getAsString().equals(r.member.get("guardId").getAsString())
                        && (!"1".equals(r.text("isCamera")) || "1".equals(c.get("isCamera").getAsString()))) {
                    canteens.add(c);
                }
            }
            return canteens;
        });
        server.calls.put("queryByMemberIdOnSelfPick", r -> {
            List<JsonObject> pick = new ArrayList<>();
            for (JsonObject order : server.store.ofMember("orders", r.member)) {
                if ("1".equals(Store.text(order, "sendType")) && "3".equals(Store.text(order, "status"))) {
                    pick.add(order);
                }
            }
            return pick;
        });
    }

    /**
     * The cart confirmed: its items with prices, the merchant's full-cut and the best of the member's unused coupons
     * taken off (memberCouponId names it for the order).
     */
    private static JsonObject confirm(Store store, JsonObject member, String merchantId, String cartIds) {
        JsonObject merchant = store.find("merchants", merchantId);
        if (merchant == null) {
            throw new CanteenServer.Refusal("商家不存在");
        }
        JsonArray items = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (String cartId : cartIds.split("[,/]")) {
            JsonObject cart = store.find("carts", cartId);
            if (cart == null || !Store.text(cart, "memberId").equals(Store.text(member, "id")) || !Store.text(cart, "merchantId").equals(merchantId)) {
                continue;
            }
            JsonObject product = store.product(Store.text(cart, "productId"));
            JsonObject item = new JsonObject();
            item.addProperty("cartId", cartId);
            item.addProperty("productId", Store.text(cart, "productId"));
            for (String key : Arrays.asList("name", "image", "discountPrice", "discountStr", "price")) {
                item.addProperty(key, Store.text(product, key));
            }
            item.addProperty("standard", Store.text(cart, "standard"));
            item.addProperty("num", cart.get("num").getAsInt());
            items.add(item);
            total = total.add(money(Store.text(product, "discountPrice").isEmpty() ? Store.text(product, "price") : Store.text(product, "discountPrice"))
                    .multiply(new BigDecimal(item.get("num").getAsInt())));
        }
        if (items.size() == 0) {
            throw new CanteenServer.Refusal("购物车中没有商品");
        }
        BigDecimal cut = BigDecimal.ZERO;
        for (Matcher m = FULL_CUT.matcher(Store.text(merchant, "promotionMsg")); m.find(); ) {
            if (total.compareTo(new BigDecimal(m.group(1))) >= 0 && cut.compareTo(new BigDecimal(m.group(2))) < 0) {
                cut = new BigDecimal(m.group(2));
            }
        }
        BigDecimal coupon = BigDecimal.ZERO;
        JsonObject chosen = null;
        JsonElement activities = merchant.get("couponActivityVOS");
        for (JsonElement e : activities == null ? new JsonArray() : activities.getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            JsonObject claimed = store.claimedCoupon(member, Store.text(a, "id"));
            if (claimed != null && !claimed.has("orderId") && total.compareTo(money(Store.text(a, "baseAmount"))) >= 0 && coupon.compareTo(money(Store.text(a, "subtractAmount"))) < 0) {
                coupon = money(Store.text(a, "subtractAmount"));
                chosen = claimed;
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("type", "1");
        bean.addProperty("merchantName", Store.text(merchant, "name"));
        bean.addProperty("merchantAddress", Store.text(merchant, "address"));
        bean.addProperty("merchantRemark", Store.text(merchant, "merchantRemark"));
        bean.addProperty("sendAmountMsg", Store.text(merchant, "sendAmountMsg"));
        bean.addProperty("isProductInner", merchant.has("isProductInner") ? merchant.get("isProductInner").getAsInt() : 1);
        bean.addProperty("isProductOutter", merchant.has("isProductOutter") ? merchant.get("isProductOutter").getAsInt() : 0);
        bean.addProperty("promotionSubtractAmount", cut);
        bean.addProperty("couponSubtractAmount", coupon);
        bean.addProperty("memberCouponId", Store.text(chosen, "id"));
        bean.addProperty("partnerAmount", 0);
        bean.addProperty("payAmount", plain(total.subtract(cut).subtract(coupon).max(BigDecimal.ZERO)));
        bean.add("countProductDTOS", items);
        return bean;
    }

    /** "Buy now": the one product put into a cart line of its own, answered as the confirmed cart line. */
    private static JsonObject cartByNow(Store store, CanteenServer.Request r) {
        if (r.number("num", 0) < 1) {
            throw new CanteenServer.Refusal("商品数量不能为0");
        }
        if (store.product(r.text("productId")) == null) {
            throw new CanteenServer.Refusal("商品不存在");
        }
        JsonObject cart = new JsonObject();
        cart.addProperty("memberId", Store.text(r.member, "id"));
        cart.addProperty("merchantId", r.text("merchantId"));
        cart.addProperty("productId", r.text("productId"));
        cart.addProperty("num", r.number("num", 1));
        cart.addProperty("standard", "");
        store.add("carts", cart);
        JsonObject line = new JsonObject();
        line.addProperty("cartId", Store.text(cart, "id"));
        JsonObject bean = new JsonObject();
        bean.addProperty("merchantId", r.text("merchantId"));
        bean.add("countProductDTOS", new JsonArray());
        bean.getAsJsonArray("countProductDTOS").add(line);
        return bean;
    }

    /**
     * An order made of the confirmed cart lines (which leave the cart); it uses up the coupon taken off and takes its
     * items from their products' stock, and orderCancel gives both back. A points order (type 3) takes the
     * products' price in points at once; an order with nothing to pay is paid at once; any other waits for payPrepay.
     */
    private static JsonObject create(Store store, CanteenServer.Request r) {
        JsonObject member = r.member;
        JsonObject bean = confirm(store, member, r.text("merchantId"), r.text("cartIds"));
        JsonObject merchant = store.find("merchants", r.text("merchantId"));
        int sendType = r.number("sendType", 1);
        JsonObject order = new JsonObject();
        if (sendType == 2) {
            JsonObject address = store.find("addresses", r.text("addressId"));
            if (address == null || !Store.text(address, "memberId").equals(Store.text(member, "id"))) {
                throw new CanteenServer.Refusal("配送请选择地址");
            }
            order.addProperty("receiveName", Store.text(address, "name"));
            order.addProperty("receiveMobile", Store.text(address, "mobile"));
            order.addProperty("receiveAddress", Store.text(address, "address"));
        }
        String type = r.text("type").isEmpty() ? "1" : r.text("type");
        BigDecimal pay = new BigDecimal(bean.get("payAmount").getAsString());
        if ("3".equals(type)) {
            BigDecimal points = BigDecimal.ZERO;
            for (JsonElement e : bean.getAsJsonArray("countProductDTOS")) {
                points = points.add(money(Store.text(e.getAsJsonObject(), "price")).multiply(new BigDecimal(e.getAsJsonObject().get("num").getAsInt())));
            }
            BigDecimal able = money(Store.text(member, "ableIntegral"));
            if (able.compareTo(points) < 0) {
                dropLines(store, bean);
                throw new CanteenServer.Refusal("积分不足");
            }
            member.addProperty("ableIntegral", able.subtract(points).stripTrailingZeros().toPlainString());
            pay = BigDecimal.ZERO;
        }
        order.addProperty("memberId", Store.text(member, "id"));
        order.addProperty("merchantId", r.text("merchantId"));
        order.addProperty("merchantName", Store.text(merchant, "name"));
        order.addProperty("merchantImage", Store.text(merchant, "image"));
        order.addProperty("title", Store.text(merchant, "name"));
        order.addProperty("type", type);
        order.addProperty("orderType", type);
        order.addProperty("sendType", sendType);
        order.addProperty("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("payAmount", plain(pay));
        order.addProperty("payType", "");
        order.addProperty("selfPickAddress", sendType == 1 ? Store.text(merchant, "address") : "");
        order.addProperty("sendAmountMsg", sendType == 2 ? Store.text(merchant, "sendAmountMsg") : "");
        order.addProperty("sendTime", "");
        order.addProperty("remark", r.text("remark"));
        order.addProperty("merchantRemark", r.text("merchantRemark"));
        order.addProperty("promotionSubtractAmount", plain(bean.get("promotionSubtractAmount").getAsBigDecimal()));
        order.addProperty("couponSubtractAmount", plain(bean.get("couponSubtractAmount").getAsBigDecimal()));
        order.addProperty("partnerAmount", 0);
        order.addProperty("logisticsNo", "");
        order.addProperty("reserveTime", r.text("startTime").isEmpty() ? "" : r.text("startTime") + " - " + r.text("endTime"));
        order.add("orderProductVOS", bean.get("countProductDTOS"));
        store.add("orders", order);
        order.addProperty("identifier", "DD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + Store.text(order, "id"));
        JsonObject coupon = store.find("memberCoupons", Store.text(bean, "memberCouponId"));
        if (coupon != null) {
            coupon.addProperty("orderId", Store.text(order, "id"));
        }
        stock(store, order, -1);
        move(order, 1);
        if (pay.signum() == 0) {
            paid(store, order);
        }
        dropLines(store, bean);
        JsonObject created = new JsonObject();
        created.addProperty("orderIds", "/" + Store.text(order, "id") + "/");
        created.addProperty("payAmount", pay);
        return created;
    }

    /**
     * Payment of orders ("/"-joined ids) or of a card recharge (orderType 3, chargeAmount): by card (type 2) the
     * balance pays at once; online (云闪付, type 1) answers the billing page and leaves everything unpaid.
     */
    private static String pay(Store store, CanteenServer.Request r) {
        String page = CanteenServer.address("page/pay?orderIds=" + r.text("orderIds"));
        if ("3".equals(r.text("orderType"))) {
            if (money(r.text("chargeAmount")).signum() <= 0) {
                throw new CanteenServer.Refusal("请选择充值金额");
            }
            return page + "&chargeAmount=" + r.text("chargeAmount");
        }
        List<JsonObject> orders = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (String id : r.text("orderIds").split("/")) {
            if (!id.isEmpty()) {
                JsonObject order = store.ofMember("orders", r.member, id, "订单不存在");
                if (order.get("status").getAsInt() != 1) {
                    throw new CanteenServer.Refusal("订单已支付或已取消");
                }
                orders.add(order);
                total = total.add(money(Store.text(order, "payAmount")));
            }
        }
        if (orders.isEmpty()) {
            throw new CanteenServer.Refusal("订单不存在");
        }
        if (!"2".equals(r.text("type"))) {
            return page;
        }
        store.pay(r.member, total, "订单支付");
        for (JsonObject order : orders) {
            order.addProperty("payType", "2");
            paid(store, order);
        }
        return "支付成功";
    }

    /** The member's orders of one state ("" = all), newest first, a page at a time. */
    private static List<JsonObject> page(Store store, CanteenServer.Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject order : store.ofMember("orders", r.member)) {
            if (r.text("status").isEmpty() || r.text("status").equals(Store.text(order, "status"))) {
                found.add(order);
            }
        }
        found.sort((a, b) -> Long.compare(Long.parseLong(Store.text(b, "id")), Long.parseLong(Store.text(a, "id"))));
        return r.page(found);
    }




    private static JsonObject expect(JsonObject order, String refusal, int... states) {
        for (int s : states) {
            if (order.get("status").getAsInt() == s) {
                return order;
            }
        }
        throw new CanteenServer.Refusal(refusal);
    }

    /**
     * Paid: a reserve order is reserved (paid meal coupons become the member's), a pickup order waits to be picked up
     * (with its code and the code's QR image), a delivery waits to be sent.
     */
    private static void paid(Store store, JsonObject order) {
        if (Arrays.asList("4", "5", "6", "7").contains(Store.text(order, "type"))) {
            move(order, 100);
            Reserve.mealCoupons(store, order);
        } else if ("1".equals(Store.text(order, "sendType"))) {
            order.addProperty("selfPickCode", String.valueOf(100000 + Long.parseLong(Store.text(order, "id"))));
            order.addProperty("selfPickQrCode", CanteenServer.address("qr/" + Store.text(order, "selfPickCode")));
            move(order, 3);
        } else {
            move(order, 2);
        }
    }

    /** The confirmed cart lines leave the cart. */
    private static void dropLines(Store store, JsonObject bean) {
        for (JsonElement e : bean.getAsJsonArray("countProductDTOS")) {
            store.list("carts").remove(store.find("carts", Store.text(e.getAsJsonObject(), "cartId")));
        }
    }

    /** Moves an order's item counts out of (-1) or back into (1) their products' stock. */
    private static void stock(Store store, JsonObject order, int sign) {
        JsonArray lines = order.getAsJsonArray("orderProductVOS");
        for (JsonElement e : lines == null ? new JsonArray() : lines) {
            JsonObject product = store.product(Store.text(e.getAsJsonObject(), "productId"));
            if (product != null && product.has("store")) {
                product.addProperty("store", String.valueOf(product.get("store").getAsInt() + sign * e.getAsJsonObject().get("num").getAsInt()));
            }
        }
    }

    private static void refund(JsonObject order, JsonObject member) {
        member.addProperty("balance", plain(money(Store.text(member, "balance")).add(money(Store.text(order, "payAmount")))));
    }

    private static String move(JsonObject order, int status) {
        String[] names = {"1", "待付款", "2", "待发货", "3", "待取货", "4", "已完成", "5", "已评价", "6", "退款中", "7", "已退款",
                "26", "退款失败", "36", "已退款", "99", "已取消", "100", "已预定"};
        order.addProperty("status", status);
        for (int i = 0; i < names.length; i += 2) {
            if (names[i].equals(String.valueOf(status))) {
                order.addProperty("statusStr", status == 3 && "2".equals(Store.text(order, "sendType")) ? "配送中" : names[i + 1]);
            }
        }
        return "操作成功";
    }


    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String plain(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** The member's order that the request names, or a refusal. */
    private static JsonObject own(Store store, CanteenServer.Request r) {
        return store.ofMember("orders", r.member, r.text("id"), "订单不存在");
    }
}
