/*
 * Top-level subclass of FoodList.Food that adds no fields or behaviour.
 */
package com.alvinor.smart_canteen_use.reserve.bean;

public class Food  extends FoodList.Food {



}
