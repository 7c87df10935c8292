/*
 * Supplies React Native with the app's native modules and view managers. Each call to
 * createNativeModules or createViewManagers builds a fresh list of new instances bound to the
 * given context. Some modules need to reach the running React instance, such as HYRNRouter,
 * HYRNStatistic, HYRNBroadCast and HYRNPanel, and they also receive the manager returned by the
 * inherited getReactInstanceManager(). That accessor must therefore return a usable manager by the
 * time the lists are requested. Nothing is cached or shared between calls, so two React contexts
 * get separate module and view objects.
 */
package app.core;

import com.duowan.biz.dynamicconfig.hybrid.react.HYRNDynamicConfig;
import com.duowan.biz.subscribe.impl.react.HYRNPrivateCall;
import com.duowan.biz.subscribe.impl.tab.HYRNSubscribeMoment;
import com.duowan.kiwi.accompany.hybrid.react.HYRNAccompany;
import com.duowan.kiwi.badge.hybrid.react.HYRNBadge;
import com.duowan.kiwi.badge.hybrid.react.HYRNFansBadgeSelect;
import com.duowan.kiwi.badge.hybrid.react.HYRNPayKit;
import com.duowan.kiwi.badge.react.HYRNGuardBadgeViewManager;
import com.duowan.kiwi.base.login.hybrid.react.HYRNLogin;
import com.duowan.kiwi.base.login.hybrid.react.HYRNMobileLogin;
import com.duowan.kiwi.base.login.hybrid.react.HYRNQuickLogin;
import com.duowan.kiwi.base.report.hybrid.react.HYRNStatistic;
import com.duowan.kiwi.base.transmit.hybrid.react.HYRNBroadCast;
import com.duowan.kiwi.basesubscribe.hybrid.react.HYRNSubscribe;
import com.duowan.kiwi.crossplatform.HYRNMyHistory;
import com.duowan.kiwi.dialog.modules.HYRNPanel;
import com.duowan.kiwi.download.hybrid.react.HYRNDownloadCenter;
import com.duowan.kiwi.fm.view.props.crossplatform.HYRNFmGiftPanel;
import com.duowan.kiwi.game.crossplatform.HYRNGuard;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNAppInfo;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNCache;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNDeviceInfo;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNMonitor;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNNetwork;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNSettings;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNToast;
import com.duowan.kiwi.hybrid.common.biz.react.modules.HYRNVideoInfo;
import com.duowan.kiwi.hybrid.common.biz.react.modules.audio.AudioPlayerModule;
import com.duowan.kiwi.hybrid.common.biz.react.modules.audio.AudioRecorderModule;
import com.duowan.kiwi.hybrid.common.biz.react.modules.dialog.KiwiAlertModule;
import com.duowan.kiwi.hybrid.common.biz.react.views.barrage.HYRNMatchPageBarrageViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.empty.HYRNEmptyViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.flowtip.HYRNLiveFlowTipViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.image.HYRNKiwiImageViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.live.HYRNLiveManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.loading.HYRNLoadingViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNACMasterLevelViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNACUserLevelViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNGuestLevelViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNNobleViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNPrivilegeAvatarManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.ranklist.HYRNUserLevelViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.video.HYRNVideoManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.HYRNVideoViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.ad.HYRNAdVideoViewManager;
import com.duowan.kiwi.hybrid.common.biz.react.views.videoplayer.video.HYRNVideoPlayerViewManager;
import com.duowan.kiwi.im.hybrid.react.HYRNMessageCenter;
import com.duowan.kiwi.livecommonbiz.hybrid.react.HYRNAlert;
import com.duowan.kiwi.livecommonbiz.hybrid.react.HYRNUser;
import com.duowan.kiwi.liveinfo.hybrid.react.HYRNLive;
import com.duowan.kiwi.presenterinfo.hybrid.react.HYRNPresenterLevel;
import com.duowan.kiwi.props.hybrid.react.HYRNFirstCharge;
import com.duowan.kiwi.props.hybrid.react.HYRNGiftPanel;
import com.duowan.kiwi.react.module.HYRNVip;
import com.duowan.kiwi.react.modules.HYRNChannel;
import com.duowan.kiwi.roomaudit.impl.react.HYRNAuditorRoleAdapter;
import com.duowan.kiwi.springboard.hybrid.react.HYRNRouter;
import com.duowan.kiwi.userpet.impl.rn.HYRNMount;
import com.facebook.react.ReactInstanceManagerPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dallevex.pitaya.hybrid.react.HYRNWebViewManager;
import com.dallevex.pitaya.hybrid.react.legacy.gift.HYRNGIftImageViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Final, so the registered modules and views are fixed in this class. Exposing another module or
 * view to JavaScript means adding one constructor call to the matching list below.
 */
