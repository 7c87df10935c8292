/*
 * Keeps the free-flow state in step with the network and the dynamic config, and otherwise passes
 * calls through to the FreeFlowManager and FreeFlowConfig singletons. onStart clears the last
 * network type, subscribes the network observer, applies the current dynamic config and posts
 * startCheck to the main thread. onStop undoes the subscription and cancels the check. Whenever
 * the network type changes while 2G or 3G is active, the observer asks the manager to check again.
 * Consent for 2G/3G playback and the three "toast shown" flags live only in this instance's
 * fields.
 */
package com.duowan.kiwi.freeflow.impl;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.bind.DependencyProperty;
import com.duowan.ark.def.Properties;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigResult;
import com.duowan.kiwi.freeflow.api.IFreeFlowCallback;
import com.duowan.kiwi.freeflow.api.IFreeFlowDialogHelper;
import com.duowan.kiwi.freeflow.api.IFreeFlowListener;
import com.duowan.kiwi.freeflow.api.IFreeFlowModule;
import com.duowan.kiwi.freeflow.api.constant.MobileDataCardType;
import com.duowan.kiwi.freeflow.api.event.Agree2G3GLiveRoomEvent;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;
import com.dallevex.oak.componentkit.service.AbsXService;
import com.dallevex.oak.service.annotation.Service;

import de.greenrobot.event.Subscribe;

import app.core.FreeFlowDialogHelper;
import app.core.ServiceCenter2;

@Service
public class FreeFlowModule extends AbsXService implements IFreeFlowModule {
    public final String TAG = FreeFlowModule.class.getSimpleName();

    /**
     * Holds the network type from the previous observer callback. onStart resets it to "", so the
     * first callback after start can differ from it and trigger a check.
     */
    public String mLastNetWorkType = "";

    /**
     * Calls check(false) only when all three hold: a network is available, 2G or 3G is active, and
     * the new type differs from the last one seen. A second callback with the same type therefore
     * does not check again.
     */
    public DependencyProperty.Observer<String> mNetworkHandler = new DependencyProperty.Observer<String>() {
        @Override
        public void onPropChange(String changeType) {
            KLog.info(TAG, "onPropChange currentType=%s, changeType=%s", mLastNetWorkType, changeType);

            if (NetworkUtils.isNetworkAvailable() && NetworkUtils.is2GOr3GActive() && !FP.eq(changeType, mLastNetWorkType)) {
                KLog.info(TAG, "onPropChange check freeflow");
                FreeFlowManager.getInstance().check(false);
            }

            // This is updated even when no check ran, so the next comparison is always against the
            // latest type.
            mLastNetWorkType = changeType;
        }
    };

    /**
     * Each consent flag is set by its agree method and cleared by its disagree method. The
     * is2G3GAgree methods also return true whenever 4G autoplay is allowed, whatever these flags
     * say.
     */
    public boolean mAgree2G3GLivingRoom = false;
    public boolean mAgree2G3GVideoPlayer = false;

    /**
     * These flags are read and set through index 0, 1 or 2 in isNetworkToastShown and
     * setNetworkToastShown. Nothing in this class sets them back to false.
     */
    public boolean isLiveNetworkToastShown = false;
    public boolean isVideoNetworkToastShown = false;
    public boolean isBigCardNetworkToastShown = false;

    @Override
    public int getFreeSimCardProvider() {
        return FreeFlowManager.getInstance().getFreeSimCardProviderValue();
    }

    @Override
    public String getFreeSimCardTypeForCollector() {
        return FreeFlowManager.getInstance().getFreeSimCardTypeForCollector();
    }

    @Override
    public void setIsFreeFlowStream(boolean isFreeFlowStream) {
        FreeFlowManager.getInstance().setIsFreeFlowStream(isFreeFlowStream);
    }

    @Override
    public void onStart() {
        super.onStart();

        mLastNetWorkType = "";
        // This subscription is paired with the unsubscribe in onStop. Without that pairing, the
        // observer would keep reacting after the service stops.
        Properties.networkType.getEntity().subscribe(mNetworkHandler);

        // Applies whatever config the config module holds at start. Later deliveries reach
        // onDynamicConfig through @Subscribe. A null result switches on the sim-card, package and
        // SDK-IMSI options.
        onDynamicConfig(ServiceCenter2.getService(IDynamicConfigModule.class).getConfig());

        // startCheck is posted to the main thread rather than called inline from onStart.
        BaseApp.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                FreeFlowManager.getInstance().startCheck();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        Properties.networkType.getEntity().unsubscribe(mNetworkHandler);
        FreeFlowManager.getInstance().cancelCheck();
    }

