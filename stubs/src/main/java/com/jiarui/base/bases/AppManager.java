// Replacement for the jiarui base library's activity stack.
package com.jiarui.base.bases;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity of the given class. */
    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass().equals(cls)) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /** Finishes every activity above the newest one of the given class (none if it is not open). */
    public void returnToActivity(Class<?> cls) {
        int target = activities.size() - 1;
        while (target >= 0 && !activities.get(target).getClass().equals(cls)) {
            target--;
        }
        while (target >= 0 && activities.size() > target + 1) {
            activities.remove(activities.size() - 1).finish();
        }
    }
}
