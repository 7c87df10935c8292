/*
 * Base live-room screen that shows a live channel. It uses the hosting Intent as shared state that
 * holds the channel's parameters. On creation it sets up the window and blocks until the proto SDK
 * is ready. It then folds saved state and deep-link query parameters into the Intent. A channel
 * switch rewrites the Intent in place and rejoins, and each join start consumes one-shot extras
 * (lucky bag, presented URL, interactive, action URL) by removing them after use. Join and leave
 * events time playback for duration reports. A tagged web overlay is added to the root layout only
 * when a subclass returns a real container id.
 */
package com.duowan.kiwi.baseliveroom.baseliving;

import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.duowan.HUYA.GameLiveInfo;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.ark.util.ref.RefManager;
import com.duowan.ark.util.ref.data.RefInfo;
import com.duowan.ark.util.thread.ThreadUtils;
import com.duowan.base.report.event.ReportInterface;
import com.duowan.base.report.generalinterface.INewReportModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.duowan.base.report.livestatistic.IHuyaReportModule;
import com.duowan.base.report.tool.IHuyaRefTracer;
import com.duowan.base.report.tool.IReportToolModule;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.R;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.base.login.api.IYYProtoSdkModule;
import com.duowan.kiwi.base.login.api.IYyProtoIniter;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.common.event.IWebPageEvents;
import com.duowan.kiwi.common.event.LuckyBagEvent;
import com.duowan.kiwi.helper.SlideLiveRoomHelper;
import com.duowan.kiwi.hyplayer.api.IHYPlayerComponent;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommonEvent;
import com.duowan.kiwi.livecommonbiz.hybrid.fragment.IWebFragment;
import com.duowan.kiwi.livecommonbiz.hybrid.fragment.OakWebFragment;
import com.duowan.kiwi.livecommonbiz.hybrid.fragment.OnWebFragmentVisibilityListener;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.liveinfo.api.IVideoStyleModule;
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent;
import com.duowan.kiwi.liveinfo.api.LiveRoomType;
import com.duowan.kiwi.liveinfo.api.VideoStyle;
import com.duowan.kiwi.livemedia.LivingSession;
import com.duowan.kiwi.liveparser.ChannelIntentGameLiveInfoParser;
import com.duowan.kiwi.props.api.IMotorcadeProvider;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.duowan.kiwi.springboard.api.ISPringBoardHelper;
import com.duowan.kiwi.status.api.ILiveStatusModule;
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo;
import com.duowan.kiwi.videoplayer.util.MediaPlayerConfig;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.HashMap;
import java.util.Map;

import app.core.LoginKickOffEvent;
import app.core.ChannelConfigHelper;
import app.core.DynamicFragmentHelper;
import app.core.FlagNamePair;
import app.core.FloatPlayerHelper;
import app.core.KRouterCore;
import app.core.LaunchHolder;
import app.core.LiveRoomStartup;
import app.core.MapUtils;
import app.core.ParseUtil2;
import app.core.OverlayPermissionHelper;
import app.core.ServiceCenter2;
import app.core.UriHelper;
import app.core.VideoSourceChangedEvent;
import app.core.VideoStyleChangedEvent;
import app.core.ViewInflater;

/**
 * Subclasses must answer isNeedTranslucentStatus. To enable the web overlay and the debug
 * frame-info panel, they must override getRootLayoutId with a real container id.
 */
public abstract class BaseLivingFragment extends AbsLivingFragment implements IHuyaRefTracer.RefLabel {

    /**
     * Tag used both to add the overlay web fragment and to look it up again, so repeated opens
     * reuse one instance instead of stacking new ones.
     */
    public static final String WEB_FRAGMENT_TAG = "WebFragment";
    /**
     * Sentinel for "no container": openWebFragment and closeWebFragment return at once when
     * getRootLayoutId equals it.
     */
    public static final int INVALID_LAYOUT_ID = -1;
    public static final String TAG = BaseLivingFragment.class.getSimpleName();

    /**
     * Set true by onJoinChannelSuccess and false by onQuitChannel. reportEnterLiveLength reports
     * only while it is true.
     */
    public boolean mIsJoinChannel = false;
    /**
     * Wall-clock millis of the current timing interval's start, where 0 means unset.
     * reportEnterLiveLength skips reporting while it is 0.
     */
    public long mPlayStartTime = 0;

