/*
 * Drives a tabbed beauty settings panel whose pages are style, face, makeup and filter; subclasses
 * supply the layout, the page views and orientation. onResume first runs updateTab to fix the
 * static page indices, then initView builds the tabs in that same order and wires the two seek
 * bars. Seek bar moves reach onAdjustValueProgressChanged, which picks a handler by
 * mCurrentPageId; handlers send BeautyStreamEvent messages through ArkUtils, persist values in
 * ChannelBeautyConfig and upload them through the presenter. Selection events from the page
 * containers arrive in the @IASlot methods, which are active only between onCreate's register and
 * onDestroy's unregister.
 */
package com.duowan.live.beauty;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.bean.LiveBeautyMakeups;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.duowan.live.beauty.data.BeautyStyleInfo;
import com.duowan.live.beauty.event.BeautyFaceEvent;
import com.duowan.live.beauty.event.BeautyFilterEvent;
import com.duowan.live.beauty.event.BeautyStyleEvent;
import com.duowan.live.beauty.face.BaseBeautyFaceOperatorContainer;
import com.duowan.live.beauty.face.BaseBeautyOperatorContainer;
import com.duowan.live.beauty.filter.BaseBeautyFilterOperatorContainer;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.filter.FilterSettingCallback;
import com.duowan.live.beauty.makeup.BaseBeautyMakeupOperatorContainer;
import com.duowan.live.beauty.makeup.MakeupSettingCallback;
import com.duowan.live.beauty.presenter.BeautyPresenter;
import com.duowan.live.beauty.presenter.IBeautyInterface;
import com.duowan.live.beauty.style.BaseBeautyStyleContainer;
import com.duowan.live.beauty.style.BeautyStyleDataManager;
import com.duowan.live.beauty.style.BeautyStyleSettingCallback;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.common.widget.tabview.TabContainer;
import com.duowan.live.layout.AiWidgetCancelLayout;
import com.dallevex.live.beauty.base.bean.LBKeyManager;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;
import com.dallevex.live.beauty.base.bean.LiveBeautyKey;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.ui.LbTopSnackBar;
import com.dallevex.live.view.PointTextSeekBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.BeautyFilterPaths;
import app.core.BeautyUtils;
import app.core.BeautyIdMapper;
import app.core.BeautyStyleHelper;
import app.core.BeautyStyleSet;
import app.core.ChannelUtil;
import app.core.MagicsStateHolder;
import app.core.BeautyReportHelper;
import app.core.BeautyValueConverter;
import app.core.SwipeDirectionDetector;
import app.core.ClickThrottle6;
import app.core.BeautyDataSupport;
import app.core.StatReporter2;

/**
 * Abstract base: subclasses provide the layout id, the four page factories, isLand, afterInit and
 * the makeup label hooks. The callback interfaces it implements let the page containers and the
 * presenter report style, filter, makeup and face changes back to this panel.
 */
