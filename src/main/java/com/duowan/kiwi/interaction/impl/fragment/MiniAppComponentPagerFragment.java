/*
 * Shows a pager of mini-app components as an overlay panel whose layout, colours and animations
 * follow a landscape flag set from outside. onCreate reads the FM-mode argument, which then picks
 * the layout and decides whether the container and divider views are looked up. initViews wires
 * the pager, applies the orientation state and binds the component list so that every update goes
 * through visibleData into setData. A shared string cache flag tracks whether the panel is shown,
 * and the module binding made in initViews is released in onDestroyView.
 */
package com.duowan.kiwi.interaction.impl.fragment;

import android.animation.Animator;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.duowan.HUYA.interactiveComInfo;
import com.duowan.ark.bind.ViewBinder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.common.util.FoldedScreenHelper;
import com.duowan.kiwi.interaction.api.AbsMiniAppComponentPagerFragment;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.InteractionType;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.helper.MiniAppComponentPagerHelper;
import com.duowan.kiwi.interaction.impl.R;
import com.duowan.kiwi.livecommonbiz.api.ILiveCommon;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.ui.channelpage.unity.NodeVisible;
import com.duowan.kiwi.ui.interaction.ActionItemListener;
import com.duowan.kiwi.ui.widget.miniapp.MiniAppComponentPager;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.LandscapeChecker;
import app.core.ServiceCenter2;
import app.core.OrientationUtil;
import app.core.SharedStringCache;
import app.core.ListUtils;
import app.core.ScreenUtil3;

public class MiniAppComponentPagerFragment extends AbsMiniAppComponentPagerFragment {

    public static final String TAG = "MiniAppComponentPagerFragment";
    public static final String REC_CONTAINER_MINI_APP = "REC_CONTAINER_MINI_APP";

    /**
     * Found in initViews in every mode; container and divider are only looked up outside FM mode
     * and stay null in it.
     */
    public MiniAppComponentPager pager;
    public View container;
    public View divider;
    /**
     * Read from the "fm_mode" argument in onCreate, defaulting to false, so it is fixed before
     * onCreateView picks the layout.
     */
    public boolean isFmMode = false;
    /**
     * Only stored by setLandscape; it takes effect at the next updateOrientationState, animator
     * creation or visibility callback.
     */
    public boolean isLandscape = false;
    public OnVisibleChangeListener onVisibleChangeListener = null;
    public ActionItemListener actionItemListener = null;

    // 按横竖屏调整容器宽度、背景和内边距
    private void adjustViewSize(View contentView) {
        if (contentView == null) {
            return;
        }

        if (isLandscape) {
            // The service width becomes the container width. For example, with a 2000 px wide root
            // view and an extraWidth of 800, the posted task below sets a left padding of 1200.
            final int extraWidth = ServiceCenter2.getService(IInteractionComponent.class).getUI().getLandscapeInteractionFragmentWidth();
            if (container == null) {
                return;
            }
            ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();

            if (containerParams == null) {
                return;
            }

            containerParams.width = extraWidth;
            container.setLayoutParams(containerParams);
            container.setBackgroundResource(2131099791);

            // On a folded screen with FrameLayout params, the method returns here, so neither the
            // posted left padding nor the notch padding is applied.
            if (FoldedScreenHelper.isFoldedScreen() && containerParams instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) containerParams).gravity = Gravity.RIGHT;
                return;
            }
            // Posted so that getWidth() is read after layout; isAdded guards against the task
            // running after the fragment has been detached.
            contentView.post(() -> {
                if (isAdded()) {
                    final View view = getView();
                    if (view != null) {
                        view.setPadding(view.getWidth() - extraWidth, 0, 0, 0);
                    }
                }
            });

