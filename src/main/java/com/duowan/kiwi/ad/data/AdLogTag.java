/*
 * Holds log tag strings; SPLASH_SHAKE copies the prefix once, when the class is initialized.
 */
package com.duowan.kiwi.ad.data;

public class AdLogTag {

    public static String adTagPrefix = "[Ad]_";
    public static String SPLASH_SHAKE = adTagPrefix + "splash_shake ";//开屏摇一摇

}
