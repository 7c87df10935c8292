package com.dallevex.sdk.live.utils;

import android.webkit.URLUtil;

public class Utils {

    /**
     * True for an http or https url, which is played from the network; anything else is a local
     * file.
     */
    public static boolean checkIsNetworkUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
