package com.tencent.stat;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Stand-in for the Tencent MTA analytics SDK: custom events are kept in memory, nothing is sent.
 */
public class StatService {
    private static final List<String> events = new ArrayList<>();

    /**
     * Does nothing here, so it never throws MtaSDkException as the SDK's start can.
     */
    public static void startStatService(Context context, String appKey, String sdkVersion) throws MtaSDkException {
    }

    public static void registerActivityLifecycleCallbacks(Application application) {
    }

    public static void trackCustomKVEvent(Context context, String eventId, Properties properties) {
        String event = eventId + " " + properties;
        synchronized (events) {
            events.add(event);
        }
        if (StatConfig.debug) {
            Log.d("MTA", event);
        }
    }
}