    @Subscribe
    public void onDynamicConfig(IDynamicConfigResult config) {
        // With no config at all, three switches default to on. The 4G autoplay display setting is
        // left untouched.
        if (null == config) {
            KLog.info(TAG, "null == IDynamicConfigResult");
            FreeFlowConfig.getInstance().switchFreeSimCard(true);
            FreeFlowConfig.getInstance().switchFreePackage(true);
            FreeFlowConfig.getInstance().setUseSdkToGetImsi(true);
            return;
        }

        // Each key follows the same rule: a missing or empty value turns the switch on, and any
        // other value turns it on only if it equals "1" exactly. So "0" or "true" both give off.
        String freeNetSwitch = config.get("huya_dawangka_config");
        if (FP.empty(freeNetSwitch)) {
            KLog.info(TAG, "IDynamicConfigResult key_free_network empty");
            FreeFlowConfig.getInstance().switchFreeSimCard(true);
        } else {
            KLog.info(TAG, "IDynamicConfigResult key_free_network " + freeNetSwitch);
            boolean on = FP.eq(freeNetSwitch, "1");
            FreeFlowConfig.getInstance().switchFreeSimCard(on);
        }

        String freeFlowPkgNetSwitch = config.get("huya_free_flow_Package_config");
        if (FP.empty(freeFlowPkgNetSwitch)) {
            KLog.info(TAG, "IDynamicConfigResult key_free_flow_package_network empty");
            FreeFlowConfig.getInstance().switchFreePackage(true);
        } else {
            KLog.info(TAG, "IDynamicConfigResult key_free_flow_package_network " + freeFlowPkgNetSwitch);
            boolean on = FP.eq(freeFlowPkgNetSwitch, "1");
            FreeFlowConfig.getInstance().switchFreePackage(on);
        }

        String useSdkGetImsiSwitch = config.get("key_user_tmsdual_sdk");
        if (FP.empty(useSdkGetImsiSwitch)) {
            KLog.info(TAG, "IDynamicConfigResult key_user_tmsdual_sdk empty");
            FreeFlowConfig.getInstance().setUseSdkToGetImsi(true);
        } else {
            KLog.info(TAG, "IDynamicConfigResult key_user_tmsdual_sdk " + useSdkGetImsiSwitch);
            boolean on = FP.eq(useSdkGetImsiSwitch, "1");
            FreeFlowConfig.getInstance().setUseSdkToGetImsi(on);
        }

        // When this key is present but not "1", the option is hidden and autoplay is also switched
        // off. As a result, is2G3GAgreeLiveRoom and is2G3GAgreeVideoPlayer then depend only on the
        // consent flags.
        String showAllow4GAutoPlaySwitch = config.get("hyadr_allow_4g_auto_play");
        if (FP.empty(showAllow4GAutoPlaySwitch)) {
            KLog.info(TAG, "IDynamicConfigResult allow_4g_auto_play empty");
            this.setShowAllow4GAutoPlay(true);
        } else {
            KLog.info(TAG, "IDynamicConfigResult allow_4g_auto_play " + showAllow4GAutoPlaySwitch);
            boolean on = FP.eq(showAllow4GAutoPlaySwitch, "1");
            this.setShowAllow4GAutoPlay(on);
            if (!on) {
                this.switchAllow4GAutoPlay(false);
            }
        }
    }

    @Override
    public boolean is2G3GAgreeLiveRoom() {
        return mAgree2G3GLivingRoom || this.isAllow4GAutoPlay();
    }

    @Override
    public boolean is2G3GAgreeVideoPlayer() {
        return mAgree2G3GVideoPlayer || this.isAllow4GAutoPlay();
    }

    @Override
    public void agree2G3GLiveRoom() {
        mAgree2G3GLivingRoom = true;
        // An Agree2G3GLiveRoomEvent is posted only on agreement. Disagreeing, and agreeing for the
        // video player, post nothing.
        ArkUtils.send(new Agree2G3GLiveRoomEvent());
    }

    @Override
    public void disagree2G3GLiveRoom() {
        mAgree2G3GLivingRoom = false;
    }

    @Override
    public void agree2G3GVideoPlayer() {
        mAgree2G3GVideoPlayer = true;
    }

    @Override
    public void disagree2G3GVideoPlayer() {
        mAgree2G3GVideoPlayer = false;
    }

    @Override
    public int getFreeFlag() {
        return FreeFlowManager.getInstance().getFreeFlag();
    }

    @Override
    public boolean isFreeSimCard() {
        return FreeFlowManager.getInstance().isFreeSimCard();
    }

    @Override
    public boolean isOpenFlowPackage() {
        // Uses the manager's isChinaUnicom, not this class's, so the free-package switch is not
        // required here.
        return FreeFlowManager.getInstance().isOpenFlowPackage() && FreeFlowManager.getInstance().isChinaUnicom();
    }

