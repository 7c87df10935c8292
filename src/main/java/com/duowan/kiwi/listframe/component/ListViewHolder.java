/*
 * Base holder for list rows: it wraps an item view and carries a view type and an adapter
 * position, both -1 until assigned. getViews returns null at this level.
 */
package com.duowan.kiwi.listframe.component;

import android.view.View;

import com.duowan.ark.ui.widget.ViewHolder;

import java.util.List;

public class ListViewHolder extends ViewHolder {
    public static final int INVALID_TYPE = -1;
    public static final int NO_POSITION = -1;
    public int mItemViewType = INVALID_TYPE;
    public int mPosition = NO_POSITION;
    public ListViewHolder(View itemView) {
        super(itemView);
    }

    public List<View> getViews() {
        return null;
    }
}
