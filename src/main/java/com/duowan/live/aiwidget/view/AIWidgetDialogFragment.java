/*
 * Shows a dialog of AI widget effects as a tabbed ViewPager, with a "mine" page at position 0
 * followed by one page per tag loaded through AIWidgetContext, plus seek bars for the filter and
 * makeup strength of the widget in use. show() marks the dialog shown and broadcasts
 * BooleanConfig(true), and onViewCreated binds the views and registers for events. requestData
 * then fills the pager with whatever tags are cached and rebuilds it after the network request
 * returns, whether it succeeds or fails. Page containers are cached in mTagViews across adapter
 * rebuilds, and the page containers call back here to enter or leave manage mode, apply or cancel
 * widgets, and check blocking. Closing through dismiss() or onDismiss sends BooleanConfig(false)
 * and the progress report once per show.
 */
package com.duowan.live.aiwidget.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.live.aiwidget.AIWidgetContext;
import com.duowan.live.aiwidget.R;
import com.duowan.live.aiwidget.callback.ISpecialEffectsManageCallback;
import com.duowan.live.aiwidget.model.TagWidget;
import com.duowan.live.aiwidget.util.AIWidgetFileUtil;
import com.duowan.live.aiwidget.widget.CustomViewPager;
import com.duowan.live.bean.LiveBeautyMakeups;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.SlidingTabLayout;
import com.dallevex.live.beauty.aiwidget.bean.AiWidget;
import com.dallevex.live.beauty.aiwidget.bean.AiWidgetExtraBean;
import com.dallevex.live.beauty.api.IFaceService;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.ui.LbTopSnackBar;
import com.dallevex.live.ui.BaseSupportDialogFragment;
import com.dallevex.live.view.PointTextSeekBar;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AiWidgetConfigStore;
import app.core.AiWidgetDownloadedEvent;
import app.core.AiWidgetMessage;
import app.core.AiWidgetReporter;
import app.core.AiWidgetSetSuccessEvent;
import app.core.BooleanConfig;
import app.core.DisplayUtil;
import app.core.MagicsStateHolder;
import app.core.ServiceCenter;
import app.core.WindowHelper;

/**
 * Acts as the shared listener for clicks, the back key, both seek bars and callbacks from the
 * effect page containers.
 */