    /**
     * Bound method reference to onWebFragmentVisibilityChange. It is handed to a newly created web
     * fragment as its listener, and openWebFragment also calls it directly with true right after
     * the first add.
     */
    public OnWebFragmentVisibilityListener mOnVisibilityChangedListener = this::onWebFragmentVisibilityChange;

    @Override
    public void initHostProvider(){
        // The parent sets up mHostProvider first, so the null check runs on the provider it
        // produced.
        super.initHostProvider();
        if(mHostProvider!=null) {
            mHostProvider.finishVideoPage();
        }
    }

    @Override
    public String getCRef() {
        // Same label that onCreate passes to updateCRef, so the ref tracer and this RefLabel
        // agree.
        return "直播间";
    }

    @Override
    public int getRootLayoutId() {
        // Default sentinel that disables the web overlay; the debug frame-info panel also receives
        // this id.
        return INVALID_LAYOUT_ID;
    }


    /*==================================fragment life cycle=====================================*/
    public Object mBizEventNotifier = new Object() {

        // Login kick-off: when the float player is showing, only this fragment is finished;
        // otherwise the whole channel page is exited with false.
        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onAppKickOut(LoginKickOffEvent event) {
            KLog.info(TAG, "onAppKickOut");
            if (FloatPlayerHelper.INSTANCE.isShown()) {
                finishFragment();
            } else {
                exitChannelPage(false);
            }

        }


        @Subscribe(threadMode = ThreadMode.MainThread)
        public void onJoinChannelStart(LiveChannelEvent.OnJoinChannelStart event) {
            // On join start the four one-shot openers run in this order. Each removes its own
            // Intent extras after acting, so a later join start in the same page does not open
            // them again.
            KLog.info(TAG, "onGetLivingInfo");
            BaseLivingFragment.this.tryOpenLuckyBag();
            BaseLivingFragment.this.tryOpenPresentedUrl();
            BaseLivingFragment.this.tryOpenInteractive();
            BaseLivingFragment.this.tryOpenActionUrl();
        }
    };


    private void initDynamicallyRecyclableFragmentHelper() {
        IDynamicConfigModule dynamicConfig =
                ServiceCenter2.getService(IDynamicConfigModule.class);
        // The capacity comes from dynamic config and defaults to 0 when the key is absent.
        // onDestroy pairs it with onLiveFragmentDestroy2.
        DynamicFragmentHelper.onLiveFragmentCreated2(dynamicConfig.
                getInt("hyadr_chanelpage_dynamic_fragments_capacity", 0));
    }

    private void reportVRLive(){
        Intent intent = getIntent();
        if(intent != null) {
            // A missing flag reads as 0. The VR click event is reported only when the VideoStyle
            // built from the flag has a non-zero value.
            long compatibleFlag = intent.getLongExtra("live_compatible_flag", 0);
            VideoStyle videoStyle = new VideoStyle(compatibleFlag);
            if(videoStyle.value() != 0){
                ServiceCenter2.getService(IReportModule.class).event("Click/VRLive");
            }
        }
    }

    private void startDependencyModules() {
        OverlayPermissionHelper.getInstance().start();
    }

