// Replacement for the jiarui base library's application: keeps the application context.
package com.jiarui.base.bases;

import android.app.Application;
import android.content.Context;

public class BaseApplication extends Application {
    private static BaseApplication app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static Context getAppContext() {
        return app;
    }
}
