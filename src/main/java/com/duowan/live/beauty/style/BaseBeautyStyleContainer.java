/*
 * Shows the beauty style presets in a RecyclerView, vertical in landscape and horizontal
 * otherwise, and applies the style the user picks. onCreate registers for events and requests the
 * style list through a weakly held callback. onResume finds the list view, builds the adapter
 * once, restores the selection, spaces the items and scrolls to the current style. A click goes
 * through onItemSelected, which saves the custom style before leaving it, then applies the chosen
 * preset or turns beauty off. It then persists the style id, posts style events and reports. Tab
 * switches also save the custom style and may show a one-shot tip popup that hides itself after
 * three seconds.
 */
package com.duowan.live.beauty.style;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.signal.IASlot;
import com.duowan.auk.util.L;
import com.duowan.live.beautify.view.BeautyCustomStyleGuidePop;
import com.duowan.live.beauty.BaseBeautySettingContainer;
import com.duowan.live.beauty.common.CenterLayoutManager;
import com.duowan.live.beauty.config.BeautyConfigManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyStyleInfo;
import com.duowan.live.beauty.event.BeautyStyleEvent;
import com.duowan.live.beauty.filter.BeautyFilterManager;
import com.duowan.live.beauty.newui.api.TabCallback;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.beauty.aiwidget.api.IAiWidgetControl;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.BeautyFilterPaths;
import app.core.BeautyFilterPaths2;
import app.core.BeautyReportHelper;
import app.core.BeautyStyleHelper;
import app.core.BeautyStyleSet;
import app.core.BeautyUtils;
import app.core.DensityUtil5;
import app.core.ServiceCenter;
import app.core.ToastUtil3;

