/*
 * Adapter contract for the share grid: getView supplies or reuses a cell view, and bindView fills
 * it from one share item.
 */
package com.duowan.live.common.widget.sharecore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface BaseShareAdapter {
    void bindView(int position, View view, XBaseShareItem item);

    View getView(int position, LayoutInflater layoutInflater, View convertView, ViewGroup parent);
}
