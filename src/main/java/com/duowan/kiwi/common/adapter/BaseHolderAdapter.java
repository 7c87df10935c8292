/*
 * List adapter that inflates an item view and builds its holder only when the list has no view to
 * recycle. It stores the holder in the view's tag and passes the holder, item and position to
 * bindView on every call. Subclasses supply the layout and the holder for each view type.
 */
package com.duowan.kiwi.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 一类通用的Adapter模板，只需要bind对应的View层即可。
 *
 */
public abstract class BaseHolderAdapter<Holder extends BaseHolderAdapter.ViewHolder2, E> extends BaseImageAdapter<E> {

    public static class ViewHolder2 {
        public View itemView;
    }

    public BaseHolderAdapter(Context context) {
        super(context);
    }

    /**
     * 返回布局资源
     */
    public abstract int getResourceId(int viewType);

    public abstract Holder getViewHolder(View view, int viewType);

    public abstract void bindView(Holder holder, E item, int position);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        Holder holder;
        int viewType = getItemViewType(position);
        if (convertView == null) {
            view = mInflater.inflate(getResourceId(viewType), parent, false);
            holder = getViewHolder(view, viewType);
            holder.itemView = view;
            view.setTag(holder);
        } else {
            view = convertView;
            //noinspection unchecked
            holder = (Holder) view.getTag();
        }
        E item = getItem(position);
        bindView(holder, item, position);
        return view;
    }
}
