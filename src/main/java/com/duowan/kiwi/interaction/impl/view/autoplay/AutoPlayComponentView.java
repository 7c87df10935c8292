/*
 * Panel view that keeps the first mMaxNumberOutside component buttons outside and pages the rest
 * through a view pager with dot indicators. doUpdateView slices the shared component list and caps
 * the paged part at five entries, replacing the tail with a 'more' entry. It then rebuilds the
 * adapter and tells the listener the new count. A jump to a component type, triggered by the start
 * or end of an interaction activity, is delayed 300 ms and retried while the pager has not yet
 * caught up. An optional logic helper is attached and detached with the window and forwards
 * listener events to a presenter.
 */
package com.duowan.kiwi.interaction.impl.view.autoplay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.interaction.api.IInteractionComponent;
import com.duowan.kiwi.interaction.api.constants.IInteractionConstants;
import com.duowan.kiwi.interaction.api.data.InteractionComponentType;
import com.duowan.kiwi.interaction.api.helper.ComponentPageViewReport;
import com.duowan.kiwi.interaction.api.view.button.ComponentView;
import com.duowan.kiwi.interaction.impl.BtnTipsView;
import com.duowan.kiwi.interaction.impl.SuperGamePlayerBtn;
import com.duowan.kiwi.interaction.impl.view.ComponentPanelBaseView;
import com.duowan.kiwi.interaction.impl.view.ad.RtbAdButton;
import com.duowan.kiwi.ui.widget.BaseViewPager;
import com.duowan.kiwi.ui.widget.DotMark;
import com.duowan.kiwi.ui.widget.core.FloatingPermissionActivity;
import com.dallevex.huyaui.widget.HuyaViewPager;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

@SuppressLint("ViewConstructor")
public class AutoPlayComponentView extends ComponentPanelBaseView {

    /**
     * Caps the retries of one jump sequence. mJumpCount is reset to 0 and incremented before each
     * check, so the sequence makes a first try plus at most three delayed retries, four attempts
     * in all.
     */
    public static final int MAX_TRY_SELECT_NUMBER = 3;
    /**
     * Returned by the type search when nothing matches; callers compare against it with <= and >.
     */
    public static final int INVALID_POSITION = -1;

    /**
     * Adapter over the paged slice only; doUpdateView replaces its whole list.
     */
    public ComponentPagerAdapter mComponentPagerAdapter;
    public BaseViewPager mComponentPager;
    public DotMark mDots;
    public BtnTipsView mPopupTipBtn;

    /**
     * Set by doUpdateView when a SuperGamePlayerBtn falls in the paged slice. It is checked before
     * the five-entry cap, so it is also true for a button that the cap then cuts off.
     */
    public boolean isSuperPlayerBtnInViewPager;
    /**
     * A paged slice longer than this is reduced to four real entries plus one 'more' entry.
     */
    public static final int MAX_AUTO_PLAY_NUMBER = 5;
    /**
     * Receives jump, count and page events; it stays null unless set, and each call site logs
     * instead when it is absent.
     */
    public OnAutoPlayComponentListener mOnAutoPlayComponentListener;

    public AutoPlayComponentViewLogic mAutoPlayComponentViewLogic;

    public interface OnAutoPlayComponentListener {
        void onComponentJumped(int position, InteractionComponentType componentType);
        void onComponentCountChanged(int size);
        void onPageChanged(int position);
    }

    /**
     * Start index of the paged slice, meaning the count kept outside the pager. It is written by
     * updatePresentCount and read by doUpdateView, and volatile makes writes visible across
     * threads. A negative value makes doUpdateView stop early.
     */
    public volatile int mMaxNumberOutside = 2; //default 2
    /**
     * Attempts made in the current jump sequence; it is reset only when a new sequence starts.
     */
    public int mJumpCount = 0;

    public AutoPlayComponentView(Context context, boolean isLandscape, boolean isButtonStyleBackColorBlack) {
        this(context, null, isLandscape, isButtonStyleBackColorBlack);
    }

    public AutoPlayComponentView(Context context, AttributeSet attrs, boolean isLandscape, boolean isButtonStyleBackColorBlack) {
        this(context, attrs, 0, isLandscape, isButtonStyleBackColorBlack);
    }

