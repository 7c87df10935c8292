/*
 * Lays out the interaction-component panel: a column of component buttons, an optional auto-play
 * carousel that takes the place of buttons that don't fit, and an inserted advertisement view. In
 * landscape, an activity bar and a mini-app bar sit at the top of the column. Data, listener,
 * attach, parent-layout, orientation and bar-visibility changes all call the inherited
 * notifyComponentChanged. doUpdateView does the rebuild: it clears the containers, re-attaches the
 * ad, picks the candidate views and passes them to setLandscapeStyle or setPortraitStyle, which
 * fill buttons until the height runs out and report the count to the component module. Event-bus
 * subscribers handle ad insertion, tip popups and jumps to a component.
 */
package com.duowan.kiwi.interaction.impl.view;

import static com.duowan.kiwi.interaction.api.constants.IInteractionConstants.BUTTON_MARGIN_TOP;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule;
import com.duowan.biz.util.ToastUtil;
import com.duowan.kiwi.interaction.api.IComponentModule;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.constants.IInteractionConstants;
import com.duowan.kiwi.interaction.api.data.ComponentNavigationExtraInfo;
import com.duowan.kiwi.interaction.api.data.ComponentPanelItemInfo;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.events.AdEvent;
import com.duowan.kiwi.interaction.api.events.InteractionEvents;
import com.duowan.kiwi.interaction.api.view.IComponentNavigationView;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.api.viewmodel.ComponentViewModel;
import com.duowan.kiwi.interaction.impl.R;
import com.duowan.kiwi.interaction.impl.SuperGamePlayerBtn;
import com.duowan.kiwi.interaction.impl.util.ComponentGroupUtil;
import com.duowan.kiwi.interaction.impl.view.autoplay.AutoPlayComponentView;
import com.duowan.kiwi.interaction.impl.view.btn.ReactButton;
import com.duowan.kiwi.interaction.impl.view.miniapp.LandscapeMiniAppBarView;
import com.duowan.kiwi.livead.api.adpreview.view.IAdvertiseView;
import com.duowan.kiwi.livead.api.event.ComponentAdOnlyBlinkAnimationEvent;
import com.duowan.kiwi.livead.api.event.InsertNavigationAdEvent;
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule;
import com.duowan.kiwi.popuppipeline.api.IPopupPipelineModule;
import com.duowan.kiwi.popuppipeline.api.PipelineEvent;
import com.duowan.kiwi.popuppipeline.api.PopupItem;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.mtp.utils.FP;
import com.dallevex.oak.miniapp.MiniAppInfo;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.ArrayUtils2;
import app.core.MathUtils2;
import app.core.ServiceCenter2;
import app.core.ListUtils;

/**
 * 互动组件的父布局容器，包括了自动轮播和APP区
 */
public class ComponentNavigationView extends ComponentPanelBaseView implements IComponentNavigationView {

    /**
     * Holds the carousel; doUpdateView and clear empty it, and initComponentEntrance adds the
     * carousel back when buttons overflow.
     */
    public FrameLayout mComponentAutoPlayLayout;
    /**
     * Any child here counts as an inserted ad in addAdToComponent. Only clear empties it, so an
     * attached ad survives each rebuild.
     */
    public LinearLayout mComponentAdLayout;
    /**
     * Column of component buttons. In landscape the activity bar sits at index 0 and the mini-app
     * bar at index 1. It is emptied at the start of every doUpdateView.
     */
    public LinearLayout mComponentComponentLayout;
    /**
     * Created lazily by initComponentEntrance and kept across rebuilds; setAutoPlayComponentData
     * feeds it copies of this view's lists.
     */
    public AutoPlayComponentView mAutoPlayComponentView;
    /**
     * Runs the one-second tip callbacks posted by showTip. All pending callbacks are dropped on
     * detach, on configuration change and at the start of each rebuild, so a tip is never
     * scheduled against a column that was rebuilt.
     */
    public Handler mHandler = new Handler();
    /**
     * Created only by setIsLandscape in landscape; while null, addActivityBarView reports height 0
     * and adds nothing.
     */
    public ActivityBarView mActivityBarView;
    /**
     * Created together with the activity bar. addMiniAppBarView inserts it at index 1, which
     * relies on the activity bar already being at index 0.
     */
    public LandscapeMiniAppBarView mLandscapeMiniAppBarView;
    /**
     * Whether overflowing buttons fold into the carousel. Outside game rooms it is forced to true
     * whatever the dynamic config says.
     */
    public boolean mShowAutoPlay;
    /**
     * Ad view delivered by InsertNavigationAdEvent; null until such an event for this orientation
     * arrives.
     */
    public View navigationAdvertiseView;

    /**
     * Result of the latest addAdToComponent. hasInsertAd reads it to reserve ad height in
     * onMeasure and in setLandscapeStyle.
     */
    public boolean mInsertedAdView = false;

    /**
     * Called once at the end of each doUpdateView pass.
     */
    public OnUpdateViewListener mOnUpdateViewListener;
    /**
     * Supplies the container height, margins and neighbour sizes for the style methods, and
     * receives where the ad, treasure map and mic queue must go. While it is null, doUpdateView
     * adds no buttons and reports 0.
     */
    public OnComponentNavigationListener mComponentNavigationListener;

    /**
     * Raised after every portrait layout pass in doUpdateView.
     */
    public AtomicBoolean mNeedMeasure = new AtomicBoolean(false);

