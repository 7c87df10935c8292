/*
 * Declares the free-flow contract: SIM card and carrier queries, stored 2G/3G playback agreement
 * kept separately for the video player and the live room, network toasts tracked by an int filter
 * flag, activation URL builders and 4G auto-play settings. Callers register an IFreeFlowCallback
 * and an IFreeFlowListener through it and get the IFreeFlowDialogHelper from it.
 */
package com.duowan.kiwi.freeflow.api;

import com.duowan.kiwi.freeflow.api.constant.MobileDataCardType;

public interface IFreeFlowModule {

   public String getFreeSimCardTypeForCollector();
    public boolean isFreeSimCardSwitchOn();

    public void setIsFreeFlowStream(boolean isFreeFlowStream);


    /**
     * Queried with the same int filter flag that setNetworkToastShown takes.
     */
    public boolean isNetworkToastShown(int filterFlag);

    public void setNetworkToastShown(int filterFlag);

    public void setOpenFlowPackageInfo(String packageName, String productId);

    public void setOpenFlowPackage(boolean openFlowPackage);

    public boolean isChinaUnicom();

    public MobileDataCardType getMobileDataCardType();

    public boolean isFreeSimCard();

    public int getFreeSimCardProvider();

    /**
     * The agree, disagree and query methods here form a trio that the live-room trio below
     * mirrors.
     */
    public void agree2G3GVideoPlayer();

    public void disagree2G3GVideoPlayer();

    public boolean is2G3GAgreeVideoPlayer();

    public boolean shouldShowFirstFreeAlert();

    public void agree2G3GLiveRoom();

    public void disagree2G3GLiveRoom();

    public boolean is2G3GAgreeLiveRoom();

    public String getIpAddress();

    public String getImsi();

    public void parseFreeSimCardData(int flowType, String error_code, String msg, String mobDataSpare, int isSpare, int spareFlag);

    public boolean isOpenFlowPackage();

    public boolean under2G3GButDisagree();

    public String buildActivateFreeCardUrl(int cardType);

    public String buildActivateFreeFlowPackageUrl();

    public int getFreeFlag();

    public void registerFreeFlowCallback(IFreeFlowCallback freeFlowCallback);

    /**
     * Query paired with resetMobileDataAutoPlaySetByUser, which clears the same user-set state.
     */
    public boolean hasMobileDataAutoPlaySetByUser();

    public void resetMobileDataAutoPlaySetByUser();

    public boolean isAllow4GAutoPlay();

    public void switchAllow4GAutoPlay(boolean isAllow);

    public boolean isAllow4GAutoPlayShow();

    public void setShowAllow4GAutoPlay(boolean show);

    public boolean isVideoPlayerUnder2G3GButNotAgree();

    public void registerFreeFlowListener(IFreeFlowListener freeFlowListener);

    IFreeFlowDialogHelper getFreeFlowDialogHelper();
}