public abstract class BaseBeautySettingContainer extends BaseViewContainer<BeautyPresenter> implements View.OnClickListener,
        View.OnTouchListener, AiWidgetCancelLayout.ICancelEffectClick, IBeautyInterface.IView, BeautyStyleSettingCallback,
        FilterSettingCallback, MakeupSettingCallback, BaseBeautyOperatorContainer.FaceSettingCallback {
    public static final String TAG = "BaseBeautySettingContainer";
    /**
     * Page index of the makeup tab. It is static, so every instance shares it, and updateTab sets
     * it to -1 outside HD mode, where no makeup tab exists.
     */
    public static int MAKEUP;

    /**
     * Index of the page now shown. It stays -1 until the first switchPage, and switchTitle is the
     * only place that updates it.
     */
    public int mCurrentPageId = -1;
    /**
     * The static page indices are all 0 until updateTab runs. In HD mode with styles enabled they
     * become STYLE 0, BEAUTY 1, MAKEUP 2, FILTERS 3. In non-HD mode with styles disabled they
     * become STYLE -1, BEAUTY 0, FILTERS 1.
     */
    public static int STYLE;
    public static int BEAUTY;
    public static int FILTERS;

    /**
     * Face item shown on the face page. It starts as the "none" key, switchPage(BEAUTY) reloads it
     * from config, and FaceKeyEvent updates it.
     */
    public LiveBeautyKey mCurrentBeautyType = LBKeyManager.INSTANCE.getFACE_NONE_INFO();
    /**
     * Filter shown on the filter page. It starts as a bean with id "filter_none" and is reloaded
     * by switchPage(FILTERS) and by FilterConfigEvent.
     */
    public LiveBeautyFilterConfigBean mCurrentFilterType = new LiveBeautyFilterConfigBean(ArkValue.gContext.getResources()
            .getString(2131823380), "filter_none");

    public TextView mTvTitleTips;
    public TextView mTvAdjustBeauty;
    public TextView mTvAdjustMakeUp;
    /**
     * Upper bar. Only style pages whose style carries a filter or makeup use it, for face
     * strength; its listener always passes false as the third argument.
     */
    public PointTextSeekBar mSbAdjustBeauty;
    /**
     * Lower bar, shared by all pages. Each page resets its min, max, marker and progress before
     * use, and its listener passes true as the third argument.
     */
    public PointTextSeekBar mSbAdjustValue;
    public View mViewBeautyContrast;
    /**
     * Whichever of the two tab containers initView made visible.
     */
    public TabContainer mTcBeauty;
    public TabContainer mTcBeautyMagics;

    /**
     * Last stored progress for each face key changed since the latest initView; face_none is never
     * stored. handBeautySettingBeforeFinish reports these entries when the view detaches.
     */
    public Map<LiveBeautyKey, Integer> mItemProgressChangeList;
    /**
     * Face and filter selections snapshotted in initView. When the panel detaches,
     * handBeautySettingBeforeFinish compares the face snapshot with the current face key.
     */
    public LiveBeautyKey mPreBeautyType;
    public LiveBeautyFilterConfigBean mPreFilterType;
    /**
     * Host dialog. startBeautyContrast dereferences it, and outside taps dismiss it, so
     * setHostDialogFragment must be called before the contrast button is pressed.
     */
    public DialogFragment dialogFragment;
    /**
     * When true, a tap outside the rl_beauty_op panel dismisses the host dialog.
     */
    public boolean mNeedOutDismiss = true;
    /**
     * Read by initView, so it should be set before onResume. The contrast button works only when
     * this is true, and it also picks the report path.
     */
    public boolean isLivePreviewMode;

    public boolean mContrastIconGone;
    /**
     * Set while the contrast preview has effects switched off, so that onDestroy can restore them.
     */
    public boolean mBeautyContrastRuning;


    /**
     * Time of the last accepted style or makeup bar change. Both handlers share it and drop any
     * call within 10 ms of the previous one; for example, calls at t=100 and t=105 keep only the
     * first.
     */
    public long changeStyleProgressTime;

    public static final int STYLE_STRENGTH_FREQUENCY = 10;

    // 滤镜页左右滑动切换滤镜
    public SwipeDirectionDetector touchSlideHelper;

    /**
     * Cancel overlay for the filter and makeup pages. initView assigns it after the first
     * switchPage, which opens only the style or face page; neither of those touches it.
     */
    public AiWidgetCancelLayout mLayoutCancelAiwidget;

    /**
     * Hides the filter name tip. A filter swipe posts it one second after showing the tip.
     */
    public final Runnable mTitleFilterTipsDismissRunnable = new Runnable() {
        @Override
        public void run() {
            if (mTvTitleTips != null) {
                mTvTitleTips.setVisibility(GONE);
            }

        }
    };

    /**
     * All three constructors defer to BaseViewContainer; the layout is inflated in init.
     */
    public BaseBeautySettingContainer(Context context) {
        super(context);
    }

    public BaseBeautySettingContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BaseBeautySettingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BeautyPresenter createPresenter() {
        return new BeautyPresenter(this);
    }

    @Override
    public void init() {
        if (isInEditMode()) {
            return;
        }
        LayoutInflater.from(getContext()).inflate(getBeautyLayoutResId(), this, true);
    }

    public abstract int getBeautyLayoutResId();

    /**
     * Creates the page views in the order style, face, makeup, filter, which is also the title
     * order in initView, and stores them in the container fields. A factory that returns null
     * drops that page. The makeup factory receives mSbAdjustValue, so this must run after initView
     * has found that bar.
     */
    public ArrayList<View> getBeautyViewList(Context context) {
        final ArrayList<View> beautyViewList = new ArrayList<>();

        styleContainer = createStyleContainer(context);
        if (styleContainer != null) {
            beautyViewList.add(styleContainer);
        }

        faceContainer = createFaceContainer(context);
        if (faceContainer != null) {
            beautyViewList.add(faceContainer);
        }

        makeupContainer = createMakeupContainer(context, mSbAdjustValue, isLivePreviewMode);
        if (makeupContainer != null) {
            beautyViewList.add(makeupContainer);
        }

        filterContainer = createFilterContainer(context);
        if (filterContainer != null) {
            beautyViewList.add(filterContainer);
        }

        return beautyViewList;
    }

    /**
     * Factories for the page views. Returning null omits the page from the tab list.
     */
    public abstract BaseBeautyFaceOperatorContainer createFaceContainer(Context context);

    public abstract BaseBeautyFilterOperatorContainer createFilterContainer(Context context);

    public abstract BaseBeautyStyleContainer createStyleContainer(Context context);

    public abstract BaseBeautyMakeupOperatorContainer createMakeupContainer(Context context, View adjustView,
                                                                            boolean isLive);

    public BaseBeautyFaceOperatorContainer faceContainer;
    public BaseBeautyMakeupOperatorContainer makeupContainer;
    public BaseBeautyFilterOperatorContainer filterContainer;
    public BaseBeautyStyleContainer styleContainer;

    public abstract boolean isLand();

    /**
     * Runs on every onResume. It finds the views, picks a tab container, builds the titles and
     * pages, sets the first page and configures swipe detection for the filter page. Because it
     * runs after updateTab, the page indices already match the tab order.
     */
    public void initView() {
        mViewBeautyContrast = findViewById(R.id.btn_beauty_contrast);
        // A touch listener rather than a click listener, because the contrast effect lasts only as
        // long as the button is held down.
        mViewBeautyContrast.setOnTouchListener(this);
        if (MagicsStateHolder.getInstance().isEnabled()) {
            mViewBeautyContrast.setVisibility(INVISIBLE);
        }
        mTvTitleTips = findViewById(R.id.tv_title_tips);
        mTvAdjustBeauty = findViewById(R.id.tv_adjust_beauty);
        mTvAdjustMakeUp = findViewById(R.id.tv_adjust_makeup);
        mSbAdjustBeauty = findViewById(R.id.sb_adjust_beauty);
        // The third argument marks which bar moved, not whether the user moved it: false means the
        // upper face-strength bar and true means the lower bar. The style handler relies on this
        // flag.
        mSbAdjustBeauty.setProgressListener((seekBar, progress, fromUser) -> {
            onAdjustValueProgressChanged(seekBar, progress, false);
        });
        mSbAdjustBeauty.setProgressColor(MagicsStateHolder.getInstance().getMagicCode());
        mSbAdjustValue = findViewById(R.id.sb_adjust_value);
        mSbAdjustValue.setProgressListener((seekBar, progress, fromUser) -> {
            onAdjustValueProgressChanged(seekBar, progress, true);
        });
        mSbAdjustValue.setProgressColor(MagicsStateHolder.getInstance().getMagicCode());
        TabContainer tcBeauty = findViewById(R.id.tc_beauty);
        mTcBeautyMagics = findViewById(R.id.tc_beauty_magics);
        // In magics state the alternate tab container is used if the layout has one; otherwise the
        // regular one is shown.
        if (MagicsStateHolder.getInstance().isMagics()) {
            if (mTcBeautyMagics != null) {
                mTcBeautyMagics.setVisibility(VISIBLE);
                mTcBeauty = mTcBeautyMagics;
                tcBeauty.setVisibility(GONE);
            } else {
                tcBeauty.setVisibility(VISIBLE);
                mTcBeauty = tcBeauty;
            }
        } else {
            if (mTcBeautyMagics != null) {
                mTcBeautyMagics.setVisibility(View.GONE);
            }
            tcBeauty.setVisibility(VISIBLE);
            mTcBeauty = tcBeauty;
        }

        // Titles must line up with the pages and with updateTab's indices. In HD mode with styles
        // enabled there are four titles: style or beauty (by orientation), face, makeup and
        // filter. Non-HD mode has no makeup title.
        List<String> titleList = new ArrayList<String>();
        boolean isHDversion = BeautyConfigManager.getInstance().isHdMode();
        if (BeautyStyleHelper.isStyleEnabled()) {
            if (!isHDversion) {
                titleList.add(getContext().getString(2131822597));
            } else if (this.isLand()) {
                titleList.add(getContext().getString(R.string.beauty));
            } else {
                titleList.add(getContext().getString(R.string.style));
            }
        }
        titleList.add(getContext().getString(isHDversion ? R.string.face : R.string.beauty));
        if (isHDversion) {
            titleList.add(getContext().getString(R.string.makeup));
        }
        titleList.add(getContext().getString(R.string.beautify_filter));

        this.mTcBeauty.setTabPage(titleList, getBeautyViewList(getContext()));
        // Keeps every tab alive off screen, so page state and the containers' listeners survive
        // tab switches.
        this.mTcBeauty.setOffscreenPageLimit(titleList.size());
        this.mTcBeauty.setListener(new TabContainer.Listener() {
            @Override
            public boolean onTabSelectBefore(int newPageId, int oldPageId) {
                return false;
            }

            @Override
            public void onTabSelected(int pageId) {
                // The cancel overlay is hidden on each tab change; only the filter and makeup
                // paths show it again.
                mLayoutCancelAiwidget.setVisibility(INVISIBLE);
                if (pageId == BEAUTY) {
                    switchPage(BEAUTY);
                    BeautyReportHelper.reportBeautyEntry(BaseBeautySettingContainer.this.isLivePreviewMode);

                } else if (pageId == FILTERS) {
                    switchFilterPage();

                } else if (pageId == STYLE) {
                    switchPage(STYLE);
                } else if (pageId == MAKEUP) {
                    switchPage(MAKEUP);
                }
            }
        });
        // A new map on each initView, so changes made before an earlier resume are no longer
        // reported at detach.
        mItemProgressChangeList = new HashMap<>();
        mPreBeautyType = getBeautyType();
        mPreFilterType = getFilterType();
        // Subclass hook that runs after the tabs and listeners exist and before the first page is
        // shown.
        afterInit();
        this.switchPage(BeautyStyleHelper.isStyleEnabled() ? STYLE:BEAUTY);
        BeautyReportHelper.reportBeautyStatus(isLivePreviewMode);
        // Outside preview the contrast button is hidden. In portrait, both bars get a right
        // padding equal to their left padding.
        if (!isLivePreviewMode) {
            mViewBeautyContrast.setVisibility(View.INVISIBLE);
            if (!isLand()) {
                mSbAdjustValue.setPadding(mSbAdjustValue.getPaddingLeft(), mSbAdjustValue.getPaddingTop(), mSbAdjustValue.getPaddingLeft(), mSbAdjustValue.getPaddingBottom());
                mSbAdjustBeauty.setPadding(mSbAdjustBeauty.getPaddingLeft(), mSbAdjustBeauty.getPaddingTop(), mSbAdjustBeauty.getPaddingLeft(), mSbAdjustBeauty.getPaddingBottom());
            }
        }

        // The swipe threshold is a quarter of the short screen side (height in landscape, width in
        // portrait); for example, a 1080-pixel-wide portrait screen gives 270.
        int mPhoneWidth =  isLand()? getResources().getDisplayMetrics().heightPixels/4: getResources().getDisplayMetrics().widthPixels / 4;
        int mTouchSlope = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        touchSlideHelper = new SwipeDirectionDetector(mPhoneWidth, mTouchSlope);

        mLayoutCancelAiwidget = findViewById(R.id.layout_cancel_ai_widget);
        mLayoutCancelAiwidget.setOnCancelEffectClick(this);
        // Reapplies the flag, because setContrastIconGone may have run before this view existed.
        if (mContrastIconGone) {
            mViewBeautyContrast.setVisibility(GONE);
        }
    }

    @Override
    public void cancelEffectClick(int type) {
        switch (type) {
            case 1:
                LiveBeautyFilterConfigBean bean = ChannelBeautyConfig.getLastFilter();
                if (bean != null && !"filter_none".equals(bean.getId())) {
                    onlyShowAdjustValue();
                }
                break;
            case 2:
                if (ChannelBeautyConfig.getMakeupNoneKey().equals("id_makeup_none")) {
                    hideAllAdjustSb();
                } else {
                    onlyShowAdjustValue();
                }
                break;
        }
    }

    /**
     * Routes a bar change to the handler of the current page. Face changes, except thin_body, mark
     * the style as custom with true; filter and makeup changes mark it with false.
     */
    public void onAdjustValueProgressChanged(PointTextSeekBar seekBar, int progress, boolean fromUser) {
        if (mCurrentPageId == STYLE) {
            onStyleItemValueChange(progress, fromUser);
        } else if (mCurrentPageId == BEAUTY) {
            LiveBeautyKey currentBeautyType = mCurrentBeautyType;
            if (currentBeautyType == null) {
                return;
            }
            //调整自定义风格
            if (!"thin_body".equals(currentBeautyType.getKey())) {
                // With no style selected, all face values except thin body are put back to their
                // defaults before this single item is applied.
                if ("none_style_id".equals(mCurrentStyleID)) {
                    // 如果当前风格是无，把美颜都设置成默认值
                    resetBeautyWithoutThinBody();
                }
            }
            // Converts from bar units to stored progress using the persisted key, which can differ
            // from mCurrentBeautyType.
            progress = BeautyValueConverter.fromSeekBarProgress(getBeautyType(), progress);
            onBeautyItemValueChange(progress);
            if (!"thin_body".equals(currentBeautyType.getKey())) {
                BeautyStyleHelper.onCustomStyleChanged(true);
            }
        } else if (mCurrentPageId == FILTERS) {
            onFilterItemValueChange(progress);
            BeautyStyleHelper.onCustomStyleChanged(false);
        } else if (mCurrentPageId == MAKEUP) {
            onBeautyMakeValueChange(progress);
            BeautyStyleHelper.onCustomStyleChanged(false);
        }
    }

    /**
     * Hides the upper label and bar together.
     */
    public void hideAdjustBeauty() {
        if (mTvAdjustBeauty.getVisibility() != View.INVISIBLE) {
            mTvAdjustBeauty.setVisibility(GONE);
            mSbAdjustBeauty.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides both bars and their labels. The makeup hook runs only if the label was actually
     * visible.
     */
    public void hideAllAdjustSb() {
        hideAdjustBeauty();
        if (mSbAdjustValue.getVisibility() != View.GONE) {
            hideAdjustMakeUpTv();
            mSbAdjustValue.setVisibility(View.GONE);
        }
    }

    /**
     * Calls onHideMakeUpTv only on a real change to GONE, so the hook never runs twice in a row.
     */
    public void hideAdjustMakeUpTv() {
        if (mTvAdjustMakeUp.getVisibility() != View.GONE) {
            mTvAdjustMakeUp.setVisibility(GONE);
            onHideMakeUpTv();
        }
    }

    /**
     * Shows each bar with its label. Each pair is switched only when its label is not yet visible,
     * and onShowMakeUpTv fires when the lower pair appears.
     */
    public void showAdjustTwoSeekbar() {
        if (mTvAdjustBeauty.getVisibility() != View.VISIBLE) {
            mTvAdjustBeauty.setVisibility(View.VISIBLE);
            mSbAdjustBeauty.setVisibility(View.VISIBLE);
        }
        if (mTvAdjustMakeUp.getVisibility() != View.VISIBLE) {
            mTvAdjustMakeUp.setVisibility(View.VISIBLE);
            mSbAdjustValue.setVisibility(View.VISIBLE);
            onShowMakeUpTv();
        }
    }

    /**
     * Single-bar layout: only the lower bar is shown, without its label, and the upper pair is
     * hidden.
     */
    public void onlyShowAdjustValue() {
        hideAdjustMakeUpTv();
        if (mSbAdjustValue.getVisibility() != View.VISIBLE) {
            mSbAdjustValue.setVisibility(VISIBLE);
        }
        hideAdjustBeauty();
    }

    public abstract void afterInit();


    public abstract void onShowMakeUpTv();

    public abstract void onHideMakeUpTv();

    /**
     * Empty default; subclasses may override it.
     */
    public void onServerBeautyParamsRsp() {

    }

    /**
     * The overlay appears only when filters are unusable. The value bar appears only for a usable
     * filter other than "filter_none"; otherwise both bars are hidden.
     */
    private void switchFilterPage() {
        switchPage(FILTERS);
        mLayoutCancelAiwidget.update(1);
        mLayoutCancelAiwidget.setVisibility(BeautyFilterPaths.isFilterUsable() ? INVISIBLE : VISIBLE);
        if (!"filter_none".equals(getFilterType().getId()) && BeautyFilterPaths.isFilterUsable()) {
            onlyShowAdjustValue();
        } else {
            hideAllAdjustSb();
        }
        BeautyReportHelper.reportFilterEntry(isLivePreviewMode);
    }

    /**
     * exposure_compensation goes to the stream as a raw integer, while every other key is first
     * mapped to a float weight by BeautyConfigManager. The progress is recorded for reporting
     * under the persisted key, but uploaded and persisted under mCurrentBeautyType; face_none is
     * neither recorded nor uploaded.
     */
    private void onBeautyItemValueChange(int progress) {
        LiveBeautyKey beautyKey = mCurrentBeautyType;
        if (beautyKey == null) {
            return;
        }

        if(isBeautyType(beautyKey, "exposure_compensation")){
           ArkUtils.send(new BeautyStreamEvent.IntValue(progress));
        }else {
            float value = BeautyConfigManager.getInstance().getBeautyFloatByKey(beautyKey, progress);
            ArkUtils.send(new BeautyStreamEvent.KeyWeight(beautyKey, value));
        }

        LiveBeautyKey key = getBeautyType();
        if (key != null) {
            if (!isBeautyType(key, "face_none")) {
                mItemProgressChangeList.put(key, progress);
            }
        }
        if (mBasePresenter != null && !isBeautyType(beautyKey, "face_none")) {
            mBasePresenter.uploadBeautyParam(beautyKey, progress);
        }
        ChannelBeautyConfig.setBeautyPercent(beautyKey, progress);
    }

    /**
     * Stores the strength under the current makeup key and sends it to every listed makeup id as a
     * fraction; for example, 70 becomes 0.7 for each id. It shares the 10 ms throttle with style
     * changes.
     */
    private void onBeautyMakeValueChange(int progress) {
        if ((System.currentTimeMillis() - this.changeStyleProgressTime) < 10L) {
            return;
        }
        this.changeStyleProgressTime = System.currentTimeMillis();
        String makeupNoneKey = ChannelBeautyConfig.getMakeupNoneKey();
        ChannelBeautyConfig.setMakeupPercent(makeupNoneKey, progress);
        List<Integer> makeupList = LiveBeautyMakeups.getBeautyMakeupList();
        Map<Integer, Float> lookMap = new HashMap<>();
        for (Integer key : makeupList) {
            lookMap.put(key, progress / 100f);
        }
        if(mBasePresenter != null) {
            mBasePresenter.markMakeupChanged(null);
        }
        ArkUtils.send(new BeautyStreamEvent.IntFloatMapEvent(lookMap));
    }

    /**
     * Maps the progress to a float weight for the stream, keeps it in mFilterProgress, marks the
     * filter as changed and persists it under the current filter id.
     */
    private void onFilterItemValueChange(int progress) {
        float value = BeautyConfigManager.getInstance().toFloatPercent(progress);
        ArkUtils.send(new BeautyStreamEvent.FilterConfigWeight(mCurrentFilterType, value));
        mFilterProgress = progress;
        if (mBasePresenter != null) {
            mBasePresenter.markFilterChanged(null);
        }
        ChannelBeautyConfig.setFilterPercent(mCurrentFilterType.getId(), progress);
    }

    /**
     * 重置美颜
     */
    private void resetBeauty() {
        // Unlike resetBeautyWithoutThinBody, it passes true to onlyBeautyValues and reads each
        // value with getBeautyValueByKey instead of the default. Every key is persisted and
        // uploaded on its own, but the stream gets one combined map.
        ArrayList<LiveBeautyKey> mAllkeys = LBKeyManager.INSTANCE.onlyBeautyValues(true);
        Map<LiveBeautyKey, Float> map = new HashMap<>();
        for (LiveBeautyKey key : mAllkeys) {
            int progress = BeautyConfigManager.getInstance().getBeautyValueByKey(key);
            float percent = BeautyConfigManager.getInstance().getBeautyFloatByKey(key, progress);
            ChannelBeautyConfig.setBeautyPercent(key, progress);
            if(mBasePresenter != null) {
                mBasePresenter.uploadBeautyParam(key, progress);
            }
            map.put(key, percent);
        }
        ArkUtils.send(new BeautyStreamEvent.KeyFloatMap(map));
    }

    /**
     * 恢复瘦身之外的所有美颜
     */
    private void resetBeautyWithoutThinBody() {
        // Reads each key's default integer, persists and uploads it, then sends all the weights in
        // one KeyFloatMap event.
        ArrayList<LiveBeautyKey> keys = LBKeyManager.INSTANCE.onlyBeautyValues(false);
        Map<LiveBeautyKey, Float> map = new HashMap<>();
        for (LiveBeautyKey key : keys) {
            int progress = BeautyConfigManager.getInstance().getDefaultIntByKey(key);
            ChannelBeautyConfig.setBeautyPercent(key, progress);
            if(mBasePresenter != null) {
                mBasePresenter.uploadBeautyParam(key, progress);
            }
            float percent = BeautyConfigManager.getInstance().getBeautyFloatByKey(key, progress);
            map.put(key, percent);
        }
        ArkUtils.send(new BeautyStreamEvent.KeyFloatMap(map));
    }

    /**
     * Resolves the face key persisted in ChannelBeautyConfig through LBKeyManager.
     */
    public LiveBeautyKey getBeautyType() {
        return LBKeyManager.INSTANCE.fromValue(ChannelBeautyConfig.getCurrentBeautyKey());
    }

    public String getStyleType() {
        return ChannelBeautyConfig.getLastBeautyStyleNew();
    }

    public int getBeautyTypeProgress(LiveBeautyKey beautyType) {
        return ChannelBeautyConfig.getBeautyPercent(beautyType);
    }

    public LiveBeautyFilterConfigBean getFilterType() {
        return ChannelBeautyConfig.getCurrentFilterBean();
    }

    /**
     * Reads the value from ChannelBeautyConfig.getDefaultFilterPercent, and the filter paths use
     * it as the bar's progress.
     */
    public int getFilterTypeProgress(String filterType) {
        return ChannelBeautyConfig.getDefaultFilterPercent(filterType);
    }

    /**
     * Last filter progress written by onFilterItemValueChange.
     */
    public int mFilterProgress;

    /**
     * Also forwards the mode to the presenter when one already exists.
     */
    public void setLivePreviewMode(boolean isLivePreviewMode) {
        this.isLivePreviewMode = isLivePreviewMode;
        if (mBasePresenter != null) {
            mBasePresenter.setIsLive(isLivePreviewMode);
        }
    }

    public void onBeautyTypeSelected(LiveBeautyKey key) {
        BeautyReportHelper.reportBeautyKeyClick(key, isLivePreviewMode);
    }

    /**
     * Style shown on the style page; it is empty until switchPage(STYLE) or a style event sets it.
     * "none_style_id" and "custom_style_id" change how the face and filter paths behave.
     */
    public String mCurrentStyleID = "";
    /**
     * Previous style id. updateStyleLastFilter also overwrites it with the last filter's id, and
     * it is passed to updateFilterAndMakeup.
     */
    public String mLastStyleID = "";
    public BeautyStyleInfo mBeautyStyleBean;
    public String mStyleLastFilter = "";
    /**
     * Style id and saved strength captured on entering the style page. reportBeautyStyleLeft
     * compares against them.
     */
    public String mReportLeftStyleId;
    public int mReportLeftStyleStrength;

    /**
     * Copies the last filter's id into mLastStyleID; a null filter leaves it unchanged.
     */
    private void updateStyleLastFilter() {
        LiveBeautyFilterConfigBean defaultFilterBean = ChannelBeautyConfig.getLastFilter();
        if (defaultFilterBean != null)
            mLastStyleID = defaultFilterBean.getId();
    }

    /**
     * Sends the saved weight of every known key in one event, so leaving face_none brings back the
     * previous look.
     */
    public void recoverLastBeautyEnv() {
        ArrayList<LiveBeautyKey> mAllBeautykeys = LBKeyManager.INSTANCE.getAllList();
        Map<LiveBeautyKey, Float> map = new HashMap<>();
        for (LiveBeautyKey key : mAllBeautykeys) {
            int progress = getBeautyTypeProgress(key);
            float percent = BeautyConfigManager.getInstance().getBeautyFloatByKey(key, progress);
            map.put(key, percent);
        }
        ArkUtils.send(new BeautyStreamEvent.KeyFloatMap(map));
    }

    /**
     * Works only in preview. A press schedules the contrast start after 10 ms, and a release or
     * cancel removes the pending start and restores the effects. It returns true so the button
     * keeps getting the release event; when it returns false the touch is not consumed.
     */
    public boolean onBeautyContrast(int action) {
        if (!isLivePreviewMode) {
            return false;
        }

        if (action == MotionEvent.ACTION_DOWN) {
            ArkValue.gMainHandler.removeCallbacks(mBtnContrastLongPressCheckRunnable);
            ArkValue.gMainHandler.postDelayed(mBtnContrastLongPressCheckRunnable, 10);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ArkValue.gMainHandler.removeCallbacks(mBtnContrastLongPressCheckRunnable);
            stopBeautyContrast();
        }

        return true;
    }

    /**
     * The running flag is set before the activity check, so onDestroy restores the effects even if
     * the tip is never shown. It shows a tip for 3000 ms, turns the stream effects off and, when
     * makeup is usable, sets the makeup strength to 0.
     */
    private void startBeautyContrast() {
        mBeautyContrastRuning = true;
        if (dialogFragment.getActivity() == null) {
            return;
        }

        if (dialogFragment.getActivity().getWindow().getDecorView().findViewById(android.R.id.content) instanceof ViewGroup) {
            LbTopSnackBar snackBar = LbTopSnackBar.makeWithResId(dialogFragment.getActivity(),
                    R.string.beauty_contrast_tips, 3000);
            snackBar.setType(LbTopSnackBar.SnackBarType.TYPE_NORMAL);
            snackBar.show();
        }
        ArkUtils.send(new BeautyStreamEvent.ShowHideEvent(true));
        ArkUtils.send(new BeautyStreamEvent.BooleanState(false));
        ArkUtils.send(new BeautyStreamEvent.BooleanFlag(false));
        if (BeautyUtils.canUseMakeup()) {
            String makeupNoneKey = ChannelBeautyConfig.getMakeupNoneKey();
            ArkUtils.send(new BeautyStreamEvent.KeyValueStrength("", BeautyIdMapper.getMakeupEffectPath(makeupNoneKey), 0f));
            L.info(TAG, "startBeautyContrast BeautyMakeup");
        }
    }

    /**
     * Posted by onBeautyContrast with a 10 ms delay after a press; it starts the contrast preview.
     */
    public final Runnable mBtnContrastLongPressCheckRunnable = new Runnable() {
        @Override
        public void run() {
            startBeautyContrast();
        }
    };

    /**
     * Also runs on a release before the 10 ms delay ends, so the restore events are sent even if
     * the start never ran. In HD mode with no style, both switches stay off; otherwise the state
     * is switched on unless face_none is selected. The makeup strength comes back as saved percent
     * / 100; for example, 60 gives 0.6.
     */
    private void stopBeautyContrast() {
        mBeautyContrastRuning = false;
        ArkUtils.send(new BeautyStreamEvent.ShowHideEvent(false));
        if (BeautyConfigManager.getInstance().isHdMode()) {
            if (ChannelBeautyConfig.getLastBeautyStyleNew().equals("none_style_id")) {
                ArkUtils.send(new BeautyStreamEvent.BooleanState(false));
                ArkUtils.send(new BeautyStreamEvent.BooleanFlag(false));
            } else {
                if (!isBeautyType(mCurrentBeautyType, "face_none")) {
                    ArkUtils.send(new BeautyStreamEvent.BooleanState(true));
                }
                ArkUtils.send(new BeautyStreamEvent.BooleanFlag(true));
            }
            if (BeautyUtils.canUseMakeup()) {
                String makeupNoneKey = ChannelBeautyConfig.getMakeupNoneKey();
                int makeupPercent = ChannelBeautyConfig.getMakeupPercent(makeupNoneKey);
                float percent = makeupPercent / 100f;
                ArkUtils.send(new BeautyStreamEvent.KeyValueStrength("", BeautyIdMapper.getMakeupEffectPath(makeupNoneKey), percent));
                L.info(TAG, "stopBeautyContrast BeautyMakeup");
            }
        } else {
            if (!isBeautyType(mCurrentBeautyType, "face_none")) {
                ArkUtils.send(new BeautyStreamEvent.BooleanState(true));
            }
            ArkUtils.send(new BeautyStreamEvent.BooleanFlag(true));
        }

    }

    public void setNeedOutDismiss(boolean needOutDismiss) {
        mNeedOutDismiss = needOutDismiss;
    }


    /**
     * Uses the touch coordinates relative to this container and the panel's bounds within its
     * parent; a point exactly on an edge counts as inside. For example, with the panel top at 800,
     * a touch at y=500 is outside. The layout must contain rl_beauty_op.
     */
    public static boolean isOutBeautyOpPanel(BaseBeautySettingContainer beautyLayout, MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        View view = beautyLayout.findViewById(R.id.rl_beauty_op);
        return x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom();
    }

    public void setHostDialogFragment(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        L.debug(TAG, "onDetachedFromWindow: ");
        if (this.mCurrentPageId == STYLE)
            reportBeautyStyleLeft();
        handBeautySettingBeforeFinish(isLivePreviewMode);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int viewId = v.getId();
        int action = event.getAction();
        if (viewId == R.id.btn_beauty_contrast) {
            return onBeautyContrast(action);
        }else{
            return  false;
       }

    }

    /**
     * Reports every changed key with its last progress. The off statistic is sent only when the
     * face selection differs from the snapshot taken in initView and is now face_none; isLive
     * picks between the preview path and the live room path.
     */
    private void handBeautySettingBeforeFinish(boolean isLive) {
        if(mItemProgressChangeList == null) {
            return;
        }
        for (Map.Entry<LiveBeautyKey, Integer> entry : mItemProgressChangeList.entrySet()) {
            BeautyReportHelper.reportBeautyKeyValue(entry.getKey(), entry.getValue(), isLive);
        }
        LiveBeautyKey beautyType = mCurrentBeautyType;
        if (beautyType == null) {
            return;
        }

        if (mPreBeautyType == null || !beautyType.getKey().equals(mPreBeautyType.getKey())) {
            if (isBeautyType(beautyType, "face_none")) {
                if (isLive) {
                    StatReporter2.event("Status/Preview/Beautify/Beauty/Off", "点击/预览页/美化/无");
                } else {
                    StatReporter2.event("Status/Live2/More/Beautify/Beauty/Off", "点击/直播间/更多/美化设置/无");
                }
            }
        }

    }

    /**
     * Null-safe check of a key's string against the given name; a null key never matches.
     */
    private boolean isBeautyType(LiveBeautyKey beautyType, String key) {
        if (beautyType == null) {
            return false;
        }
        return key.equals(beautyType.getKey());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.mCurrentPageId == FILTERS) {
            boolean isLandPortrait = isLand();
            int direction = touchSlideHelper.detectDirection(event, isLandPortrait);
            if (direction == 1) {
                // A dismiss needs the flag, a touch outside the panel, a host dialog and
                // ClickThrottle6.allowFastClick() to agree.
                if (mNeedOutDismiss && isOutBeautyOpPanel(this, event) && dialogFragment != null && ClickThrottle6.allowFastClick()) {
                    dialogFragment.dismiss();
                }
            } else if (direction == 2) {
                if (filterContainer  != null) {
                    LiveBeautyFilterConfigBean applyFilter = filterContainer.nextFilter();
                    if (applyFilter != null) {
                        mTvTitleTips.setText(String.format(getResources().getString(R.string.beauty_set_filter_tips), applyFilter.getFilterName()));
                        mTvTitleTips.setVisibility(View.VISIBLE);
                        // Removing the pending hide first means that quick successive swipes keep
                        // the tip visible for one second after the last swipe.
                        ArkValue.gMainHandler.removeCallbacks(mTitleFilterTipsDismissRunnable);
                        ArkValue.gMainHandler.postDelayed(mTitleFilterTipsDismissRunnable, 1000);
                    }
                }
            } else if (direction == 3) {
                if (filterContainer  != null) {
                    LiveBeautyFilterConfigBean applyFilter = filterContainer.preFilter();
                    if (applyFilter != null) {
                        //切换上一个滤镜
                        mTvTitleTips.setText(String.format(getResources().getString(R.string.beauty_set_filter_tips), applyFilter.getFilterName()));
                        mTvTitleTips.setVisibility(View.VISIBLE);
                        ArkValue.gMainHandler.removeCallbacks(mTitleFilterTipsDismissRunnable);
                        ArkValue.gMainHandler.postDelayed(mTitleFilterTipsDismissRunnable, 1000);
                    }
                }
            }
            return true;
        } else {
            if (mNeedOutDismiss && isOutBeautyOpPanel(this, event) && dialogFragment != null && ClickThrottle6.allowFastClick()) {
                dialogFragment.dismiss();
            }
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        L.debug(TAG, "onCreate: ");
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        L.debug(TAG, "onDestroy: ");

        if (mBeautyContrastRuning) {
            stopBeautyContrast();
        }
        ArkUtils.unregister(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        L.debug(TAG, "onAttachedToWindow: ");

    }

    @Override
    public void onResume() {
        super.onResume();
        L.debug(TAG, "onResume: ");
        updateTab();
        initView();
    }

    /**
     * In HD mode the order is style, face, makeup, filter. Otherwise makeup is -1 and filters
     * follow face. With styles disabled STYLE is -1, so face becomes page 0.
     */
    private void updateTab() {
        boolean isHDversion = BeautyConfigManager.getInstance().isHdMode();
        if (isHDversion) {
            STYLE = BeautyStyleHelper.isStyleEnabled() ? 0:-1;
            BEAUTY = STYLE + 1;
            MAKEUP = BEAUTY + 1;
            FILTERS = MAKEUP + 1;
        }else {
            STYLE = BeautyStyleHelper.isStyleEnabled() ? 0:-1;
            BEAUTY = STYLE + 1;
            MAKEUP = -1;
            FILTERS = BEAUTY + 1;
        }

}


    @IASlot(executorID = 1)
    public void onUpdateCurrentBeautyType(BeautyStyleEvent.StyleSelectEvent event) {
        ChannelBeautyConfig.getLastBeautyStyleNew();
        if (isBeautyType(mCurrentBeautyType, "face_none")) {
            if (ChannelBeautyConfig.isBeauty()) {
                ArkUtils.send(new BeautyStreamEvent.BooleanState(true));
                mCurrentBeautyType = BeautyConfigManager.getInstance().getCurrentKey();
            }
            if (ChannelUtil.isValid(MagicsStateHolder.getInstance().getValue())) {
                mCurrentBeautyType = getBeautyType();
            }
        }
    }

    @IASlot(executorID = 1)
    public void onSwitchBeautyType(BeautyFaceEvent.FaceKeyEvent event) {
        if (event == null) {
            return;
        }
        if (this.mCurrentPageId != BEAUTY) {
            return;
        }
        if (mCurrentBeautyType != event.key) {
            LiveBeautyKey preBeautyType = mCurrentBeautyType;
            mCurrentBeautyType = event.key;
            if (isBeautyType(event.key, "face_none")) {
                hideAllAdjustSb();
                ArkUtils.send(new BeautyStreamEvent.BooleanState(false));
            } else if (isBeautyType(mCurrentBeautyType, "reset")){
                ArkUtils.send(new BeautyStreamEvent.BooleanState(true));
                hideAllAdjustSb();
                resetBeauty();
            } else {
                onlyShowAdjustValue();
                if (isBeautyType(preBeautyType, "face_none")){
                    ArkUtils.send(new BeautyStreamEvent.BooleanState(true));
                    recoverLastBeautyEnv();
                }

                // With no style selected the bar starts at 0, and the marker shows the configured
                // value for this key.
                if ("none_style_id".equals(mCurrentStyleID)) {
                    setBeautyProgressRange(mCurrentBeautyType);
                    mSbAdjustValue.setProgress(0);
                    int beautyValue = ChannelBeautyConfig.getBeautyValue(mCurrentBeautyType);
                    mSbAdjustValue.setPointProgress(beautyValue);
                    mSbAdjustValue.showTextProgress();
                    

                } else {
                    setBeautyProgressRange(mCurrentBeautyType);
                    int progress = getBeautyTypeProgress(mCurrentBeautyType);
                    int value = BeautyValueConverter.toSeekBarProgress(event.key, progress);
                    mSbAdjustValue.setProgress(value);

                    int defaultValue = ChannelBeautyConfig.getBeautyValue(mCurrentBeautyType);
                    mSbAdjustValue.setPointProgress(defaultValue);
                    mSbAdjustValue.showTextProgress();
                }
            }


            onBeautyTypeSelected(mCurrentBeautyType);
        }
    }

    /**
     * Keys for which isBeautyEnabled returns true get a two-sided range of -50 to 50; the others
     * get 0 to 100.
     */
    public void setBeautyProgressRange(LiveBeautyKey beautyKey) {
        if (BeautyConfigManager.getInstance().isBeautyEnabled(beautyKey.getKey())) {
            mSbAdjustValue.setMin(-50);
            mSbAdjustValue.setMax(50);
        } else {
            mSbAdjustValue.setMin(0);
            mSbAdjustValue.setMax(100);
        }
    }

    public void setFilterProgressRange() {
        mSbAdjustValue.setMin(0);
        mSbAdjustValue.setMax(100);
    }

    @IASlot(executorID = 1)
    public void onSwitchFilterType(BeautyFilterEvent.FilterConfigEvent event) {
        if (event == null) {
            return;
        }
        if (this.mCurrentPageId != FILTERS) {
            return;
        }
        if (!mCurrentFilterType.getId().equals(event.config.getId())) {
            mCurrentFilterType = event.config;
            if ("filter_none".equals(mCurrentFilterType.getId())) {
                hideAllAdjustSb();
                mSbAdjustValue.setProgress(0);
                onFilterTypeSelected(mCurrentFilterType);
                BeautyStyleHelper.onCustomStyleChanged(false);

            } else {
                if ("none_style_id".equals(mCurrentStyleID)) {
                    resetBeautyWithoutThinBody();
                    BeautyStyleHelper.onCustomStyleChanged(false);
                } else {
                    BeautyStyleHelper.onCustomStyleChanged(false);
                }
                onlyShowAdjustValue();
                setFilterProgressRange();
                int progress = getFilterTypeProgress(mCurrentFilterType.getId());
                int defaultValue = ChannelBeautyConfig.getFilterDefaultPercent(mCurrentFilterType.getId());
                mSbAdjustValue.setPointProgress(defaultValue);
                mSbAdjustValue.showTextProgress();
                mSbAdjustValue.setProgress(progress);
                onFilterTypeSelected(mCurrentFilterType);
            }
        }
    }

    @IASlot(executorID = 1)
    public void onSwitchStyleType(BeautyStyleEvent.StyleInfoEvent event) {
        if (event == null || event.styleInfo == null) {
            return;
        }
        if (this.mCurrentPageId != STYLE) {
            return;
        }
        if (!BeautyConfigManager.getInstance().isHdMode()) {
            return;
        }
        mBeautyStyleBean = event.styleInfo;
        updateStyleLastFilter();
        boolean isSetNotAvailVal = true;
        if ("none_style_id".equals(event.styleInfo.getStyleId())) {
            ArkUtils.send(new BeautyStreamEvent.BooleanState(false));
            ArkUtils.send(new BeautyStreamEvent.BooleanFlag(false));
            isSetNotAvailVal = false;
        }
        if (!mCurrentStyleID.equals(event.styleInfo.getStyleId())){
            mLastStyleID = mCurrentStyleID;
            mCurrentStyleID = event.styleInfo.getStyleId();

            if ("custom_style_id".equals(mCurrentStyleID)) {
                hideAllAdjustSb();
            } else if ("none_style_id".equals(mCurrentStyleID)) {
                hideAllAdjustSb();
                // Selecting no style also persists face_none as the face selection.
                ChannelBeautyConfig.setBeautyType("face_none");
            } else {
                setStyleProgressRange();
                int progress = ChannelBeautyConfig.getSavedStyleProgress(event.styleInfo.getStyleId());
                if (progress < 0) {
                    progress = event.styleInfo.getFaceValue();
                }
                int makeupProgess = ChannelBeautyConfig.getSavedStyleMakeupProgress(event.styleInfo.getStyleId());
                if (makeupProgess < 0) {
                    makeupProgess = event.styleInfo.getMakeupValue();
                }

                BeautyStyleInfo beautyStyleInfo = BeautyStyleDataManager.Companion.getINSTANCE().getBeautyStyleInfo(this.mCurrentStyleID);
                // Styles without filter or makeup use only the lower bar for face strength. The
                // others show both bars: the upper bar for face strength and the lower bar for
                // makeup.
                if (event.styleInfo.getFilter() == null && event.styleInfo.getMakeup() == null) {
                    onlyShowAdjustValue();
                    if (beautyStyleInfo != null) {
                        mSbAdjustValue.setPointProgress(beautyStyleInfo.getFaceValue());
                    }
                    mSbAdjustValue.setProgress(progress);

                } else {
                    showAdjustTwoSeekbar();
                    if (beautyStyleInfo != null) {
                        mSbAdjustBeauty.setPointProgress(beautyStyleInfo.getFaceValue());
                        mSbAdjustValue.setPointProgress(beautyStyleInfo.getMakeupValue());
                    }
                    mSbAdjustBeauty.setProgress(progress);
                    mSbAdjustValue.setProgress(makeupProgess);
                    mSbAdjustBeauty.showTextProgress();
                }
                mSbAdjustValue.showTextProgress();
            }

            if (isSetNotAvailVal) {
                ArkUtils.send(new BeautyStreamEvent.BooleanState(true));
            }
        }
    }

    @IASlot
    public void onSwitchStyleCustomType(BeautyStyleEvent.StyleClearEvent event) {
        mLastStyleID = mCurrentStyleID;
        mCurrentStyleID = "custom_style_id";
    }

    /**
     * Ignored off the style page. The strength is stored under the persisted style id rather than
     * mCurrentStyleID, in the makeup slot or the face slot.
     */
    public void saveBeautyStyleItemProgress(int progress, boolean makeupTab) {
        if (this.mCurrentPageId != STYLE)
            return;
        String currentStyleName = ChannelBeautyConfig.getLastBeautyStyleNew();
        if (makeupTab)
            ChannelBeautyConfig.setStyleMakeupProgress(currentStyleName, progress);
        else {
            ChannelBeautyConfig.setStyleProgress(currentStyleName, progress);
        }
    }

    /**
     * Throttled to one call per 10 ms, shared with makeup changes. For a style without filter or
     * makeup, any bar change is face strength. Otherwise the lower bar (fromUser true) drives
     * makeup and filter, and the upper bar drives face strength.
     */
    private void onStyleItemValueChange(int progress, boolean fromUser) {
        if ((System.currentTimeMillis() - this.changeStyleProgressTime) < 10L) {
            return;
        }
        changeStyleProgressTime = System.currentTimeMillis();
        if (this.mCurrentPageId != STYLE) {
            return;
        }
        if (mBeautyStyleBean == null) {
            return;
        }
        if (mBeautyStyleBean.getFilter() == null && mBeautyStyleBean.getMakeup() == null) {
            saveBeautyStyleItemProgress(progress, false);
            onBeautyStyleItemValueChange(progress);
        } else {
            if (fromUser)
                saveBeautyStyleItemProgress(progress, true);
            else
                saveBeautyStyleItemProgress(progress, false);
            if (fromUser) {
                onBeautyStyleItemMakeupChange(progress);
            } else {
                onBeautyStyleItemValueChange(progress);
            }
        }
    }

    /**
     * Applies the strength to the style's filter and makeup through BeautyStyleHelper, passing
     * mLastStyleID along.
     */
    private void onBeautyStyleItemMakeupChange(int progress) {
        if (this.mCurrentPageId == STYLE) {
            if (mBeautyStyleBean != null)
                BeautyStyleHelper.updateFilterAndMakeup(mBeautyStyleBean, progress, mLastStyleID);
        }
    }

    /**
     * BeautyStyleHelper applies the style's face values at this strength and returns the resulting
     * map of key to progress, which is then uploaded.
     */
    private void onBeautyStyleItemValueChange(int progress) {
        if (this.mCurrentPageId != STYLE) {
            return;
        }
        if (mBeautyStyleBean != null) {
            Map<LiveBeautyKey, Integer> map = BeautyStyleHelper.updateBeautyFaceStyle(mBeautyStyleBean, true, progress);
            if (this.mBasePresenter != null)
                mBasePresenter.uploadBeautyParams(map);
        }
    }

    /**
     * Reports leaving the style page when the persisted style differs from the one seen on entry.
     * In HD mode it also reports when the style is the same but its saved strength changed; for
     * example, entry at 60 and exit at 75 triggers a report.
     */
    private void reportBeautyStyleLeft() {
        if (!BeautyStyleHelper.isStyleEnabled())
            return;
        if (!getStyleType().equals(mReportLeftStyleId)) {
            BeautyDataSupport.reportStyleLeft(mBeautyStyleBean);
        } else if (BeautyConfigManager.getInstance().isHdMode()) {
            int progress = ChannelBeautyConfig.getSavedStyleProgress(mReportLeftStyleId);
            if (progress != mReportLeftStyleStrength)
                BeautyDataSupport.reportStyleLeft(mBeautyStyleBean);
        }
    }

    /**
     * Records the new page; when the page is unchanged it only logs.
     */
    public void switchTitle(int pageId) {
        if (this.mCurrentPageId == pageId) {
            L.info(TAG, "switchTitle same id return");
            return;
        }
        this.mCurrentPageId = pageId;
    }

    /**
     * The marker is fixed at 70 and the range at 0..100. With "id_makeup_none" both bars are
     * hidden. Otherwise the saved strength is loaded even if makeup is unusable and the bars stay
     * hidden.
     */
    private void switchPageMakeupSeekBar() {
        String makeupNoneKey = ChannelBeautyConfig.getMakeupNoneKey();
        mSbAdjustValue.setPointProgress(70);
        mSbAdjustValue.setMin(0);
        mSbAdjustValue.setMax(100);
        if ("id_makeup_none".equals(makeupNoneKey)) {
            hideAllAdjustSb();
        } else {
            if (BeautyUtils.canUseMakeup()) {
                onlyShowAdjustValue();
            } else {
                hideAllAdjustSb();
            }

            int makeupProgress = ChannelBeautyConfig.getMakeupPercent(makeupNoneKey);
            mSbAdjustValue.showTextProgress();
            mSbAdjustValue.setProgress(makeupProgress);
        }

    }

    /**
     * face_none and reset hide the bars. A clicked thin-face choice replaces the key with the
     * thin-face key from config. With no style the bar starts at 0. In HD mode the thin_face path
     * only sets the progress and keeps the previous range and marker.
     */
    private void switchPageFaceSeekBar(LiveBeautyKey beautyType) {
        if (beautyType == null) {
            return;
        }
        if (beautyType.getKey().equals("face_none") || beautyType.getKey().equals("reset")) {
            hideAllAdjustSb();
        } else {
            if(ChannelBeautyConfig.isThinFaceClicked()){
                beautyType = ChannelBeautyConfig.getThinFaceKey();
            }
            
            onlyShowAdjustValue();
            if ("none_style_id".equals(mCurrentStyleID)) {
                setBeautyProgressRange(beautyType);
                mSbAdjustValue.setProgress(0);
                int defaultValue = ChannelBeautyConfig.getBeautyValue(beautyType);
                mSbAdjustValue.setPointProgress(defaultValue);
                mSbAdjustValue.showTextProgress();
                
            } else {
                if (BeautyConfigManager.getInstance().isHdMode() && "thin_face".equals(beautyType.getKey())) {
                    int progress = ChannelBeautyConfig.getBeautyPercent(ChannelBeautyConfig.getThinFaceKey());
                    progress = BeautyValueConverter.toSeekBarProgress(beautyType, progress);
                    mSbAdjustValue.setProgress(progress);
                } else {
                    setBeautyProgressRange(beautyType);
                    int progress = getBeautyTypeProgress(beautyType);
                    progress = BeautyValueConverter.toSeekBarProgress(beautyType, progress);
                    int defaultValue = ChannelBeautyConfig.getBeautyValue(beautyType);
                    mSbAdjustValue.setPointProgress(defaultValue);
                    mSbAdjustValue.showTextProgress();
                    mSbAdjustValue.setProgress(progress);
                }
            }
        }
    }

    /**
     * "filter_none" and filters the manager marks unadjustable hide the bars. Callers pass
     * mCurrentFilterType, so the progress and the default marker come from the same filter.
     */
    private void switchPageFilterSeekBar(LiveBeautyFilterConfigBean bean) {
        if ("filter_none".equals(bean.getId())
                || BeautyFilterManager.getInstance().isUnadjustable(bean.getId())) {
            hideAllAdjustSb();
        } else {
            onlyShowAdjustValue();
            setFilterProgressRange();
            int progress = getFilterTypeProgress(bean.getId());
            int defaultValue = ChannelBeautyConfig.getFilterDefaultPercent(mCurrentFilterType.getId());
            mSbAdjustValue.setPointProgress(defaultValue);
            mSbAdjustValue.showTextProgress();
            mSbAdjustValue.setProgress(progress);
        }
    }

    /**
     * Empty, custom, none or unknown styles hide the bars; otherwise it picks one or two bars by
     * whether the style has a filter or makeup. Whenever the bean exists, the resolved face and
     * makeup strengths are written back under styleID and loaded into the bars, even if the bars
     * stay hidden.
     */
    private void switchPageStyleSeekBar(String styleID, BeautyStyleInfo mBeautyStyleBean) {
        if (TextUtils.isEmpty(styleID)) {
            hideAllAdjustSb();
        } else if ("custom_style_id".equals(styleID)) {
            hideAllAdjustSb();
        } else if ("none_style_id".equals(styleID)) {
            hideAllAdjustSb();
        } else if (mBeautyStyleBean == null) {
            hideAllAdjustSb();
        } else {
            if (mBeautyStyleBean.getFilter() == null && mBeautyStyleBean.getMakeup() == null) {
                onlyShowAdjustValue();
            } else {
                showAdjustTwoSeekbar();
            }
            setStyleProgressRange();
        }
        if (mBeautyStyleBean != null) {
            int progress = ChannelBeautyConfig.getSavedStyleProgress(mBeautyStyleBean.getStyleId());
            if (progress < 0) {
                progress = mBeautyStyleBean.getFaceValue();
            }
            ChannelBeautyConfig.setStyleProgress(styleID, progress);
            int makeUpProgress = ChannelBeautyConfig.getSavedStyleMakeupProgress(mBeautyStyleBean.getStyleId());
            if (makeUpProgress < 0) {
                makeUpProgress = mBeautyStyleBean.getMakeupValue();
            }
            ChannelBeautyConfig.setStyleMakeupProgress(styleID, makeUpProgress);
            if (mBeautyStyleBean.getFilter() == null && mBeautyStyleBean.getMakeup() == null) {
                mSbAdjustValue.setPointProgress(mBeautyStyleBean.getFaceValue());
                mSbAdjustValue.showTextProgress();
                mSbAdjustValue.setProgress(progress);
            } else {
                mSbAdjustBeauty.setPointProgress(mBeautyStyleBean.getFaceValue());
                mSbAdjustBeauty.showTextProgress();
                mSbAdjustBeauty.setProgress(progress);
                mSbAdjustValue.setPointProgress(mBeautyStyleBean.getMakeupValue());
                mSbAdjustValue.showTextProgress();
                mSbAdjustValue.setProgress(makeUpProgress);
            }
        }
    }

    public void setStyleProgressRange() {
        mSbAdjustValue.setMin(0);
        mSbAdjustValue.setMax(100);
    }

    /**
     * Each branch calls its page's container, so a page index must only be selected when its
     * factory returned a container. On the style page onStyleStateChange runs first, because it
     * may change the persisted style to custom before it is read.
     */
    public void switchPage(int pageId) {
        switchTitle(pageId);
        if (pageId == STYLE) {
            this.onStyleStateChange();
            if (BeautyConfigManager.getInstance().isHdMode()) {
                mCurrentStyleID = getStyleType();
                this.mBeautyStyleBean = BeautyStyleDataManager.Companion.getINSTANCE().getBeautyStyleInfo(mCurrentStyleID);
                updateStyleLastFilter();
                switchPageStyleSeekBar(mCurrentStyleID, this.mBeautyStyleBean);
            } else
                hideAllAdjustSb();
            styleContainer.onSwitchBeautyTab();
            showSwitchNewVersion();
            this.mReportLeftStyleId = getStyleType();
            mReportLeftStyleStrength = ChannelBeautyConfig.getSavedStyleProgress(mReportLeftStyleId);
        } else if (pageId == BEAUTY) {
            faceContainer.onSwitchBeautyTab();
            mCurrentBeautyType = getBeautyType();
            switchPageFaceSeekBar(mCurrentBeautyType);
            showSwitchNewVersion();
            reportBeautyStyleLeft();
        } else if (pageId == FILTERS) {
            mCurrentFilterType = getFilterType();
            switchPageFilterSeekBar(mCurrentFilterType);
            filterContainer.onSwitchBeautyTab();
            hideSwitchNewVersion();
            reportBeautyStyleLeft();
        } else if (pageId == MAKEUP) {
            mLayoutCancelAiwidget.update(2);
            mLayoutCancelAiwidget.setVisibility(BeautyUtils.canUseMakeup() ? INVISIBLE : VISIBLE);
            this.switchPageMakeupSeekBar();
            makeupContainer.onSwitchBeautyTab();
            hideSwitchNewVersion();
        }
    }

    /**
     * The switch layout and the global view are shown unless the new beauty method is active.
     */
    private void showSwitchNewVersion() {
        RelativeLayout mLoginView = findViewById(R.id.layout_new_switch);
        View mLoginGlobalView = findViewById(R.id.global_view);
        if (mLoginView != null) {
            mLoginView.setVisibility(BeautyConfigManager.getInstance().isNewBeautyMethod() ? View.GONE : View.VISIBLE);
        }
        if (mLoginGlobalView != null) {
            mLoginGlobalView.setVisibility(BeautyConfigManager.getInstance().isNewBeautyMethod() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Same as showSwitchNewVersion, except that the switch layout becomes INVISIBLE instead of
     * VISIBLE; the global view is handled identically.
     */
    private void hideSwitchNewVersion() {
        RelativeLayout mLoginView = findViewById(R.id.layout_new_switch);
        View mLoginGlobalView = findViewById(R.id.global_view);
        if (mLoginView != null) {
            mLoginView.setVisibility(BeautyConfigManager.getInstance().isNewBeautyMethod() ? View.GONE : View.INVISIBLE);
        }
        if (mLoginGlobalView != null) {
            mLoginGlobalView.setVisibility(BeautyConfigManager.getInstance().isNewBeautyMethod() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onBeautyStyleSet(BeautyStyleSet beautyStyleSet) {
        if (this.mBasePresenter == null) {
            return;
        }
        if (beautyStyleSet != null) {
            this.mBasePresenter.uploadThinFaceType(beautyStyleSet.thinFaceType);
            if (beautyStyleSet.beautyMap == null)
                return;
            this.mBasePresenter.uploadBeautyParams(beautyStyleSet.beautyMap);
        } else {
            this.mBasePresenter.markUserChanged(false);
        }
    }

    @Override
    public void switchBeauty(boolean enable) {
        if (this.mBasePresenter != null)
            this.mBasePresenter.markUserChanged(enable);
    }

    @Override
    public void onFilterSet(LiveBeautyFilterConfigBean bean) {
        if (this.mBasePresenter != null)
            this.mBasePresenter.markFilterChanged(bean);
    }

    /**
     * Persists the filter as the last one, sends its weight converted from the stored percent,
     * then reports the selection with that percent.
     */
    public void onFilterTypeSelected(LiveBeautyFilterConfigBean bean){
        ChannelBeautyConfig.setLastFilter(bean);

        int progress = ChannelBeautyConfig.getDefaultFilterPercent(bean.getId());

        float percent = BeautyConfigManager.getInstance().toFloatPercent(progress);

        ArkUtils.send(new BeautyStreamEvent.FilterConfigWeight(bean, percent));

        BeautyReportHelper.reportFilterSelection(bean, isLivePreviewMode, ChannelBeautyConfig.getDefaultFilterPercent(bean.getId()));
    }

    @Override
    public void onMakeupSet(BeautyMakeupConfigBean bean) {
        if (mBasePresenter != null)
            mBasePresenter.markMakeupChanged(bean);
    }

    /**
     * Hides the contrast button now if it exists; initView applies the same flag later.
     */
    public void setContrastIconGone(boolean contrastIconGone) {
        mContrastIconGone = contrastIconGone;
        if (mContrastIconGone && mViewBeautyContrast != null) {
            mViewBeautyContrast.setVisibility(GONE);
        }
    }

    /**
     * When makeup or filters are unusable, a preset style can't be fully applied. It is saved as a
     * custom style and the persisted style becomes "custom_style_id"; the none and custom styles
     * are left alone.
     */
    private void onStyleStateChange() {
        if (!BeautyUtils.canUseMakeup() || !BeautyFilterPaths.isFilterUsable()) {
            String nowStyleLastID = ChannelBeautyConfig.getLastBeautyStyleNew();
            if (!"custom_style_id".equals(nowStyleLastID) && !"none_style_id".equals(nowStyleLastID)) {
                L.info(TAG, "onStyleStateChange->CUSTOM_STYLE_ID");
                BeautyStyleHelper.saveCustomStyle();
                ChannelBeautyConfig.setLastBeautyStyleNew("custom_style_id");
                BeautyStyleHelper.onCustomStyleChanged(false);
            }
        }
    }
}
