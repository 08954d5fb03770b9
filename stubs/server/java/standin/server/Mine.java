/*
 * Registers the member-page calls, which read and change the in-memory Store and the logged-in
 * member's object directly. Some answers are worked out again on each call. Coupon statuses come
 * from their dates and from whether an order used them. Points records are merged with records
 * computed from type-3 orders. Bills are filtered to the last "type" days, with times filled in
 * from daysAgo on first use. Comments are created once from orders that carry a comment. Phone,
 * password and card-binding changes spend a login code through Account.checkCode. An upload keeps
 * the bytes of the first multipart part under a new name, served at files/.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in server's mine calls: wallet and sign-in, addresses, feedback, messages, coupons, points,
 * comments, bills, one-card approvals, the profile, password and phone changes.
 */
class Mine {

    private static final long DAY = TimeUnit.DAYS.toMillis(1);

    static void register(CanteenServer server) {
        server.calls.put("walletgetByMemberId", r -> r.member);
        server.calls.put("walletSign", r -> sign(server.store, r.member));
        server.calls.put("queryCustomerServicePhone", r -> server.store.data.get("servicePhone").getAsString());

        server.calls.put("addressqueryByMemberId", r -> server.store.ofMember("addresses", r.member));
        server.calls.put("addressCreate", r -> server.store.add("addresses", address(new JsonObject(), r)));
        server.calls.put("addressupdate", r -> {
            address(owned(server.store, "addresses", r), r);
            return "修改成功";
        });
        server.calls.put("AddressDelete", r -> {
            server.store.list("addresses").remove(owned(server.store, "addresses", r));
            return "删除成功";
        });
        server.calls.put("suggestionCreate", r -> {
            JsonObject item = new JsonObject();
            item.addProperty("memberId", id(r.member));
            item.addProperty("content", r.text("content"));
            item.addProperty("createTimeStr", now());
            server.store.add("suggestions", item);
            return "提交成功";
        });

        server.calls.put("messagePageQuery", r -> r.page(items(server.store.list("messages"))));
        server.calls.put("messageGet", r -> found(server.store.find("messages", r.text("id")), "消息不存在"));

        server.calls.put("couponQueryByMemberId", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject coupon : server.store.ofMember("mealCoupons", r.member)) {
                boolean expired = coupon.get("deadTime").getAsString().compareTo(now()) < 0;
                if (expired == "2".equals(r.text("status"))) {
                    list.add(coupon);
                }
            }
            return list;
        });
        server.calls.put("queryByMemberIdAndMerchantId", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject coupon : server.store.ofMember("memberCoupons", r.member)) {
                coupon.addProperty("status", coupon.has("orderId") ? "2" : coupon.get("endTime").getAsString().compareTo(date(0)) < 0 ? "3" : "1");
                if (coupon.get("status").getAsString().equals(r.text("status"))) {
                    list.add(coupon);
                }
            }
            return list;
        });
        server.calls.put("activityqueryByMemberIdAndMerchantId", r -> {
            List<JsonObject> list = items(server.store.list("coupons"));
            for (JsonObject activity : list) {
                activity.addProperty("status", server.store.claimedCoupon(r.member, Store.text(activity, "id")) != null ? "3" : "2");
            }
            return list;
        });
        server.calls.put("couponReceive", r -> {
            JsonObject activity = activity(server.store, r.text("activityId"));
            if (server.store.claimedCoupon(r.member, Store.text(activity, "id")) != null) {
                throw new CanteenServer.Refusal("您已领取过该优惠券");
            }
            JsonObject coupon = activity.deepCopy();
            coupon.remove("id");
            coupon.remove("status");
            coupon.addProperty("memberId", id(r.member));
            coupon.addProperty("activityId", activity.get("id").getAsString());
            int days = activity.has("day") ? activity.get("day").getAsInt() : 30;
            coupon.addProperty("endTime", date(days));
            server.store.add("memberCoupons", coupon);
            return "领取成功";
        });

        server.calls.put("productPageQueryByMemberId", r -> {
            List<JsonObject> goods = new ArrayList<>();
            for (JsonObject merchant : items(server.store.list("merchants"))) {
                if ("points".equals(merchant.get("category").getAsString())) {
                    for (JsonElement category : merchant.getAsJsonArray("categoryVOS")) {
                        goods.addAll(items(category.getAsJsonObject().getAsJsonArray("productVOS")));
                    }
                }
            }
            return goods;
        });
        server.calls.put("recordPageQuery", r -> {
            List<JsonObject> records = server.store.ofMember("pointRecords", r.member);
            for (JsonObject order : orders(server.store, r, "3")) {
                int points = 0;
                for (JsonElement product : order.getAsJsonArray("orderProductVOS")) {
                    points += product.getAsJsonObject().get("price").getAsInt() * product.getAsJsonObject().get("num").getAsInt();
                }
                JsonObject record = new JsonObject();
                record.addProperty("type", 6);
                record.addProperty("amount", String.valueOf(points));
                record.addProperty("remark", "积分兑换 " + order.get("identifier").getAsString());
                record.addProperty("createTimeStr", order.get("createTimeStr").getAsString());
                records.add(record);
            }
            records.sort((a, b) -> b.get("createTimeStr").getAsString().compareTo(a.get("createTimeStr").getAsString()));
            return r.page(records);
        });
        server.calls.put("MyScoreOrderQuery", r -> r.page(newestFirst(orders(server.store, r, r.text("type")))));

        server.calls.put("commentPageQuery", r -> {
            commentsOfOrders(server.store, r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject comment : server.store.ofMember("comments", r.member)) {
                if (matches(comment, r, "category") && matches(comment, r, "source")) {
                    list.add(comment);
                }
            }
            return r.page(newestFirst(list));
        });
        server.calls.put("commentDelete", r -> {
            server.store.list("comments").remove(owned(server.store, "comments", r));
            return "删除成功";
        });

        server.calls.put("cardqueryRecord", r -> {
            long since = System.currentTimeMillis() - r.number("type", 7) * DAY;
            List<JsonObject> bills = new ArrayList<>();
            List<JsonObject> records = server.store.ofMember("records", r.member);
            for (JsonObject record : records) {
                if (!record.has("time")) {
                    record.addProperty("time", format(System.currentTimeMillis() - record.get("daysAgo").getAsLong() * DAY));
                }
            }
            records.sort((a, b) -> b.get("time").getAsString().compareTo(a.get("time").getAsString()));
            for (JsonObject record : records) {
                if (record.get("time").getAsString().compareTo(format(since)) >= 0) {
                    JsonObject bill = new JsonObject();
                    bill.addProperty("remark", record.get("title").getAsString());
                    bill.addProperty("amount", "-" + record.get("amount").getAsString());
                    bill.addProperty("createTime", record.get("time").getAsString());
                    bills.add(bill);
                }
            }
            return bills;
        });
        server.calls.put("cardBindCard", r -> {
            String mobile = null;
            for (Map.Entry<String, String> e : server.store.codes.entrySet()) {
                if (e.getValue().equals(r.text("validateCode"))) {
                    mobile = e.getKey();
                }
            }
            Account.checkCode(server.store, mobile, r.text("validateCode"));
            return "同步成功";
        });

        server.calls.put("processPageQuery", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject process : items(server.store.list("processes"))) {
                if (process.get("status").getAsString().equals(r.text("status"))) {
                    list.add(process);
                }
            }
            return r.page(list);
        });
        server.calls.put("processHandle", r -> {
            JsonObject process = found(server.store.find("processes", r.text("id")), "申请不存在");
            if (!process.get("status").getAsString().equals("1")) {
                throw new CanteenServer.Refusal("该申请已处理");
            }
            String code = process.get("code").getAsString();
            boolean typed = !code.equals("PUBLIC") && !code.equals("SOCIETY");
            if (r.text("isPass").equals("1") && typed && r.text("cardType").isEmpty()) {
                throw new CanteenServer.Refusal("请选择卡类型");
            }
            process.addProperty("status", r.text("isPass").equals("1") ? "2" : "3");
            process.addProperty("cardType", r.text("cardType"));
            process.addProperty("cardDate", r.text("cardDate"));
            return "操作成功";
        });

        server.calls.put("uploadMulti", r -> {
            String name = System.nanoTime() + ".jpg";
            server.store.files.put(name, firstPart(r.raw));
            JsonObject file = new JsonObject();
            file.addProperty("url", CanteenServer.address("files/" + name));
            return Collections.singletonList(file);
        });
        server.calls.put("getupdateMemberInfo", r -> {
            if (r.body.has("image")) {
                r.member.addProperty("image", r.text("image"));
            }
            if (r.body.has("nickName")) {
                r.member.addProperty("name", r.text("nickName"));
            }
            return r.member;
        });
        server.calls.put("getUpdateMobile", r -> {
            String mobile = r.text("mobile");
            Account.checkCode(server.store, mobile, r.text("validateCode"));
            if (server.store.find("members", "mobile", mobile) != null) {
                throw new CanteenServer.Refusal("该手机号已绑定其他账号");
            }
            r.member.addProperty("mobile", mobile);
            return "换绑成功";
        });
        server.calls.put("getUpdatePassword", r -> {
            checkPasswords(r);
            Account.checkCode(server.store, r.member.get("mobile").getAsString(), r.text("validateCode"));
            r.member.addProperty("5".equals(r.text("type")) ? "payPassword" : "password", r.text("newPassword1"));
            return "修改成功";
        });
        server.calls.put("getForgetPassword", r -> {
            checkPasswords(r);
            JsonObject member = found(server.store.find("members", "mobile", r.text("mobile")), "该手机号不是食堂会员");
            Account.checkCode(server.store, r.text("mobile"), r.text("validateCode"));
            member.addProperty("password", r.text("newPassword1"));
            return "修改成功";
        });
    }

    /** The first part's bytes of a multipart body: after its headers, up to the boundary line that follows. */
    private static byte[] firstPart(byte[] raw) {
        String body = new String(raw, StandardCharsets.ISO_8859_1);
        int from = body.indexOf("\r\n\r\n") + 4;
        int to = body.indexOf("\r\n" + body.split("\r\n", 2)[0], from);
        if (from < 4 || to < 0) {
            throw new CanteenServer.Refusal("请选择图片");
        }
        return Arrays.copyOfRange(raw, from, to);
    }

    /** A sign-in a day: it earns 5 points, recorded in the points history. */
    private static String sign(Store store, JsonObject member) {
        if (date(0).equals(member.has("signDate") ? member.get("signDate").getAsString() : "")) {
            throw new CanteenServer.Refusal("今日已签到");
        }
        member.addProperty("signDate", date(0));
        member.addProperty("ableIntegral", String.valueOf(member.get("ableIntegral").getAsInt() + 5));
        member.addProperty("totalIntegral", String.valueOf(member.get("totalIntegral").getAsInt() + 5));
        JsonObject record = new JsonObject();
        record.addProperty("memberId", id(member));
        record.addProperty("type", 5);
        record.addProperty("amount", "5");
        record.addProperty("remark", "每日签到");
        record.addProperty("createTimeStr", now());
        store.add("pointRecords", record);
        return "签到成功";
    }

    /** Keeps each comment made on an order (orderComment) in "comments", once. */
    private static void commentsOfOrders(Store store, CanteenServer.Request r) {
        for (JsonObject order : store.ofMember("orders", r.member)) {
            if (order.has("comment") && !order.has("commentId")) {
                JsonObject comment = new JsonObject();
                comment.addProperty("memberId", id(r.member));
                comment.addProperty("merchantName", order.get("merchantName").getAsString());
                comment.addProperty("name", r.member.get("name").getAsString());
                comment.addProperty("image", order.has("merchantImage") ? order.get("merchantImage").getAsString() : "");
                comment.addProperty("content", order.get("comment").getAsString());
                comment.addProperty("identifier", order.get("identifier").getAsString());
                comment.addProperty("createDateStr", now().substring(0, 10));
                order.addProperty("commentId", store.add("comments", comment).get("id").getAsString());
            }
        }
    }

    /** The member's orders of one type ("3": points orders, made by orderCreate). */
    private static List<JsonObject> orders(Store store, CanteenServer.Request r, String type) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject order : store.ofMember("orders", r.member)) {
            if (order.has("orderType") && type.equals(order.get("orderType").getAsString())) {
                orders.add(order);
            }
        }
        return orders;
    }

    private static JsonObject address(JsonObject item, CanteenServer.Request r) {
        if (!r.text("mobile").matches("\\d{11}")) {
            throw new CanteenServer.Refusal("联系电话不为11位");
        }
        item.addProperty("memberId", id(r.member));
        item.addProperty("name", r.text("name"));
        item.addProperty("mobile", r.text("mobile"));
        item.addProperty("address", r.text("address"));
        return item;
    }

    /** A claimable coupon: from the coupon centre, or one a merchant's page offers. */
    private static JsonObject activity(Store store, String id) {
        JsonObject activity = store.find("coupons", id);
        for (JsonObject merchant : items(store.list("merchants"))) {
            JsonArray offers = merchant.getAsJsonArray("couponActivityVOS");
            for (JsonObject offer : items(offers == null ? new JsonArray() : offers)) {
                if (activity == null && offer.get("id").getAsString().equals(id)) {
                    activity = offer.deepCopy();
                    activity.addProperty("merchantId", merchant.get("id").getAsString());
                    activity.addProperty("merchantName", merchant.get("name").getAsString());
                }
            }
        }
        return found(activity, "优惠券不存在");
    }

    private static void checkPasswords(CanteenServer.Request r) {
        if (r.text("newPassword1").isEmpty() || !r.text("newPassword1").equals(r.text("newPassword2"))) {
            throw new CanteenServer.Refusal("两次输入的密码不一致");
        }
    }



    private static boolean matches(JsonObject item, CanteenServer.Request r, String key) {
        return r.text(key).isEmpty() || !item.has(key) || item.get(key).getAsString().equals(r.text(key));
    }

    private static List<JsonObject> items(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The later-added items first (ids grow). */
    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return list;
    }


    private static <T> T found(T item, String refusal) {
        if (item == null) {
            throw new CanteenServer.Refusal(refusal);
        }
        return item;
    }

    private static String id(JsonObject member) {
        return member.get("id").getAsString();
    }

    private static String now() {
        return format(System.currentTimeMillis());
    }

    private static String format(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /** yyyy-MM-dd, that many days from today. */
    static String date(int days) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * DAY));
    }

    /** The member's item of the id the request names, or a refusal. */
    private static JsonObject owned(Store store, String name, CanteenServer.Request r) {
        return store.ofMember(name, r.member, r.text("id"), "记录不存在");
    }
}
