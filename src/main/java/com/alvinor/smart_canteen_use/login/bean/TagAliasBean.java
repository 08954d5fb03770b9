/*
 * Empty bean with no fields or methods, so it carries no data.
 */
package com.alvinor.smart_canteen_use.login.bean;

public class TagAliasBean {
}