public final class HybridReactPackage extends ReactInstanceManagerPackage {

    /**
     * Every module is constructed with the same React application context passed in here, so each
     * one is tied to that context. The list order is only the order of construction; nothing here
     * depends on one entry being built before another.
     */
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Arrays.asList gives a fixed-size list backed by the array, so callers can read or set
        // entries, but adding or removing them throws UnsupportedOperationException. The explicit
        // NativeModule type witness keeps the element type as the interface rather than an
        // inferred common supertype. HYRNGiftPanel is the one module given an extra argument: an
        // immutable one-element list holding an HYRNFmGiftPanel.
        return Arrays.<NativeModule>asList(
                new HYRNMonitor(reactContext),
                new HYRNRouter(reactContext, getReactInstanceManager()),
                new HYRNToast(reactContext),
                new HYRNCache(reactContext),
                new HYRNUser(reactContext),
                new HYRNChannel(reactContext),
                new HYRNAppInfo(reactContext),
                new HYRNStatistic(reactContext, getReactInstanceManager()),
                new HYRNBroadCast(reactContext, getReactInstanceManager()),
                new HYRNLive(reactContext),
                new HYRNSubscribe(reactContext),
                new HYRNLogin(reactContext),
                new HYRNAlert(reactContext),
                new HYRNSettings(reactContext),
                new HYRNMobileLogin(reactContext),
                new HYRNQuickLogin(reactContext),
                new HYRNDownloadCenter(reactContext),
                new HYRNMessageCenter(reactContext),
                new HYRNBadge(reactContext),
                new HYRNFansBadgeSelect(reactContext),
                new HYRNPayKit(reactContext),
                new HYRNDynamicConfig(reactContext),
                new HYRNAccompany(reactContext),
                new AudioPlayerModule(reactContext),
                new AudioRecorderModule(reactContext),
                new HYRNDeviceInfo(reactContext),
                new HYRNNetwork(reactContext),
                new HYRNGuard(reactContext),
                new HYRNGiftPanel(reactContext, Collections.singletonList(new HYRNFmGiftPanel())),
                new KiwiAlertModule(reactContext),
                new HYRNAuditorRoleAdapter(reactContext),
                new HYRNVideoInfo(reactContext),
                new HYRNMyHistory(reactContext),
                new HYRNVip(reactContext),
                new HYRNPresenterLevel(reactContext),
                new HYRNPrivateCall(reactContext),
                new HYRNFirstCharge(reactContext),
                new HYRNSubscribeMoment(reactContext),
                new HYRNMount(reactContext),
                new HYRNPanel(reactContext, getReactInstanceManager())
        );
    }

    /**
     * Builds the native view components that JavaScript can render. Unlike the modules, these are
     * created without the context, and only HYRNKiwiImageViewManager takes the React instance
     * manager.
     */
    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // The same fixed-size Arrays.asList list as the modules, typed as ViewManager. The inline
        // notes label what some entries render; entries without notes are identified only by their
        // class.
        return Arrays.<ViewManager>asList(
                new HYRNGIftImageViewManager(),
                new HYRNVideoManager(),
                new HYRNLoadingViewManager(),
                new HYRNEmptyViewManager(),
                new HYRNLiveManager(),
                new HYRNWebViewManager(),
                new HYRNVideoViewManager(),
                new HYRNVideoPlayerViewManager(), // 视频播放View
                new HYRNAdVideoViewManager(), // 广告播放View
                new HYRNLiveFlowTipViewManager(), // 直播间飘屏
                new HYRNUserLevelViewManager(),  // 普通用户等级标签
                new HYRNACMasterLevelViewManager(),
                new HYRNACUserLevelViewManager(),
                new HYRNGuestLevelViewManager(), // 游客等级标签
                new HYRNNobleViewManager(), // 贵族标签
                new HYRNPrivilegeAvatarManager(),  // 特权标签
                new HYRNGuardBadgeViewManager(),
                new HYRNMatchPageBarrageViewManager(),
                new HYRNKiwiImageViewManager(getReactInstanceManager())
        );
    }
}
