/*
 * Pairs an ad's icon URL, sdk config, source info and entity with a bit mask recording which
 * orientations have already been reported.
 */
package com.duowan.kiwi.livead.api.adfloat.data;

import com.duowan.HUYA.AdInfo;
import com.duowan.kiwi.livead.api.adplugin.data.AdEntity;

public class PermanentAd {

    public static final int MASK_PORTRAIT = 0x01;
    public static final int MASK_LANDSCAPE = 0x01 << 1;
    public final AdInfo srcAdInfo;
    public final String iconUrl;
    public final String sdkConfig;
    public final AdEntity adEntity;
    public int mReportFlag = 0;

    public PermanentAd(String iconUrl, String sdkConfig, AdInfo srcAdInfo, AdEntity adEntity) {
        this.iconUrl = iconUrl;
        this.sdkConfig = sdkConfig;
        this.srcAdInfo = srcAdInfo;
        this.adEntity = adEntity;
    }

    /**
     * @return 返回值表示是否需要上报
     */
    public boolean markReport(int flag) {
        //get 已经标记
        if ((mReportFlag & flag) == flag) {
            return false;
        }

        //set
        mReportFlag |= flag;
        return true;
    }
}