            if (LandscapeChecker.getInstance().hasBands()) {
                // 开启时在右侧留出额外内边距
                container.setPadding(0, 0, LandscapeChecker.notchWidth, 0);
            }
        } else {
            if (container == null) {
                return;
            }
            ViewGroup.MarginLayoutParams containerParams = (ViewGroup.MarginLayoutParams) container.getLayoutParams();

            if (containerParams == null) {
                return;
            }

            // Uses the shorter screen side so that a device reporting landscape sizes still gets
            // the portrait width. For example, 2340x1080 gives 1080.
            final int screenWidth = FoldedScreenHelper.isFoldedScreen() ? FoldedScreenHelper.getDisplayWidth()
                    : Math.min(ScreenUtil3.getScreenWidth(), ScreenUtil3.getScreenHeight());
            // Clears the padding a previous landscape pass may have left on both the content view
            // and the container.
            contentView.setPadding(0, 0, 0, 0);
            containerParams.width = screenWidth;
            container.setLayoutParams(containerParams);
            container.setPadding(0, 0, 0, 0);

            container.setBackgroundResource(2131101451);
        }
    }

    /**
     * 设置数据
     *
     * @param data ComponentPanelItemInfo
     */
    private void setData(List<ComponentPanelItemInfo> data) {
        // Data can arrive through the binding while the fragment is not attached; in that case the
        // update is dropped rather than touching the pager.
        if (!isAdded()) {
            KLog.info(TAG, "setData, isAdded false, just return !!!");
            return;
        }

        // A null list is treated as empty, so the pager is cleared instead of keeping old items.
        data = data == null ? new ArrayList<ComponentPanelItemInfo>() : data;
        ArrayList<interactiveComInfo> result = new ArrayList<>();
        for (ComponentPanelItemInfo info : data) {
            // ListUtils is used so an item with no interactiveComInfo does not end up in the
            // pager list.
            ListUtils.add(result, info.getInteractiveComInfo());
        }
        pager.setData(result, 0);
    }

    private void updateOrientationState() {
        // Also required for safety: in FM mode divider is never assigned, so divider.setVisibility
        // below would throw a NullPointerException.
        if (isFmMode) {
            return;
        }
        View view = getView();
        if (view == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        view.setLayoutParams(layoutParams);
        view.requestLayout();

        // Runs after the root is set to MATCH_PARENT, so the posted padding in adjustViewSize is
        // computed from the full width.
        adjustViewSize(view);
        pager.setWhiteText(isLandscape);
        pager.setPortrait(!isLandscape);
        pager.setBackgroundColor(getResources().getColor(isLandscape ? 2131101451 : 2131101013));
        RelativeLayout.LayoutParams pagerLayoutParams = (RelativeLayout.LayoutParams) pager.getLayoutParams();
        // A rule value of 0 removes the bottom alignment in landscape; portrait pins the pager to
        // the bottom of its parent.
        pagerLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, isLandscape ? 0 : RelativeLayout.TRUE);
        divider.setVisibility(isLandscape ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initViews(View contentView) {
        super.initViews(contentView);

        // A tap on the area outside the pager closes the panel.
        contentView.setOnClickListener(v -> hideView());
        // 不让父布局拦截触摸事件
        contentView.setOnTouchListener((v, event) -> {
            contentView.getParent().requestDisallowInterceptTouchEvent(true);
            // Returning false leaves normal touch dispatch in place; the listener only stops the
            // parent from stealing the gesture.
            return false;
        });
        if (!isFmMode) {
            container = contentView.findViewById(R.id.rl_container);
            divider = contentView.findViewById(R.id.divider);
        }
        pager = contentView.findViewById(R.id.mapp_component_pager);
        pager.setListener(new MiniAppComponentPager.ItemListener() {
            @Override
            public void onItemShown(interactiveComInfo item, int position, boolean single, boolean visible) {
                // Items reported as not visible are ignored, so only shown items are passed to the
                // helper.
                if (!visible) return;
                // The landscape flag is forced to false in FM mode, both here and in the click
                // handler.
                MiniAppComponentPagerHelper.handleBindItem(item, position, single, !isFmMode && isLandscape);
            }

            @Override
            public void onItemClicked(interactiveComInfo item, int position, boolean single) {
                MiniAppComponentPagerHelper.handleClick(getActivity(), pager.getData(), item, position, single, !isFmMode && isLandscape);

                hideView();
            }
        });
        // Effects count as enabled only when both the effect switch and the lucky switch are on;
        // onFragmentShow repeats this check.
        pager.updateEffectState(ServiceCenter2.getService(ILiveCommon.class).isEffectSwitchOn() && ServiceCenter2.getService(ILiveCommon.class).isLuckySwitchOn());
        // Each action is forwarded to the outer listener when one is set, and the panel is then
        // hidden either way.
        pager.setActionListener(new ActionItemListener() {
            @Override
            public void onReportClick() {
                if (actionItemListener != null) {
                    actionItemListener.onReportClick();
                }

                hideView();
            }

            @Override
            public void onShareClick() {
                if (actionItemListener != null) {
                    actionItemListener.onShareClick();
                }

                hideView();
            }

            @Override
            public void onBlockEffect() {
                if (actionItemListener != null) {
                    actionItemListener.onBlockEffect();
                }
                hideView();
            }

        });
        // Local items are shown only when the current live room is an FM room.
        pager.setShowLocalItem(ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom());
        // Runs after the pager is configured and before the binding below, so the first data
        // pushed into setData finds a laid-out pager.
        updateOrientationState();
        if (onVisibleChangeListener != null) {
            onVisibleChangeListener.onVisibleChange(true);
        }
        ServiceCenter2.getService(IInteractionComponent.class).getModule()
                .bindVisibleToUserComponentInfo(this, InteractionType.MINI_APP, visibleData);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (FoldedScreenHelper.isFoldedScreen()) {
            // A fold or unfold can change the display width, so the sizes are recomputed before
            // the panel is hidden.
            adjustViewSize(getView());
        }
        hideView(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Marks the panel as shown before super.onCreate runs; onHiddenChanged keeps this flag in
        // step afterwards.
        SharedStringCache.putValue(REC_CONTAINER_MINI_APP, "1");
        super.onCreate(savedInstanceState);

        if (getArguments()!= null){
            isFmMode  = getArguments().getBoolean("fm_mode",false);
        }
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        final View contentView = getView();
        if (contentView == null) {
            return super.onCreateAnimator(transit, enter, nextAnim);
        }
        if (isLandscape) {
            // Landscape fades in and slides out horizontally, while portrait slides up and fades
            // out vertically. Every variant reports to nodeVisibleListener.
            return enter ? NodeVisible.createShortHorizontalFadeAnimator(contentView, true, nodeVisibleListener) : NodeVisible.createShortHorizontalSlideAnimator(contentView, false, nodeVisibleListener);
        } else {
            return enter ? NodeVisible.createSlideUpAnimator(contentView, true, nodeVisibleListener) : NodeVisible.createVerticalFadeAnimator(contentView, false, nodeVisibleListener);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(isFmMode ? 2131493229 : 2131493228, container, false);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the bind call in initViews and happens before super tears down the view.
        ServiceCenter2.getService(IInteractionComponent.class).getModule()
                .unbindVisibleToUserComponentInfo(this, InteractionType.MINI_APP);
        super.onDestroyView();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        pager.updateEffectState(ServiceCenter2.getService(ILiveCommon.class).isEffectSwitchOn() && ServiceCenter2.getService(ILiveCommon.class).isLuckySwitchOn());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            // Cache value "0" means hidden and "1" means shown.
            SharedStringCache.putValue(REC_CONTAINER_MINI_APP, "0");
        } else {
            SharedStringCache.putValue(REC_CONTAINER_MINI_APP, "1");
        }
        super.onHiddenChanged(hidden);
        KLog.info(TAG, "onHiddenChanged: %b", hidden);
        if (!hidden) {
            // The orientation may have changed through setLandscape while the panel was hidden, so
            // the layout is refreshed on each show.
            updateOrientationState();
        }
        if (onVisibleChangeListener != null) {
            onVisibleChangeListener.onVisibleChange(!hidden);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onHideMiniAppComponentPagerEvent(InteractionEvents.HideMiniAppComponentPagerEvent event) {
        // Runs on the main thread because hideView touches views.
        hideView(true);
    }

    @Override
    public void setActionItemListener(ActionItemListener actionItemListener) {
        this.actionItemListener = actionItemListener;
    }

    @Override
    public void setLandscape(boolean isLandscape) {
        this.isLandscape = isLandscape;
    }

    @Override
    public void setOnVisibleChangeListener(OnVisibleChangeListener onVisibleChangeListener) {
        this.onVisibleChangeListener = onVisibleChangeListener;
    }

    /**
     * Called when a show or hide animation ends. It resets the translation the slide animators
     * leave behind.
     */
    public final NodeVisible.OnVisibleChangedListener nodeVisibleListener = visible -> {
        View contentView = getView();
        if (contentView != null) {
            contentView.setTranslationX(0);
            contentView.setTranslationY(0);
        }
        // In game rooms, if the device orientation when the panel appears no longer matches the
        // stored flag, the panel hides itself instead of showing a mismatched layout.
        if (visible && ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom()) {
            final boolean isLandScape = OrientationUtil.isLandscape();
            if (isLandscape != isLandScape) {
                KLog.info(TAG, "onVisible && this.isLandscape: %s, isLandScape: %s", isLandscape, isLandScape);
                hideView();
            }
        }
    };
    /**
     * Registered with the interaction module in initViews; each new component list is routed
     * through setData, and the binding always reports success.
     */
    public final ViewBinder<MiniAppComponentPagerFragment, List<ComponentPanelItemInfo>> visibleData = new ViewBinder<MiniAppComponentPagerFragment, List<ComponentPanelItemInfo>>() {
        @Override
        public boolean bindView(MiniAppComponentPagerFragment view, List<ComponentPanelItemInfo> newValue) {
            setData(newValue);
            return true;
        }
    };
}
