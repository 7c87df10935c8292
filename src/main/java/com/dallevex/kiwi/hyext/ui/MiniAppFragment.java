/*
 * Hosts one mini app page inside a nested React fragment and keeps the surrounding container,
 * event bus and reporting in step with it. onCreate reads the launch arguments, and for types
 * other than "app_react" it swaps the given Uri for a built URL. onViewCreated then checks the SDK
 * version and availability and either attaches the React fragment or shows an error. The nested
 * fragment's load callbacks drive the container's loading, content and error states. Event-bus
 * subscribers, filtered by matches() against this page's ext, type, frame type and template, open
 * inner dialogs, apply popup layout and react to offline or gesture events. Visibility changes are
 * debounced on a main-looper handler, start and stop a 5-second heartbeat, and low-memory
 * callbacks are counted, can tear the page down, and are reported in onDestroy.
 */
package com.dallevex.kiwi.hyext.ui;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.HUYA.ExtMain;
import com.duowan.ark.ui.BaseFragment;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.kiwi.base.login.api.ILoginComponent;
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.base.report.generalinterface.IReportModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.controller.Callback;
import com.dallevex.hybrid.react.controller.ReactPageController;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.kiwi.hyext.IHyExtModule;
import com.dallevex.kiwi.hyext.R;
import com.dallevex.kiwi.hyext.base.IMiniAppContainer;

import de.greenrobot.event.ThreadMode;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import ryxq.BarrageConfig;
import ryxq.BarrageLeadEvents;
import ryxq.BarrageLeadRequest;
import ryxq.EventBus;
import ryxq.ExtKeys;
import ryxq.GiftLeadRequest;
import ryxq.GiftPanelEvents;
import app.core.ListUtils;
import app.core.MapUtils;
import ryxq.MiniAppEvents;
import app.core.HyLog;
import ryxq.ReactArgs;
import ryxq.ReactFragmentFactory;
import ryxq.SdkInfo;
import app.core.ServiceManager;
import ryxq.SubscribeLeadRequest;
import de.greenrobot.event.Subscribe;

public class MiniAppFragment extends BaseFragment {

    /**
     * Keys for the argument bundle; newFragment writes and onCreate reads with the same constants,
     * so renaming one side silently drops that argument.
     */
    private static final String EXTRA_EXT_URI = "args_ext_uri";
    private static final String EXTRA_EXT_MAIN = "args_ext_main";
    private static final String EXTRA_EXT_TYPE = "args_ext_type";
    private static final String EXTRA_EXT_FRAME_TYPE = "args_ext_frame_type";
    private static final String EXTRA_EXT_TEMPLATE = "args_ext_template";

    private static final String TAG = "MiniAppFragment";
    private IMiniAppContainer mMiniAppContainer;


    private static final int HEARTBEAT_INTERVAL = 5 * 1000;

    /**
     * Level used by onLowMemory, so a plain low-memory callback is counted and matched against the
     * configured levels under key 0, alongside the onTrimMemory levels.
     */
    private static final int LEVEL_LOW_MEMORY = 0;

    /**
     * Values of ExtMain.extStatus that onViewCreated maps to specific messages; any other nonzero
     * status gets the generic offline message.
     */
    private static final int STATUS_DELETE = 1;
    private static final int STATUS_ILLEGAL = 2;

    private String mExtType;
    private MiniAppInnerDialog mGiftLeadDialog;

    /**
     * Last visibility posted by dispatchVisibility, so ExtShown and ExtHidden go out once per
     * change rather than on every call.
     */
    private boolean isExtLastVisible = false;

    /**
     * Forwards the nested React fragment's load lifecycle to the container; a load error is shown
     * with a null message.
     */
    private final OnReactLoadListener mReactLoadListener = new OnReactLoadListener() {

        @Override
        public void onLoadStart() {
            showLoading();
        }

        @Override
        public void onLoadSuccess() {
            showContent();
        }

        @Override
        public void onLoadError() {
            showError(null);
        }
    };

    /**
     * Arguments go into a Bundle so they are restored when the system recreates the fragment; Uri
     * and ExtMain are stored as Parcelables.
     */
    public static MiniAppFragment newFragment(Uri uri, ExtMain main, String type, int frameType, int template) {
        MiniAppFragment fragment = new MiniAppFragment();
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_EXT_URI, uri);
        args.putParcelable(EXTRA_EXT_MAIN, main);
        args.putString(EXTRA_EXT_TYPE, type);
        args.putInt(EXTRA_EXT_FRAME_TYPE, frameType);
        args.putInt(EXTRA_EXT_TEMPLATE, template);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * For any type other than "app_react", onCreate replaces this with a URL built from mExtMain,
     * so the Uri passed to newFragment only matters for that type.
     */
    @Nullable
    private Uri mUri = null;

