/*
 * Hosts popup and sub-view mini-program extensions as HyextReactContainer views inside the live
 * room container, each holding a React fragment committed through hostFragmentManager. Extensions
 * are opened through openPopUp, which calls openPopUpWithPay and then showPopUp and
 * createPopUpView, or through createSubViewImpl; every opened container is tracked in
 * popContainers and placed among its siblings by level and weight in addSubViewToParent. Requests
 * reach it from push messages (onCastPush), signal slots, the LiveData observers registered in
 * onCreate, and the extension-list load that ends in autoOpenExts. Closing goes through
 * destroyPopContainer, which removes the fragment and detaches the view only once the fragment
 * reaches ON_DESTROY. onCreate must run first, because the timer used for heartbeat reports is
 * created there; onDestroy cancels the timer, unregisters the listeners and removes every
 * container.
 */
package com.dallevex.live.hyext.impl;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.duowan.DEV.ExtSystemActionMessage;
import com.duowan.DEV.Message;
import com.duowan.MidExtQuery.ExtMain;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.asignal.BooleanProperty;
import com.duowan.auk.asignal.SignalCenter;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.channelsetting.ChannelInfoConfig;
import com.duowan.networkmars.push.IPushWatcher;
import com.duowan.networkmars.push.TransmitService;
import com.duowan.taf.jce.JceInputStream;
import com.facebook.react.ReactInstanceManager;
import com.dallevex.ciku.apm.function.Func;
import com.dallevex.hybrid.react.debug.menu.RNFloatMenuManager;
import com.dallevex.hybrid.react.ui.HYReactFragment;
import com.dallevex.hybrid.react.ui.OnReactLoadListener;
import com.dallevex.live.dynamicres.api.IDynamicResInterceptor;
import com.dallevex.live.hyext.api.HYExtLiveCallback;
import com.dallevex.live.hyext.api.HYExtLiveOption;
import com.dallevex.live.hyext.api.IHYExtLive;
import com.dallevex.live.hyext.api.IHYExtSub;
import com.dallevex.live.hyext.api.IReactService;
import com.dallevex.live.hyext.api.OnLoadExtListListener;
import com.dallevex.live.hyext.common.ExtViewLevel;
import com.dallevex.live.hyext.common.base.HyextReactContainer;
import com.dallevex.live.hyext.entity.ReactStartParamEntity;
import com.dallevex.live.hyext.message.EXTComponentStatusNotice;
import com.dallevex.live.hyext.report.MiniAPM;
import com.dallevex.live.hyext.ui.callback.HyExtPayWupListener;
import com.dallevex.live.hyext.ui.invite.ExtInviteDialogFragment;
import com.dallevex.live.hyext.wup.PayWupHelper;
import com.dallevex.live.link.common.data.LinkProperties;
import com.dallevex.live.service.IManager;
import com.dallevex.live.sreenclear.api.SlideProperties;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.Reflect;
import com.duowan.ark.util.thread.ThreadUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Pair;

import app.core.ExtLifeEvent;
import app.core.HyExtControlEvent;
import app.core.ExtLocalMessage;
import app.core.ServiceCenter;
import app.core.ExtLayoutEvent;
import app.core.HyExtSubViewEvent;
import app.core.ExtHeartbeatReporter;
import app.core.FallbackValues;
import app.core.ExtQuery;
import app.core.ExtFlagUtil;
import app.core.ReactExtHelper;
import app.core.CrashSafeListUtil;
import app.core.MapUtils2;
import app.core.LogUtil3;
import app.core.HYExtObserveLayoutChangeEvent;
import app.core.ReactNativeEvents;
import app.core.ChannelInfoProperties;
import app.core.ExtManager;
import app.core.IndexedLabel;
import app.core.HyExtScreenSizeEvent;
import app.core.HyExtPopReturnEvent;
import app.core.StatReporter2;

public class HYExtLiveManager extends IManager implements IHYExtLive, OnLoadExtListListener, IPushWatcher {

    private static final String TAG = "HYExtLiveManager";

    /**
     * Set to null in onDestroy. onCreate's observers and onDestroy read this field when they run,
     * not when they are registered.
     */
    public HYExtLiveCallback callback;
    public HYExtLiveOption option;
    /**
     * Fragment manager passed in by the host. It commits the popup and sub-view fragments, and
     * destroyPopContainer removes them through it.
     */
    public FragmentManager hostFragmentManager;
    /**
     * Fragment manager of the activity itself. It is given to the sub entries created from
     * callback.onHYExtLaunch and used to open panels in onHyExtControlEvent.
     */
    public FragmentManager activityFragmentManager;
    /**
     * Held weakly so this manager does not keep the activity alive. showInviteDialog returns when
     * get() yields null.
     */
    public WeakReference<FragmentActivity> activityRef;

    /**
     * Sub entries returned by callback.onHYExtLaunch, matched to extensions by comparing
     * getExtUid() with extUuid. The list is set to null in onDestroy.
     */
    public ArrayList<IHYExtSub> subExts = new ArrayList<>();
    /**
     * Holds popup containers keyed by extUuid and sub-view containers keyed by subExtUuid.
     * Membership here is what openPopUpWithPay and isRunningPop treat as "already running".
     */
    public HashMap<String/* extUuid */, HyextReactContainer> popContainers = new HashMap<>();

    /**
     * Extras each popup was started with, keyed as extUuid + "_zs_anchor_popup".
     * onHYExtUpdateRestartEvent reads them to restart with the same extras, and
     * destroyPopContainer removes them.
     */
    public Map<String, ReactStartParamEntity> startParams = new HashMap<>();

    /**
     * While true, containers added without a parent are placed by the level/weight scan in
     * addSubViewToParent. Otherwise they go to the bottom, or to the end for the top level.
     */
    public final BooleanProperty useWeight = new BooleanProperty(true, "reactUseWeight");

    /**
     * The activity must be non-null, because its support fragment manager is read here right away.
     */
    public HYExtLiveManager(HYExtLiveOption option, FragmentActivity activity, FragmentManager fragmentManager, HYExtLiveCallback callback) {
        this.option = option;
        this.callback = callback;
        activityRef = new WeakReference<>(activity);
        activityFragmentManager = activity.getSupportFragmentManager();
        hostFragmentManager = fragmentManager;
    }

