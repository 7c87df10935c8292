/*
 * Reports true only when the option is non-null and returns a non-null API for the class; static
 * synchronized, so calls serialize on the class object.
 */
package com.dallevex.live.room.api;

public class LiveApiOptionHelper {
    public static synchronized boolean isApiOptionAvailable(ILiveApiOption option, Class cls) {
        if (option == null || option.getApi(cls) == null) {
            return false;
        } else {
            return true;
        }
    }
}