    @Nullable
    private ExtMain mExtMain = null;

    private int mExtFrameType = 0;
    private int mExtTemplate = 0;

    /**
     * Kept so the flag can be applied to a React fragment that is created or reattached after
     * setInterceptTouchEvent was called.
     */
    private boolean mIsInterceptTouchEvent = false;

    private Fragment mNestedReactFragment = null;
    private MiniAppInnerDialog mBarrageLeadDialog = null;
    private MiniAppInnerDialog mSubscribeLeadDialog = null;

    /**
     * Random per instance and sent as sessionId in both memory-trace reports, so page creation and
     * the low-memory summary of the same fragment can be paired.
     */
    private final UUID mUUID = UUID.randomUUID();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments every field keeps its default and mExtType stays null, which still
        // takes the URL-building branch below.
        if (null != args) {
            mUri = args.getParcelable(EXTRA_EXT_URI);
            mExtMain = args.getParcelable(EXTRA_EXT_MAIN);
            mExtType = args.getString(EXTRA_EXT_TYPE);
            mExtFrameType = args.getInt(EXTRA_EXT_FRAME_TYPE);
            mExtTemplate = args.getInt(EXTRA_EXT_TEMPLATE);
        }

        if (!"app_react".equals(mExtType)) {
            String url = ExtKeys.buildUrl(mExtMain, mExtType);
            mUri = Uri.parse(url);
        }

        // Sends the page-create memory-trace event once per fragment instance.
        reportPageCreate();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // If inflation throws, the error is logged and null is returned; with no view, the
        // framework does not call onViewCreated, so no React fragment is attached.
        View recyclerView = null;
        try {
            recyclerView = inflater.inflate(R.layout.fragment_miniapp, container, false);
        } catch (Exception e) {
            ReactLog.error(TAG,"create container failed");
        }
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        showLoading();

        //加载插件
        final HashMap<String, Object> policies = new HashMap<>(2);
        if (null != mExtMain && null != mExtMain.extAppCspPolicy) {
            MapUtils.put(policies, "hostLevel", mExtMain.extAppCspPolicy.hostLevel);
            if (null != mExtMain.extAppCspPolicy.imageHostWl) {
                MapUtils.put(policies, "imageHostWl", mExtMain.extAppCspPolicy.imageHostWl);
            }
        }

        final HashMap<String, Object> extInfo = new HashMap<>(1);
        MapUtils.put(extInfo, "ext", mExtMain);
        MapUtils.put(extInfo, "extType", mExtType);
        MapUtils.put(extInfo, "extFrameType", mExtFrameType);
        MapUtils.put(extInfo, "extTemplate", mExtTemplate);

        // The page receives the ext details nested under "extAppInfo".
        final HashMap<String, Object> pageParams = new HashMap<>(2);
        MapUtils.put(pageParams, "extAppInfo", extInfo);


        // The version check runs before the availability check; either failure leaves an error
        // shown and attaches no React fragment.
        if (isAppVersionTooLow(mExtMain)) {
            showError("当前app版本号过低，请升级到最新版本");
            return;
        }


        // isExtUnavailable returns true only for a non-null ExtMain, so extStatus can be read
        // here. A status of 0 that is unavailable because of an offline option falls to the
        // generic message.
        if (isExtUnavailable(mExtMain)) {
            if (mExtMain.extStatus == STATUS_DELETE) {
                showError("小程序已经被开发者删除");
            } else if (mExtMain.extStatus == STATUS_ILLEGAL) {
                // Illegal status shows the inspection message followed by its start and end times
                // on a second line, in the form "msg\nstart-end".
                showError(String.format("%s\n%s-%s"
                        , mExtMain.inspection.sMsg
                        , mExtMain.inspection.iStartTime
                        , mExtMain.inspection.iEndTime));
            } else {
                showError("小程序已经下线");
            }
            return;
        }

        if (getChildFragmentManager() == null) {
            showError(null);
            return;
        }

