/*
 * Builds and manages a panel of interaction buttons from a list of ComponentPanelItemInfo, reusing
 * the views from the previous round where it can. setComponentData moves the current views into a
 * cache and rebuilds the list, sending each item by type to the web, react or local builder. Each
 * builder finds or creates a ComponentView and adds it to mComponentViews. Each view gets a
 * listener that throttles clicks, rebuilds the module's view pager list from the visible buttons
 * and then either opens a direct-jump URL or posts a click event carrying the button's pager
 * index. Redraws go through a handler that merges bursts of notifications into one doUpdateView
 * call, which subclasses implement.
 */
package com.duowan.kiwi.interaction.impl.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.HUYA.interactiveComInfoStatic;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.IInteractionConfig;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.ComponentReportParam;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.listener.ComponentClickListener;
import com.duowan.kiwi.interaction.api.view.IComponentNavigationView;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.api.view.button.IComponentLayout;
import com.duowan.kiwi.interaction.api.viewmodel.ComponentViewModel;
import com.duowan.kiwi.interaction.impl.view.autoplay.widget.AutoPlayMoreView;
import com.duowan.kiwi.springboard.api.ISpringBoard;
import com.dallevex.hybrid.react.HYReactRouter;
import com.dallevex.kiwi.hyext.delegate.api.HyExtLogger;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ClickThrottle;
import app.core.MiniAppRegistry;
import app.core.ServiceCenter2;
import app.core.AppUtils3;
import app.core.ListUtils;
import app.core.MapUtils;

/**
 * Subclasses supply the layout through getLayoutRes and draw mComponentViews in doUpdateView. The
 * base class only keeps the list of views and handles clicks.
 */
public class ComponentPanelBaseView extends FrameLayout {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    public final String TAG = this.getClass().getSimpleName();

