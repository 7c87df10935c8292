/*
 * Declares the presenter-ad module. It queries and polls an ad list for a contract id and
 * presenter, converts server PresenterAd records into AdEntity objects, and answers whether an ad
 * is current, in its time range or resident. It also handles pushed notices and runs a delayed
 * waiting state before a waiting ad is shown by operate id.
 */
package com.duowan.kiwi.livead.api.adplugin.api;

import com.duowan.HUYA.PresenterAd;
import com.duowan.HUYA.PushPresenterAdNotice;
import com.duowan.kiwi.livead.api.adplugin.data.AdEntity;

import java.util.List;

public interface IPresenterAdModule {

    /**
     * Presenter Ad 返回码
     */
    int STATUS_CODE_SUCCESS = 200;

    void queryAdList(boolean isRecover);
    AdEntity getCurrentAd();
    boolean isAdInTimeRange(AdEntity adEntity);
    boolean needResident(AdEntity adEntity);
    boolean isExistNormalAd();
    List<AdEntity> parse2AdList(List<PresenterAd> presenterAds);

    void startPoll(final String adListContractId, final long presenterUid, boolean isRecover);
    void stopPoll();
    void clear();
    void setEnterContractId(String adListContractId, String tag);
    void onAdPushReceived(PushPresenterAdNotice pushPresenterAdNotice);
    void setAdVisibilityListener(AdVisibilityListener listener);

    boolean isAdShow();
    void startWaitingState(long delayTimeMills);
    void resetWaitingState();
    void tryToShowWaitingAd(String operateId);
    long getPollOverTime();

    /**
     * At 500 ms per round, ten seconds of polling makes 20 rounds; interface fields are implicitly
     * public static final, so the modifiers here are redundant.
     */
    static final int TIME_INTERVALS_POLL = 500; //轮询频率ms
    static final int MESSAGE_WAITING_STATE = 0;//延迟角标展示消息

    public interface AdVisibilityListener{
        /**
         * 判断广告是否可见
         */
        public boolean isAdVisible();
    }
}