    /**
     * Inserts the container into the live room container at an index chosen by its level and
     * weight, which sets its drawing order, and installs a touch hook for non-video levels. When
     * the room container or the view is missing, nothing is added. With a parent container, the
     * index depends on the parent's position; without one, it depends on a scan of the existing
     * siblings.
     */
    private void addSubViewToParent(HyextReactContainer container, @Nullable HyextReactContainer parentContainer, ViewGroup.LayoutParams layoutParams) {
        if (option.liveRoomContainer.get() != null && container != null) {
            ViewGroup parentView = option.liveRoomContainer.get();
            int lastParId = -1;
            if (parentContainer != null) {
                // indexOfChild returns -1 when the parent is not a child of the room container,
                // which gives the same result as having no parent.
                lastParId = parentView.indexOfChild(parentContainer);
            }
            ExtViewLevel level = container.getLevel();
            int index = 0;
            // A top-level container starts at the parent's index, so addView puts it just beneath
            // the parent in drawing order. With no parent the index is -1, which appends it on
            // top.
            if (level == ExtViewLevel.LEVEL_TOP) {
                index = lastParId;
            }
            final String extUuid = container.getExtUuid();
            //设置布局屏幕排序权重
            int weight = container.getWeight();

            // Video-level containers take no touches at all, so they never take part in the
            // slide-gesture flag below.
            if (level == ExtViewLevel.LEVEL_VIDEO) {
                container.setEnableTouch(false);
            } else {
                //插件视图的滑动手势处理
                container.setOnDispatch(new HyextReactContainer.onDispatch() {

                    @Override
                    public void onTouchDispatched(MotionEvent ev, boolean isCurrentSubview) {
                        L.info(TAG, "onTouch:  extUuid:" + extUuid + " event:" + ev);
                        switch (ev.getAction()) {
                            case MotionEvent.ACTION_DOWN:
                                // On a down event, sliding is allowed only when gesture
                                // penetration is enabled and the touch did not land on this
                                // subview. Up and cancel always re-enable sliding, so a gesture
                                // can never leave the flag off.
                                boolean isSlide = container.isEnableGesturePenetration() && !isCurrentSubview;
                                SlideProperties.setIsSlideTouch(isSlide);
                                break;
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                SlideProperties.setIsSlideTouch(true);
                                break;
                        }
                    }
                });
            }
            // Weight placement: top-level containers are compared only with top-level siblings,
            // and other levels only with non-top siblings. The new view goes before the first
            // sibling with a higher level ordinal, or the same level and a larger weight. Example:
            // siblings A(level 1, weight 5) and B(level 1, weight 10), new view level 1 weight 7.
            // A sets the index to 1, then B wins the comparison at i=1, so the new view lands
            // between them.
            if (parentContainer == null && useWeight.get()) {
                int childCount = parentView.getChildCount();
                boolean isTopLevel = level == ExtViewLevel.LEVEL_TOP;
                // 获取添加的实际位置
                for (int i = 0; i < childCount; i++) {
                    View view = parentView.getChildAt(i);
                    if (view instanceof HyextReactContainer) {
                        HyextReactContainer vewExt = (HyextReactContainer) view;
                        if (isTopLevel) {
                            //当前添加层为顶层布局，只与顶层布局比较
                            if (vewExt.getLevel() != ExtViewLevel.LEVEL_TOP) {
                                continue;
                            }
                        } else if (vewExt.getLevel() == ExtViewLevel.LEVEL_TOP) {
                            //非顶层布局跳过顶层布局
                            continue;
                        }

                        if (level.ordinal() < vewExt.getLevel().ordinal() ||
                                ((level.ordinal() == vewExt.getLevel().ordinal()) && weight < vewExt.getWeight())) {
                            //等级更低，或等级相同且权重更小，插入到该位置
                            index = i;
                            break;
                        }
                        // After a sibling that does not win, the candidate is the slot right after
                        // it; for the top level it is -1 (the end). Views that are not
                        // HyextReactContainer leave the candidate unchanged, so with no matching
                        // siblings the index stays 0 for non-top levels.
                        if (isTopLevel) {
                            index = -1;
                        } else {
                            index = i + 1;
                        }
                    }
                }
                L.info(TAG, "add to parent subExt: " + container.getExtUuid() + " level: " + container.getLevel() + " index: " + index);
                // If the computed index is outside the child range, the failure is reported and
                // the view is appended at the end instead of being lost.
                try {
                    parentView.addView(container, index, layoutParams);
                } catch (IndexOutOfBoundsException e) {
                    Map<String, Object> report = new HashMap<>();
                    MapUtils2.put(report, "extId", container.getExtUuid());
                    MapUtils2.put(report, "extName", container.getLevel());
                    MapUtils2.put(report, "level", level);
                    MapUtils2.put(report, "weight", weight);
                    MapUtils2.put(report, "err", "IndexOutOfBoundsException index:" + index + " child:" + parentView.getChildCount());
                    Func.report(MiniAPM.Code.OPENEXT_FAILED, report);
                    L.error(TAG, e);
                    parentView.addView(container, -1, layoutParams);
                }
                return;
            }
            // Parent placement: walks down from just below the parent. The view goes right after
            // the nearest same-level sibling with a smaller weight; if none exists, the initial
            // index is kept.
            for (int i = lastParId - 1; i >= 0; i--) {
                View view = parentView.getChildAt(i);
                if (view instanceof HyextReactContainer) {
                    HyextReactContainer vewExt = (HyextReactContainer) view;
                    if (vewExt.getLevel() == level) {
                        if (weight > vewExt.getWeight()) {
                            index = parentView.indexOfChild(vewExt) + 1;
                            break;
                        }
                    }
                }
            }
            L.info(TAG, "add to parent subExt: " + container.getExtUuid() + " level: " + container.getLevel() + " index: " + index);
            parentView.addView(container, index, layoutParams);
        }
    }

