/*
 * Declares a bean class with no fields or methods.
 */
package com.alvinor.smart_canteen_use.homepage.bean;

public class qrCodeGetPayQrCodeBean {
}
