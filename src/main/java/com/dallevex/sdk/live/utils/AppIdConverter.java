package com.dallevex.sdk.live.utils;

/**
 * Turns the app id given as text into the numeric app id; 0 means it is not a valid id.
 */
public class AppIdConverter {

    public static int convert(String appId) {
        try {
            return Integer.parseInt(appId.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
