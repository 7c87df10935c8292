/*
 * Keeps a per-user boolean flag in the app-wide Config store, which records whether the next live
 * share would be the user's first, under a key built from a template and the user id.
 */
package com.dallevex.live.share.data;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;

public class ShareConfig {

    public static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    /**
     * Fills the %d slot with the uid, so uid 1001 gives first_living_share_1001 and each user
     * keeps a separate flag.
     */
    public static String getKey(String key, long uid) {
        return String.format(key, uid);
    }

    public static boolean isFirstLivingShare(long uid) {
        // Reads true until some value has been written for this uid.
        return config().getBoolean(getKey(SharePreferenceKey.FIRST_LIVING_SHARE, uid), true);
    }

    public static void setFirstLivingShare(long uid, boolean isFirstLivingShare) {
        config().setBooleanAsync(getKey(SharePreferenceKey.FIRST_LIVING_SHARE, uid), isFirstLivingShare);
    }

    public interface SharePreferenceKey {
        String FIRST_LIVING_SHARE = "first_living_share_%d";
    } ;

}
