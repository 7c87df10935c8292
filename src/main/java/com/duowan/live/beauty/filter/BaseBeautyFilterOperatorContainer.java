/*
 * Base class for filter picker panels: it inflates a layout chosen by the subclass and requests
 * the filter list from BeautyFilterManager in onCreate. The calls must run in order: init inflates
 * mView; onResume finds recycle_view and calls the subclass's initRecyclerView, which must create
 * mAdapter; afterInit runs only once the fetch has reported back through mIsFetchData. Clicks,
 * nextFilter and preFilter all go through onItemClick. It broadcasts a FilterConfigEvent, updates
 * the adapter's selection, saves the filter to ChannelBeautyConfig, notifies the settings
 * callback, and scrolls to the item. The panel registers with ArkUtils in onCreate and unregisters
 * in onDestroy.
 */
package com.duowan.live.beauty.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.beauty.common.CenterLayoutManager;
import com.duowan.live.beauty.config.ChannelBeautyConfig;
import com.duowan.live.beauty.event.BeautyFilterEvent;
import com.duowan.live.beauty.newui.api.TabCallback;
import com.duowan.live.common.CallbackFun;
import com.duowan.live.common.adapter.BaseRecyclerAdapter;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.duowan.live.bean.LiveBeautyFilterConfigBean;

import java.lang.ref.WeakReference;
import java.util.List;

import app.core.MagicsStateHolder;

public abstract class BaseBeautyFilterOperatorContainer extends BaseViewContainer implements BaseRecyclerAdapter.OnItemClick<LiveBeautyFilterConfigBean>, TabCallback {

    public final static String TAG = BaseBeautyFilterOperatorContainer.class.getSimpleName();
    public RecyclerView mRecyclerView;
    public View mView;
    public BeautyFilterAdapter mAdapter;
    public FilterSettingCallback settingCallback;
    /**
     * FetchCallback sets this on both success and failure, so onResume goes on to afterInit once
     * the request has finished either way.
     */
    public boolean mIsFetchData;

    public BaseBeautyFilterOperatorContainer(Context context) {
        super(context);
    }

    public BaseBeautyFilterOperatorContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseBeautyFilterOperatorContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Matches by id string and returns the first matching index. Returns -1 for a null bean, a
     * null id, or no match. It reads mAdapter, so the adapter must already exist.
     */
    public int getPos(LiveBeautyFilterConfigBean filterBean) {
        L.debug(TAG, "getPos() called with start");
        int pos = -1;
        if (filterBean == null) {
            return pos;
        }
        List<LiveBeautyFilterConfigBean> data = mAdapter.getDataList();
        for (int i = 0; i < data.size(); i++) {
            if (filterBean.getId() != null && filterBean.getId().equals(data.get(i).getId())) {
                pos = i;
                L.debug(TAG, "getPos() called with: pos = [" + pos + "]");
                break;
            }
        }
        return pos;
    }

    public abstract boolean isLand();

    public abstract int getResourcesLayoutId();

    public abstract void initRecyclerView();

    public abstract List<LiveBeautyFilterConfigBean> getData();