public abstract class BaseBeautyStyleContainer extends BaseViewContainer
        implements BaseRecyclerAdapter.OnItemClick<BeautyStyleInfo>, TabCallback {
    public static final String TAG = "BeautyStyleHelper";
    public View mView;
    public RecyclerView mRecyclerView;
    public BeautyStyleAdapter mAdapter;
    public BeautyStyleSettingCallback mSettingCallback;
    /**
     * The style last applied, or last marked as custom by an event. It lets onItemSelected skip a
     * repeated pick and save the custom style before leaving it.
     */
    public BeautyStyleInfo mLastBeautyStyleBean;
    /**
     * The first entry flagged as selected in the data that getData returned. It drives the
     * adapter's initial selection and the delayed scroll in afterInit.
     */
    public BeautyStyleInfo mCurrentBeautyStyleBean;
    public BeautyCustomStyleGuidePop mBeautyCustomStyleGuidePop;
    /**
     * Per-side horizontal gap in px computed by setItemOffset. The item decoration and the tip
     * popup offset read it; it is 0 until setItemOffset has run.
     */
    public int mFinalItemSpace;
    /**
     * Compared with BaseBeautySettingContainer.BEAUTY to allow the second custom-style tip; it
     * starts at -1.
     */
    public int mLastTabId = -1;
    public boolean mIsLivePreviewMode;

    public BaseBeautyStyleContainer(Context context) {
        super(context);
    }

    public BaseBeautyStyleContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautyStyleContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BasePresenter createPresenter() {
        // This container has no presenter.
        return null;
    }

    public abstract int getResourcesLayoutId();

    public abstract boolean isLand();

    @Override
    public void init() {
        if (isInEditMode()) {
            return;
        }
        // Attached to this view; onResume looks up the list inside mView, so init must run before
        // onResume.
        mView = LayoutInflater.from(getContext()).inflate(getResourcesLayoutId(), this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
        // The callback keeps only a weak reference, so a pending request does not keep this
        // container alive.
        BeautyStyleDataManager.Companion.getINSTANCE().requestBeautyStyle(new BeautyStyleCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list view is looked up again on every resume, and the layout manager and adapter are
        // re-attached.
        mRecyclerView = mView.findViewById(R.id.recycler_view);
        initRecyclerView();
        afterInit();
    }

    @Override
    public void onDestroy() {
        // Cancels the pending auto-dismiss and closes any open tip before leaving the event bus.
        removeCallbacks(mShowTipRunnable);
        if (mBeautyCustomStyleGuidePop != null) {
            mBeautyCustomStyleGuidePop.dismiss();
        }
        ArkUtils.unregister(this);
        super.onDestroy();
    }

    @IASlot(executorID = 1)
    public void OnBeautyStyleToCustomEvent(BeautyStyleEvent.StyleUpdateEvent updateEvent) {
        if (mAdapter != null) {
            // In HD mode the entry at index 1 is the one marked custom; otherwise it is index 0.
            // Each branch first checks that the list holds that index.
            if (BeautyConfigManager.getInstance().isHdMode()) {
                if (mAdapter.getDataList() != null && mAdapter.getDataList().size() > 1
                        && mAdapter.getDataList().get(1) != null) {
                    mLastBeautyStyleBean = getData().get(1);
                    // This only updates the adapter's click state and the saved id; it does not go
                    // through onItemSelected, so no style is applied here.
                    mAdapter.updateClickStateCustom(1);
                    mRecyclerView.smoothScrollToPosition(1);
                    ChannelBeautyConfig.setLastBeautyStyleNew(mLastBeautyStyleBean.getStyleId());
                }
            } else {
                if (mAdapter.getDataList() != null && !mAdapter.getDataList().isEmpty()
                        && mAdapter.getDataList().get(0) != null) {
                    mLastBeautyStyleBean = getData().get(0);
                    mAdapter.updateClickStateCustom(0);
                    mRecyclerView.smoothScrollToPosition(0);
                    ChannelBeautyConfig.setLastBeautyStyleNew(mLastBeautyStyleBean.getStyleId());
                }
            }
        }
    }

    public void initRecyclerView() {
        // The adapter is built once, so later resumes keep its data and selection instead of
        // reloading.
        if (mAdapter == null) {
            mAdapter = new BeautyStyleAdapter();
            mAdapter.setOnItemClick(this);
            mAdapter.setDatas(getData());
        }
        mRecyclerView.setLayoutManager(getRecyclerViewLayoutManager());
        if (mRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        }
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setAdapter(mAdapter);
        // Pushes the selection that getData found into the adapter and posts a StyleSelectEvent.
        if (mCurrentBeautyStyleBean != null) {
            mAdapter.setCurrentBeautyStyleBean(mCurrentBeautyStyleBean);
            ArkUtils.send(new BeautyStyleEvent.StyleSelectEvent());
        }
        // Posted so the first child has been laid out and has a width before the spacing is
        // computed.
        post(new Runnable() {
            @Override
            public void run() {
                setItemOffset();
            }
        });
    }

    private RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext());
        layoutManager.setOrientation(isLand() ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    /**
     * Also records the first selected entry as mCurrentBeautyStyleBean; if none is selected, or
     * the list is null or empty, the previous value is kept.
     */
    private List<BeautyStyleInfo> getData() {
        List<BeautyStyleInfo> data = BeautyStyleDataManager.Companion.getINSTANCE().getData();
        if (data != null && !data.isEmpty()) {
            for (BeautyStyleInfo styleInfo : data) {
                if (styleInfo.isSelected()) {
                    mCurrentBeautyStyleBean = styleInfo;
                    break;
                }
            }
        }
        return data;
    }

    private void setItemOffset() {
        if (isLand()) {
            return;
        }
        if (mRecyclerView.getChildCount() == 0) {
            return;
        }
        int childWidth = mRecyclerView.getChildAt(0).getWidth();
        L.info(TAG, "childWidth " + childWidth);
        // Each item gets this gap on both sides, so 5.5 items take 11 gaps across the screen. For
        // example, a 1080 px screen with 160 px items gives (1080 - 880) / 11 = 18 px.
        int itemSpace = (ArkValue.gContext.getResources().getDisplayMetrics().widthPixels - (int) (childWidth * 5.5d)) / 11;
        // The gap is never smaller than 6dp, even if the items then overflow 5.5 per screen.
        if (itemSpace < DensityUtil5.dp2px(6f)) {
            itemSpace = DensityUtil5.dp2px(6f);
        }
        mFinalItemSpace = itemSpace;
        // The decoration is added once; later calls only update the spacing it reads.
        if (mRecyclerView.getItemDecorationCount() > 0) {
            mRecyclerView.invalidateItemDecorations();
            return;
        }
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int pos = parent.getChildAdapterPosition(view);
                outRect.left = mFinalItemSpace;
                outRect.right = mFinalItemSpace;
                // The first item's left gap is reduced by 10dp so the list starts closer to the
                // edge.
                if (pos == 0) {
                    outRect.left -= DensityUtil5.dp2px(10f);
                }
            }
        });
    }

    private void showCustomStyleTips() {
        boolean showFirst = ChannelBeautyConfig.isShowTipCustomStyle();
        boolean showSecond = ChannelBeautyConfig.isShowTipCustomStyle2();
        boolean hdMode = BeautyConfigManager.getInstance().isHdMode();
        boolean styleEnable = BeautyStyleHelper.isStyleEnabled();
        boolean beautyTab = mLastTabId == BaseBeautySettingContainer.BEAUTY;
        boolean showTips = false;
        // The first tip appears at most once, because its flag is cleared as soon as it is shown.
        // It also needs non-HD, portrait and styles enabled.
        if (showFirst && !hdMode && !isLand() && styleEnable) {
            showTips = true;
            ChannelBeautyConfig.setShowTipCustomStyle(false);
        }
        // The second tip has the same conditions plus the beauty tab being the last tab, and it is
        // cleared the same way.
        if (showSecond && !hdMode && !isLand() && styleEnable && beautyTab) {
            showTips = true;
            ChannelBeautyConfig.setShowTipCustomStyle2(false);
        }
        if (showTips) {
            mBeautyCustomStyleGuidePop = new BeautyCustomStyleGuidePop(getContext());
            // The popup is offset by half the item gap; setItemOffset must have run for this to be
            // non-zero.
            mBeautyCustomStyleGuidePop.show(BaseBeautyStyleContainer.this, mFinalItemSpace / 2);
            removeCallbacks(mShowTipRunnable);
            // Any earlier dismiss timer is replaced, so the popup stays up a full 3000 ms from the
            // latest show.
            postDelayed(mShowTipRunnable, 3000);
        }
    }

    public Runnable mShowTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBeautyCustomStyleGuidePop != null) {
                mBeautyCustomStyleGuidePop.dismiss();
            }
        }
    };

    @Override
    public void onSwitchBeautyTab() {
        // Leaving the tab while the custom style is active saves it, just as picking another style
        // does.
        if (mLastBeautyStyleBean != null && mLastBeautyStyleBean.isCustomStyle()) {
            L.info(TAG, "onSwitchBeautyTab is style  and saveCustomStyle in other style");
            BeautyStyleHelper.saveCustomStyle();
        }
        // Posted so the tip is evaluated after the tab switch has been handled.
        post(new Runnable() {
            @Override
            public void run() {
                showCustomStyleTips();
            }
        });
    }

    public void afterInit() {
        // The 200 ms delay lets the list lay out before scrolling to the current style.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int pos = getPos(mCurrentBeautyStyleBean);
                if (-1 != pos) {
                    mRecyclerView.smoothScrollToPosition(pos);
                }
            }
        }, 200);
    }

    /**
     * Matches by equals over the adapter's list and returns -1 for null or for no match. mAdapter
     * must already exist.
     */
    public int getPos(BeautyStyleInfo beautyStyleInfo) {
        if (beautyStyleInfo == null) {
            return -1;
        }
        List<BeautyStyleInfo> list = mAdapter.getDataList();
        for (int i = 0; i < list.size(); i++) {
            if (beautyStyleInfo.equals(list.get(i))) {
                L.debug(TAG, "getPos() called with: pos = [" + i + "]");
                return i;
            }
        }
        return -1;
    }

    public void setSettingCallback(BeautyStyleSettingCallback settingCallback) {
        mSettingCallback = settingCallback;
    }

    @Override
    public void onItemClick(BeautyStyleInfo item, int position) {
        // When filters are unusable, the "none_style_id" entry cannot be picked: a toast is shown
        // and the selection is not changed.
        if (!BeautyFilterPaths.isFilterUsable() && "none_style_id".equals(item.getStyleId())) {
            ToastUtil3.show(R.string.beauty_no_default);
            return;
        }
        mAdapter.setItemSelected(item);
        onItemSelected(item);
        int pos = getPos(item);
        if (-1 != pos) {
            mRecyclerView.smoothScrollToPosition(pos);
        }
    }

    private void clearAiWidget() {
        L.info(TAG, "clearAiWidget ");
        IAiWidgetControl aiWidgetControl = ServiceCenter.getInstance().getService(IAiWidgetControl.class);
        if (aiWidgetControl != null) {
            aiWidgetControl.setUseAIWidgeNull();
        }
        BeautyFilterManager.getInstance().sendFilterEvent();
        BeautyUtils.applyChannelMakeup();
    }

    public void onItemSelected(BeautyStyleInfo item) {
        if (mLastBeautyStyleBean != null) {
            L.info(TAG, "-------onItemSelected " + mLastBeautyStyleBean.getStyleId() + " to " + item.getStyleId());
            // Picking the style that is already applied does nothing, so it is neither re-applied
            // nor re-reported.
            if (mLastBeautyStyleBean.getStyleId().equals(item.getStyleId())) {
                return;
            }
            if (mLastBeautyStyleBean.isCustomStyle()) {
                //切换前保存自定义风格
                L.info(TAG, "-------onItemSelected save CustomStyle,next to " + item.getStyleId());
                BeautyStyleHelper.saveCustomStyle();
            }
        }

        // When makeup or filters are unusable, any preset other than custom and none first clears
        // the AI widget, resends the filter event and reapplies the channel makeup.
        if ((!BeautyUtils.canUseMakeup() || !BeautyFilterPaths.isFilterUsable())
                && !"custom_style_id".equals(item.getStyleId())
                && !"none_style_id".equals(item.getStyleId())) {
            clearAiWidget();
        }
        mLastBeautyStyleBean = item;
        BeautyStyleSet beautyStyleSet;
        // These stay at 100 for the custom and none paths, so the report gets 100 for both levels
        // there.
        int filterSize = 100;
        int level = 100;
        int makeUpLevel = 100;
        if (item.isCustomStyle()) {
            BeautyStyleInfo tmpStyle = ChannelBeautyConfig.getStyleAdmin();

            // If no custom style is stored, nothing is applied and the callback is not told. The
            // id is still persisted and the events are still sent below.
            if (tmpStyle != null) {
                L.info(TAG, "-------use custom style-------");
                beautyStyleSet = BeautyStyleHelper.applyStyle(tmpStyle, false, filterSize, level);
                if (mSettingCallback != null) {
                    mSettingCallback.onBeautyStyleSet(beautyStyleSet);
                }
            } else {
                L.info(TAG, "-------ChannelBeautyConfig.getCustomBeautyStyle == null-------");
            }

        } else if (!"none_style_id".equals(item.getStyleId())) {
            //默认状态
            level = ChannelBeautyConfig.getSavedStyleProgress(item.getStyleId());
            // A negative saved progress means none was stored, so the preset default is used. For
            // example, a saved -1 with faceValue 70 gives level 70.
            if (level < 0) {
                level = item.getFaceValue();
            }
            makeUpLevel = ChannelBeautyConfig.getSavedStyleMakeupProgress(item.getStyleId());
            if (makeUpLevel < 0) {
                makeUpLevel = item.getMakeupValue();
            }
            beautyStyleSet = BeautyStyleHelper.applyStyle(item, true, level, makeUpLevel);
            if (mSettingCallback != null) {
                mSettingCallback.onBeautyStyleSet(beautyStyleSet);
            }

            // One-shot HD-mode toast; its flag is cleared after the first showing.
            if (ChannelBeautyConfig.isShowTipChangeStyle() && BeautyConfigManager.getInstance().isHdMode()) {
                ToastUtil3.show(R.string.beauty_style_guide_set_hd);
                ChannelBeautyConfig.setShowTipChangeStyle(false);
            }
        } else {
            // Turning styles off sets the beauty type to "face_none", stores a "filter_none"
            // filter as the last filter and passes null to the callback.
            ChannelBeautyConfig.setBeautyType("face_none");
            LiveBeautyFilterConfigBean offBeautyFilterConfigBean = new LiveBeautyFilterConfigBean();
            offBeautyFilterConfigBean.setId("filter_none");
            offBeautyFilterConfigBean.setFilePath(BeautyFilterPaths2.mapFilterKeyToPath("filter_none"));
            ChannelBeautyConfig.setLastFilter(offBeautyFilterConfigBean);
            if (mSettingCallback != null) {
                mSettingCallback.onBeautyStyleSet(null);
            }
        }
        // Every path past the same-style check persists the id, posts both style events and
        // reports the levels.
        ChannelBeautyConfig.setLastBeautyStyleNew(item.getStyleId());
        ArkUtils.send(new BeautyStyleEvent.StyleSelectEvent());
        ArkUtils.send(new BeautyStyleEvent.StyleInfoEvent(item));
        BeautyReportHelper.reportBeautyStyle(item, mIsLivePreviewMode, level, makeUpLevel);
    }

    public void setLivePreviewMode(boolean livePreviewMode) {
        mIsLivePreviewMode = livePreviewMode;
    }

    public static class BeautyStyleCallback implements CallbackFun {
        /**
         * A weak reference, so a response that arrives after the container is gone is ignored.
         */
        public WeakReference<BaseBeautyStyleContainer> containerRef;

        public BeautyStyleCallback(BaseBeautyStyleContainer container) {
            containerRef = new WeakReference<>(container);
        }

        @Override
        public void onSuccess(Object data) {
            BaseBeautyStyleContainer container = containerRef.get();
            if (container != null) {
                container.updateData();
            }
            L.info(TAG, "onSuccess: ");
        }

        @Override
        public void onFail(int code, String msg) {
            L.info(TAG, "onFail: code = " + code + ", msg = " + msg);
        }
    }

    private void updateData() {
        if (mAdapter != null) {
            List<BeautyStyleInfo> data = mAdapter.getDataList();
            // Data is loaded only into an adapter that is still empty, so a late response never
            // overwrites a list that is already showing.
            if (data == null || data.isEmpty()) {
                mAdapter.setDatas(getData());
            }
        }
    }
}