    /**
     * Builds a child container for a sub-view of an open extension from the event's ratios.
     * Nothing happens without a room container or a host fragment manager.
     */
    @SuppressLint("DivideByZero")
    private void createSubViewImpl(HyExtSubViewEvent event) {
        if (option.liveRoomContainer.get() == null
                || hostFragmentManager == null) {
            return;
        }
        L.info(TAG, "create sub hyExt: " + event.subExtUuid);
        final HyextReactContainer container = new HyextReactContainer(option.liveRoomContainer.get().getContext());
        final int weight = event.weight;
        container.setWeight(weight);
        final String extUuid = event.subExtUuid;
        container.setExtUuid(extUuid);
        final int resId = View.generateViewId();
        container.setResId(resId);
        Point screenSize = LinkProperties.screenSize.get();
        // Sizes are fractions of LinkProperties.screenSize, with height derived from width and
        // aspectRatio (1.0 is the fallback). Example: screen x 1080, widthRatio 0.5 and
        // aspectRatio 1.5 give 540x360; xRatio 0.1 gives x = 108.
        double width = screenSize.x * event.widthRatio;
        double height = width / FallbackValues.orDefaultDouble(event.aspectRatio, 1.0);
        double dx = screenSize.x * event.xRatio;
        double dy = screenSize.y * event.yRatio;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) width, (int) height);
        container.setX((int) dx);
        container.setY((int) dy);
        // Starts hidden; a showSubView event or onHyExtSetLayout makes it visible later.
        container.setVisibility(View.GONE);
        container.setLevel(event.level);
        // The extras handed to the fragment carry the sub-view's own uuid under subExtId.
        MapUtils2.put(event.extras, "subExtId", extUuid);

        HYReactFragment fragment = (HYReactFragment) ReactExtHelper.showSubExt(container, hostFragmentManager, event.extMain, event.extras, "zs_anchor_popup");

        // The owning extension's popup container, if one is open, becomes the parent for
        // placement, so the sub-view is drawn relative to it.
        HyextReactContainer lastParContainer = MapUtils2.get(popContainers, event.extMain.extUuid, null);

        // The view is attached and tracked under subExtUuid only when a fragment was actually
        // created.
        if (fragment != null) {
            addSubViewToParent(container, lastParContainer, layoutParams);
            MiniAPM.Code.report(event.extMain.extUuid, "zs_anchor_popup", MiniAPM.Code.FROM_CLICK, MiniAPM.Code.DOWNLOAD_BUNDLE, null);
            MapUtils2.put(popContainers, event.subExtUuid, container);
        }
    }

    /**
     * 处理插件组件状态推送消息
     * @param message 消息内容
     */
    public final void onComponentStatusMessage(final Message message) {
        // Messages missing a body or header are dropped. Only the component status notice event is
        // handled; any other event is only logged.
        if (message == null || message.body == null || message.header == null ) {
            return;
        }
        if (TextUtils.equals(message.body.event, "ext_component_status_notice")) {
            try {
                final EXTComponentStatusNotice companyNoticeMessage = EXTComponentStatusNotice.process(message);
                if (TextUtils.isEmpty(companyNoticeMessage.componentTypeTags)) {
                    L.error(TAG, "only process panel & popup");
                    return;
                }
                // The notice must name the panel or popup component type; anything else is
                // rejected before any lookup.
                if (!companyNoticeMessage.componentTypeTags.contains("zs_anchor_panel") && !companyNoticeMessage.componentTypeTags.contains("zs_anchor_popup")) {
                    L.error(TAG, "only process panel & popup");
                    return;
                }
                final ExtMain extMain = HyExtManager.getInstance().findExtByUuidAndType(companyNoticeMessage.extUuid, companyNoticeMessage.componentTypeTags);
                if (extMain == null) {
                    L.info(TAG, "can't find ext to open");
                    return;
                }
                Map<String, Object> parameter = new HashMap<>();
                // activatedType 2 marks openings triggered by this push. It goes with both control
                // and life events in the panel+popup and popup-only open paths; the panel-only
                // path sends no parameter.
                MapUtils2.put(parameter, "activatedType", 2);
                L.info(TAG, "onHYExtMessagePush: activatedType:2");
                // showFlag 0 or 1 closes the popup, and 2 or 3 opens; other values do nothing.
                // While the extension is not running, its entry state is also published to
                // popupLiveData or closedLiveData, which the observers in onCreate turn into added
                // or removed sub entries.
                if (companyNoticeMessage.showFlag == 0 || companyNoticeMessage.showFlag == 1) {
                    if (!ExtManager.getInstance().isRunningExt(companyNoticeMessage.extUuid)) {
                        boolean isShowPanel = ReactExtHelper.checkShowFlagAndEntrance(extMain, "zs_anchor_panel", 1);
                        ReactExtHelper.checkShowFlagAndEntrance(extMain, "zs_anchor_popup", 1);
                        // Panel notices use the dynamic entrance check with the pushed showFlag;
                        // popup-only notices use the panel's static flag check.
                        if (companyNoticeMessage.componentTypeTags.contains("zs_anchor_panel")
                                ? ReactExtHelper.isDynamicEntranceShown(extMain, "zs_anchor_panel", companyNoticeMessage.showFlag)
                                : isShowPanel) {
                            ExtManager.popupLiveData.postValue(extMain);
                        } else {
                            ExtManager.closedLiveData.postValue(extMain);
                        }
                    }
                    if (ReactExtHelper.hasPanelAndPopup(extMain)) {
                        // panel & popup
                        if (companyNoticeMessage.componentTypeTags.contains("zs_anchor_popup")) {
                            onHyExtLifeEvent(new ExtLifeEvent(2, extMain, "zs_anchor_popup"));
                        }
                    } else if (!(ReactExtHelper.hasPanel(extMain) && companyNoticeMessage.componentTypeTags.contains("zs_anchor_panel"))
                            && ReactExtHelper.hasPopup(extMain) && companyNoticeMessage.componentTypeTags.contains("zs_anchor_popup")) {
                        // popup only
                        onHyExtLifeEvent(new ExtLifeEvent(2, extMain, "zs_anchor_popup"));
                    }
                } else if (companyNoticeMessage.showFlag == 2 || companyNoticeMessage.showFlag == 3) {
                    if (ReactExtHelper.hasPanelAndPopup(extMain)) {
                        if (companyNoticeMessage.componentTypeTags.contains("zs_anchor_panel")) {
                            onHyExtControlEvent(new HyExtControlEvent(extMain, "zs_anchor_panel", true, parameter));
                        }
                        if (companyNoticeMessage.componentTypeTags.contains("zs_anchor_popup")) {
                            onHyExtLifeEvent(new ExtLifeEvent(1, extMain, "zs_anchor_popup", parameter));
                        }
                    } else if (ReactExtHelper.hasPanel(extMain) && companyNoticeMessage.componentTypeTags.contains("zs_anchor_panel")) {
                        onHyExtControlEvent(new HyExtControlEvent(extMain, "zs_anchor_panel", true));
                    } else if (ReactExtHelper.hasPopup(extMain) && companyNoticeMessage.componentTypeTags.contains("zs_anchor_popup")) {
                        onHyExtLifeEvent(new ExtLifeEvent(1, extMain, "zs_anchor_popup", parameter));
                    }
                }
            } catch (Exception e) {
                // Any exception while parsing or dispatching is logged and swallowed, so a
                // malformed push cannot break the push thread's caller.
                L.error(TAG, "ProcessError:\n%s", e);
            }
        } else {
            L.error(TAG, "event not support yet");
        }
    }

    /**
     * Open entry point that reports the open as coming from a click.
     */
    public final void openPopUp(ExtMain extMain, boolean silent, Map extras) {
        openPopUpWithPay(extMain, silent, extras, MiniAPM.Code.FROM_CLICK);
    }

    /**
     * Guards and reporting before a popup opens. A missing room container or fragment manager is
     * reported as EXEC_FAIL and aborts. An already-open popup is not recreated: success is
     * reported and a HyExtPopReturnEvent delivers the new extras to it.
     */
    public final void openPopUpWithPay(ExtMain extMain, boolean silent, Map extras, String wxPayFrom) {
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if(extMain == null) {
            return;
        }
        String miniAppState = "zs_anchor_popup";
        if (this.option.liveRoomContainer.get() == null || hostFragmentManager == null) {
            if (service != null) {
                service.updateReactExtTime(ReactNativeEvents.EXEC_FAIL, extMain.extUuid, "zs_anchor_popup");
            }
            return;
        }
        MiniAPM.Code.report(extMain.extUuid, miniAppState,wxPayFrom,MiniAPM.Code.CLICK_MINIAPP,null);

        if (MapUtils2.containsKey(popContainers, extMain.extUuid, false)) {
            L.info(TAG, "return pop up contains HyExt:  " + extMain.extUuid);
            MiniAPM.Code.report(extMain.extUuid, extMain, miniAppState,wxPayFrom,MiniAPM.Code.OPENEXT_SUCCESS,null,1);
            ArkUtils.send(new HyExtPopReturnEvent(extras, extMain, miniAppState));
            return;
        }
        if (service != null) {
            service.updateReactExtTime(ReactNativeEvents.EXEC_SUCC, extMain.extUuid, "zs_anchor_popup");
        }
        // Silent opens wait for PayWupHelper.verifyLaunch to finish before showing. The room
        // container is checked only before this wait, not again when the callback runs.
        if (silent) {
            PayWupHelper.verifyLaunch(extMain, miniAppState, new HyExtPayWupListener() {
                @Override
                public void onPayWupFinished() {
                    HYExtLiveManager.this.showPopUp(extMain, silent, extras);
                }
            }, activityRef.get());
        } else {
            showPopUp(extMain, silent, extras);
        }
    }

    /**
     * Shows the popup right away, reporting the open as coming from a click.
     */
    public final void showPopUp(ExtMain extMain, boolean silent, Map extras) {
        createPopUpView(extMain, silent, extras, MiniAPM.Code.FROM_CLICK);
    }

    /**
     * Creates and commits the popup container. Precondition: the room container is non-null,
     * because its context is read without a check. The view starts at 0x0 and hidden;
     * onHyExtSetLayout later sizes, positions and shows it.
     */
    public final void createPopUpView(ExtMain extMain, boolean silent, Map extras, String wxPayFrom) {
        String miniAppState = "zs_anchor_popup";
        L.info(TAG, "pop up HyExt: " + extMain.extName + " " + extMain.extUuid);
        final String extUuid = extMain.extUuid;
        HyextReactContainer container = new HyextReactContainer(option.liveRoomContainer.get().getContext());
        container.setExtUuid(extUuid);
        final int resId = ReactExtHelper.newViewId();
        container.setResId(resId);
        double width = 0;
        double height = 0;
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int) width, (int) height);
        container.setVisibility(View.GONE);

        container.setLevel(ReactExtHelper.getPopupLevel(extMain));
        container.setWeight(ReactExtHelper.getPopupWeight(extMain));
        // A null extras map is replaced by a new one, tagged with activatedType 1 when silent. A
        // map passed in by the caller is modified in place by the puts below.
        if (extras == null) {
            extras = new HashMap<>();
            if (silent) {
                MapUtils2.put(extras, "activatedType", 1);
            }
        }

        MapUtils2.put(extras, "isFullScreen", false);
        MapUtils2.put(extras, "hadNativeNavBar", false);

        // Saved before the commit, so the entry exists even if no fragment results;
        // destroyPopContainer builds the same key to remove it.
        String popKey = extMain.extUuid + "_" + miniAppState;
        startParams.put(popKey, new ReactStartParamEntity(extras));
        HYReactFragment fragment = (HYReactFragment) ReactExtHelper.commitExt(container, hostFragmentManager, extMain, silent, extras, miniAppState);

        // Listener, view attachment, float registration, tracking and heartbeat run only for a
        // created fragment. The two heartbeat reports after this block run in every case.
        if (fragment != null) {
            MiniAPM.Code.report(extMain.extUuid, miniAppState,wxPayFrom, MiniAPM.Code.DOWNLOAD_BUNDLE,null);
            fragment.setInterceptTouchEvent(true);
            fragment.setOnReactLoadListener(new OnReactLoadListener() {
                @Override
                public void onLoadError(String error) {
                    LogUtil3.error(TAG, ReactExtHelper.buildLogPrefix(extMain, miniAppState) + "onLoadError:" + error);

                    // Removing first means a load error only releases a container that is still
                    // tracked, so a popup already closed elsewhere is not destroyed twice.
                    HyextReactContainer container = MapUtils2.remove(popContainers, extUuid);
                    if (container != null) {
                        releaseContainer(HYExtLiveManager.this, extUuid, extMain, container);
                        ExtManager.getInstance().onFloatExtClosed(extMain);
                    }
                }

                @Override
                public void onLoadFinished() {
                    LogUtil3.info(TAG, ReactExtHelper.buildLogPrefix(extMain, miniAppState) + " onLoadFinished");
                    StatReporter2.event(String.format("pageview/hyext/%s/%d/pv/appanchor", extMain.extUuid, extMain.extVersionType),
                            String.format("页面预览/虎牙小程序/%s/%d/展示/appanchor", extMain.extUuid, extMain.extVersionType));
                    try {
                        // Reads the fragment's mReactInstanceManager field by reflection to decide
                        // whether to show the React Native debug window. A failure is only logged.
                        Reflect Rectfragment = Reflect.on(fragment);
                        ReactInstanceManager manager = Rectfragment.get("mReactInstanceManager");
                        if (RNFloatMenuManager.canOpenDev(manager)) {
                            // RN开发模式
                            Reflect Rnfloat = Reflect.on(RNFloatMenuManager.getInstance());
                            Rnfloat.call("showDebugWindows");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil3.info(TAG, ReactExtHelper.buildLogPrefix(extMain, miniAppState) + " get  hyrnBridge error at HyextReactContainer " + e.getMessage());
                    }
                }

                @Override
                public void onLoadStart() {
                    LogUtil3.info(TAG, ReactExtHelper.buildLogPrefix(extMain, miniAppState) + "onLoadStart");
                }
            });
            addSubViewToParent(container, null, layoutParams);
            ExtManager.getInstance().addFloatRunning(extMain, !ExtFlagUtil.isFloatDisabled(extMain.extUuid));
            MapUtils2.put(popContainers, extMain.extUuid, container);
            // The current time in milliseconds becomes the start id sent with each heartbeat of
            // this popup.
            String reportKey = String.valueOf(System.currentTimeMillis());
            scheduleReport(extMain, reportKey);
        }
        ExtHeartbeatReporter.reportExtListShow(extMain, miniAppState);
        ExtHeartbeatReporter.reportToolStartup(extMain, miniAppState);
    }


    /**
     * Static helper so the load listener can reach destroyPopContainer on the owning manager.
     */
    private static void releaseContainer(HYExtLiveManager hyExtLiveManager, String extUuid, ExtMain extMain, HyextReactContainer container) {
        hyExtLiveManager.destroyPopContainer(extUuid, extMain, container);
    }

    /**
     * Removes the saved start params and cancels the heartbeat, then the fragment. The view itself
     * is removed from the room container only when the fragment reaches ON_DESTROY, so the view
     * never outlives or leaves before its fragment. It returns early without detaching the view if
     * there is no fragment.
     */
    public final void destroyPopContainer(String extUuid, ExtMain extMain, HyextReactContainer container) {
        String miniAppState = "zs_anchor_popup";
        try {
            startParams.remove(extUuid + "_" + "zs_anchor_popup");
            // The heartbeat is cancelled before the fragment guard, so it stops even when there is
            // no fragment to remove. The popContainers entry is not touched here; every caller
            // removes it itself.
            TimerTask reportTask = reportTasks.remove(extUuid);
            if (reportTask != null) {
                reportTask.cancel();
            }
            if (this.option.liveRoomContainer.get() == null || hostFragmentManager == null || container.getHyExtFragment() == null) {
                return;
            }
            ExtManager.getInstance().removePausedTag(container.getExtUuid());
            container.getHyExtFragment().getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        container.setOnDispatch(null);
                        // Runs when the fragment is destroyed, after the transaction below, so it
                        // reads the room container as it is at that moment.
                        option.liveRoomContainer.get().removeView(container);
                        MiniAPM.Code.report(extUuid, extMain, miniAppState,MiniAPM.Code.FROM_CLICK,MiniAPM.Code.CLOSEEXT_SUCCESS,null);
                        L.info(TAG, "destroySubview uuid=" + (container != null ? container.getExtUuid() : ""));
                    }
                }
            });
            // Commit allowing state loss, so a close that arrives after the host saved its state
            // still removes the fragment.
            if (hostFragmentManager != null && !hostFragmentManager.isDestroyed()) {
                hostFragmentManager.beginTransaction()
                        .remove(container.getHyExtFragment())
                        .commitAllowingStateLoss();
            }
            // 容器在监听生命周期中移除
        } catch (Exception e) {
            L.error(TAG, "destroySubViewImpl:" + e.getMessage());
            MiniAPM.Code.report(extUuid, extMain, miniAppState,MiniAPM.Code.FROM_CLICK,MiniAPM.Code.CLOSEEXT_FAILED,e.getMessage());
        }
    }

    /**
     * Closes the tracked popup for this extension and tells ExtManager that the float closed.
     * Nothing happens when no popup is tracked for it.
     */
    @Override
    public void destroyPopView(ExtMain extMain) {
        if (popContainers.containsKey(extMain.extUuid)) {
            destroyPopContainer(extMain.extUuid, extMain, popContainers.get(extMain.extUuid));
            popContainers.remove(extMain.extUuid);
            ExtManager.getInstance().onFloatExtClosed(extMain);
        }
    }

    @Override
    public boolean isRunningPop(ExtMain extMain) {
        if (popContainers.containsKey(extMain.extUuid)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Created in onCreate and cancelled and nulled in onDestroy; tasks run on its background
     * thread.
     */
    public Timer timer;

    /**
     * At most one heartbeat task per extension uuid.
     */
    private final Map<String, TimerTask> reportTasks = new HashMap<>();

    /**
     * Starts the repeating first-heartbeat report for a popup. It does nothing before onCreate or
     * after onDestroy, while the timer is null. Replacing an entry cancels the previous task, so
     * reopening the same uuid never leaves two timers. Example: a popup opened at t=0 reports at 5
     * s, 10 s and so on until destroyPopContainer cancels it.
     */
    public final void scheduleReport(ExtMain extMain, String startUid) {
        if (timer == null) {
            return;
        }
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                if (extMain == null) {
                    return;
                }
                ExtHeartbeatReporter.reportFirstHeartbeat(extMain, "zs_anchor_popup", startUid);
            }
        };
        TimerTask oldTask = reportTasks.put(extMain.extUuid, task);
        if (oldTask != null) {
            oldTask.cancel();
        }
        timer.schedule(task, 5000, 5000);
    }

    @Override
    public void requestExtList(OnLoadExtListListener listener) {
        L.info(TAG, "start loadextlist");
        HyExtManager.getInstance().requestExtListDefault(new OnLoadExtListListener() {
            @Override
            public void onLoaded() {
                if (listener != null) {
                    listener.onLoaded();
                }
                HYExtLiveManager.this.onLoaded();
            }

            @Override
            public void onError(String errorMassage) {
                if (listener != null) {
                    listener.onError(errorMassage);
                }
                HYExtLiveManager.this.onError(errorMassage);
            }
        });
    }

    @Override
    public void onError(String errorMassage) {

    }

    @Override
    public void onLoaded() {
        L.info(TAG, "end loadextlist");
        IDynamicResInterceptor resInterceptor = ServiceCenter.getInstance().getService(IDynamicResInterceptor.class);
        if (resInterceptor != null) {
            resInterceptor.goToRn(loaded -> {
                if(loaded) {
                    ThreadUtils.runOnMainThread(() -> {
                        autoOpenExts();
                    });
                }
            });
        } else {
            autoOpenExts();
        }
    }

    /**
     * Decides for every listed extension whether its popup should open at startup. The service's
     * isStartSilent pair means "start" first and "silent" second, and counts only for extensions
     * with a popup; when it applies, the entry-flag check is skipped. The pay-live setting
     * extension also opens unless the live mode is 1. Example: (true, true) with a popup gives a
     * silent open. Duplicates are harmless, since openPopUpWithPay ignores extensions already
     * tracked.
     */
    public final void autoOpenExts() {
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        // The identity adapter just returns each ExtMain unchanged.
        List<ExtMain> extMainList = HyExtManager.getInstance().getExtList(new HyExtManager.Adapter<ExtMain>() {
            @Override
            public ExtMain convert(ExtMain extMain) {
                return extMain;
            }
        });
        for (final ExtMain extMain : extMainList) {
            boolean needStartPopExt = false;
            boolean silence = false;
            boolean filter = false;
            if (service != null) {
                Pair<Boolean, Boolean> isStartSilent = service.isStartSilent(extMain.extUuid);
                if (isStartSilent.getFirst() && ReactExtHelper.hasPopup(extMain)) {
                    silence = isStartSilent.getSecond();
                    needStartPopExt = true;
                    filter = true;
                }
            }
            // 入口展示标记打开时也拉起悬浮窗
            if (!filter && ReactExtHelper.isPopupShownByFlag(extMain)) {
                needStartPopExt = true;
            }
            if (needStartPopExt
                    || (TextUtils.equals(extMain.extUuid, ChannelInfoProperties.payLiveSettingExtProp.get())
                    && ChannelInfoConfig.liveConfigData.getMode() != 1)) {
                if (service != null)
                    service.updateReactExtTime(ReactNativeEvents.EXEC_START, extMain.extUuid, "zs_anchor_popup");
                openPopUp(extMain, silence, null);
            }
        }
    }

    /**
     * The payload is decoded on the push thread and handled on the main thread. The two uris here
     * are the ones registered in onCreate; others are ignored.
     */
    @Override
    public void onCastPush(int uri, byte[] bytes) {
        switch (uri) {
            case 1040001:
                final Message message = new Message();
                JceInputStream jceInputStream = new JceInputStream(bytes);
                message.readFrom(jceInputStream);
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        onComponentStatusMessage(message);
                    }
                });
                break;
            case 1040100:
                ExtSystemActionMessage actionMessage = new ExtSystemActionMessage();
                JceInputStream input = new JceInputStream(bytes);
                actionMessage.readFrom(input);
                L.info(TAG, "onExtInvite:" + actionMessage.toString());
                runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        showInviteDialog(actionMessage);
                    }

                });
                break;
            default:
                break;
        }
    }

    /**
     * actionType 2 stores the message in ExtManager and shows the custom dialog; 0 and 1 clear the
     * stored message and show the tip or confirm dialog. Other types and a collected activity do
     * nothing.
     */
    public final void showInviteDialog(ExtSystemActionMessage actionMessage) {
        if (activityRef.get() == null) {
            return;
        }
        if (actionMessage.actionType == 2) {
            ExtManager.getInstance().setActionMessage(actionMessage);
            ExtInviteDialogFragment.getCustomDialog(actionMessage.actionCustomInfo).show(activityRef.get().getSupportFragmentManager());
        } else if (actionMessage.actionType == 0) {
            ExtManager.getInstance().setActionMessage(null);
            ExtInviteDialogFragment.getTipDialog(actionMessage.actionTipsInfo).show(activityRef.get().getSupportFragmentManager());
        } else if (actionMessage.actionType == 1) {
            ExtManager.getInstance().setActionMessage(null);
            ExtInviteDialogFragment.getConfirmDialog(actionMessage.actionConfirmInfo).show(activityRef.get().getSupportFragmentManager());
        }
    }


    /**
     * When the React service says mini programs cannot be used, setup stops before anything is
     * registered. The timer then stays null and no pushes are watched.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
        if (service != null && !service.canUseMiniApp()) {
            return;
        }
        SignalCenter.register(this);
        // hyext lifecycle start : 监控HyExt的生命周期
        ExtManager.popupLiveData.observe(this, extMain -> {
            HYExtLiveCallback liveCallback = callback;
            if (liveCallback != null) {
                final IHYExtSub hyExtSub = liveCallback.onHYExtLaunch(extMain);
                if (hyExtSub != null) {
                    hyExtSub.setFragmentManager(activityFragmentManager);
                    CrashSafeListUtil.add(subExts, hyExtSub);
                }
            }
        });
        ExtManager.closedLiveData.observe(this, extMain -> {
            if (extMain != null) {
                Iterator<IHYExtSub> iterator = CrashSafeListUtil.iterator(subExts);
                while (iterator.hasNext()) {
                    IHYExtSub hyExtSub = iterator.next();
                    if (extMain.extUuid.equals(hyExtSub.getExtUid())) {
                        iterator.remove();
                        hyExtSub.onExtClose();
                        callback.onHYExtRemove(extMain);
                    }
                }
            }
        });
        // State text goes to the first matching sub entry. If there is none, one is launched
        // through the callback, registered and given the text, so an update can create a missing
        // entry.
        ExtManager.stateLiveData.observe(this, text -> {
            if (text == null) return;
            L.info(TAG, "updateText_observe uuid:" + text.extMain.extUuid + " txt:" + text.content + " toast:" + text.toast + " toastAction" + text.toastAction + " toastActionID" + text.toastActionId);
            boolean update = false;
            Iterator<IHYExtSub> iterator = CrashSafeListUtil.iterator(subExts);
            while (iterator.hasNext()) {
                IHYExtSub subExt = iterator.next();
                if (text.extMain.extUuid.equals(subExt.getExtUid())) {
                    update = true;
                    subExt.showText(text.content);
                    subExt.showTip(text.toast, text.toastAction, text.toastActionId, text.tipExtra, text.extMain.extUuid, activityRef.get());
                    L.info(TAG, "updateText_observe:sub find and set");
                    break;
                }
            }
            if (!update) {
                IHYExtSub customExt = callback != null ? callback.onHYExtLaunch(text.extMain) : null;
                if (customExt != null) {
                    customExt.setFragmentManager(activityFragmentManager);
                    CrashSafeListUtil.add(subExts, customExt);
                    customExt.showText(text.content);
                    customExt.showTip(text.toast, text.toastAction, text.toastActionId, text.tipExtra, text.extMain.extUuid, activityRef.get());
                    L.info(TAG, "updateText_observe2 sub not find and onHYExtLaunch");
                }
            }
        });
        // hyext lifecycle end

        // 穿透事件监听
        ExtManager.infoLiveData.observe(this, extInfo -> {
            // Gesture penetration is copied to both the container, which the touch hook in
            // addSubViewToParent reads, and the React fragment. Untracked extensions and non-React
            // fragments are skipped.
            HyextReactContainer hyextContainer = MapUtils2.get(popContainers, extInfo.extMain.extUuid, null);
            if (hyextContainer == null) {
                return;
            }
            Fragment extFragment = hyextContainer.getHyExtFragment();
            if (extFragment == null || !(extFragment instanceof HYReactFragment)) {
                return;
            }
            hyextContainer.setEnableGesturePenetration(extInfo.enabled);
            ((HYReactFragment) extFragment).setGesturePenetration(extInfo.enabled);
        });

        // Without this timer, scheduleReport would schedule nothing.
        timer = new Timer();

        TransmitService ts = TransmitService.getInstance();
        if (ts != null) {
            ts.registerWatcher(this, 1040001);
            ts.registerWatcher(this, 1040100);
        }
    }

    @IASlot(executorID = 1)
    public void onHYExtSubViewEvent(HyExtSubViewEvent event) {
        HyextReactContainer container;
        if ("hyExt.view.createSubView".equals(event.action)) {
            L.info(TAG, "createSubView");
            createSubViewImpl(event);
        } else if ("destroySubView".equals(event.action)) {
            // Untracking comes before destruction, so a repeated destroy for the same uuid finds
            // nothing and does nothing.
            container = MapUtils2.remove(popContainers, event.subExtUuid);
            if (container != null) {
                L.info(TAG, "destroySubViewImpl");
                destroyPopContainer(event.subExtUuid, event.extMain, container);
            }
        } else if ("hideCurrentView".equals(event.action)) {
            container = MapUtils2.get(popContainers, event.subExtUuid, null);
            if (container != null) {
                container.setVisibility(View.GONE);
                L.info(TAG, "hideCurrentView");
            }
        } else if ("hideSubView".equals(event.action)) {
            container = MapUtils2.get(popContainers, event.subExtUuid, null);
            if (container != null) {
                L.info(TAG, "hideSubView");
                container.setVisibility(View.GONE);
            }
        } else if ("showSubView".equals(event.action)) {
            container = MapUtils2.get(popContainers, event.subExtUuid, null);
            if (container != null) {
                L.info(TAG, "showSubView");
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onHYExtObserveLayoutChange(HYExtObserveLayoutChangeEvent event) {
        /**
         * 界面适配，屏幕旋转
         */
        final Point point = LinkProperties.screenSize.get();
        final int width = DensityUtil.px2dip(ArkValue.gContext, point.x);
        final int height = DensityUtil.px2dip(ArkValue.gContext, point.y);
        final boolean orientation = ArkValue.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        SignalCenter.send(new HyExtScreenSizeEvent(width, height, orientation));
    }


    @IASlot(executorID = 1)
    public void onHyExtControlEvent(HyExtControlEvent event) {
        if (TextUtils.equals(event.type, "zs_anchor_panel")) {
            if (event.show) {
                if (activityFragmentManager != null) {
                    IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
                    if (service == null) {
                        return;
                    }
                    service.openPanelHYExt(activityFragmentManager, event.extMain, event.extras);
                }
            } else {
                ArkUtils.send(new ExtLifeEvent(2, event.extMain, "zs_anchor_panel"));
            }
        } else if (TextUtils.equals(event.type, "zs_anchor_popup")) {
            onHyExtLifeEvent(new ExtLifeEvent(event.show ? 1 : 2, event.extMain, "zs_anchor_popup", event.extras));
        }
    }

    @IASlot(executorID = 1)
    public void onHyExtLifeEvent(ExtLifeEvent extLifeEvent) {
        String miniAppState = "zs_anchor_popup";
        if (!TextUtils.equals(extLifeEvent.query, miniAppState)
                || extLifeEvent.extMain == null) {
            return;
        }
        if (extLifeEvent.state == 2) {
            HyextReactContainer container = MapUtils2.remove(popContainers, extLifeEvent.extMain.extUuid);
            if (container != null) {
                destroyPopContainer(extLifeEvent.extMain.extUuid, extLifeEvent.extMain, container);
                ExtManager.getInstance().onFloatExtClosed(extLifeEvent.extMain);
            }
        } else if (extLifeEvent.state == 1) {
            IReactService service = ServiceCenter.getInstance().getService(IReactService.class);
            if (service != null) {
                service.updateReactExtTime(ReactNativeEvents.EXEC_START, extLifeEvent.extMain.extUuid, miniAppState);
            }
            openPopUp(extLifeEvent.extMain, true, extLifeEvent.params);
            int entranceSite = ReactExtHelper.getPopupEntranceSite(extLifeEvent.extMain);
            SignalCenter.send(new IndexedLabel(entranceSite, extLifeEvent.extMain.extUuid));
        }
    }

    @IASlot(executorID = 1)
    public void onHYExtLocalMessage(ExtLocalMessage localMessage) {
        // Only the miniAppEntranceType action is handled; ExtLocalMessage takes the extension uuid
        // from the same event name.
        if (!ExtLocalMessage.getAction(localMessage.eventName).equals("miniAppEntranceType"))
            return;
        String value = ExtLocalMessage.getExtUuid(localMessage.eventName);
        ExtManager.getInstance().parseExtType(value, localMessage.data);
    }

    @IASlot(executorID = 1)
    public void onHYExtUpdateRestartEvent(ExtQuery event) {
        // Restarts only a popup that is currently tracked, reusing the extras saved by
        // createPopUpView so it comes back with the same start parameters.
        if (popContainers.containsKey(event.extMain.extUuid)
                && event.query.equals("zs_anchor_popup")) {
            ReactStartParamEntity entity = startParams.get(event.extMain.extUuid + "_" + event.query);
            HyextReactContainer container = popContainers.get(event.extMain.extUuid);
            ReactExtHelper.showExtIfAttached(null, hostFragmentManager, container, event.extMain, entity.extraMap, event.query);
        }
    }

    @IASlot(executorID = 1)
    public void onHyExtSetLayout(ExtLayoutEvent event) {
        if (option.liveRoomContainer.get() == null || this.popContainers == null) {
            return;
        }
        if (event.extInfo == null || event.extInfo.extUuid == null) {
            L.error(TAG, "setLayout fail: extras parent ext");
            return;
        }

        HyextReactContainer view = MapUtils2.get(this.popContainers, event.extInfo.extUuid, null);
        if (view == null) {
            return;
        }
        // A panel-show heartbeat is reported only on a hidden-to-visible change, with a fresh
        // start id.
        if (view.getVisibility() == View.GONE && event.visible) {
            // 由隐藏变为显示时上报
            String startUid = String.valueOf(System.currentTimeMillis());
            ExtHeartbeatReporter.reportPanelShow(event.uuid, "zs_anchor_popup", startUid);
        }
        // A visible popup gets the paused tag and a hidden one loses it, keeping ExtManager's
        // paused set matched to visibility.
        if (event.visible) {
            ExtManager.getInstance().addPausedTag(event.extInfo.extUuid);
        } else {
            ExtManager.getInstance().removePausedTag(event.extInfo.extUuid);
        }
        L.info(TAG, "hyext setLayout: " + event.toString());
        Point point = LinkProperties.screenSize.get();
        final int sw = option.liveRoomContainer.get().getWidth();
        final int sh = option.liveRoomContainer.get().getHeight();
        L.info(TAG, "createSubViewImplsw:" + point.x + " sh:" + point.y + " pw:" + sw + " ph:" + sh);
        double width = sw * event.width;
        double height = sh * event.height;
        double dx = sw * event.x;
        double dy = sh * event.y;
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = (int) width;
        layoutParams.height = (int) height;
        view.setVisibility(event.visible ? View.VISIBLE : View.GONE);
        view.setLayoutParams(layoutParams);
        // Animates only when requested with a positive duration. Any running animation is
        // cancelled first, so a new layout is not mixed with an old one. The animated path moves
        // by translation, and the immediate path sets the position directly.
        if (event.animate && event.duration > 0) {
            view.animate().cancel();
            view.animate().alpha((float) event.alpha)
                    .translationX((float) dx)
                    .translationY((float) dy)
                    .setDuration((long) event.duration)
                    .start();
        } else {
            view.setX((float) dx);
            view.setY((float) dy);
            view.setAlpha((float) event.alpha);
        }
    }

    /**
     * Moving the registry to RESUMED puts this owner in an active state, which LiveData needs
     * before it delivers to the observers registered in onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        ((LifecycleRegistry) getLifecycle()).setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        L.info(TAG, "POP_UP EXT DESTROY");
        // Dropping the callback first means observer events that run during teardown no longer
        // reach the host.
        callback = null;
        SignalCenter.unregister(this);
        ExtManager.popupLiveData.removeObservers(this);
        ExtManager.closedLiveData.removeObservers(this);

        // Sub entries are cleared and the list is nulled, so nothing added to it later can outlive
        // the manager.
        if (subExts != null) {
            CrashSafeListUtil.clear(subExts);
            subExts = null;
        }
        ExtManager.getInstance().reset();

        // Cancelling the timer also stops every scheduled heartbeat task; nulling it makes later
        // scheduleReport calls do nothing.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        TransmitService ts = TransmitService.getInstance();
        if (ts != null) {
            ts.unregisterWatcher(this, 1040001);
            ts.unregisterWatcher(this, 1040100);
        }

        if (!FP.empty(popContainers)) {
            for (String key : MapUtils2.keySet(popContainers)) {
                HyextReactContainer container = MapUtils2.get(popContainers, key, null);
                if (container == null) {
                    continue;
                }
                Fragment fragment = container.getHyExtFragment();
                // Only fragments still added are removed, each through its own parent manager. A
                // failed removal is logged and does not stop the loop.
                if (fragment != null && fragment.isAdded()) {
                    try {
                        fragment.getParentFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
                    } catch (Exception e) {
                        L.error(TAG, e);
                    }
                }
            }
            MapUtils2.clear(popContainers);
        }
        MapUtils2.clear(popContainers);

        // Any HyextReactContainer still in the room container is detached with its listeners
        // cleared. The views are collected first because removing them during the index loop would
        // shift the remaining children.
        ViewGroup parentView = option.liveRoomContainer.get();
        List<View> adapterList = new ArrayList<>();
        if (parentView != null) {
            int v = parentView.getChildCount();
            for (int index = 0; index < v; index++) {
                View view = parentView.getChildAt(index);
                if (view instanceof HyextReactContainer) {
                    HyextReactContainer mContainer = (HyextReactContainer) view;
                    mContainer.setOnDispatch(null);
                    Fragment hyExtFragment = mContainer.getHyExtFragment();
                    if (hyExtFragment instanceof HYReactFragment) {
                        ((HYReactFragment) hyExtFragment).setOnReactLoadListener(null);
                    }
                    CrashSafeListUtil.add(adapterList, view);
                }
            }
            if (adapterList.size() > 0) {
                for (View view : adapterList) {
                    parentView.removeView(view);
                }
                CrashSafeListUtil.clear(adapterList);
            }
        }
    }
}
