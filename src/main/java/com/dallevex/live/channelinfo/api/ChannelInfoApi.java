/*
 * Static entry points over channel properties. They build a share title from the saved label and
 * live name, and read or write the force-portrait property.
 */
package com.dallevex.live.channelinfo.api;

import android.text.TextUtils;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.dallevex.component.login.api.LoginApi;
import com.dallevex.live.channelinfo.R;

import app.core.ChannelInfoProperties;

/**
 * 对外数据访问和操作接口
 */
public class ChannelInfoApi {

    public static int mHuyaSectionid;

    /**
     * Picks the name from the property when it is non-empty, otherwise from the last live name
     * saved for the logged-in uid, otherwise from the default string. A label name "A" with the
     * name "B" yields "【A】B".
     */
    public static String getLiveTypeAndName() {
        String gameName;
        if (TextUtils.isEmpty(ChannelInfoProperties.emptyStringProp.get())) {
            gameName = ChannelInfoConfig.getLastLiveName(LoginApi.getUid());
        } else {
            gameName = ChannelInfoProperties.emptyStringProp.get();
        }

        if (TextUtils.isEmpty(gameName)) {
            gameName = ArkValue.gContext.getString(R.string.channel_detail_default);
        }

        ChannelInfoConfig.LastChannelLabel LastChannelLabel = ChannelInfoConfig.getLastChannelLabelData();
        String category = "";
        // A null label name gives no prefix, but an empty label name still produces "【】".
        if (LastChannelLabel.getLabelName() != null) {
            category = "【" + LastChannelLabel.getLabelName() + "】";
        }
        String allTitle = category +  gameName;
        L.info("SHARE_PRO_LOG", "getLiveTypeAndName:" + allTitle);
        return allTitle;
    }

    public static boolean isForcePortrait() {
        return ChannelInfoProperties.forcePortraitProp.get();
    }

    /**
     * Returns whatever the property set call reports.
     */
    public static boolean setForcePortrait(boolean isPortrait) {
        return ChannelInfoProperties.forcePortraitProp.set(isPortrait);
    }

}
