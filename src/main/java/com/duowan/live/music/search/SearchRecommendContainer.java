/*
 * Wraps a ListView of suggestions. setData hands a list to a lazily created
 * SearchRecommendAdapter. Row taps are forwarded to the listener set by setOnItemClickListener,
 * which the music search dialog uses to look up the tapped entry with getItem. The container
 * registers with ArkUtils in onCreate and unregisters in onDestroy.
 */
package com.duowan.live.music.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.duowan.ark.ArkUtils;
import com.duowan.live.common.framework.BasePresenter;
import com.duowan.live.common.framework.BaseViewContainer;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

import app.core.CrashSafeListUtil;

public class SearchRecommendContainer extends BaseViewContainer implements AdapterView.OnItemClickListener {
    public static final String TAG = SearchRecommendContainer.class.getSimpleName();
    public ListView mLvData;

    public AdapterView.OnItemClickListener mOnItemClickListener = null;

    public SearchRecommendContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchRecommendContainer(Context context) {
        super(context);
    }

    /**
     * mLvData is assigned in onAttachedToWindow, so this method and its callers need the view
     * attached first. The first call creates and installs the adapter, and later calls return that
     * same one.
     */
    private SearchRecommendAdapter getAdapter() {
        SearchRecommendAdapter adapter;
        if (mLvData.getAdapter() != null) {
            adapter = (SearchRecommendAdapter) mLvData.getAdapter();
        } else {
            adapter = new SearchRecommendAdapter(getContext());
            mLvData.setAdapter(adapter);
        }
        return adapter;
    }

    public SearchRecommend getItem(int position) {
        ArrayList<SearchRecommend> dataSource = getAdapter().getDataSource();
        if (FP.empty(dataSource)) {
            return null;
        }
        // Returns null for an empty source or a position outside 0 to size-1.
        return position >= 0 && position < dataSource.size() ? CrashSafeListUtil.get(dataSource, position, null) : null;
    }

    @Override
    public void init() {
        // Inflates the layout into this container itself; the list view is looked up later, on
        // attach.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_search_recommend, this, true);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        mLvData = findViewById(R.id.lv_search);
        mLvData.setOnItemClickListener(this);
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

    /**
     * Only forwards the tap; with no listener set, taps do nothing.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (null != mOnItemClickListener) {
            mOnItemClickListener.onItemClick(parent, view, position, id);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setData(ArrayList<SearchRecommend> list) {
        getAdapter().setDataSource(list);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
