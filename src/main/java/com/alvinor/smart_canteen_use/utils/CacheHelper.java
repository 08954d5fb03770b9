/*
 * Holds values in one static HashMap shared by all callers; reads fall back to a default when a
 * key is absent or maps to null.
 */
package com.alvinor.smart_canteen_use.utils;

import java.util.HashMap;
import java.util.Map;

public class CacheHelper  {

     static Map<String,Object> cache = new HashMap<>();

    public static <T>T put(String key, T value){
        return (T) cache.put(key, value);
    }

    public static<T> T get(String key, T defalut){
        T result = (T) cache.get(key);
        if (result != null)
            return result;
        return defalut;
    }

    public static<T> T getRemove(String key, T defalut){
        // Removes the entry while reading it, so only the first reader gets the value.
        T result = (T) cache.remove(key);
        if (result != null)
            return result;
        return defalut;
    }


    public static void remove(String key){
        cache.remove(key);
    }
}
