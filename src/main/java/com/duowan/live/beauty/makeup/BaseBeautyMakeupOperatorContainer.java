/*
 * Shows the makeup presets in a scrolling list, applies the one the user taps to the beauty
 * stream, and keeps the selection, scroll position, strength seek bar and reporting in step. init
 * inflates the subclass layout into this view. onCreate and onDestroy register and unregister with
 * the ArkUtils event bus. onResume looks up the RecyclerView and then calls the subclass
 * initRecyclerView and afterInit, so mRecyclerView and mAdapter exist only after the first
 * onResume. Taps arrive through onItemClick from the adapter, and a tab switch resets the
 * selection to the none key.
 */
package com.duowan.live.beauty.makeup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.common.CenterLayoutManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.data.BeautyMakeupConfigBean;
import com.duowan.live.beauty.newui.api.TabCallback;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.live.beauty.base.event.BeautyStreamEvent;
import com.dallevex.live.view.PointTextSeekBar;

import java.util.List;

import app.core.BeautyIdMapper;
import app.core.BeautyStyleHelper;
import app.core.MakeupReporter;

public abstract class BaseBeautyMakeupOperatorContainer extends BaseViewContainer
        implements BaseRecyclerAdapter.OnItemClick<BeautyMakeupConfigBean>, TabCallback {
    public static final String TAG = BaseBeautyMakeupOperatorContainer.class.getSimpleName();
    /**
     * Created by subclasses in initRecyclerView; getPos, setItemSelected and onItemClick
     * dereference it, so they must not run before onResume.
     */
    public BeautyMakeupAdapter mAdapter;

    public View mView;
    public RecyclerView mRecyclerView;
    /**
     * Injected by the subclass constructors and may be null, which is why onItemClick checks it.
     */
    public PointTextSeekBar mPointTextSeekBar;
    /**
     * Passed to the click report so preview and live clicks can be told apart.
     */
    public boolean mIsLivePreviewMode;
    /**
     * Starts empty and is updated only when a tap applies a makeup other than the none key.
     */
    public String mCurrentMakeupId = "";
    /**
     * true gives a vertical list in getRecyclerViewLayoutManager, false a horizontal one.
     */
    public abstract boolean isLand();

    public BaseBeautyMakeupOperatorContainer(Context context) {
        super(context);
    }

    public BaseBeautyMakeupOperatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautyMakeupOperatorContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public List<BeautyMakeupConfigBean> getData() {
        return BeautyIdMapper.getBeautyMakeupList();
    }

    /**
     * Scans the adapter data linearly and returns the index of the first bean whose id matches, or
     * -1 for a null or unknown id; for ids [a, b, c], "b" gives 1.
     */
    public int getPos(String eventId) {
        L.debug(TAG, "getPos() called with start");
        int pos = -1;
        if (eventId == null) {
            return -1;
        }
        List<BeautyMakeupConfigBean> dataList = mAdapter.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            if (eventId != null && eventId.equals(dataList.get(i).getId())) {
                pos = i;
                L.debug(TAG, "getPos() called with: pos = [" + i + "]");
                break;
            }
        }
        return pos;
    }

    public RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        LinearLayoutManager layoutManager = new CenterLayoutManager(getContext());
        layoutManager.setOrientation(isLand() ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void init() {
        // In the layout editor nothing is inflated, so mView stays null.
        if (isInEditMode()) {
            return;
        }

        // With attachToRoot true, inflate returns the root, so mView is this container itself.
        mView = LayoutInflater.from(getContext()).inflate(getResourcesLayoutId(), this, true);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
    }

    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so initRecyclerView is re-run each time; the subclasses create the
        // adapter only once.
        mRecyclerView =  mView.findViewById(R.id.rv_beauty_makeup_operator);
        initRecyclerView();
        afterInit();
    }

    public abstract int getResourcesLayoutId();

    public abstract void initRecyclerView();

    public void afterInit() {}

    @Override
    public void onSwitchBeautyTab() {
        setItemSelected(ChannelBeautyConfig.getMakeupNoneKey());
    }

    /**
     * The adapter selection changes at once, and the scroll is posted 200 ms later; an id that is
     * not in the list leaves the scroll position unchanged.
     */
    public void setItemSelected(final String id) {
        mAdapter.setItemSelected(id);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int pos = getPos(id);
                if (-1 != pos) {
                    mRecyclerView.smoothScrollToPosition(pos);
                }
            }
        }, 200);
    }

    @Override
    public void onItemClick(BeautyMakeupConfigBean makeupBean, int position) {
        // The stream is changed only when the tapped bean is not the none key, or when no none key
        // is configured.
        String noneId = ChannelBeautyConfig.getMakeupNoneKey();
        if (noneId == null || !noneId.equals(makeupBean.getId())) {
            // The stored percent is turned into a fraction for the stream event, so 80 is sent as
            // 0.8f.
            int progress = ChannelBeautyConfig.getMakeupPercent(makeupBean.getId());
            // The stream key always comes from the none key's effect path, not from the tapped
            // bean's id.
            String streamKey = BeautyIdMapper.getMakeupEffectPath(ChannelBeautyConfig.getMakeupNoneKey());
            ChannelBeautyConfig.setMakeupKey(makeupBean.getId());
            ArkUtils.send(new BeautyStreamEvent.KeyValueStrength(streamKey, makeupBean.getFilePath(), progress / 100.f));
            mCurrentMakeupId = makeupBean.getId();
            if (mPointTextSeekBar != null) {
                mPointTextSeekBar.setProgress(progress);
                mPointTextSeekBar.showTextProgress();
                // The bar is hidden only for the literal id "id_makeup_none", and not for whatever
                // the none key returns.
                mPointTextSeekBar.setVisibility("id_makeup_none".equals(makeupBean.getId()) ? INVISIBLE : VISIBLE);
            }
            if (settingCallback != null) {
                settingCallback.onMakeupSet(makeupBean);
            }
            BeautyStyleHelper.onCustomStyleChanged(false);
        }
        // The selection highlight, scroll and click report run for every tap, including a tap on
        // the none item.
        mAdapter.updateClickState(makeupBean);
        int pos = getPos(makeupBean.getId());
        if (-1 != pos) {
            mRecyclerView.smoothScrollToPosition(pos);
        }
        MakeupReporter.reportMakeupClick(makeupBean, mIsLivePreviewMode);

        // Removing the pending report before posting a new one means a burst of taps produces only
        // one live report, ten seconds after the last tap.
        if (mReportRunnable != null) {
            ArkValue.gMainHandler.removeCallbacks(mReportRunnable);
            ArkValue.gMainHandler.postDelayed(mReportRunnable, 10000); //十秒之后再次打点
        }
    }

    /**
     * Optional listener, called only after a makeup other than the none key has been applied.
     */
    public MakeupSettingCallback settingCallback;

    public void setSettingCallback(MakeupSettingCallback settingCallback) {
        this.settingCallback = settingCallback;
    }

    public Runnable mReportRunnable = new Runnable() {
        @Override
        public void run() {
            MakeupReporter.reportMakeupLive();
        }
    };


}
