/*
 * Static helpers for the reservation screens. They map meal and order type codes to display names
 * and build the seven-day window starting tomorrow. They also reflectively turn a bean into a
 * parameter map, read the cached user profile into views, pick a default meal, and return to the
 * order list after success.
 */
package com.alvinor.smart_canteen_use.reserve;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvinor.smart_canteen_use.MainActivity;
import com.alvinor.smart_canteen_use.application.MyApp;
import com.alvinor.smart_canteen_use.homepage.bean.UserInfoBean;
import com.alvinor.smart_canteen_use.login.LoginModel;
import com.alvinor.smart_canteen_use.utils.SharedPreferencesUtil;
import com.google.gson.annotations.SerializedName;
import com.jiarui.base.bases.AppManager;
import com.jiarui.base.utils.StringUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.evtetix.wbw.base.util.DateUtils;
import net.evtetix.wbw.base.util.GlideUtils;

public class ReserveUtils {
    /**
     * Keys "1" to "3" only; any other code looks up to null.
     */
    static Map<String, String> MEAL_MAP = new HashMap<>();
    /**
     * Keyed by the ReserveMVP order type constants; unknown types look up to null.
     */
    static Map<String, String> ORDER_MAP = new HashMap<>();

    static {

        //餐别 1：早餐、2：中餐、3：晚餐
        MEAL_MAP.put("1", "早餐");
        MEAL_MAP.put("2", "中餐");
        MEAL_MAP.put("3", "晚餐");

        //订单类型
        ORDER_MAP.put(ReserveMVP.ORDER_TYPE_PEOPLE, "按人数预定");
        ORDER_MAP.put(ReserveMVP.ORDER_TYPE_FOOD, "按菜品预定");
        ORDER_MAP.put(ReserveMVP.ORDER_TYPE_ROOM, "包厢预定");
        ORDER_MAP.put(ReserveMVP.ORDER_TYPE_BUFFET, "自助餐预定");
    }

    /**
     * Returns tomorrow and six days after that, i.e. the first and last days of a seven-day
     * window: from day D it gives D+1 and D+7.
     */
    public static String[] dateRange() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        String begin = DateUtils.format(calendar.getTime(), "yyyy-MM-dd");
        calendar.add(Calendar.DAY_OF_MONTH, 6);
        String end = DateUtils.format(calendar.getTime(), "yyyy-MM-dd");
        return new String[]{begin, end};
    }

    /**
     * Each pass advances one day before formatting, so index 0 is D+1 and index 6 is D+7, matching
     * dateRange's endpoints.
     */
    public static String[] dateList() {
        String[] array = new String[7];
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String begin = DateUtils.format(calendar.getTime(), "yyyy-MM-dd");
            array[i] = begin;
        }
        return array;
    }

    public static String mealTypeName(String type) {
        return MEAL_MAP.get(type);
    }

    public static String orderTypeName(String type) {
        return ORDER_MAP.get(type);
    }

    /**
     * Walks from the bean's class up to, but not including, Object. Superclass fields are visited
     * after subclass ones, so a duplicate key ends up with the superclass value.
     */
    public static Map<String, Object> bean2Map(Object bean) {
        Class clazz = bean.getClass();
        Map<String, Object> map = new HashMap<>();
        while (clazz != null && clazz != Object.class) {
            Field[] fields = clazz.getDeclaredFields();
            for (Field field : fields) {
                int mods = field.getModifiers();
                // only plain package-private, public, private or protected fields
                if (mods != 0 &&
                        mods != Modifier.PUBLIC &&
                        mods != Modifier.PRIVATE &&
                        mods != Modifier.PROTECTED
                ) {
                    continue;
                }
                Object value = null;
                // The previous accessibility is saved and restored after the read.
                boolean access = field.isAccessible();
                field.setAccessible(true);
                try {
                    value = field.get(bean);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                field.setAccessible(access);

                // Null-valued fields are omitted, so the map holds only set values.
                if (value == null) {
                    continue;
                }

                String name = field.getName();

                // A SerializedName with a non-empty value replaces the field name as the key, so
                // the map matches the JSON names.
                Annotation[] annotations = field.getDeclaredAnnotations();
                for (Annotation annotation : annotations) {
                    if (annotation instanceof SerializedName) {
                        SerializedName sn = (SerializedName) annotation;
                        String value1 = sn.value();
                        if (StringUtils.isNotEmpty(value1)) {
                            name = value1;
                            break;
                        }
                    }
                }
                map.put(name, value);
            }
            clazz = clazz.getSuperclass();
        }
        return map;
    }

    /**
     * Removes null-valued entries in place through the iterator, which avoids
     * ConcurrentModificationException, and returns the same map instance.
     */
    public static Map<String, Object> filter(Map<String, Object> map) {
        Iterator<Map.Entry<String, Object>> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            Object value = entry.getValue();
            if (value == null) {
                iterator.remove();
            }
        }
        return map;
    }

    public static UserInfoBean readUserInfo() {
        MyApp app = MyApp.getInstance();
        // Missing preferences fall back to 普通用户 for the name and to empty strings for the mobile
        // and image.
        String name = SharedPreferencesUtil.get(app, LoginModel.NICKNAME, "普通用户");
        String mobile = SharedPreferencesUtil.get(app, LoginModel.MOBILE, "");
        String portrait = SharedPreferencesUtil.get(app, LoginModel.IMAGE, "");
        UserInfoBean userInfo = new UserInfoBean();
        userInfo.setName(name);
        userInfo.setMobile(mobile);
        userInfo.setImage(portrait);
        return userInfo;
    }

    /**
     * Any null view argument is simply skipped; the profile is returned either way.
     */
    public static UserInfoBean bindUser(TextView nameTv, TextView mobileTv, ImageView portraitIv) {
        UserInfoBean userInfo = readUserInfo();
        if (nameTv != null) {
            nameTv.setText(userInfo.getName());
        }
        if (mobileTv != null) {
            mobileTv.setText(userInfo.getMobile());
        }
        if (portraitIv != null) {
            GlideUtils.show(portraitIv, "" + userInfo.getImage());
        }
        return userInfo;
    }

    public static String defaultMealType() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 12 to 15 give "3" and every other hour gives "2": hour 11 gives "2", hour 12 gives
        // "3", hour 16 gives "2".
        boolean afterLunch = hour > 11 && hour < 16;
        return afterLunch ? "3" : "2";
    }

    public static void afterSuccess() {
        // The back stack is unwound to MainActivity before the order list is opened on top of it.
        AppManager.getAppManager().returnToActivity(MainActivity.class);
        Intent intent = new Intent(MyApp.getAppContext(), ReserveOrderActivity.class);
        // NEW_TASK is required because the activity is started from the application context rather
        // than from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApp.getAppContext().startActivity(intent);
    }
}
