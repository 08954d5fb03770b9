/*
 * Exposes the application's custom JPUSH_MESSAGE permission name as a string constant.
 */
package com.alvinor.smart_canteen_use;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.alvinor.smart_canteen_use.permission.JPUSH_MESSAGE";
    }
}
