/*
 * Bootstraps and tears down the voice-chat live SDK through static helpers. initSdk runs only
 * while the SDK reports itself uninitialised: it initialises the base SDK, then the full SDK with
 * a callback that picks the main module name, and then registers the delayed-start hooks and sets
 * UI resource values. The hooks' onDelayStart brings up the thread pool, signalling, the transmit
 * service, several Ark modules and reporting. onRelease stops reporting and those modules, clears
 * caches and shared bitmaps, and shuts down transmit and signalling, with the thread pool released
 * last. gotoLive needs an initialised SDK before opening the room activity.
 */
package app.core;

import android.app.Activity;
import android.app.Application;

import com.duowan.ark.Ark;
import com.duowan.auk.asignal.DynamicConfigProperty;
import com.dallevex.mtp.utils.Config;
import com.duowan.auk.util.L;
import com.duowan.live.common.utils.IconBitmapCache;
import com.duowan.live.data.NobleProperties;
import com.duowan.live.one.module.PropServiceModule;
import com.duowan.live.one.module.props.ActivePropsModule;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.liveroom.api.IDelayStartApi;
import com.duowan.networkmars.hysignal.HySignalProxy;
import com.duowan.networkmars.push.TransmitService;
import com.dallevex.channelsetting.voicechat.VoiceChatLiveRoomActivity;
import com.dallevex.giftlist.GiftListServiceModule;
import com.dallevex.live.channelinfo.impl.moudel.ChannelInfoModule;
import com.dallevex.live.common.api.BaseApi;
import com.dallevex.live.dynamicconfig.api.IDynamicConfigService;
import com.dallevex.live.roomtransfer.data.TakeOverProperties;
import com.dallevex.live.sdk.HYLiveSdkSDK;
import com.dallevex.live.sdk.im.IImCallbackApi;
import com.dallevex.live.sdk.login.ILoginCallbackApi;
import com.dallevex.liveconfig.api.LiveProperties;
import com.dallevex.module.NobleModule;
import com.dallevex.mtp.api.MTPApi;
import com.live.subscribe.SubscribeModule;

public class VoiceChatSdkHelper {

    public static void initCore() {
        initHySignal();
    }

    /**
     * Each call returns a new hooks object, and initSdk registers one through BaseApi.
     */
    public static IDelayStartApi createDelayStartApi() {
        return new IDelayStartApi() {
            @Override
            public void onDelayStart() {
                ThreadPoolUtil.INSTANCE.init();
                initCore();
                TransmitService transmitService = TransmitService.getInstance();
                transmitService.setRetryConfig(1, 300);
                transmitService.start();
                Ark.startModuleOnce(ActivePropsModule.class);
                Ark.startModuleOnce(PropServiceModule.class);
                Ark.startModuleOnce(NobleModule.class);
                Ark.startModuleOnce(ChannelInfoModule.class);
                Ark.startModuleOnce(SubscribeModule.class);
                Ark.startModuleOnce(GiftListServiceModule.class);

                ReportManager.getInstance().start();
            }

            @Override
            public void onRelease() {
                // Release roughly mirrors startup: reporting stops first, and the thread pool is
                // released at the end, after the transmit service and signalling are stopped.
                ReportManager.getInstance().stop();
                Ark.stopModule(ActivePropsModule.class);
                Ark.stopModule(PropServiceModule.class);
                Ark.stopModule(NobleModule.class);
                Ark.stopModule(SubscribeModule.class);
                Ark.stopModule(ChannelInfoModule.class);
                Ark.stopModule(GiftListServiceModule.class);
                MapUtils2.clear(NobleProperties.pid2BadgeLogo);
                IconBitmapCache.getInstance().clearAll();
                // Each cached bitmap is checked on its own since either may be absent. It is
                // recycled before the holder is reset, so its pixel memory is released and the
                // stale reference dropped.
                if (ChannelInfoCache.coverBitmap.get() != null) {
                    ChannelInfoCache.coverBitmap.get().recycle();
                    ChannelInfoCache.coverBitmap.reset();
                }

                if (ChannelInfoCache.backgroundBitmap.get() != null) {
                    ChannelInfoCache.backgroundBitmap.get().recycle();
                    ChannelInfoCache.backgroundBitmap.reset();
                }

                Config.clearConfigMap();

                // destroy DynamicConfig
                DynamicConfigProperty.i().clear();
                IDynamicConfigService api = ServiceCenter.getInstance().getService(IDynamicConfigService.class);
                // The dynamic config service may not be registered, so a null lookup is skipped.
                if (api != null) {
                    api.setListenerExecutor(null);
                }
                TransmitService.getInstance().stop();
                HySignalProxy.getInstance().release();
                ThreadPoolUtil.INSTANCE.uninit();

                System.gc();
            }
        };
    }

