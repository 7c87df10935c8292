/*
 * Callback contract for an ad plugin. interceptAd decides, from the display type and the ad data,
 * whether to intercept the ad. The other methods signal pre-show, pre-hide and guide display.
 */
package com.duowan.kiwi.livead.api.adplugin.listener;

import com.duowan.kiwi.livead.api.adplugin.data.AdEntity;
import com.duowan.kiwi.livead.api.adplugin.event.IPresenterAdEvent;

public interface InterceptAdListener {
    /**
     * @param type  广告展示类型
     * @param entity 广告数据
     * @return 是否拦截广告数据
     */
    boolean interceptAd(IPresenterAdEvent.AdShowType type, AdEntity entity);

    void onPreShowAd(AdEntity entity);

    void onPreHideAd();

    void onShowAdGuide();
}
