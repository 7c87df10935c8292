/*
 * Decides whether two play URLs point at the same video, and caches the allowed seek time. URL
 * equality is tested in three steps: an exact match, a match after swapping the second URL's host
 * for the first's, and finally equal vid and definition query parameters. isDifferentVideoSource
 * builds on isKUrlEquivalent to detect a size change under the same vid.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;

public class PlayUrlUtil {

    /**
     * Stays zero until first loaded; a non-positive value makes getValidSeekTime query the dynamic
     * config again on every call.
     */
    public static long cachedSeekTime;

    public static long getValidSeekTime() {
        if(cachedSeekTime > 0) return cachedSeekTime;
        // 5000 is the default passed to the config lookup.
        cachedSeekTime = ServiceCenter2.getService(IDynamicConfigModule.class).getLong("key_valid_seek_time", 5000L);
        return cachedSeekTime;
    }

    /**
     * Null infos or empty play URLs give false, and any exception thrown while parsing or
     * comparing is logged and also gives false.
     */
    public static boolean isKUrlEquivalent(VodDefinitionInfo info1, VodDefinitionInfo info2) {
        try {
            if (info1 == null || info2 == null) {
                return false;
            }
            if (TextUtils.isEmpty(info1.getPlayUrl()) || TextUtils.isEmpty(info2.getPlayUrl())) {
                return false;
            }
            if (info1.equals(info2)) {
                return true;
            }
            Uri play1Uri = Uri.parse(info1.getPlayUrl());
            String playHost1 = play1Uri.getHost();
            Uri play2Uri = Uri.parse(info2.getPlayUrl());
            String playHost2 = play2Uri.getHost();
            if (TextUtils.isEmpty(playHost1) || TextUtils.isEmpty(playHost2)) {
                return false;
            }
            String replaceCdnUrl = (info2.getPlayUrl()).replaceAll(playHost2, playHost1);
            if (TextUtils.equals(info1.getPlayUrl(), replaceCdnUrl)) {
                return true;
            }
            String vid1 = play1Uri.getQueryParameter("vid");
            String definition1 = play1Uri.getQueryParameter("definition");

            String vid2 = play2Uri.getQueryParameter("vid");
            String definition2 = play2Uri.getQueryParameter("definition");

            // Last step: the first URL needs a non-null vid and definition, and each must equal
            // the second URL's value.
            return vid1 != null && vid1.equals(vid2) &&
                    definition1 != null && definition1.equals(definition2);
        } catch (Exception e) {
            KLog.error("PlayUrlUtil", "isKUrlEquals error: " + e.getMessage());
        }
        return false;
    }

    /**
     * Runs the same three-step test as isKUrlEquivalent, on raw URL strings.
     */
    public static boolean isSameUrl(String url1, String url2) {
        try {
            if (TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) {
                return false;
            }
            if (url1.equals(url2)) {
                return true;
            }
            Uri play1Uri = Uri.parse(url1);
            String playHost1 = play1Uri.getHost();
            Uri play2Uri = Uri.parse(url2);
            String playHost2 = play2Uri.getHost();
            if (TextUtils.isEmpty(playHost1) || TextUtils.isEmpty(playHost2)) {
                return false;
            }
            String replaceCdnUrl = url2.replaceAll(playHost2, playHost1);
            if (TextUtils.equals(url1, replaceCdnUrl)) {
                return true;
            }
            String vid1 = play1Uri.getQueryParameter("vid");
            String definition1 = play1Uri.getQueryParameter("definition");

            String vid2 = play2Uri.getQueryParameter("vid");
            String definition2 = play2Uri.getQueryParameter("definition");

            return vid1 != null && vid1.equals(vid2) &&
                    definition1 != null && definition1.equals(definition2);
        } catch (Exception e) {
            KLog.error("PlayUrlUtil", "isKUrlEquals error: " + e.getMessage());
        }
        return false;
    }

    /**
     * Returns true only when the URLs are not equivalent, the two vid fields compare equal with
     * ==, and info1.size is non-null and not equal to info2.size. Every other case, including a
     * null info, gives false.
     */
    public static boolean isDifferentVideoSource(VodDefinitionInfo info1, VodDefinitionInfo info2) {
        // 如果两个视频URL相同，那么一定不是不同的视频源
        if (isKUrlEquivalent(info1, info2)) {
            return false;
        }

        boolean videoChange = false;

        if(info1 == null || info2 == null) {
            videoChange = false;
        } else{
            if(info1.vid == info2.vid ) {
                if(info1.size != null && !info1.size.equals(info2.size)){
                    return true;
                }
            }
        }
        return videoChange;
    }
}