    public static IImCallbackApi getImCallbackApi() {
        return HYLiveSdkSDK.getInstance().getApi(IImCallbackApi.class);
    }

    public static ILoginCallbackApi getLoginCallbackApi() {
        return HYLiveSdkSDK.getInstance().getApi(ILoginCallbackApi.class);
    }

    public static void gotoLive(Activity activity) {
        // Without initSdk the call only logs and returns, so no activity is started.
        if (!HYLiveSdkSDK.getInstance().isInitialized()) {
            L.error("VoiceChatSdk", "sdk is not init");
            return;
        }

        L.info("VoiceChatSdk", "start gotoLive");
        // Prepares the thread pool and WUP helper before reporting starts and the room activity
        // launches.
        startLiveSdk();

        ReportManager.getInstance().start();

        VoiceChatLiveRoomActivity.start(activity);
    }

    public static void initSdk(LiveSdkConfig config) {
        // Repeat calls return at once, so a second config is ignored once the SDK reports itself
        // initialised.
        if (HYLiveSdkSDK.getInstance().isInitialized())
            return;

        MTPApi.LOGGER.info("VoiceChatSdk", "AudienceSdk init");

        initBaseSdk(config);
        HYLiveSdkSDK.getInstance().init(config, new HYLiveSdkSDK.IHYLiveSdkInitCallback() {
            @Override
            public void onInitFinished(LiveSdkConfig config) {
                if (config.isDebuggable()) {
                    LiveProperties.mainModuleName.set("live");
                } else {
                    LiveProperties.mainModuleName.set("VoiceChatSdk");
                }
            }
        }, getSdkVersion(), getBuildVersion());

        // Registered after the SDK init call, so the delayed-start hooks are available through
        // BaseApi from then on.
        BaseApi.setApi(IDelayStartApi.class, createDelayStartApi());
        TakeOverProperties.hideVoiceChatTransferRoom.set(true);  //隐藏房间内弹窗
        applyUiConfig(config.getApplication());


        // The version strings in this message are literals that repeat getSdkVersion and
        // getBuildVersion, so a version change has to update both places.
        MTPApi.LOGGER.info("VoiceChatSdk", "VoiceChatSdk init," + config.isTestMode()
                + " SDKVersion = 2.3.6-12, CHANNEL_NAME:VoiceChatSdk, CLIENT_VERSION:5.22.59-SNAPSHOT");
    }

    public static void initBaseSdk(LiveSdkConfig config) {
        HYLiveSdkSDK.getInstance().initBase(config, getSdkVersion(), getBuildVersion());
    }

    /**
     * Called from onDelayStart through initCore, and onRelease later releases the proxy.
     */
    public static void initHySignal() {
        HySignalProxy.getInstance().init();
        HySignalProxy.getInstance().setTargetId(100000L);
        HySignalProxy.getInstance().setNetworkChangeListener(enable -> {
            // forward network state changes through the signal center
            if (BaseApi.getSignalCenterApi() != null) {
                BaseApi.getSignalCenterApi().send(new BooleanFlag(enable));
            }
        });
    }

    public static void applyUiConfig(Application application) {
        UiResConfig.promptStyleResId = 2131823034;
        UiResConfig.loadingIconResId = 2131233674;
    }

    public static void startLiveSdk() {
        ThreadPoolUtil.INSTANCE.init();
        HYLiveSdkSDK.getInstance().initWupHelper(getSdkVersion());
    }

    /**
     * Single source for the SDK version passed to initBase, init and initWupHelper.
     */
    public static String getSdkVersion() {
        return "2.3.6-12";
    }

    /**
     * Build version passed alongside the SDK version to initBase and init.
     */
    public static String getBuildVersion() {
        return "5.22.59-SNAPSHOT";
    }
}
