/*
 * Callback for a click on an error status view, given the clicked view and a tag string.
 */
package com.duowan.kiwi.listframe.statusview;

import android.view.View;

public interface StatusViewClickListener {
    /**
     * 异常页点击事件
     */
    void onStatusViewClick(View v, String tag);
}