    public static final int MESSAGE_VIEW_NOTIFY = 2;
    public static final int DELAY_VIEW_NOTIFY = 100;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the view. doUpdateView
     * therefore runs on that thread, which is normally the UI thread.
     */
    public Handler mViewUpdateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MESSAGE_VIEW_NOTIFY:
                    doUpdateView();
                    break;
            }
        }
    };
    public ComponentViewModel componentViewModel;

    /**
     * Stays null until setComponentData first runs. The observer uses null to tell "never set"
     * apart from "set to empty".
     */
    public List<ComponentPanelItemInfo> mComponentList = null;
    /**
     * The views currently shown, in the order setComponentData built them, plus any local views
     * that made themselves visible later.
     */
    public List<ComponentView> mComponentViews = new ArrayList<>();
    /**
     * Holds the previous round's views during a rebuild, so items with a matching id or type keep
     * their existing view instead of inflating a new one.
     */
    public List<ComponentView> mCacheComponentViews = new ArrayList<>();
    public AutoPlayMoreView mAutoMoreComponentView;

    public boolean mIsLandscape = false;
    public boolean mIsButtonStyleBackColorBlack = false;
    /**
     * One throttle shared by every button in the panel, so a click on any button blocks clicks on
     * all of them for the 1000 ms window.
     */
    public ClickThrottle mClickInterval = new ClickThrottle(1000L, 257);
    public ComponentClickListener mComponentClickListener;
    public IComponentLayout.StyleType mStyleType = IComponentLayout.StyleType.DEFAULT_BUTTON;

    /**
     * Skips only an empty update that arrives before any data has been set. Once mComponentList is
     * non-null, an empty or null list still goes through and clears the panel. For example, the
     * first event [] is ignored, but [] after [A, B] empties it.
     */
    public final Observer<List<ComponentPanelItemInfo>> observer = (componentList) -> {
        if (FP.empty(componentList) && mComponentList == null) {
            return;
        }
        setComponentData(componentList);
    };

    /**
     * Read when the auto-more view is clicked, not when it is created, so the latest value passed
     * to initAutoMoreComponentView wins.
     */
    public int mAutoMoreIndex = 0;

    /**
     * Called from the constructor before any subclass field initializers have run, so an override
     * must return a constant and must not read subclass state.
     */
    public int getLayoutRes() {
        return 2131493329;
    }

    public ComponentPanelBaseView(Context context) {
        this(context, IComponentLayout.StyleType.DEFAULT_BUTTON);
    }

    public ComponentPanelBaseView(Context context, IComponentLayout.StyleType styleType) {
        this(context, null, styleType);
    }

    public ComponentPanelBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, IComponentLayout.StyleType.DEFAULT_BUTTON);
    }

    public ComponentPanelBaseView(Context context, @Nullable AttributeSet attrs, IComponentLayout.StyleType styleType) {
        this(context, attrs, 0, styleType);
    }

    public ComponentPanelBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, IComponentLayout.StyleType.DEFAULT_BUTTON);
    }


    /**
     * The layout is inflated and mStyleType assigned before initView, so a subclass's initView can
     * find its child views and read the style type.
     */
    public ComponentPanelBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, IComponentLayout.StyleType styleType) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(getLayoutRes(), this, true);
        mStyleType = styleType;
        initView();
    }

    public void initView() {

    }

    /**
     * Registers this view with the ArkUtils event bus. Each call should be paired with
     * unBindValue, or the bus keeps a reference to the view.
     */
    public void bindValue() {
        ArkUtils.register(this);
    }

    public void unBindValue() {
        ArkUtils.unregister(this);
    }

    public void setComponentClickListener(ComponentClickListener listener) {
        mComponentClickListener = listener;
    }

    public boolean isLandscape() {
        return mIsLandscape;
    }

    /**
     * Only stores the flags. Views that already exist are passed the new values the next time
     * setComponentData reuses or creates them.
     */
    public void setIsLandscape(boolean isLandscape, boolean buttonStyleBackColorBlack) {
        KLog.info(TAG, "setIsLandscape isLandscape=%b", isLandscape);
        this.mIsLandscape = isLandscape;
        this.mIsButtonStyleBackColorBlack = buttonStyleBackColorBlack;
    }

    /**
     * update views
     */
    public void notifyComponentChanged(String reason) {
        KLog.info(TAG, "notifyComponentChanged from %s", reason);
        // repeated notifications within DELAY_VIEW_NOTIFY ms are collapsed into one update
        mViewUpdateHandler.removeMessages(MESSAGE_VIEW_NOTIFY);
        // For example, calls at 0, 30 and 60 ms give a single doUpdateView at about 160 ms.
        mViewUpdateHandler.sendEmptyMessageDelayed(MESSAGE_VIEW_NOTIFY, DELAY_VIEW_NOTIFY);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops any pending redraw so doUpdateView does not run on a view that has left the
        // window.
        mViewUpdateHandler.removeMessages(MESSAGE_VIEW_NOTIFY);
    }

    /**
     * Left empty here. It shares this object's lock with setComponentData, so a redraw and a
     * rebuild never interleave.
     */
    public synchronized void doUpdateView() {
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public synchronized void setComponentData(List<ComponentPanelItemInfo> componentList) {
        boolean isEmpty = FP.empty(componentList);
        int size = isEmpty ? 0 : componentList.size();
        KLog.info(TAG, "setComponentData size=%d", size);
        // The current views must be copied into the cache before mComponentViews is cleared, or
        // the builders would have nothing to reuse.
        ListUtils.clear(mCacheComponentViews);
        ListUtils.addAll(mCacheComponentViews, mComponentViews, false);
        ListUtils.clear(mComponentViews);
        if (isEmpty) {
            mComponentList = new ArrayList<>();
        } else {
            // A copy is taken so later changes to the caller's list do not change the stored data.
            mComponentList = new ArrayList<>(componentList);
            int listSize = mComponentList.size();
            for (int i = 0; i < listSize; i++) {
                ComponentPanelItemInfo itemInfo = ListUtils.get(mComponentList, i, null);
                if (itemInfo == null) {
                    continue;
                }
                try {
                    InteractionComponentType componentType = itemInfo.getComponentType();
                    // A null component type makes the switch throw a NullPointerException, which
                    // the catch below logs, and the item is dropped.
                    switch (componentType) {
                        case SERVER_WEB:
                            initWebComponent(itemInfo);
                            break;
                        case SERVER_REACT:
                            initReactComponent(itemInfo);
                            break;
                        default:
                            initLocalComponent(itemInfo);
                            break;
                    }
                } catch (Exception e) {
                    if (ArkValue.debuggable()) {
                        KLog.debug("VIPER", "componentInfo = %s", itemInfo);
                    }
                    KLog.error("VIPER", e);
                }
            }
        }
    }

    public void adapterOrientation() {
        KLog.info(TAG, "adapterOrientation");
    }

    /**
     * Picks the horizontal or vertical URL by current orientation. If that URL is empty or the
     * react module is disabled for it, the item is built as a web component instead. Otherwise it
     * follows the same state check, cache lookup and listener setup as the web path.
     */
    private void initReactComponent(final ComponentPanelItemInfo componentPanelItemInfo) {
        interactiveComInfo info = componentPanelItemInfo.getInteractiveComInfo();
        String url = isLandscape() ? info.tStaticInfo.sHUrl : info.tStaticInfo.sVUrl;
        Uri uri = TextUtils.isEmpty(url) ? null : Uri.parse(url);
        if (TextUtils.isEmpty(url) || HYReactRouter.isReactModuleDisable(uri)) {
            initWebComponent(componentPanelItemInfo);
            HyExtLogger.debug(TAG, "rollback to h5/%s", url);
            return;
        }
        KLog.info(TAG, "initReactComponent componentName=%s, componentStatus=%d", info.tStaticInfo.sComName, info.tDynInfo.iComState);
        // Only state 1 produces a view. An item in any other state is left out of mComponentViews
        // and so disappears from the panel.
        if (info.tDynInfo.iComState != 1) {
            return;
        }
        IInteractionConfig config = ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().getInteractionConfig(InteractionComponentType.SERVER_REACT);
        if (config == null) {
            KLog.info(TAG, "initReactComponent, failed, cause: interactionConfig is null");
            return;
        }
        // Reuse matches on component id among cached SERVER_REACT views and stops at the first
        // match.
        ComponentView componentView = null;
        for (ComponentView itemView : mCacheComponentViews) {
            if (itemView == null) {
                continue;
            }
            interactiveComInfo itemInfo = itemView.getComponentInfo();
            InteractionComponentType componentType = itemView.getComponentType();
            if (!(InteractionComponentType.SERVER_REACT.equals(componentType) && itemInfo != null)) {
                continue;
            }
            if (itemInfo.tStaticInfo.iComID == info.tStaticInfo.iComID) {
                KLog.info(TAG, "initReactComponent, from cache");
                componentView = itemView;
                // A reused view is refreshed with the new info and the current orientation and
                // background flags, since these may have changed since it was built.
                componentView.setComponentInfo(info, isLandscape(), mIsButtonStyleBackColorBlack);
                break;
            }
        }

        if (componentView == null) {
            KLog.info(TAG, "initReactComponent, create");
            componentView = createComponentView(componentPanelItemInfo, config);
        }

        if (componentView == null) {
            return;
        }

        // Captured as final so the anonymous listener can refer to this exact view.
        final ComponentView view = componentView;
        componentView.setComponentListener(new ComponentView.ComponentViewListener() {
            @Override
            public void onVisibleChanged(boolean isVisibleChanged) {
            }

            @Override
            public ComponentReportParam getComponentReportParams() {
                return callbackComponentReportParams(view);
            }

            @Override
            public boolean needShowTip() {
                return needShowComponentTip();
            }

            @Override
            public void onComponentClick() {
                // Clicks inside the throttle window are dropped before any other work is done.
                if (!mClickInterval.canClick()) {
                    return;
                }
                if (isStatusValid(view)) {
                    if (MapUtils.containsKey(view.getComponentInfo().tDynInfo.mStatus, "hyExt", false)
                            && MiniAppRegistry.getMiniApp(view.getComponentInfo().tStaticInfo.iComID) != null) {
                        MiniAppRegistry.getMiniApp(view.getComponentInfo().tStaticInfo.iComID);
                    }
                }
                onInteractionButtonClicked(view);
            }
        });
        // Views are appended in input order, which is the order doUpdateView and the pager index
        // later see.
        ListUtils.add(mComponentViews, componentView);
    }

    /**
     * Guards the chain of fields the click handler reads from the view's info.
     */
    private boolean isStatusValid(final ComponentView view) {
        return view.getComponentInfo() != null && view.getComponentInfo().tDynInfo != null
                && view.getComponentInfo().tDynInfo.mStatus != null;
    }

    /**
     * Builds or reuses a view for an item in state 1, matching cached SERVER_WEB views by
     * component id. Its listener ignores visibility changes.
     */
    private void initWebComponent(ComponentPanelItemInfo componentPanelItemInfo) {
        interactiveComInfo info = componentPanelItemInfo.getInteractiveComInfo();
        KLog.info(TAG, "initWebComponent componentName=%s, componentStatus=%d", info.tStaticInfo.sComName, info.tDynInfo.iComState);
        if (info.tDynInfo.iComState != 1) {
            return;
        }
        IInteractionConfig config = ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().getInteractionConfig(InteractionComponentType.SERVER_WEB);
        if (config == null) {
            KLog.info(TAG, "initWebComponent, failed, cause: interactionConfig is null");
            return;
        }
        ComponentView componentView = null;
        for (ComponentView itemView : mCacheComponentViews) {
            if (itemView == null) {
                continue;
            }
            interactiveComInfo itemInfo = itemView.getComponentInfo();
            InteractionComponentType componentType = itemView.getComponentType();
            if (!(InteractionComponentType.SERVER_WEB.equals(componentType) && itemInfo != null)) {
                continue;
            }
            if (itemInfo.tStaticInfo.iComID == info.tStaticInfo.iComID) {
                KLog.info(TAG, "initWebComponent, from cache");
                componentView = itemView;
                componentView.setComponentInfo(info, isLandscape(), mIsButtonStyleBackColorBlack);
                break;
            }
        }

        if (componentView == null) {
            KLog.info(TAG, "initWebComponent, create");
            componentView = createComponentView(componentPanelItemInfo, config);
        }

        if (componentView == null) {
            return;
        }

        final ComponentView view = componentView;
        componentView.setComponentListener(new ComponentView.ComponentViewListener() {
            @Override
            public void onVisibleChanged(boolean isVisibleChanged) {
            }

            @Override
            public ComponentReportParam getComponentReportParams() {
                return callbackComponentReportParams(view);
            }

            @Override
            public boolean needShowTip() {
                return needShowComponentTip();
            }

            @Override
            public void onComponentClick() {
                if (!mClickInterval.canClick()) {
                    return;
                }
                onInteractionButtonClicked(view);
            }
        });
        ListUtils.add(mComponentViews, componentView);
    }

    /**
     * Local components are matched in the cache by type alone, not by id. The loop does not stop
     * at a match, so if several cached views share the type, the last one is reused.
     */
    private void initLocalComponent(ComponentPanelItemInfo componentPanelItemInfo) {
        if (componentPanelItemInfo == null) {
            KLog.info(TAG, "initLocalComponent return, cause: componentPanelItemInfo is null");
            return;
        }

        final InteractionComponentType componentType = componentPanelItemInfo.getComponentType();
        KLog.info(TAG, "initLocalComponent ComponentType: %s", componentType);

        IInteractionConfig config = ServiceCenter2.getService(IInteractionComponent.class).getConfigManager().getInteractionConfig(componentType);
        if (config == null) {
            KLog.info(TAG, "initLocalComponent, failed, cause: interactionConfig is null");
            return;
        }

        interactiveComInfo info = componentPanelItemInfo.getInteractiveComInfo();
        ComponentView componentView = null;
        for (ComponentView itemView : mCacheComponentViews) {
            if (itemView == null) {
                continue;
            }
            InteractionComponentType itemType = itemView.getComponentType();
            if (componentType.equals(itemType)) {
                KLog.info(TAG, "initLocalComponent, from cache");
                componentView = itemView;
                componentView.setComponentInfo(info, isLandscape(), mIsButtonStyleBackColorBlack);
            }
        }

        if (componentView == null) {
            KLog.info(TAG, "initLocalComponent, create");
            componentView = createComponentView(componentPanelItemInfo, config);
        }

        if (componentView == null) {
            return;
        }

        final ComponentView view = componentView;
        // A local view can add itself to the panel or remove itself at run time. isContains stops
        // the same type from being added twice, and each change schedules a merged redraw.
        componentView.setComponentListener(new ComponentView.ComponentViewListener() {
            @Override
            public void onVisibleChanged(boolean isVisibleChanged) {
                if (isVisibleChanged) {
                    if (isContains(componentType)) {
                        return;
                    }
                    KLog.info(TAG, "onVisibleChanged visible, ComponentType: %s", componentType);
                    ListUtils.add(mComponentViews, view);
                    notifyComponentChanged("setComponentListener onVisibleChanged");
                } else {
                    if (!ListUtils.contains(mComponentViews, view)) {
                        return;
                    }
                    KLog.info(TAG, "onVisibleChanged invisible, ComponentType: %s", componentType);
                    // The tip popup is closed before removal so it does not stay on screen without
                    // its button.
                    view.hideTipPopup();
                    ListUtils.remove(mComponentViews, view);
                    notifyComponentChanged("setComponentListener onVisibleChanged");
                }
            }

            @Override
            public ComponentReportParam getComponentReportParams() {
                return callbackComponentReportParams(view);
            }

            @Override
            public boolean needShowTip() {
                return needShowComponentTip();
            }

            @Override
            public void onComponentClick() {
                if (!mClickInterval.canClick()) {
                    return;
                }
                onInteractionButtonClicked(view);
            }
        });

        // A type already present in mComponentViews is not added again, so a second item of the
        // same local type in one list yields no extra button.
        if (!isContains(componentType)) {
            ListUtils.add(mComponentViews, componentView);
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public int getIndexInViewPager(ComponentView componentView) {
        if (needInterceptInViewPager(componentView)) {
            return 0;
        }
        List<ComponentPanelItemInfo> componentList = ServiceCenter2.getService(IInteractionComponent.class).getModule().getComponentListInViewPager(InteractionType.ORIGIN);
        if (FP.empty(componentList)) {
            return 0;
        }

        int size = componentList.size();
        for (int i = 0; i < size; i++) {
            ComponentPanelItemInfo panelItemInfo = ListUtils.get(componentList, i, null);
            if (panelItemInfo != null && panelItemInfo.getInteractiveComInfo().equals(componentView.getComponentInfo())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Views whose URL opens directly through the springboard are kept out of the view pager.
     */
    private boolean needInterceptInViewPager(@NonNull ComponentView view) {
        String url = getJumpUrl(view);
        if (isSupportHyAction(url)) {
            if (ArkValue.debuggable()) {
                KLog.debug(TAG, "needInterceptInViewPager, url: %s", url);
            }
            return true;
        }
        return false;
    }

    /**
     * Always returns the vertical URL, whatever the current orientation. It returns null when the
     * info or its static part is missing.
     */
    private String getJumpUrl(@NonNull ComponentView view) {
        interactiveComInfo info = view.getComponentInfo();
        if (info == null) {
            return null;
        }

        interactiveComInfoStatic staticInfo = info.tStaticInfo;
        if (staticInfo == null) {
            return null;
        }

        return staticInfo.sVUrl;
    }

    /**
     * All three conditions must hold: a non-null URL, springboard support for the action, and the
     * directjump=1 flag in the URL text.
     */
    private boolean isSupportHyAction(String url) {
        return (url != null && ServiceCenter2.getService(ISpringBoard.class).isSupportHyAction(url) && url.contains("directjump=1"));
    }

    /**
     * The pager list must be rebuilt before jump, because getIndexInViewPager reads that list to
     * compute the index sent in the click event.
     */
    public void onInteractionButtonClicked(ComponentView componentView) {
        if (componentView == null) {
            KLog.info(TAG, "invalid component");
            return;
        }
        if (mComponentViews == null) {
            KLog.info(TAG, "invalid mComponentViews");
            return;
        }
        if (mComponentClickListener instanceof IComponentNavigationView.ComponentNavigationClickListener) {
            ((IComponentNavigationView.ComponentNavigationClickListener) mComponentClickListener).onComponentClicked();
        }
        updateCurrentComponentViews();
        jump(componentView);
    }

    /**
     * A direct-jump URL is opened by the springboard in the host activity. Any other view posts a
     * click event with its pager index and orientation.
     */
    public void jump(@NonNull ComponentView view) {
        String url = getJumpUrl(view);
        if (isSupportHyAction(url)) {
            KLog.info(TAG, "jump, url: %s", url);
            ServiceCenter2.getService(ISpringBoard.class).iStart(AppUtils3.getActivity(getContext()), url);
        } else {
            int index = getIndexInViewPager(view);
            ArkUtils.send(new InteractionEvents.OnInteractionButtonClickEvent(index, isLandscape(), InteractionType.ORIGIN));
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void updateCurrentComponentViews() {
        // Iterates over a copy so a visibility change that edits mComponentViews during the loop
        // cannot disturb it.
        List<ComponentView> componentList = new ArrayList<>(mComponentViews);
        List<ComponentPanelItemInfo> updateComponentList = new ArrayList<>();

        if (FP.empty(componentList)) {
            KLog.error(TAG, "component view's list is null");
            return;
        }

        for (int i = 0; i < componentList.size(); i++) {
            ComponentView itemView = ListUtils.get(componentList, i, null);
            if (itemView == null) {
                continue;
            }
            if (needInterceptInViewPager(itemView)) {
                continue;
            }
            InteractionComponentType componentType = itemView.getComponentType();
            interactiveComInfo info = itemView.getComponentInfo();
            ComponentPanelItemInfo itemInfo = new ComponentPanelItemInfo(componentType, info);
            ListUtils.add(updateComponentList, itemInfo);
        }

        ServiceCenter2.getService(IInteractionComponent.class).getModule().setComponentListInViewPager(InteractionType.ORIGIN, updateComponentList);
    }

    /**
     * Compares by component type only. Null entries are skipped.
     */
    private boolean isContains(InteractionComponentType componentType) {
        if (ListUtils.empty(mComponentViews)) {
            return false;
        }
        for (ComponentView componentView : mComponentViews) {
            if (componentView == null) {
                continue;
            }
            if (componentView.getComponentType().equals(componentType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 创建ComponentView
     */
    public ComponentView createComponentView(ComponentPanelItemInfo componentPanelItemInfo, IInteractionConfig config) {
        if (componentPanelItemInfo == null) {
            return null;
        }
        if (config == null) {
            return null;
        }
        interactiveComInfo info = componentPanelItemInfo.getInteractiveComInfo();
        return (ComponentView) config.createEntranceView(getContext(), info, isLandscape(), mIsButtonStyleBackColorBlack);
    }

    public ComponentReportParam callbackComponentReportParams(ComponentView componentView) {
        if (componentView == null) {
            return null;
        }
        // The first flag is true only when this panel is a ComponentNavigationView.
        return new ComponentReportParam(this instanceof ComponentNavigationView, isLandscape());
    }

    /**
     * A tip is shown only when the click listener is a navigation listener that asks for the
     * treasure tip.
     */
    private boolean needShowComponentTip() {
        if (mComponentClickListener instanceof IComponentNavigationView.ComponentNavigationClickListener) {
            return ((IComponentNavigationView.ComponentNavigationClickListener) mComponentClickListener).needShowTreasureTip();
        } else {
            return false;
        }
    }

    /**
     * Creates a single shared auto-more view on first call and returns the same instance
     * afterwards. Only the index is updated on later calls. The style is fixed to DEFAULT_BUTTON,
     * and the background flag applies only at first creation.
     */
    public ComponentView initAutoMoreComponentView(int autoMoreIndex) {
        mAutoMoreIndex = autoMoreIndex;
        if (mAutoMoreComponentView == null) {
            mAutoMoreComponentView = (AutoPlayMoreView) LayoutInflater.from(getContext()).inflate(getAutoMoreComponentResId(), null);
            mAutoMoreComponentView.setStyleType(IComponentLayout.StyleType.DEFAULT_BUTTON);
            mAutoMoreComponentView.setComponentInfo(null, isLandscape(), mIsButtonStyleBackColorBlack);
            mAutoMoreComponentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onAutoMoreClicked(mAutoMoreIndex);
                }
            });
        }
        return mAutoMoreComponentView;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void onAutoMoreClicked(int index) {
        // Works on a snapshot, so the index is resolved against the list as it stands at click
        // time.
        List<ComponentView> componentList = new ArrayList<>(mComponentViews);
        if (FP.empty(componentList)) {
            KLog.info(TAG, "mComponentViews is null");
            return;
        }
        // An index past the end is clamped to the last view, so a stale auto-more index still
        // opens the last button; negative indexes fall back to null through ListUtils and are
        // logged as invalid.
        ComponentView componentView = ListUtils.get(componentList, index >= componentList.size() ? componentList.size() - 1 : index, null);
        if (componentView == null) {
            KLog.info(TAG, "invalid component");
            return;
        }
        // Follows the same order as a button click: sync the pager list first, then jump, so the
        // event index matches the new list.
        updateCurrentComponentViews();
        jump(componentView);
    }

    public int getAutoMoreComponentResId() {
        // Read only when the auto-more view is first inflated. Later changes to the background
        // flag do not swap its layout.
        return mIsButtonStyleBackColorBlack ? 2131493314 : 2131493315;
    }
}