    @Override
    public void setOpenFlowPackage(boolean openFlowPackage) {
        FreeFlowManager.getInstance().setOpenFlowPackage(openFlowPackage);
    }

    @Override
    public void setOpenFlowPackageInfo(String result, String offer) {
        FreeFlowManager.getInstance().setFlowPackageInfo(result, offer);
    }

    @Override
    public boolean isChinaUnicom() {
        // True only if the manager reports isChinaUnicom and the free-package switch from config
        // is on.
        return FreeFlowManager.getInstance().isChinaUnicom() && FreeFlowConfig.getInstance().isFreePackageSwitchOn();
    }

    @Override
    public String buildActivateFreeCardUrl(int type) {
        return FreeFlowManager.getInstance().buildActivateFreeCardUrl(type);
    }

    @Override
    public String buildActivateFreeFlowPackageUrl() {
        return FreeFlowManager.getInstance().buildActivateFreeFlowPackageUrl();
    }

    @Override
    public boolean isFreeSimCardSwitchOn() {
        return FreeFlowConfig.getInstance().isFreeSimCardSwitchOn();
    }

    @Override
    public void registerFreeFlowListener(IFreeFlowListener listener) {
        FreeFlowManager.getInstance().registerFreeFlowListener(listener);
    }

    @Override
    public void registerFreeFlowCallback(IFreeFlowCallback callback) {
        FreeFlowManager.getInstance().registerFreeFlowCallback(callback);
    }

    @Override
    public void parseFreeSimCardData(int code, String product, String phone, String ip, int txwangka, int albaoka) {
        // msg stays null. The manager receives null as its second argument.
        FreeSimCardData data = new FreeSimCardData();
        data.code = code;
        data.product = product;
        data.phone = phone;
        data.ip = ip;
        data.txwangka = txwangka;
        data.albaoka = albaoka;
        FreeFlowManager.getInstance().parseFreeSimCardData(data, null);
    }

    @Override
    public IFreeFlowDialogHelper getFreeFlowDialogHelper() {
        return FreeFlowDialogHelper.getInstance();
    }

    @Override
    public MobileDataCardType getMobileDataCardType() {
        return FreeFlowManager.getInstance().getMobileDataCardType();
    }

    @Override
    public boolean isVideoPlayerUnder2G3GButNotAgree() {
        // True while 2G/3G is active and the user has neither agreed for the video player nor
        // allowed 4G autoplay.
        return NetworkUtils.is2GOr3GActive() && !is2G3GAgreeVideoPlayer();
    }

    @Override
    public boolean under2G3GButDisagree() {
        return NetworkUtils.is2GOr3GActive() && !is2G3GAgreeLiveRoom();
    }

    @Override
    public boolean shouldShowFirstFreeAlert() {
        return FreeFlowConfig.getInstance().shouldShowFirstFreeAlert();
    }

    @Override
    public boolean isAllow4GAutoPlay() {
        return FreeFlowConfig.getInstance().isAllow4GAutoPlay();
    }

    @Override
    public void switchAllow4GAutoPlay(boolean isAllow) {
        FreeFlowConfig.getInstance().switchAllow4GAutoPlay(isAllow);
    }

    @Override
    public boolean isAllow4GAutoPlayShow() {
        return FreeFlowConfig.getInstance().isAllow4GAutoPlayShow();
    }

    @Override
    public void setShowAllow4GAutoPlay(boolean isShow) {
        FreeFlowConfig.getInstance().setShowAllow4GAutoPlay(isShow);
    }

    @Override
    public boolean isNetworkToastShown(int index) {

        boolean result = false;
        // Any index other than 0, 1 or 2 returns false. setNetworkToastShown ignores such an
        // index.
        switch (index) {
            case 0:
                result = isLiveNetworkToastShown;
                break;
            case 1:
                result = isVideoNetworkToastShown;
                break;
            case 2:
                result = isBigCardNetworkToastShown;
                break;
            default:
                break;
        }

        return result;
    }

    @Override
    public void setNetworkToastShown(int index) {
        switch (index) {
            case 0:
                isLiveNetworkToastShown = true;
                break;
            case 1:
                isVideoNetworkToastShown = true;
                break;
            case 2:
                isBigCardNetworkToastShown = true;
                break;
            default:
                break;
        }
    }

    @Override
    public String getIpAddress() {
        return FreeFlowManager.getInstance().getIpAddress();
    }

    @Override
    public String getImsi() {
        return FreeFlowManager.getInstance().getImsi();
    }

    @Override
    public boolean hasMobileDataAutoPlaySetByUser() {
        return FreeFlowConfig.getInstance().hasMobileDataAutoPlaySetByUser();
    }

    @Override
    public void resetMobileDataAutoPlaySetByUser() {
        FreeFlowConfig.getInstance().resetMobileDataAutoPlaySetByUser();
    }
}
