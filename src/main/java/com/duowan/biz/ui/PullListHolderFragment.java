/*
 * Adds view-holder caching to the list fragment. Each row view gets a holder from getViewHolder
 * the first time it is bound, stored in its tag. Later binds reuse that holder and pass it to
 * bindView.
 */
package com.duowan.biz.ui;

import android.view.View;

/**
 * 带分页刷新的ListView，带viewHolder功能
 */
public abstract class PullListHolderFragment<T, Holder> extends PullListFragment<T> {

    @Override
    public void bindViewInfo(View convertView, T viewObject, int position) {
        // A null tag means a newly inflated row. Recycled rows keep their holder, so the tag must
        // hold nothing else for the cast below.
        Object tag = convertView.getTag();
        if (tag == null) {
            tag = getViewHolder(convertView, this.getItemViewType(position));
            convertView.setTag(tag);
        }
        //noinspection unchecked
        bindView((Holder) tag, viewObject, position);
    }

    public abstract void bindView(Holder viewHolder, T viewObject, int position);

    /**
     * Called once per new row view with that row's view type.
     */
    public abstract Holder getViewHolder(View convertView, int viewType);
}