    private void waitYyProtoInit() {
        // Starts proto initialisation, then polls inited every 10 ms. The calling thread, here the
        // one running onCreate, is held until the SDK reports ready. An interrupt is only printed,
        // and polling goes on.
        ServiceCenter2.getService(IYyProtoIniter.class).initYyProtoAndPost(null);
        IYYProtoSdkModule yyProtoSdkModule = ServiceCenter2.getService(IYYProtoSdkModule.class);
        // busy-wait until the YY proto sdk has finished initializing
        while (!yyProtoSdkModule.inited()) {
            KLog.info(TAG, "YySdk not init, sleep");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        KLog.info(TAG, "YySdk init, go on");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are applied first, before super.onCreate and before the SDK wait.
        setTranslucentStatusAndKeepScreenOn();
        waitYyProtoInit();
        ServiceCenter2.getService(IReportToolModule.class).getHuyaRefTracer().updateCRef("直播间");
        reportVRLive();
        // Registers the anonymous subscriber above; onDestroy unregisters it.
        ArkUtils.register(mBizEventNotifier);
        LaunchHolder.getProxy().onEnterLiveRoom();
        startDependencyModules();

        // Puts the extras that onSaveInstanceState copied out back into the Intent, so a recreated
        // page sees the same channel parameters. Deep-link parsing runs afterwards and can
        // overwrite them.
        if (savedInstanceState != null) {
            getIntent().putExtras(savedInstanceState);
        }

        updateIntentFromThirdApp();

        // super.onCreate runs only after the Intent has been restored and updated from any deep
        // link.
        super.onCreate(savedInstanceState);

        LiveRoomStartup.onCreated();
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Maybe null when launching the channel page from outside
        Intent intent = getIntent();
        if (intent != null) {
            int livingType = intent.getIntExtra("living_type", 0);
            // Entering from the floating player is announced by an event. A missing extra counts
            // as false.
            boolean isFromFloating = intent.getBooleanExtra("key_is_from_floating", false);
            if (isFromFloating) {
                ArkUtils.send(new ILiveCommonEvent.EnterLiveRoomFromFloatEvent());

            }
        }

        initDynamicallyRecyclableFragmentHelper();
        // Opens the guard-renewal page at creation time rather than on join start.
        tryOpenReNewGuardUrl();
    }

    @Override
    public void onDestroy() {
        KLog.info(TAG, "enter onDestroy");
        super.onDestroy();
        // The subscriber is unregistered after the parent's teardown, and the dynamic fragment
        // helper is released last.
        ArkUtils.unregister(mBizEventNotifier);
        DynamicFragmentHelper.onLiveFragmentDestroy2();
    }

    /**
     * 参考来源 {@link #updateIntentFromThirdApp}
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        if (getIntent() != null && getIntent().getExtras() != null) {
            // Copies every Intent extra into the saved bundle. That bundle includes any fields
            // written by changeChannel or by deep-link parsing, so onCreate can restore them into
            // the Intent.
            outState.putAll(getIntent().getExtras());
        }
    }

    /**
     * 参考来源 {@link #onSaveInstanceState}
     */
    private void updateIntentFromThirdApp() {
        final Intent intent = getIntent();
        String action = intent.getAction();
        // Only VIEW intents are treated as deep links; a null action also returns here.
        if (!Intent.ACTION_VIEW.equals(action)) {
            return;
        }
        final Uri uri = intent.getData();
        // Opaque URIs are skipped because Android's getQueryParameter throws on them; only
        // hierarchical URIs carry query parameters.
        if (uri == null || uri.isOpaque()) {
            return;
        }
        try {
            String subSid = uri.getQueryParameter("subSid");
            String gameId = uri.getQueryParameter("gameId");

            // The camelCase keys win, and the snake_case keys serve as fallbacks. For example,
            // "?sid=12&sub_sid=34&game_id=5" gives sid 12, subSid 34 and gameId 5.
            if (subSid == null) {
                subSid = uri.getQueryParameter("sub_sid");
            }
            if (gameId == null) {
                gameId = uri.getQueryParameter("game_id");
            }
            // Numeric values are parsed with 0 as the fallback, so a missing or non-numeric
            // parameter is stored as 0. The String extras are stored as given, null included.
            intent.putExtra("sid", ParseUtil2.parseLong(uri.getQueryParameter("sid"), 0L));
            intent.putExtra("subSid", ParseUtil2.parseLong(subSid, 0L));
            intent.putExtra("avatar", uri.getQueryParameter("avatar"));
            intent.putExtra("online_count", ParseUtil2.parseLong(uri.getQueryParameter("online_count"), 0L));
            intent.putExtra("gameId", ParseUtil2.parseInt(gameId, 0));
            intent.putExtra("username", uri.getQueryParameter("username"));
            intent.putExtra("password", uri.getQueryParameter("password"));

            //区分手游的参数
            String mobileLiveId = uri.getQueryParameter("liveId".toLowerCase());
            final String mobileLiveScreenType = uri.getQueryParameter("full");
            final String livingType = uri.getQueryParameter("type");
            intent.putExtra("mobile_live_id", ParseUtil2.parseLong(mobileLiveId, 0L));
            intent.putExtra("mobile_live_screen_type", ParseUtil2.parseInt(mobileLiveScreenType, 0));
            intent.putExtra("living_type", ParseUtil2.parseInt(livingType, 0));


        } catch (Exception e) {
            KLog.error(this, "wrong uri: %s", e);
        }
    }

    @Override
    public boolean isUseTranslucentStatus() {
        // Translucency needs API 21 or higher and the subclass's consent.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && isNeedTranslucentStatus();
    }

    public abstract boolean isNeedTranslucentStatus();

    public void setTranslucentStatusAndKeepScreenOn() {
        try {
            Window window = getWindow();
            // Keep-screen-on is added whatever the translucency choice.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // When translucent, content is laid out under a transparent status bar whose
                // background the window draws. Otherwise that flag is cleared and the normal
                // system UI is restored.
                if (isUseTranslucentStatus()) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(Color.TRANSPARENT);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            }
        } catch (Exception e) {
            KLog.error(TAG, "setTranslucentStatusAndKeepScreenOn failed, ", e);
            ArkUtils.crashIfDebug(TAG, "setTranslucentStatusAndKeepScreenOn");
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void changeChannel(LiveChannelEvent.ChangeChannelEvent event) {
        // Guards run in order: no network shows a toast; a null live info crashes in debug; a
        // background app is ignored unless the event asks to retain or comes from the floating
        // player.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showToastResId(R.string.apn_net_disable);
            return;
        }
        GameLiveInfo lastInfo = event.mGameLiveInfo;
        if (lastInfo == null) {
            ArkUtils.crashIfDebug("changeChannel, info is null");
            return;
        }
        if (!isAppForeground() && !event.mNeedRetain && !event.isFromFloating) {
            KLog.info(TAG, "isAppForeground=%s, mNeedRetain=%s, isFromFloating=%s", isAppForeground(), event.mNeedRetain, event.isFromFloating);
            return;
        }

        // Without mNeedRetain, switching to the presenter already shown is dropped to avoid a
        // switch loop. With mNeedRetain the same presenter is rejoined.
        if (!event.mNeedRetain && lastInfo.lUid == ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()) {
            KLog.info(TAG, "the same uid, to avoid call in circle , so return");
            return;
        }

        KLog.info(TAG, "onChangeChannel liveId=%d, pid=%d, sid=%d, subSid=%d, needRetain=%b", lastInfo.lLiveId, lastInfo.lUid, lastInfo.lChannelId, lastInfo.lSubchannel, event.mNeedRetain);

        // The current Intent is mutated in place rather than replaced: the parser fills channel
        // fields from the new live info, then event-specific extras are added.
        Intent intent = getIntent();
        ChannelIntentGameLiveInfoParser GameLiveInfoParser = new ChannelIntentGameLiveInfoParser();
        GameLiveInfoParser.fill(intent, lastInfo);
        if (event.mIsLiving) {
            intent.putExtra("is_living", true);
        }
        intent.putExtra("is_from_fixed_floating_video", event.isFixFloat);
        intent.putExtra("rank_id", event.rankId);
        intent.putExtra("v_context", event.vContext);

        //美女导览
        if (event.mIsFromBeautyGuideStation) {
            // entry is 2 for the beauty-guide source and 0 otherwise.
            intent.putExtra("entry", 2);
        } else {
            intent.putExtra("entry", 0);
        }

        // These three extras are written only when non-empty. Otherwise any existing value already
        // in the Intent is left as is.
        if (!TextUtils.isEmpty(event.mCornerMarkJson)) {
            intent.putExtra("cornermark", event.mCornerMarkJson);
        }
        if (!TextUtils.isEmpty(event.presented_url)) {
            intent.putExtra("presented_url", event.presented_url);
        }
        if (!TextUtils.isEmpty(event.action_url)) {
            intent.putExtra("action_url", event.action_url);
        }
        intent.putExtra("session_id", event.strollSessionId);
        //互动相关信息透传
        intent.putExtra("interactive_id", event.interactiveId);
        intent.putExtra("interactive_jumptype", event.interactiveJumpType);
        intent.putExtra("interactive_force", event.interactiveForceBoolean);

        // A handheld room uses the window display style and applies its per-presenter scale mode;
        // every other room type uses the screen display style.
        LiveRoomType roomType = LiveRoomType.getType(lastInfo, event.filterTag, event.rankId);
        boolean isSjRoom = (LiveRoomType.SJ_ROOM == roomType);
        int playerType = isSjRoom ? MediaPlayerConfig.getWindowDisplayStyle() : MediaPlayerConfig.getScreenDisplayStyle();
        if (isSjRoom) {
            MediaPlayerConfig.applyRoomScaleMode(lastInfo.lUid);
        }
        // The player is switched before joining. The join passes false first, followed by the
        // event's retain and pull-stream flags.
        ServiceCenter2.getService(IHYPlayerComponent.class).switchToLive(playerType);
        tryJoinChannel(false, event.mNeedRetain, event.isNeedPullStream);

        // live type changed
        ArkUtils.send(new ILiveCommonEvent.LiveTypeChanged(lastInfo.iSourceType));

        // Any open web page is closed after the switch.
        ArkUtils.send(new IWebPageEvents.CloseWebPageEvent());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Announces a possible video-source change on every resume.
        ArkUtils.send(new VideoSourceChangedEvent());
    }


    public void initFrameInfoTips() {
        // The debug frame-info panel is shown only when the config enables it, the page is not
        // finishing and the build is debuggable. It is placed into the root layout id.
        if (ChannelConfigHelper.isVideoFrameInfoVisible() && !isFinishing()) {
            if (ArkValue.debuggable()) {
                FragmentManager fm = getCompatFragmentManager();
                if (fm == null) {
                    KLog.error(TAG, "getCompatFragmentManager is null");
                    return;
                }

                ServiceCenter2.getService(ILiveStatusModule.class).showDebugVideoFrameInfo(fm, getRootLayoutId());
            }
        }
    }

    @Override
    public void doFragmentFinish() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "ChannelPage finish was call");
        }

        // For passport logins the caller receives result code 910 with the account name, password
        // and current subscribe status.
        if (ServiceCenter2.getService(ILoginComponent.class).getLoginModule().isPassportLogin()) {
            Intent intent = new Intent();
            intent.putExtra("username", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAccount().username);
            intent.putExtra("password", ServiceCenter2.getService(ILoginComponent.class).getLoginModule().getAccount().password);
            intent.putExtra("subscribe_status_for_result", ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().getGameLiveSubscribeStatus());
            setResult(910, intent);
        }
        // The user's double, asteroid and sensor video-style toggles are reset before the parent
        // finishes the page.
        ServiceCenter2.getService(IVideoStyleModule.class).setUserDouble(false);
        ServiceCenter2.getService(IVideoStyleModule.class).setUserAsteroid(false);
        ServiceCenter2.getService(IVideoStyleModule.class).setUserSensor(false);
        ServiceCenter2.getService(ISPringBoardHelper.class).returnToFusionSearchIfNeed();
        super.doFragmentFinish();
    }

    private void tryOpenLuckyBag() {
        final Intent intent = getIntent();
        if (null != intent) {
            // Only the value 1 triggers the opener. The event is posted to the main thread after
            // 2000 ms, and the extra is removed at once so the next join start skips it.
            if (intent.getIntExtra("lucky_bag", 0) == 1) {
                ThreadUtils.runOnMainThread(() -> ArkUtils.send(new LuckyBagEvent.OpenLuckyBagMiniApp()), 2000);
                intent.removeExtra("lucky_bag");
            }
        }
    }

    private void tryOpenPresentedUrl() {
        IDynamicConfigModule dynamicConfig =
                ServiceCenter2.getService(IDynamicConfigModule.class);
        // Prefix used to wrap a presented URL as a dynamic dialog route; the config may replace
        // it.
        String defaultPresentedUrl = dynamicConfig.
                getString("hyadr_channelpage_dynamic_presented_url",
                        "?hyaction=dynamic_dialog&_dynamic_type=rn&_scene=1&_content_background_color=white&_url=");

        final Intent intent = getIntent();
        if (intent != null) {
            String presentedUrl = intent.getStringExtra("presented_url");
            KLog.info(TAG, "tryOpenPresentedUrl presentedUrl=%s", presentedUrl);
            if (!FP.empty(presentedUrl)) {
                // URLs containing "openvirtuallab" are routed unchanged. Any other URL is
                // URL-encoded and appended to the prefix, so it ends up as the value of its
                // trailing _url parameter.
                if (!presentedUrl.contains("openvirtuallab")) {
                    presentedUrl = defaultPresentedUrl + UriHelper.encodeUrl(presentedUrl);
                }

                // The route starts from the host activity, and the extra is removed so the page
                // opens once.
                KRouterCore.builderFromString(presentedUrl).start(getActivity());
                intent.removeExtra("presented_url");
            }
        } else {
            KLog.error(TAG, "onGetLivingInfo intent null");
        }
    }

    private void tryOpenActionUrl() {
        final Intent intent = getIntent();
        if (intent != null) {
            String action = intent.getStringExtra("action_url");
            KLog.info(TAG, "tryOpenActionUrl actionUrl=%s", action);
            // A non-empty action URL is routed as given and then removed, so it fires once per
            // Intent value.
            if (!FP.empty(action)) {
                KRouterCore.builderFromString(action).start(getActivity());
                intent.removeExtra("action_url");
            }
        } else {
            KLog.error(TAG, "onGetLivingInfo intent null");
        }
    }

    private void tryOpenInteractive() {
        final Intent intent = getIntent();
        if (intent != null) {
            String interactiveId = intent.getStringExtra("interactive_id");
            int interactiveJumpType = intent.getIntExtra("interactive_jumptype", -1);
            String interactiveForceStr = intent.getStringExtra("interactive_force");
            boolean interactiveForce = false;
            if (!TextUtils.isEmpty(interactiveForceStr)) {
                interactiveForce = "1".equals(interactiveForceStr);
            }
            // Both a non-empty id and a jump type other than -1 are required. After 2000 ms a
            // FlagNamePair is posted whose flag is true only for jump type 1. The motorcade
            // provider, when present, also gets the id for auto-open.
            if (!TextUtils.isEmpty(interactiveId) && interactiveJumpType != -1) {
                final int interactiveJumpTypeFinal = interactiveJumpType;
                final String interactiveIdFinal = interactiveId;
                ThreadUtils.runOnMainThread(() -> ArkUtils.send(new FlagNamePair(interactiveJumpTypeFinal == 1, interactiveIdFinal)), 2000);
                IMotorcadeProvider component = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getMotorcadeProvider();
                if (component != null) {
                    component.setAutoOpenInteractiveId(interactiveJumpType, interactiveId);
                }
                // All three interactive extras are removed together, so a later join start does
                // not repeat them.
                intent.removeExtra("interactive_id");
                intent.removeExtra("interactive_jumptype");
                intent.removeExtra("interactive_force");
            }
        }
    }


    private void tryOpenReNewGuardUrl() {
        final Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as false. The boxed value is unboxed by the if below.
            Boolean isShow = intent.getBooleanExtra("show_re_new_guard_h5", false);
            KLog.info(TAG, "tryOpenReNewGuardUrl isShow=%s", isShow);
            if (isShow) {
                // The guard H5 URL comes from the guard-info service and is routed from the host
                // activity.
                KRouterCore.builderFromString(ServiceCenter2.getService(IGuardInfo.class).getGuardH5UrlInLive()).start(getActivity());
                intent.removeExtra("show_re_new_guard_h5");
            }
        } else {
            KLog.error(TAG, "onGetLivingInfo intent null");
        }
    }

    /*==================================notifyLiveStatus=====================================*/

    @Override
    public void setNotLiving(boolean fromEndLiveNotice) {
        KLog.info(TAG, "enter setNotLiving! fromEndLiveNotice = %b", fromEndLiveNotice);
    }

    @Override
    public void setLiving() {
        KLog.info(TAG, "enter setLiving!");
    }

    /*==================================modifyLiveInfo=====================================*/

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onVideoStyleChangedEvent(VideoStyleChangedEvent event) {
        // The compatible flag is read only for the log line. The new style is then written into
        // the live info and into the Intent, so a save and restore keeps it.
        long compatibility = getIntent().getLongExtra("live_compatible_flag", 0);
        KLog.info(TAG, "onVideoStyleChangedEvent, compatibleFlag = %d, style = %d", compatibility, event.style);
        ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().setVideoStyle(new VideoStyle(event.style));
        if (getIntent() != null) {
            getIntent().putExtra("live_compatible_flag", event.style);
        }
        // Refreshing the live info applies the new style.
        reJoinChannel();
    }


    public void reJoinChannel() {
        KLog.info(TAG, "reJoinChannel");
        // Live info is refreshed only when the network is up; otherwise the call is just logged.
        if (NetworkUtils.isNetworkAvailable()) {
            LivingSession.getInstance().refreshLiveInfo();
        } else {
            KLog.info(TAG, "network unavailable reEnterChannelPage return");
        }
    }

    /*============================openWebFragment==============================*/
    private IWebFragment createWebFragment() {
        // Every overlay this page creates is an OakWebFragment.
        return new OakWebFragment();
    }

    @Override
    public void closeWebFragment(IWebPageEvents.CloseWebPageEvent closeWebPageEvent) {
        if (getRootLayoutId() == INVALID_LAYOUT_ID) {
            KLog.info(TAG, "closeWebFragment return, cause: not support");
            return;
        }

        KLog.info(TAG, "closeWebFragment");

        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        // The overlay is only hidden, not removed, so openWebFragment can reuse it with new
        // parameters.
        IWebFragment webFragment = (IWebFragment) fragmentManager.findFragmentByTag(WEB_FRAGMENT_TAG);
        if (webFragment != null) {
            webFragment.setVisible(false);
        }
    }

    @Override
    public void onWebFragmentVisibilityChange(boolean visible) {
        KLog.info(TAG, "WebFragment onVisibilityChanged, visible: %b", visible);

        // When the overlay hides, the root view is re-laid out. A page with no view yet is
        // skipped.
        if (!visible && getView() != null) {
            ViewInflater.refreshLayout(getView());
        }
    }

    @Override
    public void openWebFragment(IWebPageEvents.OpenWebPageEvent openWebPageEvent) {
        if (getRootLayoutId() == INVALID_LAYOUT_ID) {
            KLog.info(TAG, "openWebFragment return, cause: not support");
            return;
        }

        KLog.info(TAG, "openWebFragment webParams: %s", openWebPageEvent);

        FragmentManager fragmentManager = getCompatFragmentManager();
        if (fragmentManager == null) {
            return;
        }

        IWebFragment webFragment = (IWebFragment) fragmentManager.findFragmentByTag(WEB_FRAGMENT_TAG);
        // First open: the fragment gets the event's parameters with fixed trailing arguments (0,
        // null, "", "") and this page's visibility listener. It is added under the tag with
        // commitAllowingStateLoss, so the add does not throw after state saving, and then
        // visibility true is reported by hand.
        if (webFragment == null) {
            webFragment = createWebFragment();
            webFragment.setNeedInduceConfigurationChanged(false);
            webFragment.setParams(openWebPageEvent.url, openWebPageEvent.showTitle, openWebPageEvent.title, openWebPageEvent.showCloseBtn, openWebPageEvent.showReloadBtn, openWebPageEvent.bgColor, openWebPageEvent.landscape, openWebPageEvent.dynamicPortrait, 0, null, "", "");
            webFragment.setListener(mOnVisibilityChangedListener);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(getRootLayoutId(), webFragment.asFragment(), WEB_FRAGMENT_TAG);
            transaction.commitAllowingStateLoss();

            if (mOnVisibilityChangedListener != null) {
                mOnVisibilityChangedListener.onVisibilityChanged(true);
            }
        } else {
            // Reuse path: the existing fragment is re-added if detached, given the new parameters,
            // refreshed and shown.
            if (!webFragment.asFragment().isAdded()) {
                fragmentManager.beginTransaction().add(getRootLayoutId(), webFragment.asFragment(), WEB_FRAGMENT_TAG).commitAllowingStateLoss();
            }
            webFragment.setParams(openWebPageEvent.url, openWebPageEvent.showTitle, openWebPageEvent.title, openWebPageEvent.showCloseBtn, openWebPageEvent.showReloadBtn, openWebPageEvent.bgColor, openWebPageEvent.landscape, openWebPageEvent.dynamicPortrait, 0, null, "", "");
            webFragment.refresh();
            webFragment.setVisible(true);
        }
    }

    public boolean isWebFragmentVisible() {
        FragmentManager fragmentManager = getCompatFragmentManager();
        // Unlike open and close, this method does not check the fragment manager for null.
        Fragment fragment = fragmentManager.findFragmentByTag(WEB_FRAGMENT_TAG);
        return fragment != null && fragment.isVisible();
    }

    /*============================report==============================*/

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onJoinChannelSuccess(LiveChannelEvent.OnJoinChannelSuccess event) {
        // Starts the playback timer and marks the channel joined before the enter report is built.
        mPlayStartTime = System.currentTimeMillis();
        mIsJoinChannel = true;

        reportEnterLiveRoom();
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onQuitChannel(LiveChannelEvent.OnLeaveChannel event) {
        // The joined flag and the timer are cleared, and trace_source is blanked, before the
        // length report is requested.
        mIsJoinChannel = false;
        mPlayStartTime = 0;
        Intent intent = getIntent();
        if (null != intent) {
            intent.putExtra("trace_source", "");
        }
        reportEnterLiveLength("Length/Click/Enterlive");
    }

    public void reportEnterLiveLength(String eventId) {
        if (mIsJoinChannel) {
            if (mPlayStartTime != 0) {
                // Elapsed time is rounded to whole seconds. A start at 10,000 ms with now at
                // 12,600 ms gives 2.6, which is reported as 3.
                long elapsedTimeInSecs = Math.round((System.currentTimeMillis() - mPlayStartTime) / 1000f);
                ServiceCenter2.getService(IHuyaReportModule.class).reportValue(new ReportInterface.ValueReportEvent(eventId, null, (int) elapsedTimeInSecs));
            }
            // The start time moves to now, so each later report covers only the interval since the
            // previous one.
            mPlayStartTime = System.currentTimeMillis();
        }
    }


    private void reportEnterLiveRoom() {
        final Map<String, String> reportParams = new HashMap<>();
        MapUtils.put(reportParams, "minilivestate", String.valueOf(FloatPlayerHelper.INSTANCE.needKeep() ? 1 : 0));
        // A null room type is reported as GAME_ROOM.
        MapUtils.put(reportParams, "type", null == getRoomType() ? "GAME_ROOM" : getRoomType().name());
        MapUtils.put(reportParams, "anchor_uid", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        MapUtils.put(reportParams, "game_id", String.valueOf(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getGameId()));
        MapUtils.put(reportParams, "traceid", ServiceCenter2.getService(ILiveInfoModule.class).getTraceIdForChannel());
        MapUtils.put(reportParams, "is_slide", ServiceCenter2.getService(ILiveInfoModule.class).isSlideIntoLiveRoom() ? "1" : "0");
        // The parameters are captured now, but the ref info is read 500 ms later on the main
        // thread.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                RefInfo refInfo = RefManager.getInstance().getCurrentReportRefInfo();
                // When the page was not entered by sliding but the inner source still carries that
                // slide label, curlocation is blanked and the source click is marked again. The
                // slide flag is then reset for the next entry.
                if (!SlideLiveRoomHelper.INSTANCE.isEnterLiveRoomWithSlide()) {
                    //描述为上下滑动但不是上下滑进入的直播间，需要重新打点
                    if ("上下滑动".equals(refInfo.innerprelocation)) {
                        refInfo.curlocation = "";
                        RefManager.getInstance().markInnerSourceClick(refInfo);
                    }
                }
                SlideLiveRoomHelper.INSTANCE.setEnterLiveRoomWithSlide(false);
                ServiceCenter2.getService(INewReportModule.class).eventWithLive("pageview/liveroom", refInfo, reportParams);
                KLog.info("PageChangeCheck", "reportEnterLiveRoom  refInfo:" + refInfo);
            }
        }, 500);
    }
}
