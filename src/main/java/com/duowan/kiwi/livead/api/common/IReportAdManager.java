/*
 * Declares the reporting calls for ad clicks, closes and impressions. Each call takes a non-null
 * AdEntity plus full/half-screen and portrait flags, and the show report also takes the displayed
 * view.
 */
package com.duowan.kiwi.livead.api.common;

import android.view.View;

import androidx.annotation.NonNull;

import com.duowan.kiwi.livead.api.adplugin.data.AdEntity;

public interface IReportAdManager {
    /**
     * 广告点击上报
     */
    void reportAdClick(@NonNull AdEntity mAdEntity, final boolean isFullScreenOrHalfScreen, final boolean isPortrait);

    /**
     * 广告关闭上报
     */
    void reportAdClose(@NonNull AdEntity mAdEntity, final boolean isFullScreenOrHalfScreen, final boolean isPortrait);

    /**
     * 广告展示上报
     */
    void reportAdShow(@NonNull AdEntity mAdEntity, final boolean isFullScreenOrHalfScreen, final boolean isPortrait, final View adView);
}
