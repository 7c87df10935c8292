package com.duowan.kiwi.ui.widget.recycler.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.util.KLog;

/**
 * 纵向列表的 LayoutManager; 数据与通知不一致时 RecyclerView 布局会抛 IndexOutOfBoundsException, 这里记日志后丢弃这次布局。
 */
public class ListLayoutManager extends LinearLayoutManager {

    private static final String TAG = "ListLayoutManager";

    public ListLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            KLog.error(TAG, e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