        // 是否已经创建了react fragment
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.miniapp_content_container);
        if(fragment!=null){
            mNestedReactFragment = fragment;
            HYReactFragment reactFragment = (HYReactFragment)fragment;
            reactFragment.setOnReactLoadListener(mReactLoadListener);
            reactFragment.setControllerDelegate(mControllerDelegate);
            reactFragment.setInterceptTouchEvent(mIsInterceptTouchEvent);
            return;
        }

        fragment = ReactFragmentFactory.create(mUri, null, pageParams, policies);
        if (fragment == null) {
            ReactLog.error(TAG,"create react fragment failed");
            showError(null);
            return;
        }
        mNestedReactFragment = fragment;

        // commitAllowingStateLoss lets the add go through even after state was saved; the cost is
        // that the transaction may be missing from a later restore.
        if (getChildFragmentManager().findFragmentById(R.id.miniapp_content_container) == null) {
            HYReactFragment reactFragment = (HYReactFragment) fragment;
            reactFragment.setOnReactLoadListener(mReactLoadListener);
            reactFragment.setControllerDelegate(mControllerDelegate);
            reactFragment.setInterceptTouchEvent(mIsInterceptTouchEvent);
            getChildFragmentManager().beginTransaction().add(R.id.miniapp_content_container, fragment).commitAllowingStateLoss();
        }
    }

    public void setMiniAppContainer(IMiniAppContainer container) {
        mMiniAppContainer = container;
    }

    /**
     * The flag is stored and pushed to the nested fragment if it exists; otherwise onViewCreated
     * applies it when the fragment is attached.
     */
    public void setInterceptTouchEvent(boolean isIntercept) {
        mIsInterceptTouchEvent = isIntercept;

        if (mNestedReactFragment instanceof HYReactFragment) {
            HYReactFragment reactFragment = (HYReactFragment) mNestedReactFragment;
            reactFragment.setInterceptTouchEvent(mIsInterceptTouchEvent);
        }
    }

    /**
     * A null ExtMain or an empty ext SDK version passes (false), but a missing version detail
     * blocks (true). Only major and minor are compared: host "2.5.1-beta" gives [2,5,1] and ext
     * "2.6" gives [2,6]; the majors are equal and 5 < 6, so the result is true.
     */
    private boolean isAppVersionTooLow(ExtMain main) {
        if (main == null) {
            HyLog.warn(TAG, "ext info is null");
            return false;
        } else if (main.extVersionDetail == null) {
            HyLog.error(TAG, "ext info version is empty");
            return true;
        }

        String extSdkVersion = main.extVersionDetail.extSdkVersion;
        if (TextUtils.isEmpty(extSdkVersion)) {
            HyLog.error(TAG, "ext sdk version is empty");
            return false;
        }

        String kiwiSdkVersion = SdkInfo.getInstance().getSdkVersion();
        long[] kiwiVersionArray = parseVersion(kiwiSdkVersion);
        long[] extVersionArray = parseVersion(extSdkVersion);

        try {
            // A version with one part, such as "3", has length 1 and is treated as too low.
            if (kiwiVersionArray.length > 1 && extVersionArray.length > 1) {
                if (kiwiVersionArray[0] > extVersionArray[0]) {
                    return false;
                } else if (kiwiVersionArray[0] < extVersionArray[0]) {
                    return true;
                } else if (kiwiVersionArray[1] >= extVersionArray[1]) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            HyLog.error(TAG, "compare version error \n%s", e);
            return true;
        }
    }

    /**
     * Drops everything from the first '-', then splits on dots. For example, "1.2.3-rc" gives
     * [1,2,3] and "1.x" gives [1,0], since a part that fails to parse becomes 0.
     */
    private static long[] parseVersion(String version) {
        long[] versionArray = new long[]{0, 0, 0};

        if (TextUtils.isEmpty(version)) {
            return versionArray;
        }

        try {
            if (!TextUtils.isEmpty(version) && version.contains("-")) {
                version = version.substring(0, version.indexOf("-"));
            }
        } catch (Exception e) {
            HyLog.error(TAG, "pre process version failed \n%s", e);
        }


        String[] split = version.split("\\.");
        // The array length follows the number of parts, so it can be shorter than three; only an
        // empty input returns the three-zero default.
        versionArray = new long[split.length];
        for (int i = 0; i < split.length; i++) {
            try {
                versionArray[i] = Integer.parseInt(split[i]);
            } catch (Exception e) {
                versionArray[i] = 0;
                HyLog.error(TAG, "parse version error => %s \n%s", split[i], e);
            }
        }
        return versionArray;
    }

    /**
     * Nonzero extStatus makes the ext unavailable, as does an option value that IHyExtModule holds
     * for this uuid and version type, which the log reports as offline. A null ExtMain counts as
     * available.
     */
    private boolean isExtUnavailable(ExtMain main) {
        if (main == null) {
            HyLog.warn(TAG, "ext info is null");
            return false;
        } else if (main.extStatus != 0) {
            HyLog.warn(TAG, "ext is on invalid status %s", main.extStatus);
            return true;
        } else if (ServiceManager.get(IHyExtModule.class).hasOptionValue(main.extUuid, main.extVersionType)) {
            HyLog.warn(TAG, "ext is offline %s %d", main.extUuid, main.extVersionType);
            return true;
        } else {
            return false;
        }
    }



    /**
     * These helpers do nothing until setMiniAppContainer has been called, so states set earlier
     * are lost.
     */
    private void showLoading() {
        if (null != mMiniAppContainer) {
            mMiniAppContainer.showLoading();
        }
    }

    private void showContent() {
        if (null != mMiniAppContainer) {
            mMiniAppContainer.showContent();
        }
    }

    private void showError(String error) {
        if (null != mMiniAppContainer) {
            mMiniAppContainer.showError(error);
        }
    }

    /**
     * Requests come over the event bus for every mini app, and matches() keeps only those for this
     * page. A request is rejected only when a dialog is still showing and it carries a promise;
     * the promise resolves as soon as the dialog is shown, not when the user chooses.
     */
    @Subscribe
    public void showGiftLeadDialog(GiftLeadRequest request) {
        if (request.matches(mExtMain, mExtType, mExtFrameType, mExtTemplate)) {
            if (mGiftLeadDialog != null && mGiftLeadDialog.isShowing() && request.promise != null) {
                request.promise.reject("barrage dialog is still showing");
                return;
            }
            mGiftLeadDialog = MiniAppInnerDialog.create()
                    .setPositiveText("确定")
                    .setNegativeText("取消")
                    .setMessage("同意展示礼物面板？")
                    .setOnClickListener(new MiniAppInnerDialog.OnRNInnerDialogClickListener() {
                        @Override
                        public void onPositiveClick() {
                            ReactLog.info(TAG,"ShowGiftLead-Dialog-Positive");
                            // Confirming posts MobileLiveChanged with the live room's current
                            // mobile-live state.
                            EventBus.post(new GiftPanelEvents.MobileLiveChanged(ServiceManager.get(ILiveInfoModule.class).getLiveInfo().isMobileLive()));
                        }

                        @Override
                        public void onNegativeClick() {
                        }
                    })
                    .show(getChildFragmentManager(), R.id.miniapp_inner_dialog_container);

            if (request.promise != null) {
                request.promise.resolve(null);
            }

        }

    }


    /**
     * Follows the same reject/show/resolve pattern as the gift dialog, but resolves with a text
     * value.
     */
    @Subscribe
    public void showBarrageLeadDialog(BarrageLeadRequest request) {
        if (request.matches(mExtMain, mExtType, mExtFrameType, mExtTemplate)) {
            final Promise promise = request.promise;
            if (mBarrageLeadDialog != null && mBarrageLeadDialog.isShowing() && promise != null) {
                promise.reject("barrage dialog is still showing");
                return;
            }
            mBarrageLeadDialog = MiniAppInnerDialog.create()
                    .setPositiveText("确定")
                    .setNegativeText("取消")
                    .setMessage("发言引导")
                    .setOnClickListener(new MiniAppInnerDialog.OnRNInnerDialogClickListener() {
                        @Override
                        public void onPositiveClick() {
                            // The barrage on/off event follows the current config, then TipShown,
                            // TipHidden and LeadDismissed are posted in that order.
                            if (BarrageConfig.isEnabled()) {
                                EventBus.post(new BarrageLeadEvents.BarrageOn());
                            } else {
                                EventBus.post(new BarrageLeadEvents.BarrageOff());
                            }
                            EventBus.post(new BarrageLeadEvents.TipShown());
                            EventBus.post(new BarrageLeadEvents.TipHidden());
                            EventBus.post(new BarrageLeadEvents.LeadDismissed());
                        }

                        @Override
                        public void onNegativeClick() {
                        }
                    })
                    .show(getChildFragmentManager(), R.id.miniapp_inner_dialog_container);
            if (promise != null) {
                promise.resolve("barrage lead has showing");
            }
        }
    }

    @Subscribe
    public void showSubscribeLeadDialog(SubscribeLeadRequest request) {
        if (request.matches(mExtMain, mExtType, mExtFrameType, mExtTemplate)) {
            final Promise promise = request.promise;
            if (mSubscribeLeadDialog != null && mSubscribeLeadDialog.isShowing() && promise != null) {
                promise.reject("subscribe dialog is still showing");
                return;
            }

            mSubscribeLeadDialog = MiniAppInnerDialog.create()
                    .setPositiveText("确定")
                    .setNegativeText("取消")
                    .setMessage("订阅引导")
                    .setOnClickListener(new MiniAppInnerDialog.OnRNInnerDialogClickListener() {
                        @Override
                        public void onPositiveClick() {
                            // Subscribes to the current presenter; subscribePresenter skips this
                            // when there is no valid uid.
                            subscribePresenter();
                        }

                        @Override
                        public void onNegativeClick() {
                        }
                    })
                    .show(getChildFragmentManager(), R.id.miniapp_inner_dialog_container);
            if (promise != null) {
                promise.resolve("subscribe lead has showing");
            }
        }
    }

    @Subscribe
    public void showSendGiftLeadDialog(BarrageLeadEvents.SendGiftLead event) {
        if (event.matches(mExtMain, mExtType, mExtFrameType, mExtTemplate)) {
            // Unlike the inner dialogs, this one goes through the parent fragment manager under a
            // fixed tag instead of the inner dialog container.
            HYExtSendGiftDialog.create(event.giftInfo, event.receiver, event.extra).show(getFragmentManager(), "HYExtSendGiftDialog");
        }
    }

    @Override
    public void onVisibleToUser() {
        super.onVisibleToUser();

        scheduleVisibleChange(true);

        if (null != mExtMain) {
            // Locale.US keeps the %d digits ASCII in the page-view event name.
            ServiceManager.get(IReportModule.class).event(String.format(Locale.US, "pageview/hyext/%s/%d/pv/hyapp", mExtMain.extUuid, mExtMain.extVersionType));
        }
    }

    @Override
    public void onInVisibleToUser() {
        super.onInVisibleToUser();

        scheduleVisibleChange(false);

    }

    /**
     * Pending debounced visibility change; non-null only between scheduleVisibleChange and the run
     * or cancel.
     */
    private Runnable mTask = null;

    /**
     * Cancels any pending change and posts a new one after 100 ms, so only the last state applies.
     * A hide followed by a show within 100 ms leaves just the show, and no ExtHidden is posted.
     */
    private void scheduleVisibleChange(final boolean visible) {
        if (mTask != null) {
            mHandler.removeCallbacks(mTask);
            mTask = null;
        }

        mTask = new Runnable() {
            @Override
            public void run() {
                realSetVisible(visible);
            }
        };
        mHandler.postDelayed(mTask, 100);
    }

    /**
     * Stores visibility under the key from ExtKeys.buildKey, clears mTask so onDestroyView knows
     * nothing is pending, then updates events and the heartbeat.
     */
    private void realSetVisible(boolean visible) {
        if (null != mExtMain) {
            String key = ExtKeys.buildKey(mExtMain, mExtType, mExtFrameType, mExtTemplate);
            HyLog.warn(TAG, "realSetVisible %s %s %b", mExtMain.extName, key, visible);
            ServiceManager.get(IHyExtModule.class).setOption(key, visible);
        }
        mTask = null;

        dispatchVisibility(visible);
    }

    /**
     * Without an ext uuid nothing is posted and the heartbeat is left as it is. Each visible call
     * restarts the heartbeat even if ExtShown was already sent.
     */
    protected void dispatchVisibility(boolean visible) {
        if (null == mExtMain || TextUtils.isEmpty(mExtMain.extUuid)) {
            return;
        }
        if (visible) {
            if (!isExtLastVisible) {
                EventBus.post(new MiniAppEvents.ExtShown(mExtMain.extUuid));
                isExtLastVisible = true;
            }
            startHeartbeat();
        } else {
            if (isExtLastVisible) {
                EventBus.post(new MiniAppEvents.ExtHidden(mExtMain.extUuid));
                isExtLastVisible = false;
            }
            stopHeartbeat();
        }
    }

    /**
     * Bound to the main looper, so debounce, heartbeat and runOnMainThread tasks all run on the UI
     * thread in posting order.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mHeartbeatTask = null;

    /**
     * Reports the logged-in uid, or the anonymous uid when logged out. The session id is read from
     * the option keyed by buildSessionKey, which uses frame type but not template.
     */
    private void sendHeartbeat() {
        if (null == mExtMain || null == mExtMain.extUuid || null == mExtType) {
            HyLog.error(TAG, "onHeartbeat error %s-%s", null == mExtMain ? "null" : mExtMain.extUuid, mExtType);
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        MapUtils.put(params, "auid", Long.toString(ServiceManager.get(ILiveInfoModule.class).getLiveInfo().getPresenterUid()));
        MapUtils.put(params, "uid", Long.toString(ServiceManager.get(ILoginComponent.class).getLoginModule().isLogin() ? ServiceManager.get(ILoginComponent.class).getLoginModule().getUid() : ServiceManager.get(ILoginComponent.class).getLoginModule().getAnonymousUid()));
        MapUtils.put(params, "type", "kiwi_adr");
        MapUtils.put(params, "ext_id", mExtMain.extUuid);
        MapUtils.put(params, "ext_type", mExtType);
        String key = ExtKeys.buildSessionKey(mExtMain, mExtType, mExtFrameType);
        String value = ServiceManager.get(IHyExtModule.class).getStringOption(key);
        MapUtils.put(params, "sessionid", value);
        MapUtils.put(params, "game_id", Integer.toString(ServiceManager.get(ILiveInfoModule.class).getLiveInfo().getGameId()));
        ServiceManager.get(IReportModule.class).eventWithProps("sys/ext_heartbeat/ext/interactive", params);
        HyLog.warn(TAG, "onHeartbeat %s", key);
    }

    /**
     * Removing the old task first keeps a single heartbeat loop; the first beat comes 5 s after
     * start, and each run reposts the task for another 5 s.
     */
    private void startHeartbeat() {
        if (null != mHeartbeatTask) {
            mHandler.removeCallbacks(mHeartbeatTask);
            mHeartbeatTask = null;
        }
        mHeartbeatTask = new Runnable() {
            @Override
            public void run() {
                sendHeartbeat();
                mHandler.postDelayed(mHeartbeatTask, HEARTBEAT_INTERVAL);
            }
        };
        mHandler.postDelayed(mHeartbeatTask, HEARTBEAT_INTERVAL);
    }

    /**
     * Cancels the pending beat; the loop ends because only a run of the task reposts it.
     */
    private void stopHeartbeat() {
        if (null != mHeartbeatTask) {
            mHandler.removeCallbacks(mHeartbeatTask);
        }
        mHeartbeatTask = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only when a visibility change is still pending is it cancelled and visibility forced to
        // false at once, which posts ExtHidden if it was shown and stops the heartbeat.
        if (null != mHandler && null != mTask) {
            mHandler.removeCallbacks(mTask);
            realSetVisible(false);
        }

        // Cancels the heartbeat again in case it is running with no pending visibility change.
        if (null != mHandler && null != mHeartbeatTask) {
            mHandler.removeCallbacks(mHeartbeatTask);
            mHeartbeatTask = null;
        }

        if (null != mNestedReactFragment) {
            mNestedReactFragment = null;
        }
    }

    /**
     * A uid of zero or less means no valid presenter, so nothing is subscribed; otherwise it
     * subscribes with the source "Live".
     */
    private void subscribePresenter() {
        long presenterUid = ServiceManager.get(ILiveInfoModule.class).getLiveInfo().getPresenterUid();
        if (presenterUid <= 0) {
            HyLog.warn(TAG, "presenterUid is invalid");
            return;
        }
        ServiceManager.get(ISubscribeComponent.class).getSubscribeModule().subscribeWithUid(presenterUid, "Live", null);
    }

    /**
     * Runs the task inline when already on the main thread, else posts it to mHandler to run
     * later.
     */
    private void runOnMainThread(@NonNull Runnable runnable) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(runnable);
        } else {
            runnable.run();
        }
    }

    /**
     * Ignores events for other uuids, and for this uuid acts only when versionTypes lists this
     * page's version type. The error text is the event message if present, else one built from the
     * ext name, else the generic offline text; the React fragment is then removed.
     */
    @Subscribe
    public void onMiniAppOffline(final MiniAppEvents.ExtOffline event) {
        if (mExtMain == null || mExtMain.extUuid == null) {
            return;
        }
        if (!event.extUuid.equals(mExtMain.extUuid)) {
            return;
        }

        if (event.versionTypes != null && ListUtils.contains(event.versionTypes, mExtMain.extVersionType, false)) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(event.message)) {
                        showError(event.message);
                    } else if (!TextUtils.isEmpty(mExtMain.extName)) {
                        showError(String.format("小程序【%s】正在维护升级", mExtMain.extName));
                    } else {
                        showError("小程序已经下线");
                    }
                    removeReactFragment();
                }
            });
        }
    }

    /**
     * The isAdded check guards the child fragment manager while the fragment is not attached;
     * removal also allows state loss, for the same reason as the add.
     */
    private void removeReactFragment() {
        if (!isAdded()) {
            return;
        }
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.miniapp_content_container);
        if (null != fragment) {
            getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        } else {
            HyLog.warn(TAG, "react fragment has removed");
        }
    }

    /**
     * Counts only callbacks whose level is in the configured set; the page is disabled when the
     * count reaches the configured value exactly, so it happens once and later calls pass it.
     */
    private final AtomicInteger mLowMemoryCount = new AtomicInteger(0);

    /**
     * Every level is recorded for the report, whatever the config. The level list is a
     * comma-separated integer string. With levels "0,15" and count 2, the first level-15 call
     * reaches 1 and returns, the second reaches 2 and disables the page, and a third reaches 3 and
     * returns.
     */
    private void handleLowMemory(final int level) {
        recordLowMemory(level);
        String levels = ServiceManager.get(IDynamicConfigModule.class).getString("hyadr_miniapp_low_memory_level", null);
        if (TextUtils.isEmpty(levels)) {
            return;
        }
        Set<Integer> levelSet = new HashSet<>();
        try {
            String[] array = levels.split(",");
            for (String value : array) {
                // A bad entry throws and stops parsing; entries before it are kept.
                ListUtils.add(levelSet, Integer.valueOf(value));
            }
        } catch (Exception e) {
            HyLog.error(TAG, "parse levels error %s", e);
        }

        if (levelSet.isEmpty() || !ListUtils.contains(levelSet, level, false)) {
            return;
        }

        int count = ServiceManager.get(IDynamicConfigModule.class).getInt("hyadr_miniapp_low_memory_count", 0);
        // A count of zero or less, the default, switches the disabling off while levels are still
        // recorded.
        if (count <= 0) {
            return;
        } else if (mLowMemoryCount.incrementAndGet() != count) {
            return;
        }

        HyLog.error(TAG, "onTriggerLowMemory,disable mini app %s", mExtMain == null ? "null" : mExtMain.extUuid);
        final String prompt = ServiceManager.get(IDynamicConfigModule.class).getString("hyadr_miniapp_low_memory_prompt", null);
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Uses the configured prompt or a fixed fallback message, then removes the React
                // fragment on the main thread.
                showError(TextUtils.isEmpty(prompt) ? "抱歉，遇到未知错误，请稍后重试" : prompt);
                removeReactFragment();
            }
        });
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        HyLog.info(TAG, "onLowMemory");
        handleLowMemory(LEVEL_LOW_MEMORY); //0
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        HyLog.info(TAG, "onTrimMemory %d", level);
        handleLowMemory(level);
    }

    /**
     * synchronized, like the other record methods, because memory callbacks and lifecycle calls
     * share mLowMemoryRecordMap.
     */
    private synchronized void reportPageCreate() {
        IReportModule.IEventDelegate event = ServiceManager.get(IReportModule.class).eventDelegate("hyext/memorytrace/pagecreate");
        event.addParam("sessionId", mUUID.toString());
        event.send();
    }

    /**
     * Increments the count for the level, starting at 1 the first time it is seen.
     */
    private synchronized void recordLowMemory(final int level) {
        if (mLowMemoryRecordMap.indexOfKey(level) < 0) {
            mLowMemoryRecordMap.put(level, 1);
        } else {
            int count = mLowMemoryRecordMap.get(level);
            mLowMemoryRecordMap.put(level, count + 1);
        }
    }

    /**
     * Maps trim level to the number of callbacks seen; filled by recordLowMemory and emptied by
     * reportLowMemoryRecords.
     */
    private final SparseIntArray mLowMemoryRecordMap = new SparseIntArray();

    /**
     * Adds hasLowMemory and one parameter per level named by the level number. For example, two
     * level-0 calls and one level-15 call give hasLowMemory=1, "0"=2 and "15"=1. The map is
     * cleared, so a second report would only show hasLowMemory=0.
     */
    private synchronized void reportLowMemoryRecords() {
        IReportModule.IEventDelegate event = ServiceManager.get(IReportModule.class).eventDelegate("hyext/memorytrace/triggerlowmemory");
        event.addParam("sessionId", mUUID.toString());
        boolean isEmpty = mLowMemoryRecordMap.size() == 0;
        event.addParam("hasLowMemory", isEmpty ? "0" : "1");

        try {
            for (int i = 0; i < mLowMemoryRecordMap.size(); ++i) {
                int level = mLowMemoryRecordMap.keyAt(i);
                int count = mLowMemoryRecordMap.get(level);
                String key = Integer.toString(level);
                String value = Integer.toString(count);
                event.addParam(key, value);
            }
            mLowMemoryRecordMap.clear();
        } catch (Exception e) {
            HyLog.error(TAG, "put record failed %s", e);
        }
        event.send();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        reportLowMemoryRecords();
    }

    /**
     * Runs on the main thread, and a non-matching event returns without resolving its promise.
     * Position and size are fractions of the screen: x=0.5 on a 1080-wide screen gives 540.
     * Missing or negative values leave that property unchanged, and the duration is truncated
     * toward zero, so 250.7 becomes 250.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onSetMiniAppPopupContentLayout(final MiniAppEvents.PopupLayout event) {
        HyLog.info(TAG, "TRY onSetMiniAppPopupContentLayout[REAL]" + event.params);
        if (!event.matches(mExtMain, mExtType, mExtFrameType, mExtTemplate)) {
            return;
        }
        if (null != mMiniAppContainer) {
            HyLog.info(TAG, " REAL onSetMiniAppPopupContentLayout[REAL] " + event.params);
            ReadableMap map = event.params;
            String ref = ReactArgs.getValue(map, "ref", null);
            HyLog.warn(TAG, "setLayout:ref=%s", ref);

            boolean visible = ReactArgs.getValue(map, "visible", false);
            mMiniAppContainer.setVisible(visible);

            int screenWidth = mMiniAppContainer.getScreenWidth();
            int screenHeight = mMiniAppContainer.getScreenHeight();
            double x = ReactArgs.getValue(map, "x", -1.0);
            double y = ReactArgs.getValue(map, "y", -1.0);
            boolean animate = ReactArgs.getValue(map, "animate", false);
            double duration = ReactArgs.getValue(map, "duration", 500.0);
            if (x >= 0 && y >= 0) {
                mMiniAppContainer.setPosition((int) (x * screenWidth), (int) (y * screenHeight), animate, Double.valueOf(duration).longValue());
            }

            double alpha = ReactArgs.getValue(map, "alpha", -1.0);
            if (alpha >= 0) {
                // values below the threshold are treated as fully transparent
                if (alpha < 0.001f) {
                    alpha = 0;
                    mMiniAppContainer.setAlpha(alpha, animate, Double.valueOf(duration).longValue());
                } else {
                    mMiniAppContainer.setAlpha(alpha, animate, Double.valueOf(duration).longValue());
                }
            }

            double width = ReactArgs.getValue(map, "width", -1.0);
            double height = ReactArgs.getValue(map, "height", -1.0);
            if (width >= 0 && height >= 0) {
                mMiniAppContainer.setSize((int) (width * screenWidth), (int) (height * screenHeight));
            }
        }
        // Resolved even when no container is set, so the caller is not left waiting.
        if (event.promise != null) {
            event.promise.resolve (null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onMiniAppContainerGesture(MiniAppEvents.ContainerGesture event) {
        // Both uuids must be non-empty before they are compared.
        if (mExtMain == null || TextUtils.isEmpty(mExtMain.extUuid) || TextUtils.isEmpty(event.extUuid)) {
            return;
        }

        if (mExtMain.extUuid.equals(event.extUuid)) {
            setInterceptTouchEvent(event.intercept);
        }
    }

    /**
     * Exposed to the React page under module "ContainerGesture"; it sets the same intercept flag
     * as the gesture event and resolves "success".
     */
    @Callback(module = "ContainerGesture", method = "disableContainerGesture")
    public void disableContainerGesture(ReadableMap params, Promise success) {
        boolean disable = ReactArgs.getValue(params, "disable", false);
        setInterceptTouchEvent(disable);

        if (success != null) {
            success.resolve("success");
        }
    }

    /**
     * Given to the nested React fragment in onViewCreated so that it can dispatch page actions
     * back to this fragment.
     */
    private final HYReactFragment.IControllerDelegate mControllerDelegate = new ControllerDelegate(this);

    /**
     * Holds the fragment weakly, so the React side keeping the delegate does not keep this
     * fragment alive. Once the fragment is collected, dispatch returns false; otherwise the action
     * goes to ReactPageController.invoke with this fragment as target.
     */
    static class ControllerDelegate implements HYReactFragment.IControllerDelegate {
        WeakReference<MiniAppFragment> fragmentRef;

        ControllerDelegate(MiniAppFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean dispatch(ReactPageController.Action action) {
            if (fragmentRef == null) {
                return false;
            }
            MiniAppFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return false;
            }
            return ReactPageController.invoke(fragment, action);
        }
    }
}
