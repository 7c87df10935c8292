package com.duowan.kiwi.ui.widget;

import android.view.View;

/**
 * 列表滑到底部时加载下一页
 */
public interface OnListLoadNextPageListener {

    void onLoadNextPage(View view);
}