    /**
     * Registered on the parent while attached. Only a change of top or bottom triggers a
     * re-layout, because the parent's height feeds the available height when extraInfo gives none;
     * width changes are ignored.
     */
    public OnLayoutChangeListener mOnLayoutChangeListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (top != oldTop || bottom != oldBottom) {
                notifyComponentChanged("onLayoutChange");
            }
        }
    };

    public ComponentNavigationView(final Context context) {
        this(context, null);
    }

    public ComponentNavigationView(final Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Landscape and black-button-style default to false; XML attributes can still override both in
     * the full constructor.
     */
    public ComponentNavigationView(final Context context, @Nullable AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, false, false);
    }

    public ComponentNavigationView(final Context context, boolean isLandscape, boolean backColorBlack) {
        this(context, null, isLandscape, backColorBlack);
    }

    public ComponentNavigationView(final Context context, @Nullable AttributeSet attrs, boolean isLandscape, boolean backColorBlack) {
        this(context, attrs, 0, isLandscape, backColorBlack);
    }

    public ComponentNavigationView(final Context context, @Nullable AttributeSet attrs, int defStyle, boolean isLandscape, boolean backColorBlack) {
        super(context, attrs, defStyle);
        // The passed flags only serve as defaults: a value set in the XML attributes wins.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.ComponentPanelBaseView);
        mIsLandscape = typeArray.getBoolean(R.styleable.ComponentPanelBaseView_isLandscape, isLandscape);
        mIsButtonStyleBackColorBlack = typeArray.getBoolean(R.styleable.ComponentPanelBaseView_isButtonStyleBackColorBlack, backColorBlack);
        typeArray.recycle();

        // The carousel is on when the dynamic config value is 1, and 1 is also the default when it
        // is unset.
        mShowAutoPlay = ServiceCenter2.getService(IDynamicConfigModule.class).getInt("liveroom_interaction_carousel", 1) == 1;
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom()) {
            mShowAutoPlay = true;
        }
        // Runs after the flags are final so the landscape-only bars are built for the resolved
        // orientation.
        setIsLandscape(mIsLandscape, mIsButtonStyleBackColorBlack);
    }

    @Override
    public void initView() {
        // The three containers must be found here before any layout pass, because doUpdateView,
        // clear and the lookup methods use them without checks.
        super.initView();
        mComponentAutoPlayLayout = (FrameLayout) findViewById(R.id.fl_component_autoplay);
        mComponentComponentLayout = (LinearLayout) findViewById(R.id.ll_component);
        mComponentAdLayout = (LinearLayout) findViewById(R.id.ll_component_ad);
        KLog.info(TAG, "initView");
    }

    @Override
    public void setOnComponentNavigationListener(OnComponentNavigationListener listener) {
        // Triggers a re-layout, since until a listener exists doUpdateView has no sizes to work
        // with and shows nothing.
        this.mComponentNavigationListener = listener;
        notifyComponentChanged("setOnComponentNavigationListener");
    }

    @Override
    public int getLayoutRes() {
        return R.layout.interaction_component_navigation;
    }

    @Override
    public void onAttach() {
        // Starts observing the shared component list when the panel attaches; onDetach reverses
        // it.
        bindValue();
    }

    @Override
    public void onDetach() {
        unBindValue();
        // Drops tip callbacks so none fire after the panel is detached.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean isEmpty() {
        // Empty means no component views in the base-class list, whatever the column currently
        // shows.
        return FP.empty(mComponentViews);
    }

    @Override
    public void adapterOrientation() {
        super.adapterOrientation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewParent parent = getParent();
        // Paired with the removal in onDetachedFromWindow, so a detached view stops getting the
        // parent's layout callbacks.
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).addOnLayoutChangeListener(mOnLayoutChangeListener);
        }
        // Attaching gives the parent height a layout pass can use, so the column is rebuilt.
        notifyComponentChanged("onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeOnLayoutChangeListener(mOnLayoutChangeListener);
        }
    }

    @Override
    public synchronized void setComponentData(List<ComponentPanelItemInfo> list) {
        super.setComponentData(list);
        notifyComponentChanged("setComponentData");

        // Runs after the base class has replaced the lists, so the carousel receives the new data.
        setAutoPlayComponentData();
    }

    private void setAutoPlayComponentData() {
        // Does nothing until the carousel exists; initComponentEntrance calls this right after
        // creating it. The lists are copied, so later changes to this view's lists reach the
        // carousel only through the next call.
        if (mAutoPlayComponentView != null) {
            mAutoPlayComponentView.mComponentList = new ArrayList<>(mComponentList);
            mAutoPlayComponentView.mComponentViews = new ArrayList<>(mComponentViews);
            mAutoPlayComponentView.mCacheComponentViews = new ArrayList<>(mCacheComponentViews);

            mAutoPlayComponentView.notifyComponentChanged("setAutoPlayComponentData");
        }
    }

    @Override
    public void setIsLandscape(boolean isLandscape, boolean backColorBlack) {
        // In landscape, builds the two bars but does not attach them; the landscape pass adds them
        // to the column. Calling this again in landscape replaces both bars with new ones. The
        // portrait branch leaves existing bars as they are.
        super.setIsLandscape(isLandscape, backColorBlack);
        if (isLandscape) {
            Context context = getContext();
            // With no context both bars stay null, and the landscape layout runs without them.
            if (context == null) {
                KLog.error(TAG, "context is null , cannot create activity web view !!!");
                return;
            }
            mActivityBarView = (ActivityBarView) LayoutInflater.from(context).inflate(R.layout.interaction_component_activity_view, null);
            // A bar that shows or hides changes the height left for buttons, so the column is
            // re-laid out.
            mActivityBarView.setOnVisibleListener(new ActivityBarView.OnActivityBarVisibleListener() {
                @Override
                public void onVisibleChanged(boolean isVisible) {
                    notifyComponentChanged("ActivityBarView onVisibleChanged");
                }
            });
            mLandscapeMiniAppBarView = new LandscapeMiniAppBarView(context);
            mLandscapeMiniAppBarView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            mLandscapeMiniAppBarView.setOnMiniAppBarViewListener(new LandscapeMiniAppBarView.OnMiniAppBarViewListener() {
                @Override
                public void onVisibleChanged(boolean isVisible) {
                    notifyComponentChanged("LandscapeMiniAppBarView onVisibleChanged");
                }
            });
        }
    }

    @Override
    public void setOnUpdateViewListener(OnUpdateViewListener listener) {
        this.mOnUpdateViewListener = listener;
    }

    @Override
    public void doUpdateView() {
        // Same monitor as setComponentData, so the view lists stay stable for the whole pass.
        synchronized (this) {
            super.doUpdateView();
            KLog.info(TAG, "doUpdateView");
            // Tips scheduled for views that are about to be removed are cancelled.
            mHandler.removeCallbacksAndMessages(null);

            IComponentModule module = ServiceCenter2.getService(IInteractionComponent.class).getModule();
            int maxNumber = module.getComponentVerticalMaxNumber();
            int minNumber = module.getComponentVerticalMinNumber();
            // The ad container is not cleared here, so an attached ad persists and
            // addAdToComponent only confirms it.
            mComponentComponentLayout.removeAllViews();
            mComponentAutoPlayLayout.removeAllViews();
            KLog.info(TAG, "removeAllViews");

            // The ad is attached before any height is computed, so hasInsertAd already reflects it
            // in the style pass below.
            mInsertedAdView = addAdToComponent();

            List<ComponentView> listComponView = new ArrayList<>();
            int viewMaxCount = maxNumber;
            // With the carousel every component is a candidate. Without it, only the views kept by
            // ComponentGroupUtil's strategy are used, capped at the first three, and the maximum
            // becomes 3. Example: 5 filtered views become the first 3.
            if (mShowAutoPlay) {
                ListUtils.addAll(listComponView, mComponentViews, false);
            } else {
                List<ComponentView> views = ComponentGroupUtil.filterByStrategy(mComponentViews);
                if (ListUtils.size(views) > 3) {
                    views = ListUtils.subListCopy(views, 0, 3, new ArrayList<ComponentView>());
                }
                ListUtils.addAll(listComponView, views, false);
                viewMaxCount = 3;
            }
            KLog.info(TAG, "component count: %s", listComponView.size());
            boolean isLandscape = isLandscape();
            final int totalListSize = listComponView.size();
            // Landscape lets height alone decide, so every candidate counts. Portrait caps at the
            // module maximum: max 4 with 6 views gives 4; with 2 views it gives 2.
            if (isLandscape) {
                viewMaxCount = totalListSize;
            } else {
                viewMaxCount = Math.min(viewMaxCount, totalListSize);
            }
            KLog.info(TAG, "totalListSize=%d, viewMaxCount=%d, isLandscape=%b", totalListSize, viewMaxCount, isLandscape);
            int componentViewHeight;
            if (mComponentNavigationListener != null) {
                // Supplies container height, margins and the ad, treasure-map and mic-queue
                // heights used by both style methods.
                ComponentNavigationExtraInfo extraInfo = mComponentNavigationListener.getComponentNavigationExtraInfo();
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "getComponentNavigationExtraInfo : "+ extraInfo);
                }
                if (isLandscape) {
                    // Both style methods return the number of buttons placed, not a pixel height,
                    // despite the variable name.
                    componentViewHeight = setLandscapeStyle(listComponView, extraInfo, viewMaxCount);
                } else {
                    componentViewHeight = setPortraitStyle(listComponView, extraInfo, viewMaxCount, minNumber);
                    mNeedMeasure.set(true);
                }
            } else {
                KLog.error(TAG, "mComponentNavigationListener is null error!!!");
                componentViewHeight = 0;
            }
            if (isLandscape) {
                // The placed-button count goes to the module under the matching orientation, for
                // use elsewhere.
                ServiceCenter2.getService(IInteractionComponent.class).getModule().updateLandscapePresetCount(componentViewHeight);
            } else {
                ServiceCenter2.getService(IInteractionComponent.class).getModule().updatePresetCount(componentViewHeight);
            }

            if (mOnUpdateViewListener != null) {
                mOnUpdateViewListener.onUpdateCompleted();
            }

            // Scans the full view list rather than the filtered candidates, so a super-game button
            // counts even if it is not shown.
            boolean containsSuperGame = false;
            for (ComponentView childView : mComponentViews) {
                if (childView instanceof SuperGamePlayerBtn) {
                    containsSuperGame = true;
                    break;
                }
            }

            if (isLandscape) {
                ArkUtils.send(new ComponentAdOnlyBlinkAnimationEvent());
            }

            // Posted after every pass, with the super-game flag, so subscribers learn the panel
            // was rebuilt.
            ArkUtils.send(new InteractionEvents.InteractionUpdateEvent(containsSuperGame));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        KLog.info(TAG, "onConfigurationChanged orientation=%d", newConfig.orientation);
        // Tips queued under the old orientation are dropped before the re-layout.
        mHandler.removeCallbacksAndMessages(null);
        notifyComponentChanged("onConfigurationChanged");
    }

    @Override
    public void bindValue() {
        super.bindValue();
        if (componentViewModel == null) {
            // The ViewModel is scoped to the hosting activity, so the context must be a
            // FragmentActivity; this cast and the one below throw otherwise.
            componentViewModel = new ViewModelProvider((FragmentActivity) getContext()).get(ComponentViewModel.class);
        }
        // The observer stays tied to the activity lifecycle, and unBindValue removes it explicitly
        // on detach.
        componentViewModel.getComponentPanelItemInfoLiveData().observe((FragmentActivity) getContext(), observer);
    }

    @Override
    public void unBindValue() {
        super.unBindValue();
        // Nothing to remove if bindValue never ran.
        if (componentViewModel != null) {
            componentViewModel.getComponentPanelItemInfoLiveData().removeObserver(observer);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width and the default height come from super. The code below only replaces the
        // height for portrait FM live rooms when the parent gives an AT_MOST limit.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (isLandscape()) {
            return;
        }

        boolean fmLive = ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isFMLiveRoom();
        if (fmLive) {
            // Both values are read from the height spec, so widthSize is the height limit and
            // widthMode is its mode.
            int widthMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(heightMeasureSpec);
            int width = getMeasuredWidth();
            if (widthMode == MeasureSpec.AT_MOST) {
                IInteractionComponent module = ServiceCenter2.getService(IInteractionComponent.class);
                int maxCount = module.getModule().getComponentVerticalMaxNumber();
                int viewCount = mComponentViews.size();
                // With no views, super's measurement is kept.
                if (viewCount <= 0) {
                    return;
                }

                if (!isLandscape()) {
                    viewCount = Math.min(maxCount, viewCount);
                }

                // Stacked height of viewCount buttons with margins between them, for example 3
                // buttons gives 3 button heights plus 2 margins.
                int maxComponentHeight = viewCount * IInteractionConstants.DEFAULT_BUTTON_HEIGHT + (viewCount -1) * IInteractionConstants.BUTTON_MARGIN_TOP;
                // Some buttons are hidden either when views outnumber the cap, or when the stack
                // exceeds the limit and there is more than one view.
                boolean not_all_visible = mComponentViews.size() > viewCount || (maxComponentHeight > widthSize &&mComponentViews.size()>1) ;
                boolean lessTowButton = mShowAutoPlay && not_all_visible;

                if (lessTowButton) {
                    // The carousel takes one slot but is taller than a button, so only the
                    // difference is added.
                    maxComponentHeight = maxComponentHeight + (IInteractionConstants.DEFAULT_AUTO_PLAY_HEIGHT - IInteractionConstants.DEFAULT_BUTTON_HEIGHT);
                }
                if (hasInsertAd()) {
                    float viewContainerHeight = ServiceCenter2.getService(IAdvertiseView.class).getViewContainerHeight();
                    // Reserves the ad container height plus its bottom margin, matching the layout
                    // params set in addAdToComponent.
                    maxComponentHeight = (int) (maxComponentHeight + (IInteractionConstants.COMPONENT_AD_VERTICAL_MARGIN_BOTTOM + viewContainerHeight));
                    KLog.info(TAG, "InsertedAdView measure maxComponentHeight:navigationAdvertiseView.getMeasuredHeight()" + viewContainerHeight + IInteractionConstants.COMPONENT_AD_VERTICAL_MARGIN_BOTTOM);
                }

                // Removes one button-plus-margin step until the height fits. Example: limit 100,
                // height 130, step 48 gives 82.
                boolean xSizeTooLarge = maxComponentHeight > widthSize;
                while (xSizeTooLarge) {
                    maxComponentHeight -= (IInteractionConstants.DEFAULT_BUTTON_HEIGHT + IInteractionConstants.BUTTON_MARGIN_TOP);
                    xSizeTooLarge = maxComponentHeight > widthSize;
                }
                setMeasuredDimension(width, maxComponentHeight);
            }
        }
    }

    /**
     * 外部调用这个方法，让componentView重新计算高度
     */
    @Override
    public void onParentPanelViewVisibleChanged() {
        notifyComponentChanged("onParentPanelViewVisibleChanged");
    }

    private boolean hasInsertAd() {
        // Logs each read so the layout passes that depend on the ad flag can be traced.
        KLog.info(TAG, "hasInsertAd :" + mInsertedAdView);
        return mInsertedAdView;
    }

    /**
     * 广告显示在子互动组件的右下方
     *
     * @return 返回广告处理是否成功
     */
    public boolean addAdToComponent() {
        // Any existing child counts as success without checking which view it is, so a second ad
        // cannot be stacked here.
        if (mComponentAdLayout.getChildCount() > 0) {
            KLog.info(TAG, "has insert Ad");
            return true;
        }
        // Returns false until an InsertNavigationAdEvent has supplied the view.
        if (navigationAdvertiseView == null) {
            KLog.error(TAG, "can not find navigationAdvertise!");
            return false;
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = IInteractionConstants.COMPONENT_AD_VERTICAL_MARGIN_RIGHT;
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.bottomMargin = IInteractionConstants.COMPONENT_AD_VERTICAL_MARGIN_BOTTOM;
        // A view may have only one parent, so the ad is detached from any other container first;
        // addView would throw otherwise.
        if (navigationAdvertiseView.getParent() != null && navigationAdvertiseView.getParent() != mComponentAdLayout) {
            KLog.info(TAG, "remove navigationAdvertiseView");
            ((ViewGroup) navigationAdvertiseView.getParent()).removeView(navigationAdvertiseView);
        }
        // Skips re-adding when the ad is already a child here.
        if (navigationAdvertiseView.getParent() != mComponentAdLayout) {
            mComponentAdLayout.addView(navigationAdvertiseView, layoutParams);
        }

        // Test builds log a stack trace so the caller that attached the ad can be seen.
        if (ArkValue.isTestEnv()) {
            KLog.error(TAG, "for debug", new Exception());
        }
        KLog.info(TAG, "addAdToComponent success");
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onInsertNavigationAdEvent(InsertNavigationAdEvent event) {
        // The ad is only taken when the event's orientation matches this panel's; others are
        // ignored. It is attached at once, but no re-layout is requested here.
        if (mIsLandscape == event.getMIsLandscape()) {
            KLog.info(TAG, "onInsertNavigationAdEvent: %s mIsLandscape : %s", event, mIsLandscape);
            navigationAdvertiseView = event.getAdvertiseView();
            mInsertedAdView = addAdToComponent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onAdEvent(AdEvent adEvent) {
    }

    public int setLandscapeStyle(List<ComponentView> listComponView, ComponentNavigationExtraInfo extraInfo, int viewMaxCount) {
        // Fills the landscape column from the top: bars first, then buttons, then the carousel. It
        // then positions the whole panel around the ad and treasure map, and returns the number of
        // buttons placed.
        int defaultMarginTop = extraInfo.getMarginTop();
        int defaultMarginBottom = extraInfo.getMarginBottom();
        // Uses the parent's current height when extraInfo gives none, so the parent must be a
        // ViewGroup.
        int parentHeight = extraInfo.getContainerHeight() > 0 ? extraInfo.getContainerHeight() : ((ViewGroup) getParent()).getHeight();
        // Example: parent 600 with margins 40 and 40 leaves 520.
        int maxNavigationHeight = parentHeight - defaultMarginTop - defaultMarginBottom;
        int buttonHeightUnit = getComponentButtonHeight();

        int treasureMapHeight = extraInfo.getTreasureMapHeight();
        int adHeight = extraInfo.getAdHeight();
        int normalButtonHeight = getComponentButtonHeight();
        // Both bars are added before any button, so they take indexes 0 and 1 in the column.
        int activityBarViewHeight = addActivityBarView();
        int miniAppBarViewHeight = addMiniAppBarView();
        KLog.info(TAG, "setLandscapeStyle: maxNavigationHeight" + maxNavigationHeight
                + "\nparentHeight:" + parentHeight
                + "\ndefaultMarginTop" + defaultMarginTop
                + "\ndefaultMarginBottom" + defaultMarginBottom
        );
        int availableHeight = maxNavigationHeight;
        // A negative bar height is only logged, and then neither bar is subtracted.
        if (activityBarViewHeight < 0 || miniAppBarViewHeight < 0) {
            KLog.error(TAG, "activityBarViewHeight=%d/miniAppBarViewHeight=%d", activityBarViewHeight, miniAppBarViewHeight);
        } else {
            if (activityBarViewHeight > 0) {
                // Each visible bar costs its height plus one margin. Example: 520 minus a 60 bar
                // and an 8 margin leaves 452.
                availableHeight = availableHeight - activityBarViewHeight - BUTTON_MARGIN_TOP;
            }
            if (miniAppBarViewHeight > 0) {
                availableHeight = availableHeight - miniAppBarViewHeight - BUTTON_MARGIN_TOP;
            }
        }

        if (hasInsertAd()) { //有广告的情况
            IAdvertiseView adView = ServiceCenter2.getService(IAdvertiseView.class);
            float adViewNeedHeight = adView.getViewContainerHeight();
            KLog.info(TAG, "adViewNeedHeight:" + px2dip(adViewNeedHeight));
            // The ad container plus its bottom margin is taken out before buttons are fitted.
            availableHeight = (int) (availableHeight - (adViewNeedHeight + IInteractionConstants.COMPONENT_AD_VERTICAL_MARGIN_BOTTOM));
        }
        int presetCount = insertComponentViewAndGetPresetCount(true, listComponView, viewMaxCount, buttonHeightUnit, availableHeight);

        int componentViewHeight;
        if (activityBarViewHeight > 0 && miniAppBarViewHeight > 0) {
            // With a bar present, each button is counted with its own margin. Without bars it is
            // count buttons plus count minus 1 margins: 3 buttons of 40 with margin 8 gives 136.
            componentViewHeight = activityBarViewHeight + miniAppBarViewHeight + (normalButtonHeight + BUTTON_MARGIN_TOP) * presetCount;
        } else if (activityBarViewHeight > 0) {
            componentViewHeight = activityBarViewHeight + (normalButtonHeight + BUTTON_MARGIN_TOP) * presetCount;
        } else if (miniAppBarViewHeight > 0) {
            componentViewHeight = miniAppBarViewHeight + (normalButtonHeight + BUTTON_MARGIN_TOP) * presetCount;
        } else {
            componentViewHeight = normalButtonHeight * presetCount + BUTTON_MARGIN_TOP * (presetCount - 1);
        }
        // When the carousel was built in this pass, the strip and its separating margin are added
        // to the height.
        if (presetCount < viewMaxCount && mComponentAutoPlayLayout.getChildCount() > 0) {
            // 如果显示数量少于最大值，说明需要显示自动轮播tab。
            // BUTTON_MARGIN_TOP表示autoPlay与button分界线间距。
            componentViewHeight += IInteractionConstants.DEFAULT_AUTO_PLAY_HEIGHT + BUTTON_MARGIN_TOP;
        }

        if (hasInsertAd()) { //有广告的情况
            // The ad space is added back so the placement below works with the panel's full
            // footprint.
            componentViewHeight = (int) (componentViewHeight + (ServiceCenter2.getService(IAdvertiseView.class).getViewContainerHeight() + IInteractionConstants.COMPONENT_AD_VERTICAL_MARGIN_BOTTOM));
            KLog.info(TAG, "InsertedAdView measure maxComponentHeight:navigationAdvertiseView.getMeasuredHeight()" + navigationAdvertiseView.getMeasuredHeight() + "\ngetHeight:" + navigationAdvertiseView.getHeight());
        }

        // The cast requires this view to sit in a FrameLayout. Margins are reset from extraInfo on
        // every pass, so earlier adjustments don't build up.
        FrameLayout.LayoutParams parentLayout = (FrameLayout.LayoutParams) ComponentNavigationView.this.getLayoutParams();
        parentLayout.topMargin = defaultMarginTop;
        parentLayout.bottomMargin = defaultMarginBottom;
        // The new-component path pins the panel above the treasure map and skips the space checks
        // below.
        if (ServiceCenter2.getService(IComponentModule.class).useNewComponent()) {
            setLandscapeForNew(maxNavigationHeight, componentViewHeight, treasureMapHeight, parentLayout, defaultMarginBottom);
        } else {
            // adHeight already includes one margin when it is passed on, so the helpers compare
            // against the full gap the ad needs.
            if (adHeight > 0) {
                if (treasureMapHeight > 0) {
                    KLog.info(TAG, "有广告有藏宝图");
                    adHasTreasureMapHasMode(maxNavigationHeight,
                            componentViewHeight,
                            adHeight + BUTTON_MARGIN_TOP,
                            treasureMapHeight,
                            parentLayout,
                            defaultMarginTop);
                } else {
                    KLog.info(TAG, "有广告没有藏宝图");
                    adHasTreasureMapNoMode(maxNavigationHeight,
                            componentViewHeight,
                            adHeight + BUTTON_MARGIN_TOP,
                            parentLayout,
                            defaultMarginTop);
                }
            } else {//没有广告的情况
                if (treasureMapHeight > 0) {//有藏宝图
                    adNoTreasureMapHasMode(maxNavigationHeight,
                            componentViewHeight,
                            treasureMapHeight,
                            parentLayout,
                            defaultMarginBottom);
                    KLog.info(TAG, "没广告有藏宝图");
                } else {//没有藏宝图
                    // With neither ad nor treasure map there is nothing to avoid, so the panel is
                    // centred on the right.
                    parentLayout.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                }
            }
        }

        // The height wraps the children, so the margins and gravity set above decide the panel's
        // placement.
        parentLayout.height = FrameLayout.LayoutParams.WRAP_CONTENT;

        setLayoutParams(parentLayout);
        KLog.info(TAG, "layoutParams bottom" + px2dip(parentLayout.bottomMargin));
        return presetCount;
    }

    private void setLandscapeForNew(int maxNavigationHeight, int componentViewHeight, int treasureMapHeight, FrameLayout.LayoutParams parentLayout, int defaultMarginBottom) {
        // Anchored bottom-right above the treasure map. The listener is told the ad stays and the
        // treasure map stays shown.
        parentLayout.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        parentLayout.bottomMargin = treasureMapHeight + defaultMarginBottom;
        mComponentNavigationListener.onAdPositionNeedChanged(true);
        mComponentNavigationListener.onTreasureMapPositionNeedChanged(true,false);
        KLog.info(TAG, "defaultMarginBottom:" + px2dip(defaultMarginBottom) + "\ntreasureMapHeight:" + px2dip(treasureMapHeight));
    }


    private void adHasTreasureMapHasMode(int maxNavigationHeight, int componentViewHeight, int adHeight, int treasureMapHeight, FrameLayout.LayoutParams layoutParams, int defaultMarginTop) {
        if (ArkValue.debuggable()) {
            KLog.info(TAG, "maxNavigationHeight:" + maxNavigationHeight
                                            + "\ncomponentHeight:" + componentViewHeight
                                            + "\nadHeight:" + adHeight
                                            + "\ndefaultMarginTop:" + defaultMarginTop
                                            + "\ntreasureMapHeight:" + treasureMapHeight);
        }

        // Free space is the height left after the components. If it can't hold the ad, the panel
        // is centred and both the ad and the treasure map are reported as not placed.
        if (maxNavigationHeight - componentViewHeight >= adHeight) {
            int spaceNotOccupied = maxNavigationHeight - componentViewHeight - adHeight;
            // After the ad, the rest cannot hold the treasure map, so only the ad is kept. The
            // panel is centred if the free space is at least twice the ad height; otherwise it is
            // top-aligned just below the ad.
            if (spaceNotOccupied < treasureMapHeight) {
                if (maxNavigationHeight - componentViewHeight >= adHeight * 2) {
                    layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                } else {
                    layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                    layoutParams.topMargin = defaultMarginTop + adHeight;
                }
                mComponentNavigationListener.onAdPositionNeedChanged(true);
                mComponentNavigationListener.onTreasureMapPositionNeedChanged(false,false);
            } else {
                // Both fit. The centring test doubles the larger of the two heights. Example: free
                // 200, ad 60, treasure 100 gives 200 >= 200, so it is centred.
                if (treasureMapHeight > adHeight) {
                    if (maxNavigationHeight - componentViewHeight >= treasureMapHeight * 2) {
                        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                    } else {
                        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                        layoutParams.topMargin = defaultMarginTop + adHeight;
                    }
                } else {
                    if (maxNavigationHeight - componentViewHeight >= adHeight * 2) {
                        layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
                    } else {
                        layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                        layoutParams.topMargin = defaultMarginTop + adHeight;
                    }
                }
                mComponentNavigationListener.onAdPositionNeedChanged(true);
                mComponentNavigationListener.onTreasureMapPositionNeedChanged(true,false);
            }
        } else {
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            mComponentNavigationListener.onAdPositionNeedChanged(false);
            mComponentNavigationListener.onTreasureMapPositionNeedChanged(false,false);
        }
    }

    private void adHasTreasureMapNoMode(int maxNavigationHeight, int componentViewHeight, int adHeight, FrameLayout.LayoutParams layoutParams, int defaultMarginTop) {
        if (ArkValue.debuggable()) {
            KLog.info(TAG, "maxNavigationHeight:" + maxNavigationHeight
                    + "\ncomponentHeight:" + componentViewHeight
                    + "\nadHeight:" + adHeight
                    + "\ndefaultMarginTop:" + defaultMarginTop);
        }
        // Same rule without a treasure map. Example: free 100 with ad 70 fits, but 100 < 140, so
        // it is top-aligned with the top margin raised by 70.
        if (maxNavigationHeight - componentViewHeight >= adHeight) {
            if (maxNavigationHeight - componentViewHeight >= adHeight * 2) {
                layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            } else {
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                layoutParams.topMargin = defaultMarginTop + adHeight;
            }
            mComponentNavigationListener.onAdPositionNeedChanged(true);
        } else {
            layoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            mComponentNavigationListener.onAdPositionNeedChanged(false);
        }
    }

    private void adNoTreasureMapHasMode(int maxNavigationHeight, int componentViewHeight, int treasureMapHeight, FrameLayout.LayoutParams parentLayout, int defaultMarginBottom) {
        if (ArkValue.debuggable()) {
            KLog.info(TAG, "maxNavigationHeight:" + maxNavigationHeight
                    + "\ncomponentHeight:" + componentViewHeight
                    + "\ntreasureMapHeight:" + treasureMapHeight);
        }
        // Free space of at least twice the treasure height centres the panel. One to two times
        // anchors it to the bottom, above the map. Less than one hides the map and centres the
        // panel.
        if (maxNavigationHeight - componentViewHeight >= treasureMapHeight) {
            if (maxNavigationHeight - componentViewHeight >= treasureMapHeight * 2) {
                parentLayout.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            } else {
                parentLayout.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                parentLayout.bottomMargin = defaultMarginBottom + treasureMapHeight;
                KLog.info(TAG, "defaultMarginBottom:" + px2dip(defaultMarginBottom) + "\ntreasureMapHeight:" + px2dip(treasureMapHeight));
            }
            mComponentNavigationListener.onTreasureMapPositionNeedChanged(true,false);
        } else {
            parentLayout.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
            mComponentNavigationListener.onTreasureMapPositionNeedChanged(false,false);
        }
    }

    public int setPortraitStyle(@NonNull List<ComponentView> listComponView, ComponentNavigationExtraInfo extraInfo, int viewMaxCount, int minNumber) {
        // The component height is estimated from the capped count rather than from what will
        // actually fit. The ad height is subtracted, the mic queue and then the treasure map claim
        // the space that is left, and the bottom margin is raised for each one shown before the
        // buttons are fitted.
        KLog.info(TAG, "setPortraitStyle:" + extraInfo);
        int parentHeight = extraInfo.getContainerHeight() > 0 ? extraInfo.getContainerHeight() : ((ViewGroup) getParent()).getHeight();
        int defaultMarginTop = extraInfo.getMarginTop();
        int defaultMarginBottom = extraInfo.getMarginBottom();
        int buttonHeightUnit = getComponentButtonHeight();

        int micQueueHeight = extraInfo.getMicQueueHeight();
        int treasureMapHeight = extraInfo.getTreasureMapHeight();
        int adHeight = extraInfo.getAdHeight();
        int normalButtonHeight = getComponentButtonHeight();

        KLog.info("presetCount", "parentHeight:" + parentHeight);
        // Example: parent 800 with margins 50 and 50 gives 700.
        int maxComponentHeight = parentHeight - defaultMarginTop - defaultMarginBottom;
        KLog.info("presetCount", "maxNavigationHeight1:" + maxComponentHeight);

        int componentHeight = 0;
        if (!FP.empty(listComponView)) {
            // Example: 4 buttons of 40 with margin 8 gives 184. When more views than that exist
            // and the carousel is on, one slot grows to carousel height.
            componentHeight = viewMaxCount * normalButtonHeight + BUTTON_MARGIN_TOP * (viewMaxCount - 1);
            if (mShowAutoPlay && listComponView.size() > viewMaxCount) {
                componentHeight = componentHeight + (IInteractionConstants.DEFAULT_AUTO_PLAY_HEIGHT - normalButtonHeight);
            }
        }

        int maxNavigationHeight = maxComponentHeight - adHeight;
        // Example: 700 minus a 100 ad gives 600, and minus 184 leaves 416.
        int spaceNotOccupied = maxNavigationHeight - componentHeight;
        boolean micQueueVisible = false, treasureMapVisible = false;

        //优先级：麦序>藏宝图
        if (micQueueHeight > 0 && treasureMapHeight > 0) {
            // The mic queue is checked first; the treasure map only fits in what the mic queue
            // leaves. Example: 416 minus a 150 queue leaves 266, enough for a 200 map.
            if (spaceNotOccupied >= micQueueHeight) {
                micQueueVisible = true;
                if (spaceNotOccupied - micQueueHeight >= treasureMapHeight) {
                    treasureMapVisible = true;
                }
            }
        } else if (micQueueHeight > 0) {
            if (spaceNotOccupied >= micQueueHeight) {
                micQueueVisible = true;
            }
        } else if (treasureMapHeight > 0) {
            if (spaceNotOccupied >= treasureMapHeight) {
                treasureMapVisible = true;
            }
        }
        // Set when a mic queue exists and the components already overflow before any neighbour is
        // counted; passed on with the treasure-map decision.
        boolean needLeftMargin = micQueueHeight > 0 && spaceNotOccupied < 0;


        if (micQueueHeight > 0) {
            mComponentNavigationListener.onMicQueuePositionNeedChanged(micQueueVisible);
        }

        if (treasureMapHeight > 0) {
            mComponentNavigationListener.onTreasureMapPositionNeedChanged(treasureMapVisible,needLeftMargin);
        }

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
        // Starts from the default margin on every pass, so earlier pushes for the mic queue and
        // treasure map don't build up.
        layoutParams.bottomMargin = defaultMarginBottom;

        KLog.info("presetCount", "maxNavigationHeight2:" + maxNavigationHeight);

        if (micQueueVisible) {
            // The panel is lifted above each neighbour it leaves room for, and the button height
            // shrinks by the same amount. Example: 600 minus 150 minus 200 leaves 250 for buttons.
            layoutParams.bottomMargin += micQueueHeight;
            maxNavigationHeight -= micQueueHeight;
            KLog.info("presetCount", "maxNavigationHeight3:" + maxNavigationHeight);
        }

        if (treasureMapVisible) {
            layoutParams.bottomMargin += treasureMapHeight;
            maxNavigationHeight -= treasureMapHeight;
            KLog.info("presetCount", "maxNavigationHeight4:" + maxNavigationHeight);
        }

        setLayoutParams(layoutParams);
        KLog.info("presetCount", "maxNavigationHeight5:" + maxNavigationHeight);


        return insertComponentViewAndGetPresetCount(false, listComponView, viewMaxCount, buttonHeightUnit, maxNavigationHeight);

    }

    public int px2dip(float pxValue) {
        // Divides by screen density and rounds to nearest. Example: 90 px at density 3 gives 30.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / MathUtils2.safeDivisor(scale, 1.0F) + 0.5f);
    }

    private int insertComponentViewAndGetPresetCount(boolean isLandscape, List<ComponentView> listComponView, int viewMaxCount, int buttonHeightUnit, int maxComponentHeight) {
        // Returns how many buttons were added, and 0 when there are no candidates, no count or no
        // height.
        if (FP.empty(listComponView) || viewMaxCount <= 0 || maxComponentHeight <= 0) {
            return 0;
        }
        int componentViewHeight = 0;
        if (mShowAutoPlay) {
            //显示自动轮播模块
            boolean isTwoOfMore = listComponView.size() > viewMaxCount || (listComponView.size() * buttonHeightUnit + (listComponView.size() - 1) * BUTTON_MARGIN_TOP > maxComponentHeight && listComponView.size() > 1);
            if (isTwoOfMore) {
                int viewHeight = IInteractionConstants.DEFAULT_AUTO_PLAY_HEIGHT;
                // Reserves the carousel height, then counts button-plus-margin steps. Example: 400
                // height, carousel 60, step 48 gives 7.
                int presetCount = (maxComponentHeight - viewHeight) / MathUtils2.safeIntDivisor(buttonHeightUnit + BUTTON_MARGIN_TOP, 1);
                if (ArkValue.debuggable()) {
                    KLog.error(TAG, "containerHeight:" + px2dip(maxComponentHeight) +
                            "\nbuttonHeightUnit:" + px2dip(buttonHeightUnit) +
                            "\nviewMaxCount:" + (viewMaxCount - 1) +
                            "\ncomponentViews.size() - 2" + (listComponView.size() - 2), new Exception());
                }
                // Caps at one below the maximum, to leave the carousel a slot, and at two below
                // the candidate count. Example: 7, cap 4 minus 1, 6 minus 2 gives 3.
                presetCount = Math.min(presetCount, Math.min(viewMaxCount - 1, listComponView.size() - 2));
                KLog.info("presetCount", "presetCount:" + presetCount + " containerHeight:" + maxComponentHeight);
                // No room for any button: the carousel is shown alone, with no top margin.
                if (presetCount <= 0) {
                    initComponentEntrance(0);
                    return 0;
                } else {
                    for (int i = 0; i < presetCount; i++) {

                        // The first button gets no top margin and each later one gets a single
                        // margin, matching the height formulas.
                        addComponentView(listComponView, isLandscape, i, i == 0 ? 0 : BUTTON_MARGIN_TOP);
                    }
                    // The carousel follows the buttons and is separated by one margin.
                    initComponentEntrance(BUTTON_MARGIN_TOP);
                    componentViewHeight = presetCount;
                }
            } else {
                // Everything fits, so every candidate is added and no carousel is created.
                for (int i = 0; i < listComponView.size(); i++) {
                    addComponentView(listComponView, isLandscape, i, i == 0 ? 0 : BUTTON_MARGIN_TOP);
                }
                componentViewHeight = listComponView.size();
            }
        } else {
            //不显示自动轮播模块
            boolean oneOfMore = listComponView.size() * buttonHeightUnit + (listComponView.size() - 1) * BUTTON_MARGIN_TOP > maxComponentHeight && listComponView.size() > 1;
            if (oneOfMore) {
                for (int i = 0; i < listComponView.size(); i++) {
                    // Adds buttons while each one's bottom edge stays strictly inside the height.
                    // Example: height 130, button 40, margin 8: the first two fit, the third
                    // reaches 136 and stops the loop.
                    if (maxComponentHeight - (i + 1) * buttonHeightUnit - i * BUTTON_MARGIN_TOP <= 0) {
                        break;
                    } else {
                        addComponentView(listComponView, isLandscape, i, i == 0 ? 0 : BUTTON_MARGIN_TOP);
                        componentViewHeight++;
                    }
                }
            } else {
                for (int i = 0; i < listComponView.size(); i++) {
                    addComponentView(listComponView, isLandscape, i, i == 0 ? 0 : BUTTON_MARGIN_TOP);
                }
                componentViewHeight = listComponView.size();
            }
        }

        return componentViewHeight;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private void addComponentView(List<ComponentView> listComponView, boolean isLandscape, int index, int marginTop) {
        // Wrap-content params with only a top margin, so the caller sets the spacing.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, marginTop, 0, 0);
        ComponentView componentView = ListUtils.get(listComponView, index, null);
        // A missing index or a view that already has a parent is skipped; adding a parented view
        // would throw.
        if (componentView == null || componentView.getParent() != null) {
            KLog.info(TAG, "componentView getParent != null index=%d", index);
        } else {
            componentView.setIsExternal(true);
            mComponentComponentLayout.addView(componentView, layoutParams);

            // Tips are scheduled only for portrait buttons.
            if (!isLandscape) {
                showTip(componentView);
            }
        }
    }

    private int addActivityBarView() {
        if (mActivityBarView != null) {
            // The reported height is returned whether or not the bar was newly attached, so
            // setLandscapeStyle always reserves it.
            int activityBarViewHeight = mActivityBarView.getActivityBarViewHeight();
            LinearLayout.LayoutParams activityLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The bottom margin set here is the same one subtracted for the bar in
            // setLandscapeStyle.
            activityLayout.bottomMargin = IInteractionConstants.BUTTON_MARGIN_TOP;
            mActivityBarView.setLayoutParams(activityLayout);
            // doUpdateView empties the column first, so the bar is re-inserted at the top on every
            // landscape pass.
            if (mActivityBarView.getParent() == null) {
                mComponentComponentLayout.addView(mActivityBarView, 0);
            }
            return activityBarViewHeight;
        }
        return 0;
    }

    private int addMiniAppBarView() {
        if (mLandscapeMiniAppBarView != null) {
            int miniAppBarViewHeight = mLandscapeMiniAppBarView.getViewHeight();
            LinearLayout.LayoutParams miniAppBarViewLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            miniAppBarViewLayout.bottomMargin = IInteractionConstants.BUTTON_MARGIN_TOP;
            mLandscapeMiniAppBarView.setLayoutParams(miniAppBarViewLayout);
            if (mLandscapeMiniAppBarView.getParent() == null) {
                // Index 1 assumes the activity bar is already at index 0. Both bars are created
                // together and setLandscapeStyle adds the activity bar first.
                mComponentComponentLayout.addView(mLandscapeMiniAppBarView,1);
            }
            return miniAppBarViewHeight;
        }
        return 0;
    }

    private int getComponentButtonHeight() {
        // Single source for the button unit height used in every height formula.
        return IInteractionConstants.DEFAULT_BUTTON_HEIGHT;
    }

    public void initComponentEntrance(int topMargin) {
        KLog.info(TAG, "initComponentEntrance");
        boolean initComponent = false;
        //开关出不出现互动的入口轮播图展示
        boolean componentKey = true;
        // Rechecks the carousel switch with the same rule as the constructor: on when the config
        // value is 1, and always on outside game rooms.
        if (ServiceCenter2.getService(IDynamicConfigModule.class).getInt("liveroom_interaction_carousel", 1) == 1) {
        } else {
            componentKey = false;
        }
        if (!ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom()) {
            componentKey = true;
        }
        if (!componentKey) {
            // 不用初始化
            return;
        }
        // Created once and tagged; later passes reuse the same instance.
        if (mAutoPlayComponentView == null) {
            mAutoPlayComponentView = new AutoPlayComponentView(getContext(), isLandscape(), this.mIsButtonStyleBackColorBlack);
            initComponent = true;
            mAutoPlayComponentView.setTag("autoplay");
        }
        // Re-attached after doUpdateView has emptied its container.
        if (mAutoPlayComponentView.getParent() == null) {
            mComponentAutoPlayLayout.addView(mAutoPlayComponentView);
        }

        // After addView to the FrameLayout the params are FrameLayout params, so only the top
        // margin is changed here.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mAutoPlayComponentView.getLayoutParams();
        layoutParams.setMargins(0, topMargin, 0, 0);
        mAutoPlayComponentView.setLayoutParams(layoutParams);
        // Clicks inside the carousel go to the same handler as the column buttons.
        mAutoPlayComponentView.setComponentClickListener(mComponentClickListener);

        // Data is pushed only on creation; after that, setComponentData keeps the carousel
        // current.
        if (initComponent) {
            setAutoPlayComponentData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onInteractionPanelHide(InteractionEvents.OnInteractionFragmentHideEvent hideEvent) {
        KLog.info(TAG, "onInteractionPanelHide");
        // Hiding the interaction panel triggers a re-layout.
        notifyComponentChanged("onInteractionPanelHide");
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onPopupDismiss(PipelineEvent.DismissPipelinePopupEvent dismissPipelinePopupEvent) {
        PopupItem item = dismissPipelinePopupEvent.mPopupItem;
        if (item == null) {
            return;
        }

        if ("feature_interaction".equals(item.getBusinessKey())) {
            KLog.info(TAG, "dismissPopup " + item);
            if (!FP.empty(item.getTipId())){
                ComponentView componentView = findViewByTipId(item.getTipId());
                if (componentView!=null){
                    componentView.hideInteractionTipPopup();
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onShowPipelinePopup(PipelineEvent.ShowPipelinePopupEvent showPipelinePopupEvent) {
        // The pipeline item is shown only on a view that is in the list, attached, visible inside
        // a visible panel, and in portrait by both flag and app configuration.
        PopupItem item = showPipelinePopupEvent.mPopupItem;
        if (item == null) {
            return;
        }
        if ("feature_interaction".equals(item.getBusinessKey())) {
            KLog.info(TAG, "showPopup " + item);
            if (!FP.empty(item.getTipId())){
                ComponentView view = findViewByTipId(item.getTipId());
                boolean isViewNotNull = view != null && ListUtils.contains(mComponentViews, view) && view.getParent() != null;
                boolean isViewVisible = view != null && view.getVisibility() == View.VISIBLE && getVisibility() == View.VISIBLE;
                boolean isPortrait = !isLandscape() && BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

                KLog.info(TAG, "onShowPipelinePopup isViewNotNull=%s isViewVisible=%s isPortrait=%s", isViewNotNull, isViewVisible, isPortrait);

                boolean success = false;
                if (isViewNotNull && isViewVisible && isPortrait) {
                    // When the tip is dismissed, the pipeline item is closed by its tip id.
                    success = view.showTipPopup(null, new ComponentView.PopupTipDismissListener() {
                        @Override
                        public void onDismiss() {
                            KLog.info(TAG, "onShowPipelinePopup onDismiss");
                            notifyPipelinePopupDismiss(item.getTipId());
                        }
                    });
                    KLog.info(TAG, "show ComponentView tip success=%s", success);
                }
                // On failure the pipeline item is closed, unless the tip is already on screen; in
                // that case it is left alone.
                if (!success) {
                    if (view != null && view.isTipPopupShowing()) {
                        //如果已经显示了，就不重新显示
                        return;
                    } else {
                        KLog.info(TAG, "onShowPipelinePopup fail");
                        notifyPipelinePopupDismiss(item.getTipId());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onInteractionJumpByID(InteractionEvents.OnInteractionJumpByID onInteractionJumpByID) {
        // Matches the first view with that component id and jumps to it. Unlike the type jump,
        // orientation is not checked.
        ComponentView findView = null;
        for (ComponentView componentView : mComponentViews) {
            if (componentView.getComponentId() == onInteractionJumpByID.id) {
                findView = componentView;
                break;
            }
        }
        if (findView != null) {
            jump(findView);
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void openWithComponentType(InteractionEvents.OnInteractionJump onInteractionJump) {
        // Only the panel with the event's orientation handles it.
        if (onInteractionJump.isLandscape != mIsLandscape) {
            return;
        }

        ComponentView findView = null;
        for (ComponentView componentView : mComponentViews) {
            if (componentView.getComponentType() == onInteractionJump.mComponentType) {
                findView = componentView;
                break;
            }
        }
        if (findView != null) {
            jump(findView);
        }else {
            // If no view of the go-TV-show type exists, a long toast says the current round has
            // ended.
            if (onInteractionJump.mComponentType == InteractionComponentType.GO_TV_SHOW){
                ToastUtil.showLongToast("本轮上电视已结束");
            }
        }
    }
    private void notifyPipelinePopupDismiss(String tipId) {
        // Built with the same constructor arguments as in showTip, so the closing item carries the
        // same business key, with the tip id set.
        PopupItem popupItem = new PopupItem(13, "feature_interaction");
        popupItem.setTipId(tipId);
        ServiceCenter2.getService(IPopupPipelineModule.class).tryClosePopup(popupItem);
    }

    /**
     * 组件引导1秒后展示
     */
    public void showTip(final ComponentView componentView) {
        // Waits one second, then rechecks all conditions, since the view may have left the list,
        // been detached or hidden, or the screen may have rotated. Game and match rooms queue the
        // tip through the popup pipeline when the view has a popup id and allows it; the
        // pipeline's show event then reaches onShowPipelinePopup, which finds the view again by
        // tip id. Other rooms, and views without a popup id, show the tip directly.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isViewNotNull = ListUtils.contains(mComponentViews, componentView) && componentView.getParent() != null;
                boolean isViewVisible = componentView.getVisibility() == View.VISIBLE && getVisibility() == View.VISIBLE;
                boolean isPortrait = !isLandscape() && BaseApp.gContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
                boolean canShow = isViewNotNull && isViewVisible && isPortrait;
                if (canShow) {
                    KLog.info(TAG, "getScreen type: " + ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().getScreenType());
                    if (ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isGameRoom() || ServiceCenter2.getService(ILiveInfoModule.class).getLiveInfo().isMatchLiveRoom()) {
                        String popId = getPopupIdByView(componentView);
                        if (FP.empty(popId)) {
                            componentView.showTipPopup(null, null);
                        } else {
                            if (componentView.checkTipPopCanShow(null)) {
                                PopupItem popupItem = new PopupItem(13, "feature_interaction");
                                popupItem.setTipId(popId);
                                ServiceCenter2.getService(IPopupPipelineModule.class).tryShowPopup(popupItem);
                            }
                        }
                    } else {
                        KLog.info(TAG, "is not game room or match live room");
                        componentView.showTipPopup(null, null);
                    }
                }
            }
        }, 1000L);

    }

    /**
     * ReactButton views use the mini-app's ext uuid. Other views use their component id as a
     * string, for example 25 gives "25", or null when the id is -1.
     */
    private String getPopupIdByView(ComponentView view) {
        if (view == null) {
            return null;
        }
        String tipId = null;
        if (view instanceof ReactButton) {
            MiniAppInfo info = ((ReactButton) view).getMiniAppInfo();
            if (info != null) {
                tipId = info.getExtUuid();
            }
        } else {
            int componentId = view.getComponentId();
            if (componentId != -1) {
                tipId = String.valueOf(componentId);
            }
        }
        return tipId;
    }

    /**
     * Linear scan that returns the first view whose popup id equals tipId.
     */
    private ComponentView findViewByTipId(String tipId) {
        if (FP.empty(tipId)) {
            return null;
        }
        for (ComponentView view : mComponentViews) {
            if (tipId.equals(getPopupIdByView(view))) {
                return view;
            }
        }
        return null;
    }

    @Override
    public ComponentView findComponentViewBymComId(int componentId) {
        final int count = mComponentComponentLayout.getChildCount();
        if (mComponentComponentLayout == null) {
            return null;
        }
        for (int i = 0; i < count; i++) {

            if (mComponentComponentLayout.getChildAt(i) instanceof ComponentView) {
                if (componentId == ((ComponentView) mComponentComponentLayout.getChildAt(i)).getComponentId()) {
                    return ((ComponentView) mComponentComponentLayout.getChildAt(i));
                }
            }
        }
        if (mComponentAutoPlayLayout == null) {
            return null;
        }
        // Only the first child of the carousel container is checked for a carousel.
        if (mComponentAutoPlayLayout.getChildAt(0) instanceof AutoPlayComponentView) {
            AutoPlayComponentView.ComponentPagerAdapter adapter = ((AutoPlayComponentView) mComponentAutoPlayLayout.getChildAt(0)).mComponentPagerAdapter;
            for (int j = 0; j < adapter.getCount(); j++) {
                if (adapter.getItem(j).getComponentId() == componentId) {
                    return adapter.getItem(j);
                }
            }
        }
        return null;
    }

    @Override
    public int[] findComponentViewLocalBymComId(int componentId) {
        int[] loc = new int[2];
        final int count = mComponentComponentLayout.getChildCount();
        if (mComponentComponentLayout == null) {
            return null;
        }
        for (int i = 0; i < count; i++) {

            if (mComponentComponentLayout.getChildAt(i) instanceof ComponentView) {
                if (componentId == ((ComponentView) mComponentComponentLayout.getChildAt(i)).getComponentId()) {
                    ((ComponentView) mComponentComponentLayout.getChildAt(i)).getLocationOnScreen(loc);
                    ArrayUtils2.get(loc, 0, -1);
                    ArrayUtils2.get(loc, 1, -1);
                    return loc;
                }
            }
        }
        if (mComponentAutoPlayLayout == null) {
            return null;
        }
        if (mComponentAutoPlayLayout.getChildAt(0) instanceof AutoPlayComponentView) {
            AutoPlayComponentView.ComponentPagerAdapter adapter = ((AutoPlayComponentView) mComponentAutoPlayLayout.getChildAt(0)).mComponentPagerAdapter;
            for (int j = 0; j < adapter.getCount(); j++) {
                if (adapter.getItem(j).getComponentId() == componentId) {
                    mComponentAutoPlayLayout.getChildAt(0).getLocationOnScreen(loc);
                    ArrayUtils2.get(loc, 0, -1);
                    ArrayUtils2.get(loc, 1, -1);
                    return loc;
                }
            }
        }
        return null;
    }

    @Override
    public void clear() {
        KLog.info(TAG, "removeAllViews");
        mComponentComponentLayout.removeAllViews();
        mComponentAutoPlayLayout.removeAllViews();
        mComponentAdLayout.removeAllViews();
    }

    /**
     * 更新自动轮播切换到当前的View
     */
    @Override
    public void setAutoViewToShowCurrentView(int componentId) {
        // Only acts when the first child of the carousel container is the carousel.
        if (mComponentAutoPlayLayout.getChildAt(0) instanceof AutoPlayComponentView) {

            AutoPlayComponentView.ComponentPagerAdapter adapter = ((AutoPlayComponentView) mComponentAutoPlayLayout.getChildAt(0)).mComponentPagerAdapter;
            HuyaViewPager viewPager = ((AutoPlayComponentView) mComponentAutoPlayLayout.getChildAt(0)).mComponentPager;
            for (int j = 0; j < adapter.getCount(); j++) {
                // Every matching item moves the pager, so with duplicate ids the last match wins.
                if (adapter.getItem(j).getComponentId() == componentId) {
                    //模拟轮播跳到指定的item
                    viewPager.setCurrentItem(j);
                }
            }
        }
    }

}
