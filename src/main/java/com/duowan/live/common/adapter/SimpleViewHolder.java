/*
 * Holder with no child views, no binding and no whole-item click, for rows that only show their
 * layout. It keeps the adapter as a weak callback.
 */
package com.duowan.live.common.adapter;

import android.view.View;

public class SimpleViewHolder extends ItemViewHolder {

    public SimpleViewHolder(View view, int type, BaseRecyclerAdapter adapter) {
        super(view, type, adapter);
    }

    @Override
    public void initView(View itemView) {

    }

    @Override
    public boolean isOnItemClick() {
        return false;
    }

    @Override
    public void setData(Object data, int pos) {

    }
}
