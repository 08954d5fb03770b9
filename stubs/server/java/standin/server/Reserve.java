package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The stand-in server's reserve calls: canteens, menus, dish ratings, and reservations, which are kept as orders
 * (orderType 4 people, 5 fast food, 6 room, 7 buffet) so that the order list shows them.
 */
class Reserve {

    static void register(CanteenServer server) {
        server.calls.put("queryLoginMemberInfo", r -> leaderInfo(server.store, r.member));
        server.calls.put("reserveQueryKCMerchant", r -> canteens(server.store, "food"));
        server.calls.put("reserveQueryBuffetMerchant", r -> canteens(server.store, "buffet"));
        server.calls.put("reserveQueryRoomMerchant", r -> canteens(server.store, "room"));
        server.calls.put("reserveCanteenQuery", r -> canteens(server.store, ""));
        server.calls.put("reserveQueryFood", r -> foods(server.store, r.text("canteenId"), r.text("timeType"),
                "" + weekday(r.text("date"))));
        server.calls.put("reserveQueryWeekMenu2", r -> weekMenus(server.store, r.text("week")));
        server.calls.put("reserveQueryWeekMenu", r -> weekMenus(server.store, r.text("week")));
        server.calls.put("reserveQueryCoupon", r -> server.store.list("reserveCoupons"));
        server.calls.put("reserveQueryRoom", r -> rooms(server.store, r));
        server.calls.put("reserveCheckLikePraise", r -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject order : reserveOrders(server.store, r.member)) {
                String id = order.get("merchantId").getAsString();
                if ("4".equals(Store.text(order, "status")) && !ids.contains(id)) {
                    ids.add(id);
                }
            }
            if (ids.isEmpty()) {
                throw new CanteenServer.Refusal("您还没有用过预定的餐，暂无可评价的菜品");
            }
            return ids;
        });
        server.calls.put("reserveQueryPraiseMenus", r -> praiseMenus(server.store, r));
        server.calls.put("reserveSubmitPraise", r -> submitPraise(server.store, r));
        server.calls.put("reservePeople", r -> reservePeople(server.store, r));
        server.calls.put("reserveFastFood", r -> reserveFastFood(server.store, r));
        server.calls.put("reserveRoom", r -> reserveRoom(server.store, r));
        server.calls.put("reserveBuffet", r -> reserveBuffet(server.store, r));
        server.calls.put("reserveQueryOrder", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject order : r.page(reserveOrders(server.store, r.member))) {
                list.add(reserveOrder(order));
            }
            return list;
        });
        server.calls.put("reserveOrderDetail", r -> {
            return reserveOrder(server.store.ofMember("orders", r.member, r.text("id"), "订单不存在"));
        });
    }

    private static JsonObject leaderInfo(Store store, JsonObject member) {
        JsonObject info = member.deepCopy();
        info.add("memberGroupVOList", new JsonArray());
        info.addProperty("xiaochi", 0);
        info.addProperty("baoxiang", 0);
        JsonObject leader = store.find("reserveLeaders", "memberId", member.get("id").getAsString());
        if (leader != null) {
            for (String key : Arrays.asList("memberGroupVOList", "xiaochi", "baoxiang")) {
                info.add(key, leader.get(key));
            }
        }
        return info;
    }

    private static JsonArray canteens(Store store, String kind) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("reserveCanteens")) {
            if (Arrays.asList(e.getAsJsonObject().get("kinds").getAsString().split(",")).contains(kind) || kind.isEmpty()) {
                list.add(e);
            }
        }
        return list;
    }

    private static JsonObject canteen(Store store, String id, String kind) {
        JsonObject canteen = store.find("reserveCanteens", id);
        if (canteen == null || !canteen.get("kinds").getAsString().contains(kind)) {
            throw new CanteenServer.Refusal("该食堂不提供此预定");
        }
        return canteen;
    }

    /** The canteen's dishes for a meal ("" any meal) on a weekday ("" any day). */
    private static JsonArray foods(Store store, String canteenId, String timeType, String week) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("reserveFoods")) {
            JsonObject food = e.getAsJsonObject();
            if (food.get("canteenId").getAsString().equals(canteenId)
                    && (timeType.isEmpty() || food.get("timeType").getAsString().equals(timeType))
                    && food.get("weeks").getAsString().contains(week)) {
                list.add(food);
            }
        }
        return list;
    }

    /** 1 Monday .. 7 Sunday; 0 when the date can't be read. */
    private static int weekday(String date) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(date));
            return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static JsonArray weekMenus(Store store, String week) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("reserveCanteens")) {
            JsonObject canteen = e.getAsJsonObject();
            List<String> names = new ArrayList<>();
            for (JsonElement food : foods(store, canteen.get("id").getAsString(), "", week)) {
                names.add(food.getAsJsonObject().get("name").getAsString());
            }
            JsonObject menu = new JsonObject();
            menu.addProperty("canteen", canteen.get("id").getAsString());
            menu.addProperty("canteenName", canteen.get("name").getAsString());
            menu.addProperty("nemus", String.join("、", names));
            list.add(menu);
        }
        return list;
    }

    private static JsonArray rooms(Store store, CanteenServer.Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.list("reserveRooms")) {
            JsonObject room = e.getAsJsonObject().deepCopy();
            if (room.get("canteenId").getAsString().equals(r.text("canteenId"))) {
                room.addProperty("timeType", r.text("timeType"));
                room.addProperty("state", roomTaken(store, room.get("canteenId").getAsString(), room.get("code").getAsString(),
                        r.text("appointmentTime"), r.text("timeType")) ? "1" : "0");
                list.add(room);
            }
        }
        return list;
    }

    private static boolean roomTaken(Store store, String canteenId, String code, String date, String timeType) {
        for (JsonElement e : store.list("orders")) {
            JsonObject order = e.getAsJsonObject();
            if ("6".equals(Store.text(order, "orderType")) && canteenId.equals(Store.text(order, "merchantId")) && code.equals(Store.text(order, "code"))
                    && date.equals(Store.text(order, "appointmentTime")) && timeType.equals(Store.text(order, "timeType"))) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray praiseMenus(Store store, CanteenServer.Request r) {
        JsonArray list = new JsonArray();
        for (String id : r.text("merchantId").split(",")) {
            JsonObject canteen = store.find("reserveCanteens", id);
            for (String timeType : Arrays.asList("2", "3")) {
                JsonArray foods = new JsonArray();
                for (JsonElement e : foods(store, id, timeType, "")) {
                    JsonObject food = e.getAsJsonObject().deepCopy();
                    int num = food.get("num").getAsInt();
                    for (JsonElement l : store.list("reserveLikes")) {
                        JsonObject like = l.getAsJsonObject();
                        if (sameDish(like, id, food.get("id").getAsString(), timeType)) {
                            num += like.get("value").getAsInt() == 1 ? 1 : 0;
                            if (like.get("memberId").getAsString().equals(r.member.get("id").getAsString())) {
                                food.add("likeId", like.get("id"));
                                food.add("likeValue", like.get("value"));
                            }
                        }
                    }
                    food.addProperty("num", num);
                    foods.add(food);
                }
                if (canteen != null && foods.size() > 0) {
                    JsonObject menus = new JsonObject();
                    menus.addProperty("merchantId", canteen.get("id").getAsInt());
                    menus.addProperty("merchantName", canteen.get("name").getAsString());
                    menus.addProperty("timeType", Integer.parseInt(timeType));
                    menus.add("productWeekMenuVOList", foods);
                    list.add(menus);
                }
            }
        }
        return list;
    }

    private static boolean sameDish(JsonObject like, String merchantId, String productId, String timeType) {
        return like.get("merchantId").getAsString().equals(merchantId) && like.get("productId").getAsString().equals(productId)
                && like.get("timeType").getAsString().equals(timeType);
    }

    /** Keeps the member's like (1), dislike (-1) or neither (0) of a dish at a meal; one a member and dish. */
    private static JsonObject submitPraise(Store store, CanteenServer.Request r) {
        String merchantId = r.text("merchantId"), productId = r.text("productId"), timeType = r.text("timeType");
        boolean found = false;
        for (JsonElement food : foods(store, merchantId, timeType, "")) {
            found |= food.getAsJsonObject().get("id").getAsString().equals(productId);
        }
        if (!found) {
            throw new CanteenServer.Refusal("菜品不存在");
        }
        int value = r.number("value", 0);
        if (value < -1 || value > 1) {
            throw new CanteenServer.Refusal("评价无效");
        }
        JsonObject like = null;
        for (JsonElement l : store.list("reserveLikes")) {
            if (sameDish(l.getAsJsonObject(), merchantId, productId, timeType)
                    && l.getAsJsonObject().get("memberId").getAsString().equals(r.member.get("id").getAsString())) {
                like = l.getAsJsonObject();
            }
        }
        if (like == null) {
            like = new JsonObject();
            like.addProperty("memberId", r.member.get("id").getAsString());
            like.addProperty("merchantId", merchantId);
            like.addProperty("productId", productId);
            like.addProperty("timeType", timeType);
            store.add("reserveLikes", like);
        }
        like.addProperty("value", value);
        JsonObject answer = new JsonObject();
        answer.add("likeId", like.get("id"));
        answer.addProperty("likeValue", value);
        return answer;
    }

    /** A meal date must be from tomorrow to seven days ahead. */
    private static String mealDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar day = Calendar.getInstance();
        List<String> allowed = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            day.add(Calendar.DAY_OF_MONTH, 1);
            allowed.add(format.format(day.getTime()));
        }
        if (!allowed.contains(date)) {
            throw new CanteenServer.Refusal("只能预定明天起7天内的用餐");
        }
        return date;
    }

    private static JsonObject order(Store store, JsonObject member, JsonObject canteen, OrderKind kind, int status) {
        JsonObject order = new JsonObject();
        order.addProperty("memberId", member.get("id").getAsString());
        order.addProperty("type", kind.code);
        order.addProperty("orderType", kind.code);
        order.addProperty("title", kind.title);
        order.addProperty("status", status);
        order.addProperty("statusStr", status == 1 ? "待付款" : "已预定");
        order.addProperty("merchantId", canteen.get("id").getAsString());
        order.addProperty("merchantName", canteen.get("name").getAsString());
        order.addProperty("merchantImage", canteen.get("image").getAsString());
        order.addProperty("createTimeStr", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("payAmount", "0.00");
        order.addProperty("sendTime", "");
        order.add("scheduledOrderVO", new JsonObject());
        store.add("orders", order);
        order.addProperty("identifier", "YD" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + Store.text(order, "id"));
        order.addProperty("selfPickQrCode", CanteenServer.address("qr/" + Store.text(order, "identifier")));
        return order;
    }

    enum OrderKind {
        PEOPLE("4", "按人数预定"), FAST_FOOD("5", "快餐预定"), ROOM("6", "包厢预定"), BUFFET("7", "自助餐预定");
        final String code;
        final String title;

        OrderKind(String code, String title) {
            this.code = code;
            this.title = title;
        }
    }

    private static JsonObject meal(String canteenId, String date, String timeType) {
        JsonObject meal = new JsonObject();
        meal.addProperty("canteenId", canteenId);
        meal.addProperty("time", date);
        meal.addProperty("timeType", timeType);
        return meal;
    }

    private static Object reservePeople(Store store, CanteenServer.Request r) {
        JsonObject canteen = canteen(store, r.text("canteenId"), "food");
        String date = mealDate(r.text("reserveTime"));
        if (r.text("type").isEmpty()) {
            throw new CanteenServer.Refusal("请选择用餐类型");
        }
        if (r.number("num", 0) <= 0) {
            throw new CanteenServer.Refusal("请输入用餐人数");
        }
        JsonObject order = order(store, r.member, canteen, OrderKind.PEOPLE, 100);
        JsonArray meals = new JsonArray();
        for (String timeType : r.text("type").split(",")) {
            meals.add(meal(r.text("canteenId"), date, timeType));
        }
        order.getAsJsonObject("scheduledOrderVO").add("appointmentFastFoodDetailList", meals);
        for (String key : Arrays.asList("num", "replaceName", "replaceMobile")) {
            order.addProperty(key, r.text(key));
        }
        List<String> dishes = new ArrayList<>();
        for (String id : r.text("menus").split(",")) {
            JsonObject food = store.find("reserveFoods", id);
            if (food != null) {
                dishes.add(food.get("name").getAsString());
            }
        }
        order.addProperty("menus", String.join("、", dishes));
        order.addProperty("remark", r.text("introduction"));
        return order.get("id");
    }

    private static Object reserveFastFood(Store store, CanteenServer.Request r) {
        JsonObject canteen = canteen(store, r.text("canteenId"), "food");
        String date = mealDate(r.text("time"));
        BigDecimal total = BigDecimal.ZERO;
        JsonArray chosen = r.body.has("menuVOList") ? r.body.getAsJsonArray("menuVOList") : new JsonArray();
        for (JsonElement e : chosen) {
            JsonObject food = store.find("reserveFoods", e.getAsJsonObject().get("id").getAsString());
            int amount = e.getAsJsonObject().get("amount").getAsInt();
            if (food == null || amount > food.get("store").getAsInt()) {
                throw new CanteenServer.Refusal("菜品库存不足");
            }
            total = total.add(food.get("price").getAsBigDecimal().multiply(new BigDecimal(amount)));
        }
        if (total.signum() == 0) {
            throw new CanteenServer.Refusal("请先选择预定的菜品！");
        }
        JsonObject order = order(store, r.member, canteen, OrderKind.FAST_FOOD, 100);
        JsonObject meal = meal(r.text("canteenId"), date, r.text("timeType"));
        meal.add("menuVOList", chosen);
        JsonArray meals = new JsonArray();
        meals.add(meal);
        order.getAsJsonObject("scheduledOrderVO").add("appointmentFastFoodDetailList", meals);
        order.addProperty("payAmount", total.setScale(2).toPlainString());
        order.addProperty("remark", r.text("introduction"));
        return order.get("id");
    }

    private static Object reserveRoom(Store store, CanteenServer.Request r) {
        JsonObject canteen = canteen(store, r.text("canteenId"), "room");
        String date = mealDate(r.text("appointmentTime"));
        String code = r.text("code");
        if (store.find("reserveRooms", "code", code) == null) {
            throw new CanteenServer.Refusal("请选择包厢");
        }
        if (roomTaken(store, r.text("canteenId"), code, date, r.text("timeType"))) {
            throw new CanteenServer.Refusal("该包厢已被预定");
        }
        JsonObject order = order(store, r.member, canteen, OrderKind.ROOM, 100);
        for (String key : Arrays.asList("code", "appointmentTime", "timeType", "num", "memberName", "mobile", "company", "remark")) {
            order.addProperty(key, r.text(key));
        }
        JsonObject room = meal(r.text("canteenId"), date, r.text("timeType"));
        room.addProperty("roomCode", code);
        JsonArray rooms = new JsonArray();
        rooms.add(room);
        order.getAsJsonObject("scheduledOrderVO").add("appointmentRoomVOS", rooms);
        return order.get("id");
    }

    /** A banquet (theme, dates, numbers) or, with appointmentBuffetInfos, meal coupons to pay for: the order ids. */
    private static List<String> reserveBuffet(Store store, CanteenServer.Request r) {
        List<String> ids = new ArrayList<>();
        if (!r.body.has("appointmentBuffetInfos")) {
            JsonObject canteen = canteen(store, r.text("canteenId"), "buffet");
            if (r.number("appointmentNum", 0) < r.number("appointmentMinNum", 0)) {
                throw new CanteenServer.Refusal("预定人数不能少于保底人数");
            }
            mealDate(r.text("statTime"));
            mealDate(r.text("endTime"));
            JsonObject order = order(store, r.member, canteen, OrderKind.BUFFET, 100);
            for (String key : Arrays.asList("theme", "timeType", "appointmentMinNum", "appointmentNum", "statTime", "endTime")) {
                order.addProperty(key, r.text(key));
            }
            ids.add(order.get("id").getAsString());
            return ids;
        }
        for (JsonElement e : r.body.getAsJsonArray("appointmentBuffetInfos")) {
            JsonObject info = e.getAsJsonObject();
            JsonObject coupon = store.find("reserveCoupons", "code", info.get("buffetCode").getAsString());
            int num = info.get("appointmentNum").getAsInt();
            int max = coupon == null ? 0 : coupon.get("numMax").getAsInt();
            if (coupon == null || num <= 0 || max > 0 && num > max) {
                throw new CanteenServer.Refusal("餐券数量有误");
            }
            JsonObject order = order(store, r.member, canteen(store, coupon.get("canteen").getAsString(), "buffet"), OrderKind.BUFFET, 1);
            order.addProperty("title", coupon.get("name").getAsString());
            order.addProperty("buffetCode", coupon.get("code").getAsString());
            order.addProperty("num", num);
            order.addProperty("payAmount", coupon.get("price").getAsBigDecimal().multiply(new BigDecimal(num)).setScale(2).toPlainString());
            ids.add(order.get("id").getAsString());
        }
        return ids;
    }

    /** Paid meal coupons (an order of reserveBuffet's coupons) become that many of the member's meal coupons. */
    static void mealCoupons(Store store, JsonObject order) {
        JsonObject coupon = store.find("reserveCoupons", "code", Store.text(order, "buffetCode"));
        for (int i = 0; coupon != null && i < order.get("num").getAsInt(); i++) {
            JsonObject meal = new JsonObject();
            meal.addProperty("memberId", Store.text(order, "memberId"));
            meal.addProperty("price", coupon.get("price").getAsBigDecimal().setScale(2).toPlainString());
            meal.addProperty("deadTime", Mine.date(30) + " 23:59:59");
            store.add("mealCoupons", meal);
            meal.addProperty("qrCode", CanteenServer.address("qr/COUPON-" + Store.text(meal, "id")));
        }
    }

    private static List<JsonObject> reserveOrders(Store store, JsonObject member) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject order : store.ofMember("orders", member)) {
            if (Arrays.asList("4", "5", "6", "7").contains(Store.text(order, "orderType"))) {
                list.add(order);
            }
        }
        return list;
    }

    private static JsonObject reserveOrder(JsonObject order) {
        JsonObject item = new JsonObject();
        for (String key : Arrays.asList("id", "title", "statusStr", "createTimeStr", "payAmount", "merchantImage")) {
            item.add(key, order.get(key));
        }
        return item;
    }

}