    public RecyclerView.LayoutManager getRecyclerViewLayoutManager() {
        LinearLayoutManager layoutManager = new CenterLayoutManager(getContext());
        // Vertical in landscape panels, horizontal otherwise.
        layoutManager.setOrientation(isLand() ? RecyclerView.VERTICAL : RecyclerView.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void init() {
        // Skips inflation in the layout editor preview, which leaves mView null.
        if (isInEditMode()) return;

        mView = LayoutInflater.from(getContext()).inflate(getResourcesLayoutId(), this, true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ArkUtils.register(this);
        // FetchCallback holds this panel only weakly, so the pending request does not by itself
        // keep the panel reachable.
        BeautyFilterManager.getInstance().requestBeautyFilter(new FetchCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // mRecyclerView is looked up here rather than in init, so it stays null until the first
        // onResume. onItemClick, nextFilter, preFilter and the delayed scroll all use it.
        mRecyclerView = mView.findViewById(R.id.recycle_view);
        initRecyclerView();
        // If the fetch finished before this resume, the selection is applied here. If it finishes
        // later, FetchCallback.onSuccess calls afterInit instead, provided the adapter exists by
        // then.
        if (mIsFetchData) {
            afterInit();
        }
    }

    /**
     * Returns the index of the saved filter in the adapter's list. Returns -1 if either of them is
     * null or no id matches.
     */
    private int findCurrentItemPosition() {
        List<LiveBeautyFilterConfigBean> data = mAdapter.getDataList();

        LiveBeautyFilterConfigBean currentFilterType = getCurrentFilterType();
        if (data == null || currentFilterType == null) return -1;

        int position = 0;
        for (LiveBeautyFilterConfigBean bean : data) {
            if (bean.getId().equals(currentFilterType.getId())) {
                return position;
            }
            position++;
        }
        return -1;
    }

    public LiveBeautyFilterConfigBean nextFilter() {
        int currentPosition = findCurrentItemPosition();
        if (currentPosition >= 0) {
            List<LiveBeautyFilterConfigBean> data = mAdapter.getDataList();
            // Steps forward and wraps around. With 5 items, index 4 goes to 0 and index 2 goes to
            // 3. Returns null and changes nothing when the saved filter is not in the list.
            currentPosition = currentPosition == data.size() - 1 ? 0 : (currentPosition + 1);
            LiveBeautyFilterConfigBean nextBean = data.get(currentPosition);
            onItemClick(nextBean, BaseRecyclerAdapter.CLICK_TYPE_ITEM);
            mRecyclerView.scrollToPosition(currentPosition);
            return nextBean;
        }
        return null;
    }

    public LiveBeautyFilterConfigBean preFilter() {
        int currentPosition = findCurrentItemPosition();
        if (currentPosition >= 0) {
            List<LiveBeautyFilterConfigBean> data = mAdapter.getDataList();
            // Steps backward by treating index 0 as size and then subtracting one. With 5 items,
            // index 0 goes to 4 and index 3 goes to 2.
            currentPosition = currentPosition == 0 ? data.size() : currentPosition;
            LiveBeautyFilterConfigBean nextBean = data.get(currentPosition - 1);
            onItemClick(nextBean, BaseRecyclerAdapter.CLICK_TYPE_ITEM);
            mRecyclerView.scrollToPosition(currentPosition - 1);
            return nextBean;
        }
        return null;
    }


    @Override
    public void onDestroy() {
        ArkUtils.unregister(this);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    public LiveBeautyFilterConfigBean getCurrentFilterType() {
        return ChannelBeautyConfig.getLastFilter();
    }

    public void afterInit() {
        // The selection is applied before the broadcast, matching the order used in onItemClick.
        LiveBeautyFilterConfigBean key = getCurrentFilterType();
        setItemSelected(key);
        ArkUtils.send(new BeautyFilterEvent.FilterConfigEvent(key));
    }

    public void setItemSelected(LiveBeautyFilterConfigBean type) {
        mAdapter.setItemSelected(type);
        // The scroll runs 200 ms later and looks up the position again at that moment. If the
        // filter is not in the list by then, the list does not scroll.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                int pos = getPos(type);
                if (-1 != pos) {
                    mRecyclerView.smoothScrollToPosition(pos);
                }
            }
        }, 200);
    }

    public void onItemSelected(LiveBeautyFilterConfigBean type) {
        // The returned value is read and then discarded.
        MagicsStateHolder.getInstance().getValue();
        ChannelBeautyConfig.setLastFilter(type);
        if (settingCallback != null) {
            settingCallback.onFilterSet(type);
        }
    }

    public void setSettingCallback(FilterSettingCallback callback) {
        settingCallback = callback;
    }

    @Override
    public void onItemClick(LiveBeautyFilterConfigBean data, int type) {
        // Runs in this order: event, adapter selection, saved config and callback, then scroll.
        // nextFilter and preFilter reach this method as well as real adapter clicks.
        ArkUtils.send(new BeautyFilterEvent.FilterConfigEvent(data));
        mAdapter.updateClickState(data);
        onItemSelected(data);
        //recyclerView自动就定位对应的位置
        int pos = getPos(data);
        if (-1 != pos) {
            mRecyclerView.smoothScrollToPosition(pos);
        }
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
    public void onSwitchBeautyTab() {
        // Re-applies the saved filter when the tab is switched, which also scrolls the list back
        // to that filter.
        setItemSelected(ChannelBeautyConfig.getLastFilter());
    }

    /**
     * A static nested class, so it holds no implicit reference to the panel; the panel is reached
     * only through containerRef.
     */
    public static class FetchCallback implements CallbackFun {

        public WeakReference<BaseBeautyFilterOperatorContainer> containerRef;

        public FetchCallback(BaseBeautyFilterOperatorContainer container) {
            this.containerRef = new WeakReference<>(container);
        }

        @Override
        public void onSuccess(Object o) {
            // Null once the panel has been collected, in which case only the log line runs.
            BaseBeautyFilterOperatorContainer container = containerRef.get();
            if (container != null) {
                container.mIsFetchData = true;
                // If the adapter does not exist yet, the data is not set here. onResume later
                // builds the adapter through initRecyclerView and runs afterInit, because
                // mIsFetchData is already true.
                if (container.mAdapter != null) {
                    container.mAdapter.setDatas(container.getData());
                    container.afterInit();
                }
            }
            L.info(TAG, "onSuccess: ");
        }

        @Override
        public void onFail(int code, String msg) {
            BaseBeautyFilterOperatorContainer container = containerRef.get();
            if (container != null) {
                // A failure still sets the flag, so the next onResume runs afterInit with whatever
                // list the adapter holds.
                container.mIsFetchData = true;
            }
            L.info(TAG, "onFail: code = " + code + ", msg = " + msg);
        }
    }
}