    public AutoPlayComponentView(Context context, AttributeSet attrs, int defStyleAttr, boolean isLandscape, boolean isButtonStyleBackColorBlack) {
        super(context, attrs, defStyleAttr);
        setIsLandscape(isLandscape, isButtonStyleBackColorBlack);
        // The logic helper exists only for a FloatingPermissionActivity context. Otherwise
        // mAutoPlayComponentViewLogic stays null, attach and detach do nothing, and no listener is
        // installed by it.
        if (context instanceof FloatingPermissionActivity) {
            mAutoPlayComponentViewLogic = new AutoPlayComponentViewLogic((FloatingPermissionActivity) context, this, isLandscape);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.auto_play_interaction_view;
    }

    /**
     * Selects the pager page showing the given type. It first checks the full component list, so
     * an unknown type ends with no retry. If the type exists but the adapter does not hold it yet,
     * it reschedules itself after 300 ms with isNewComponent false, so the counter keeps growing.
     * Example: failed attempts 1 to 3 each schedule another, and a failed fourth attempt stops the
     * sequence.
     */
    private void doJumpToThisType(final InteractionComponentType type, boolean isNewComponent) {
        if (isNewComponent) {
            mJumpCount = 0;
        }
        mJumpCount++;
        // Searches a copy, so the loop reads a snapshot of mComponentViews.
        int posInAllComponent = isComponentViewHasThisType(new ArrayList<>(mComponentViews), type);
        if (posInAllComponent <= INVALID_POSITION) {
            KLog.info(TAG, "all component has no this type");
            return;
        }
        // An empty adapter also stops without retry, even when the full list contains the type.
        if (mComponentPagerAdapter.getCount() <= 0) {
            KLog.info(TAG, "component button is null");
            return;
        }

        //sometime the doUpdateView() method is executed later
        //so viewpager may not has this view.
        int posInPager = mComponentPagerAdapter.findPositionOfType(type);
        if (posInPager > INVALID_POSITION && mComponentPager != null) {
            mComponentPager.setCurrentItem(posInPager);
            // The module's pending begin/end activity is cleared only after a successful jump;
            // initView reads that same value through getBeginOrEndActivityType.
            ServiceCenter2.getService(IInteractionComponent.class).getModule().resetBeginOrEndActivity();
            if (mOnAutoPlayComponentListener != null) {
                mOnAutoPlayComponentListener.onComponentJumped(posInPager, type);
            } else {
                KLog.info(TAG, "mOnAutoPlayComponentListener is null");
            }
        } else {
            if (mJumpCount <= MAX_TRY_SELECT_NUMBER) {
                BaseApp.runOnMainThreadDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doJumpToThisType(type, false);
                    }
                }, 300);
            }
        }
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    private int isComponentViewHasThisType(List<ComponentView> componentViews, InteractionComponentType type) {
        int findPosition = -1;
        if (!FP.empty(componentViews)) {
            int size = componentViews.size();
            ComponentView componentView;
            for (int i = 0; i < size; i++) {
                componentView = ListUtils.get(componentViews, i, null);
                if (componentView != null && componentView.getComponentType() == type) {
                    findPosition = i;
                    break;
                }
            }
        }
        return findPosition;
    }


    @Override
    public synchronized void doUpdateView() {
        super.doUpdateView();
        KLog.info(TAG, "doUpdateView size " + mComponentViews.size() + " maxOutSize: " + mMaxNumberOutside);
        // A negative count cannot be a slice start, so the pager keeps its previous pages.
        if (mMaxNumberOutside < 0) {
            KLog.error(TAG, "doUpdateView return, cause: mMaxNumberOutside < 0");
            return;
        }

        isSuperPlayerBtnInViewPager = false;
        // Equal sizes still take this branch with an empty slice. That clears the pager, hides the
        // dots and reports a count of 0.
        if (mMaxNumberOutside <= mComponentViews.size()) {
            List<ComponentView> viewPagerComponents = new ArrayList<>(ListUtils.subListCopy(mComponentViews, mMaxNumberOutside,
                    mComponentViews.size(), new ArrayList<ComponentView>()));
            //判断是否有游戏观赛类型（游戏观赛类型不在热门活动区）
            for (ComponentView componentView : viewPagerComponents) {
                if (componentView instanceof SuperGamePlayerBtn) {
                    isSuperPlayerBtnInViewPager = true;
                    break;
                }
            }
            //魔能插件 如果超过5个  手机端只显示4个  一个显示更多
            if (viewPagerComponents.size() > MAX_AUTO_PLAY_NUMBER) {
                // Keeps MAX_AUTO_PLAY_NUMBER - 1 = 4 entries, so the appended 'more' entry makes
                // exactly five pages.
                viewPagerComponents = ListUtils.subListCopy(viewPagerComponents, 0, MAX_AUTO_PLAY_NUMBER - 1, new ArrayList<ComponentView>());
                //更多
                ComponentView moreComponentView = initAutoMoreComponentView(mMaxNumberOutside + MAX_AUTO_PLAY_NUMBER - 1);
                ListUtils.add(viewPagerComponents, moreComponentView);
            }
            int size = FP.size(viewPagerComponents);
            //viewpager 切换的刷新 需要 先dismiss 保证新加入的view能触发show
            mComponentPager.removeAllViews();
            //需要先将旧的显示移除  不然崩溃
            int count = mComponentPagerAdapter.getCount();
            // Old pages must be destroyed while the old list is still set, because destroyItem
            // looks up each position in the adapter's current list.
            for (int i = 0; i < count; i++) {
                mComponentPagerAdapter.destroyItem(mComponentPager, i, mComponentPagerAdapter.getItem(i));
            }
            mComponentPagerAdapter.updateComponents(viewPagerComponents);
            // One page or fewer needs no indicator, so the dots are hidden but their count is
            // still updated.
            mDots.setVisibility(size <= 1 ? GONE : VISIBLE);
            mDots.setDotCount(size);
            if (mOnAutoPlayComponentListener != null) {
                mOnAutoPlayComponentListener.onComponentCountChanged(size);
            } else {
                KLog.info(TAG, "mOnAutoPlayComponentListener is null");
            }
        } else {
            // Too few components for the outside count. The adapter gets a null list, which
            // getCount treats as zero pages, and the listener is not notified.
            KLog.info(TAG, "invalid size maxSize: " + mMaxNumberOutside + " size: " + mComponentViews.size());
            mComponentPagerAdapter.updateComponents(null);
            mDots.setDotCount(0);
        }
    }

    public void hideTipPopup() {
        if (mPopupTipBtn != null) {
            mPopupTipBtn.hideTipPopup();
        }
    }

    @Override
    public void initView() {
        // The adapter is created here, and the update, jump and page methods use it unchecked, so
        // they rely on this having run.
        mComponentPager = (BaseViewPager) findViewById(R.id.presenter_view_pager);
        mDots = (DotMark) findViewById(R.id.presenter_dot_mark);
        mPopupTipBtn = (BtnTipsView) findViewById(R.id.vr_show_tips_btn);
        mComponentPagerAdapter = new ComponentPagerAdapter();
        mComponentPager.setAdapter(mComponentPagerAdapter);
        InteractionComponentType beginOrigEndActivity = ServiceCenter2.getService(IInteractionComponent.class).
                getModule().getBeginOrEndActivityType();
        // A begin/end activity already pending in the module starts a delayed jump to its type;
        // otherwise the pager starts on page 0.
        if (beginOrigEndActivity != null) {
            onInteractionActivityBeginOrEnd(beginOrigEndActivity);
        } else {
            mComponentPager.setCurrentItem(0);
        }
        mComponentPager.addOnPageChangeListener(new HuyaViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with both swipes and programmatic setCurrentItem calls.
                mDots.setCurrentIndex(position);
                if (mOnAutoPlayComponentListener != null) {
                    mOnAutoPlayComponentListener.onPageChanged(position);
                } else {
                    KLog.info(TAG, "mOnAutoPlayComponentListener is null");
                }
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "onPageSelected, position: %s", position);
                }
                ComponentView componentView = mComponentPagerAdapter.getItem(position);
                // Landing on an RTB ad page reports that button as visible. updateComponents makes
                // the same report for an RTB ad at index 0 when a new list is set.
                if (componentView instanceof RtbAdButton) {
                    ComponentPageViewReport.reportRtbBtnVisible(componentView, false);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Each page is a FrameLayout wrapper around one ComponentView. The wrapper is the page key, so
     * isViewFromObject compares against it and destroyItem removes the component's parent.
     */
    public class ComponentPagerAdapter extends PagerAdapter {
        public List<ComponentView> components;

        @SuppressLint("AvoidExMethodDefaultNull")
        public void updateComponents(List<ComponentView> cs) {
            // Stores the given reference without copying it; notifyDataSetChanged then rebuilds
            // the pages.
            components = cs;
            notifyDataSetChanged();
            if (!ListUtils.empty(cs) && ListUtils.get(cs, 0, null) instanceof RtbAdButton) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "updateComponents, reportRtbBtnVisible");
                }
                ComponentPageViewReport.reportRtbBtnVisible(ListUtils.get(cs, 0, null), false);
            }
        }

        /**
         * @return -1 if has no this component!!!
         */
        public int findPositionOfType(InteractionComponentType type) {
            // Searches a copy of the current list, and the index returned is within the paged
            // slice, not within mComponentViews.
            return isComponentViewHasThisType(new ArrayList<>(components), type);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every existing page as removed, so all pages are
            // recreated on each notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        @SuppressLint("AvoidExMethodDefaultNull")
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Positions past the current list are only logged, with nothing removed.
            if (!FP.empty(components) && position < components.size()) {
                ComponentView componentView = ListUtils.get(components, position, null);
                if (componentView != null) {
                    // The page is the FrameLayout wrapper, so the component's parent is what is
                    // removed from the pager.
                    container.removeView((View) componentView.getParent());
                }
            } else {
                KLog.info(TAG, "no need remove position: " + position);
            }
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return components == null ? 0 : components.size();
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        public ComponentView getItem(int position) {
            ComponentView item = null;
            if (components != null) {
                item = ListUtils.get(components, position, null);
            }
            return item;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressLint("AvoidExMethodDefaultNull")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh wrapper is made on each call. The component view is first detached from any
            // earlier parent, because a View with a parent makes addView throw.
            FrameLayout frameLayout = new FrameLayout(getContext());
            FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(IInteractionConstants.DEFAULT_AUTO_PLAY_WIDTH,
                    IInteractionConstants.DEFAULT_AUTO_PLAY_HEIGHT);
            ComponentView view = ListUtils.get(components, position, null);

            ViewParent parent = view.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(view);
            }

            // Orientation and button style are reapplied on every instantiation, so a reused view
            // picks up the panel's current settings.
            view.adapterOrientation(isLandscape(), mIsButtonStyleBackColorBlack);
            FrameLayout.LayoutParams viewParam = new FrameLayout.LayoutParams(IInteractionConstants.DEFAULT_BUTTON_WIDTH,
                    IInteractionConstants.DEFAULT_BUTTON_HEIGHT);
            // Pins the button to the top-right of a wrapper sized DEFAULT_AUTO_PLAY_WIDTH by
            // DEFAULT_AUTO_PLAY_HEIGHT.
            viewParam.gravity = Gravity.TOP | Gravity.RIGHT;
            view.setLayoutParams(viewParam);
            frameLayout.addView(view, viewParam);
            container.addView(frameLayout, param);
            return frameLayout;
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Any exception thrown while measuring is logged rather than propagated.
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            KLog.error(TAG, "onMeasure crash", e);
        }
    }

    /**
     * Posted with a 300 ms delay and started as a new sequence, which resets the retry counter.
     */
    public void onInteractionActivityBeginOrEnd(final InteractionComponentType type) {
        BaseApp.runOnMainThreadDelayed(new Runnable() {
            @Override
            public void run() {
                doJumpToThisType(type, true);
            }
        }, 300);
    }

    /**
     * Clamps an out-of-range position to 0, so asking for the page after the last wraps to the
     * first. Example: with 5 pages, 5 becomes 0 and 3 stays 3; with no pages every position
     * becomes 0. It returns the page actually selected.
     */
    public int onNextViewShow(int position) {
        int pos = position;
        if (pos > mComponentPagerAdapter.getCount() - 1 || pos < 0) {
            pos = 0;
        }
        mDots.setCurrentIndex(pos);
        mComponentPager.setCurrentItem(pos);
        return pos;
    }

    public void setOnAutoPlayComponentListener(OnAutoPlayComponentListener onAutoPlayComponentListener) {
        mOnAutoPlayComponentListener = onAutoPlayComponentListener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attach and detach follow window attachment, so the helper's module bindings exist only
        // while the view is in a window.
        if (mAutoPlayComponentViewLogic != null) {
            mAutoPlayComponentViewLogic.attach();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAutoPlayComponentViewLogic != null) {
            mAutoPlayComponentViewLogic.detach();
        }
    }

    /**
     * Ignores counts meant for the other orientation. On a match it stores the new outside count
     * and calls notifyComponentChanged so the panel can rebuild with it.
     */
    public synchronized void updatePresentCount(Integer count, boolean isLandscape) {
        KLog.info(TAG, "presetCountChanged count=%d, isLandscape=%b, mCurrentLandscape=%b", count, isLandscape, isLandscape());
        if (isLandscape() == isLandscape) {
            mMaxNumberOutside = count;
            notifyComponentChanged("updatePresentCount");
        }
    }
}