public class AIWidgetDialogFragment extends BaseSupportDialogFragment implements View.OnClickListener, ISpecialEffectsManageCallback, DialogInterface.OnKeyListener,
        PointTextSeekBar.SeekBarProgressListener, SpecialEffectsListContainer.IAiwidgetClick {

    /**
     * Used as the fragment tag in both show() and getInstance(), so getInstance() can find the
     * instance that show() added.
     */
    public static String TAG = AIWidgetDialogFragment.class.getSimpleName();
    public ImageView mIvReset;
    public FrameLayout mFlBackDelete;
    public TextView mTvDelete;
    public RelativeLayout mRlAiWidget;
    public ImageView mIvBack;
    public SlidingTabLayout mTabLayout;
    public CustomViewPager mViewPager;
    public AiWidgetExtensionLayout mAiWidgetExtensionLayout;
    public BaseSpecialEffectsContainer mCurrentTagView;
    public MySpecialEffectsContainer mMySpecialEffectsContainer;
    /**
     * Set by show() and cleared by dismiss(), onDismiss() and hide(). initData does nothing while
     * it is false, so network results that arrive after closing are dropped.
     */
    public boolean mShown = false;
    /**
     * Reset by show() and set by whichever close path runs first, so each show produces exactly
     * one BooleanConfig(false) and one report.
     */
    private boolean mCloseSent = false;
    public Callback mCallback;
    public LinearLayout mLlTab;

    public TextView mTvFilter;
    public TextView mTvBeautyMakeup;
    public View mChangeBeautyMakeup;
    public PointTextSeekBar mTsbBeautyFilter;
    public PointTextSeekBar mTsbBeautyMakeup;
    /**
     * The two change flags are set in onProgress and cleared whenever a widget is used, cancelled
     * or reset. reportDismiss reads them to decide which adjustments to report.
     */
    public boolean mIsChangeBeautyMakeupProgress;
    public boolean mIsChangeBeautyFilterProgress;
    /**
     * Last seek bar value scaled to 0..1; for example, progress 70 becomes 0.7f.
     */
    public float mFloatProgress;

    /**
     * Page containers keyed by pager position. They outlive each TagPagerAdapter, because initData
     * builds a new adapter every time. Position 0 always holds the MySpecialEffectsContainer.
     */
    public Map<Integer, BaseSpecialEffectsContainer> mTagViews = new HashMap<>();

    public boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * The page object is the container view itself. Containers are looked up and stored in the
     * outer mTagViews, so a rebuilt adapter reuses the existing views.
     */
    public class TagPagerAdapter extends PagerAdapter {
        public SpecialEffectsListContainer.IAiwidgetClick aiWidgetClickListener;
        public List<TagWidget> tagWidgets = new ArrayList<>();
        public Context context;

        public TagPagerAdapter(Context context, SpecialEffectsListContainer.IAiwidgetClick listener) {
            this.context = context;
            this.aiWidgetClickListener = listener;
        }

        /**
         * Keeps the caller's list itself. getCount and instantiateItem read it directly.
         */
        public void setTags(List<TagWidget> tags) {
            this.tagWidgets = tags;
        }

        @Override
        public int getCount() {
            return tagWidgets.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches the view returned by instantiateItem, which is the page object.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            BaseSpecialEffectsContainer tagView;
            // The "mine" page is built only from the extension layout and this fragment's manage
            // callback. Its tagWidgets entry is never read.
            if (position == 0) {
                mMySpecialEffectsContainer = (MySpecialEffectsContainer) mTagViews.get(position);
                if (mMySpecialEffectsContainer == null) {
                    mMySpecialEffectsContainer = new MySpecialEffectsContainer(context, mAiWidgetExtensionLayout);
                    mTagViews.put(position, mMySpecialEffectsContainer);
                    mMySpecialEffectsContainer.setManageCallback(AIWidgetDialogFragment.this);
                }
                tagView = mMySpecialEffectsContainer;
            } else {
                tagView = mTagViews.get(position);
                if (tagView == null) {
                    tagView = new SpecialEffectsListContainer(context, mAiWidgetExtensionLayout);
                    mTagViews.put(position, tagView);
                }
                ((SpecialEffectsListContainer) tagView).setEffects(tagWidgets.get(position).tagName, tagWidgets.get(position).aiWidgets, aiWidgetClickListener);
            }
            // A cached container can still be attached to the pager from a previous adapter, and
            // adding a view that already has a parent throws IllegalStateException.
            if (tagView.getParent() != null) {
                ((ViewGroup) tagView.getParent()).removeView(tagView);
            }
            container.addView(tagView);
            return tagView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the view. The container stays in mTagViews for reuse.
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }
    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    public boolean isShow() {
        return mShown;
    }

    /**
     * Flushing pending transactions first lets a just-committed fragment with TAG be found.
     * Otherwise a fresh, unadded instance is returned.
     */
    public static AIWidgetDialogFragment getInstance(FragmentManager manager) {
        manager.executePendingTransactions();
        AIWidgetDialogFragment aiw = (AIWidgetDialogFragment) manager.findFragmentByTag(TAG);
        if (aiw == null) {
            aiw = new AIWidgetDialogFragment();
        }
        return aiw;
    }


    /**
     * Ignored when already added or marked shown, so repeated calls cannot add the fragment twice
     * or send a second BooleanConfig(true).
     */
    public void show(FragmentManager manager) {
        if (!isAdded() && !mShown) {
            mShown = true;
            mCloseSent = false;
            super.show(manager, TAG);
            ArkUtils.send(new BooleanConfig(true));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void dismiss() {
        // State-loss-tolerant dismiss, so closing after onSaveInstanceState does not throw. The
        // dismiss path and onDismiss can both run for one close, so BooleanConfig(false) and the
        // report are sent only by whichever runs first.
        super.dismissAllowingStateLoss();
        mShown = false;
        if (!mCloseSent) {
            mCloseSent = true;
            ArkUtils.send(new BooleanConfig(false));
            reportDismiss();
        }
    }

    /**
     * Closes on any configuration change, because window size, gravity and animation are fixed
     * from the orientation when the dialog opens.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        dismiss();
    }

    /**
     * Handles closes that bypass dismiss(), such as a system back or a touch outside, with the
     * same once-only guard as dismiss().
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        mShown = false;
        if (!mCloseSent) {
            mCloseSent = true;
            ArkUtils.send(new BooleanConfig(false));
            reportDismiss();
        }
    }

    @Override
    public void onDestroyView() {
        // Pairs with ArkUtils.register in onViewCreated, so event slots stop firing once the view
        // is gone.
        super.onDestroyView();
        ArkUtils.unregister(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomBarDialog);
    }

    /**
     * In landscape the window is a full-height panel on the right with immersive mode turned off.
     * In portrait it is full width, only as tall as its content, and sits at the bottom. Both use
     * ColorDrawable(0), which is fully transparent.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            if (isLandscape()) {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                getDialog().getWindow().setGravity(Gravity.RIGHT);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
                WindowHelper.setImmersive(getDialog().getWindow(),false);
            } else {
                getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                getDialog().getWindow().setGravity(Gravity.BOTTOM);
                getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getDialog()!=null && getDialog().getWindow()!=null) {
            // Chooses the enter and exit animation by orientation so it matches the gravity set in
            // onStart.
            getDialog().getWindow().getAttributes().windowAnimations = isLandscape() ? R.style.AIWidgetSlideRight : R.style.AIWidgetSlideBottom;
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled, so one back press is not processed twice. Returning false
        // lets the dialog's default back handling close it.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return onBackPressed();
        } else {
            return false;
        }
    }

    /**
     * In manage mode (back/delete bar visible) this leaves manage mode and consumes the key, doing
     * the same steps as the iv_back click. Otherwise it returns false and the dialog closes.
     */
    public boolean onBackPressed() {
        if (mFlBackDelete.getVisibility() == View.VISIBLE && mMySpecialEffectsContainer != null) {
            mLlTab.setVisibility(View.VISIBLE);
            mTvDelete.setVisibility(View.GONE);
            mFlBackDelete.setVisibility(View.GONE);
            mMySpecialEffectsContainer.onBackClick();
            if (isLandscape()) {
                adjustViewPager(false);
            }
            mViewPager.setCanScroll(true);
            mTvDelete.setTextColor(getResources().getColor(R.color.aiw_bottom_dialog_text_color_gary));
            mTvDelete.setText(R.string.aiwidget_manager);
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Routes key events from the dialog to onKey so back can leave manage mode first.
        getDialog().setOnKeyListener(this);
        return inflater.inflate(R.layout.ailive_widget_dialog_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the IASlot methods below (aiWidgetDownloaded, setAIWidgetSuccess) to receive
        // events.
        ArkUtils.register(this);

        mLlTab = view.findViewById(R.id.ll_tab);
        SlidingTabLayout tabLayout = view.findViewById(R.id.tab_special_effects);
        SlidingTabLayout tabLayoutIconSize = view.findViewById(R.id.tab_special_effects_v2);
        Drawable drawable;
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mIvReset = (ImageView) findViewById(R.id.iv_reset);
        // The layout contains two tab bars. The one matching the isMagics state is shown and kept
        // in mTabLayout, and the other is hidden. The background drawable and icons follow the
        // same choice, and the drawable is applied at the end of this method.
        if(MagicsStateHolder.getInstance().isMagics()) {
            tabLayoutIconSize.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
            mTabLayout = tabLayoutIconSize;
            drawable = ContextCompat.getDrawable(getContext(),R.drawable.ailive_widget_dialog_bg);
            mIvBack.setImageResource(R.drawable.ic_arrow_back_24dp);
            mIvReset.setImageResource(R.drawable.ic_delete_24dp);
        }else {
            tabLayoutIconSize.setVisibility(View.GONE);
            tabLayout.setVisibility(View.VISIBLE);
            mTabLayout = tabLayout;
            drawable = ContextCompat.getDrawable(getContext(),R.drawable.ailive_widget_dialog_bg_old);
            mIvBack.setImageResource(R.drawable.beauty_go_back);
            mIvReset.setImageResource(R.drawable.beauty_btn_delete);
        }
        mViewPager = (CustomViewPager) findViewById(R.id.vp_ai_widget);
        // Tab selection asks the cached container at that position to refresh. Positions with no
        // container yet are skipped.
        mTabLayout.setOnTabSelectListener(new SlidingTabLayout.OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //                tab选择的事件回调
                BaseViewContainer tagView = mTagViews.get(position);
                if (tagView != null) {
                    tagView.requestData();
                }
            }

            @Override
            public void onTabReselect(int position) {
                // 点击了同一个tab的事件回调
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // This is the only place mCurrentTagView is assigned. aiWidgetDownloaded and
            // setAIWidgetSuccess act on it.
            @Override
            public void onPageSelected(int position) {
                BaseSpecialEffectsContainer tagView = mTagViews.get(position);
                mCurrentTagView = tagView;
                if (tagView != null) {
                    tagView.requestData();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mIvReset.setOnClickListener(this);

        // initData is posted rather than called here, so it runs after the rest of this method has
        // bound mAiWidgetExtensionLayout and the seek bars.
        requestData();

        mAiWidgetExtensionLayout = (AiWidgetExtensionLayout) findViewById(R.id.fl_extension_layout);
        mFlBackDelete = (FrameLayout) findViewById(R.id.fl_back_delete);
        mIvBack.setOnClickListener(this);
        mTvDelete = (TextView) findViewById(R.id.tv_delete);
        mTvDelete.setOnClickListener(this);
        mRlAiWidget = (RelativeLayout) findViewById(R.id.rl_ai_widget);
        mRlAiWidget.setOnClickListener(this);
        LinearLayout llContainer = (LinearLayout) findViewById(R.id.ll_container);

        initChangeBeautyMakeup();

        llContainer.setBackground(drawable);
    }

    @IASlot(executorID = 1)
    public void aiWidgetDownloaded(AiWidgetDownloadedEvent event) {
        // Refreshes the "mine" list after a download only when that page is the current one.
        if (mMySpecialEffectsContainer != null && mMySpecialEffectsContainer == mCurrentTagView) {
            mMySpecialEffectsContainer.requestData();
        }
    }

    /**
     * Hides or refreshes the seek bars for the new state and clears the change flags, so
     * adjustments made before the cancel are not reported on close.
     */
    @Override
    public void cancelAiwidget() {
        updateChangeBeautyMakeup();
        mIsChangeBeautyFilterProgress = false;
        mIsChangeBeautyMakeupProgress = false;
    }

    @Override
    public void canMycelAiwidget() {
        cancelAiwidget();
    }

    @Override
    public void useMyAiwidget() {
        useAiwidget();
    }

    /**
     * Flags are cleared after updateChangeBeautyMakeup, so any onProgress raised by loading the
     * stored values is not counted as a user change.
     */
    @Override
    public void useAiwidget() {
        updateChangeBeautyMakeup();
        mTsbBeautyFilter.showTextProgress();
        mTsbBeautyMakeup.showTextProgress();
        mIsChangeBeautyFilterProgress = false;
        mIsChangeBeautyMakeupProgress = false;
    }

    /**
     * A count of 0 restores the grey manager label. Any other count highlights it and appends the
     * count; for example, 3 gives the manager text followed by "(3)".
     */
    @Override
    public void onDeleteItemCheck(int size) {
        if (size == 0) {
            mTvDelete.setTextColor(getResources().getColor(R.color.aiw_bottom_dialog_text_color_gary));
            mTvDelete.setText(R.string.aiwidget_manager);
        } else {
            mTvDelete.setTextColor(getResources().getColor(MagicsStateHolder.getInstance().isMagics()?R.color.game_red:R.color.highlight));
            mTvDelete.setText(getString(R.string.aiwidget_manager) + "(" + size + ")");
        }
    }

    /**
     * Enters manage mode: shows the back/delete bar, hides the tabs and locks paging on the
     * current page. In landscape the pager is also shrunk.
     */
    @Override
    public void onManageClick() {
        mFlBackDelete.setVisibility(View.VISIBLE);
        mTvDelete.setVisibility(View.VISIBLE);
        mLlTab.setVisibility(View.GONE);
        if (isLandscape()) {
            adjustViewPager(true);
        }
        mViewPager.setCanScroll(false);
    }

    /**
     * The cast requires the pager's parent to be a LinearLayout. true sets a 255dp height and full
     * width. false restores only the MATCH_PARENT height and leaves the width as set.
     */
    private void adjustViewPager(boolean canIn) {
        if (canIn) {
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
            final int height = DisplayUtil.dip2px(getActivity(), 255f);
            layoutParams.height = height;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            mViewPager.setLayoutParams(layoutParams);
            mViewPager.invalidate();
        } else {
            final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mViewPager.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mViewPager.setLayoutParams(layoutParams);
            mViewPager.invalidate();
        }

    }

    /**
     * Leaves manage mode and moves to page 1, the first tag page, but only when the pager has more
     * than one attached child view. With only the "mine" page attached, nothing changes.
     */
    @Override
    public void onJumpToNormalTab() {
        if(mViewPager.getChildCount()>1) {
            mTvDelete.setVisibility(View.GONE);
            mFlBackDelete.setVisibility(View.GONE);
            mLlTab.setVisibility(View.VISIBLE);
            if (isLandscape()) {
                adjustViewPager(false);
            }
            mViewPager.setCurrentItem(1);
            mViewPager.setCanScroll(true);
        }
    }

    /**
     * Acts only on an added, shown dialog. The close notification is still sent by dismiss(),
     * because it checks mCloseSent, not mShown.
     */
    public void hide() {
        if (isAdded() && mShown) {
            mShown = false;
            dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.rl_ai_widget) {
            hide();
        } else if (v.getId() == R.id.iv_reset) {
            // When the host reports a block, a tip is shown and nothing is reset.
            if (useAIWidgetFilter(true)) {
                return;
            }
            // Clears the applied widget by broadcasting an empty message and clearing the
            // context's current widget, then restores the previous filter and makeup if the face
            // service is available.
            ArkUtils.send(new AiWidgetMessage("", "", new AiWidgetExtraBean()));
            AIWidgetContext.getInstance().setCurrentAiWidget(null);

            //设置上一次的美颜数据
            IFaceService faceService = ServiceCenter.getInstance().getService(IFaceService.class);
            if (faceService != null) {
                faceService.setLastFilter();
                faceService.restoreBeautyMakeup();
            }
            // The tab index is used as the page index, since tabs and pages are built in the same
            // order.
            int tabPosition = mTabLayout.getCurrentTab();
            BaseViewContainer tagView = mTagViews.get(tabPosition);
            if (tagView != null) {
                tagView.requestData();
            }
            // Both seek bars are refreshed for the now-empty state, and the flags are cleared so
            // the reset is not reported as a progress change.
            updateChangeBeautyMakeup();
            mIsChangeBeautyFilterProgress = false;
            mIsChangeBeautyMakeupProgress = false;

            if (mAiWidgetExtensionLayout != null) {
                mAiWidgetExtensionLayout.setExtensionLists(null, null);
            }
        } else if (v.getId() == R.id.iv_back) {
            // Same exit from manage mode as onBackPressed, but reached by tapping the back icon.
            mLlTab.setVisibility(View.VISIBLE);
            mFlBackDelete.setVisibility(View.GONE);
            mTvDelete.setVisibility(View.GONE);
            if (mMySpecialEffectsContainer != null) {
                mMySpecialEffectsContainer.onBackClick();
            }
            if (isLandscape()) {
                adjustViewPager(false);
            }
            mViewPager.setCanScroll(true);
            mTvDelete.setTextColor(getResources().getColor(R.color.aiw_bottom_dialog_text_color_gary));
            mTvDelete.setText(R.string.aiwidget_manager);
        } else if (v.getId() == R.id.tv_delete) {
            if (mMySpecialEffectsContainer != null) {
                mMySpecialEffectsContainer.onDeleteClick();
            }
        } else if(v.getId() == R.id.cl_beauty_makeup){
            // Tapping the makeup area closes the dialog only when neither seek bar is visible,
            // meaning no adjustable effect is shown.
            if(mTsbBeautyMakeup.getVisibility() == View.GONE &&  mTsbBeautyFilter.getVisibility() == View.GONE){
                hide();
            }
        }
    }

    /**
     * With no cached tags, a placeholder adapter holding just the "mine" page is installed so the
     * pager is not empty while loading.
     */
    private void requestData() {
        if (FP.empty(AIWidgetContext.getInstance().getTagWidgetList())) {
            TagWidget tagWidgetDefalut = new TagWidget();
            tagWidgetDefalut.tagName = getString(R.string.aiwidget_mine);
            tagWidgetDefalut.tabId = -1;
            tagWidgetDefalut.weight = 0;
            List<TagWidget> tagWidgetDefaultList = new ArrayList<>();
            tagWidgetDefaultList.add(tagWidgetDefalut);
            TagPagerAdapter tagPagerAdapterDefault = new TagPagerAdapter(getActivity(), this);
            tagPagerAdapterDefault.setTags(tagWidgetDefaultList);
            mViewPager.setAdapter(tagPagerAdapterDefault);
            String[] tags = {tagWidgetDefalut.tagName};
            mTabLayout.setViewPager(mViewPager, tags);
            mTabLayout.setCurrentTab(0);
        }

        // initData runs once right away with cached data, and again after the network call on both
        // success and failure. Each run is posted to the main handler because it touches views.
        ArkValue.gMainHandler.post(new Runnable() {
            @Override
            public void run() {
                initData();

            }
        });
        AIWidgetContext.getInstance().requestFromNet(new CallbackFun() {
            @Override
            public void onSuccess(Object msg) {
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }

            @Override
            public void onFail(int errCode, String errMessage) {
                ArkValue.gMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                });
            }
        });
    }

    /**
     * Rebuilds pages and tab titles from the same cached list, each with "mine" prepended, so
     * their indices line up. For example, tags [A, B] give pages and titles [mine, A, B], and tab
     * 1 (A) is selected. With no tags only "mine" remains and the selection is left unchanged.
     */
    private void initData() {
        if (!isShow()) {
            return;
        }
        TagPagerAdapter tagPagerAdapter = new TagPagerAdapter(getActivity(), this);
        tagPagerAdapter.setTags(getTagWidgetList(AIWidgetContext.getInstance().getTagWidgetList()));
        mViewPager.setAdapter(tagPagerAdapter);
        List<String> tagsList = getTagsNameList(AIWidgetContext.getInstance().getTagWidgetList());
        mTabLayout.setViewPager(mViewPager, tagsList.toArray(new String[tagsList.size()]));
        if (tagsList.size() > 1) {
            mTabLayout.setCurrentTab(1);
        }
        // The current widget is looked up by its id as a String in the tag widget map. When the
        // widget is found, its extension list is shown and it is selected. When it is missing or
        // nothing is applied, the list is cleared.
        if (mAiWidgetExtensionLayout != null) {
            AiWidget aiWidget = AIWidgetContext.getInstance().getCurrentAiWidget();
            Map<String, AiWidget> aiWidgets = AIWidgetContext.getInstance().getTagWidgetArray();
            if (aiWidget != null && aiWidgets != null) {
                AiWidget aiWidget1 = aiWidgets.get(String.valueOf(aiWidget.id));
                if (aiWidget1 == null) {
                    mAiWidgetExtensionLayout.setExtensionLists(null, null);
                } else {
                    mAiWidgetExtensionLayout.setExtensionLists(aiWidget1, aiWidget1.aiWidgetExtensionBeans);
                    mAiWidgetExtensionLayout.setSelectAiWidget(aiWidget1);
                }
            } else {
                mAiWidgetExtensionLayout.setExtensionLists(null, null);
            }
        }

    }

    /**
     * "mine" is always first. A null list yields only that one title.
     */
    private List<String> getTagsNameList(List<TagWidget> list) {
        String myWidget = getString(R.string.aiwidget_mine);
        List<String> tagsList = new ArrayList<>();
        tagsList.add(myWidget);
        if (list != null) {
            for (TagWidget tagWidget : list) {
                tagsList.add(tagWidget.tagName);
            }
        }

        return tagsList;
    }

    /**
     * Adds the same "mine" placeholder (tabId -1, weight 0) in front, so the page list matches
     * getTagsNameList index for index.
     */
    private List<TagWidget> getTagWidgetList(List<TagWidget> list) {
        TagWidget tagWidgetDefalut = new TagWidget();
        tagWidgetDefalut.tagName = getString(R.string.aiwidget_mine);
        tagWidgetDefalut.tabId = -1;
        tagWidgetDefalut.weight = 0;
        List<TagWidget> tagWidgetList = new ArrayList<>();
        tagWidgetList.add(tagWidgetDefalut);
        if (list != null) {
            tagWidgetList.addAll(list);
        }
        return tagWidgetList;
    }


    @IASlot(executorID = 1)
    public void setAIWidgetSuccess(AiWidgetSetSuccessEvent event) {
        // Forwards the success to the container on the current page only.
        if (mCurrentTagView != null) {
            mCurrentTagView.setAIWidgetSuccess();
        }
    }

    /**
     * Returns whether the host blocks widget use. Without a callback, the answer is never blocked.
     * When blocked and showTip is true, a warning snackbar is shown for 3000 ms, provided the
     * activity's content view is a ViewGroup.
     */
    @Override
    public boolean useAIWidgetFilter(boolean showTip) {
        boolean isBlock = (mCallback != null && mCallback.isBlocked());

        if (isBlock && showTip) {
            View content = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            if (content instanceof ViewGroup) {
                LbTopSnackBar snackBar = LbTopSnackBar.makeWithResId(getActivity(), R.string.aiw_biz_ban, 3000);
                snackBar.setType(LbTopSnackBar.SnackBarType.TYPE_WARNING);
                snackBar.show();
            }
        }

        return isBlock;
    }

    /**
     * Supplied by the host through setCallback to decide whether widgets may be applied.
     */
    public interface Callback {
        boolean isBlocked();
    }

    /**
     * Wires both seek bars to onProgress, sets their point progress (50 for makeup, 70 for filter)
     * and their colour, then loads visibility and stored values for the widget in use.
     */
    private void initChangeBeautyMakeup(){
        mChangeBeautyMakeup = findViewById(R.id.cl_beauty_makeup);
        mTsbBeautyFilter = (PointTextSeekBar) findViewById(R.id.tsb_filter);
        mTsbBeautyMakeup = (PointTextSeekBar) findViewById(R.id.tsb_beauty_makeup);
        mTvFilter = (TextView) findViewById(R.id.tv_filter);
        mTvBeautyMakeup = (TextView) findViewById(R.id.tv_beauty_makeup);
        mTsbBeautyFilter.setProgressListener(this);
        mTsbBeautyMakeup.setProgressListener(this);
        mTsbBeautyMakeup.setPointProgress(50);
        mTsbBeautyFilter.setPointProgress(70);
        mChangeBeautyMakeup.setOnClickListener(this);
        mTsbBeautyMakeup.setProgressColor(MagicsStateHolder.getInstance().getMagicCode());
        mTsbBeautyFilter.setProgressColor(MagicsStateHolder.getInstance().getMagicCode());
        updateChangeBeautyMakeup();
        mIsChangeBeautyFilterProgress = false;
        mIsChangeBeautyMakeupProgress = false;
    }

    @Override
    public void onProgress(PointTextSeekBar bar, int progress, boolean fromUser) {
        // Integer progress is scaled by 100; for example, 45 becomes 0.45f. The filter bar sends
        // it as a FloatValue event, and the makeup bar sends it for every makeup type. The change
        // flags are set even when the change was not made by the user.
        mFloatProgress = progress / 100f;
        if (R.id.tsb_filter == bar.getId()) {
            ArkUtils.send(new BeautyStreamEvent.FloatValue(mFloatProgress));
            mIsChangeBeautyFilterProgress = true;
        } else if (R.id.tsb_beauty_makeup == bar.getId()) {
            updateBeautyMakeupMap(mFloatProgress);
            mIsChangeBeautyMakeupProgress = true;
        }
        // Only user-driven changes are saved, so values loaded in updateChangeBeautyMakeup are not
        // written back.
        if(fromUser) {
            saveEffectProgress(bar.getId(),progress);
        }
    }

    /**
     * Gives every makeup type the same strength; for example, two types at 0.5f both get 0.5f. An
     * empty type list still sends an empty map.
     */
    private void updateBeautyMakeupMap(float progress) {
        List<Integer> makeupList = LiveBeautyMakeups.getBeautyMakeupList();
        Map<Integer, Float> map = new HashMap<>();
        for (Integer type : makeupList) {
            map.put(type, progress);
        }
        ArkUtils.send(new BeautyStreamEvent.IntFloatMapEvent(map));
    }

    /**
     * Stores the integer progress under the id of the widget in use. Nothing is saved when no
     * widget is in use.
     */
    private void saveEffectProgress(int viewId, int progress){
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if (aiWidget != null) {
            if (R.id.tsb_filter == viewId) {
                AiWidgetConfigStore.setBeautyFilterValue(String.valueOf(aiWidget.id), progress);
            } else if(R.id.tsb_beauty_makeup == viewId){
                AiWidgetConfigStore.setBeautyMakeupValue(String.valueOf(aiWidget.id), progress);
            }
        }
    }

    /**
     * Each label and seek bar is shown only if the widget in use has that effect. Stored progress
     * is loaded per widget id, and the bars keep their current values when no widget is in use.
     */
    private void updateChangeBeautyMakeup(){
        mTvBeautyMakeup.setVisibility(AIWidgetFileUtil.isUsingEffectBeautyMakeup()? View.VISIBLE:View.GONE);
        mTsbBeautyMakeup.setVisibility(AIWidgetFileUtil.isUsingEffectBeautyMakeup()? View.VISIBLE:View.GONE);

        mTvFilter.setVisibility(AIWidgetFileUtil.isUsingEffectBeautyFilter()?View.VISIBLE:View.GONE);
        mTsbBeautyFilter.setVisibility(AIWidgetFileUtil.isUsingEffectBeautyFilter()? View.VISIBLE:View.GONE);
        AiWidget aiWidget = AIWidgetFileUtil.getUsingAIWidget();
        if(aiWidget != null){
            int filterProgress = AiWidgetConfigStore.getBeautyFilterValue(String.valueOf(aiWidget.id));
            mTsbBeautyFilter.setProgress(filterProgress);

            int beautyNakeupProgress = AiWidgetConfigStore.getBeautyMakeupValue(String.valueOf(aiWidget.id));
            mTsbBeautyMakeup.setProgress(beautyNakeupProgress);
        }
    }
    /**
     * Each kind of adjustment is reported only if it was changed since the flags were last
     * cleared.
     */
    private void reportDismiss(){
        if(mIsChangeBeautyMakeupProgress){
            AiWidgetReporter.reportBeautyMakeupProgress();
        }
        if(mIsChangeBeautyFilterProgress){
            AiWidgetReporter.reportBeautyFilterProgress();
        }
    }
}
