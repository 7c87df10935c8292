/*
 * Builds share links and share texts. Room links pick the test or production base by
 * ArkValue.debuggable() and end in the room id, live links add a liveid query to that, and share
 * texts are drawn at random from a string-array resource.
 */
package com.duowan.live.common.widget.sharecore;

import android.content.res.Resources;

import com.duowan.ark.ArkValue;
import com.duowan.auk.NoProguard;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * 分享常量
 */
public class ShareConstants implements NoProguard {

    public static String getLiveShareUrl(long yyId, long lRoomId) {
        String shareUrl = getRoomShareUrl(lRoomId);
        // Locale.CHINA fixes how %d formats the id, e.g. room 42 and live 7 give the room link
        // followed by ?liveid=7.
        shareUrl =  String.format(Locale.CHINA, "%s?liveid=%d", shareUrl, yyId);
        return shareUrl;
    }

    public static final String URL_DEFAULT_SHARE = "https://m.live.example/";
    public static final String URL_DEFAULT_SHARE_TEST = "https://test-www.live.example/";

    public static String getRoomShareUrl(long lRoomId) {
        return (ArkValue.debuggable() ? URL_DEFAULT_SHARE_TEST : URL_DEFAULT_SHARE) + lRoomId;
    }

    public static String getShareContent() {
        Resources resources = ArkValue.gContext.getResources();
        // string array of share texts
        String[] names = resources.getStringArray(2130903057);
        String ret = "";
        // A null or empty array returns an empty string and avoids nextInt(0), which would throw.
        if(null != names && names.length > 0) {
            SecureRandom random = new SecureRandom();
            // nextInt(length) yields 0 to length-1, so each entry has equal odds.
            int r = random.nextInt(names.length);
            ret = names[r];
        }
        return ret;
    }

    // 分享的图标URL
    public static final String URL_PREFIX_QIAN_LONG = "https://static.live.example/live/main";

    public static String getShareIconUrl() {
        return URL_PREFIX_QIAN_LONG + "/img/logo.png";
    }
}
