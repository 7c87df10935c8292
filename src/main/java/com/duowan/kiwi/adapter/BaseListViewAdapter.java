/*
 * Base ListView adapter over a list of items. getView maps the position through translatePosition
 * and picks the layout paired with the item's view type in mTypes, or the first layout when mTypes
 * is null. It then obtains a ViewHolder2 that reuses convertView when that view already holds one
 * for the layout, and hands it to the subclass's convert.
 */
package com.duowan.kiwi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.MathUtils2;
import app.core.ListUtils;

/**
 * 实现了快速生成View的方法
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    /**
     * Held by reference, so edits to the caller's list show after notifyDataSetChanged; init swaps
     * in an empty ArrayList when null is passed.
     */
    public List<T> mList;
    public LayoutInflater mInflater;
    public Context mContext;
    /**
     * mLayoutIds[i] is inflated for items whose view type equals mTypes[i]; with mTypes null only
     * mLayoutIds[0] is used.
     */
    public int[] mLayoutIds;
    public int[] mTypes;

    public BaseListViewAdapter(Context context, List<T> list, int layoutId) {
        init(context, list, new int[]{layoutId}, null);
    }


    public BaseListViewAdapter(Context context, List<T> list, @NonNull int[] layoutIds, @NonNull int[] types) {
        init(context, list, layoutIds, types);
    }

    private void init(Context context, List<T> list, @NonNull int[] layoutIds, int[] types) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mList = list;
        if (mList == null) {
            mList = new ArrayList<T>();
        }
        this.mLayoutIds = layoutIds;
        this.mTypes = types;
    }

    @Override
    public int getCount() {
        return realDataSize();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public T getItem(int position) {
        T t = ListUtils.get(mList, translatePosition(position), null);
        return t;
    }

    @Override
    public long getItemId(int position) {
        return translatePosition(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Unless overridden, this reaches BaseAdapter's default of 0, so in multi-type mode only
        // the layout paired with type 0 matches.
        return super.getItemViewType(translatePosition(position));
    }

    @Override
    public final int getViewTypeCount() {
        // Android expects getItemViewType to return values from 0 up to this count minus one.
        return mTypes == null ? super.getViewTypeCount() : mTypes.length;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        position = translatePosition(position);
        ViewHolder2 ret = null;
        if (mTypes == null) {
            ret = ViewHolder2.obtain(mInflater, position, convertView, parent, ArrayUtils2.getInt(mLayoutIds, 0, 0));
            convert(ret, ListUtils.get(mList, position, null), position, 0);
        } else {
            int count = mTypes.length;
            int type = getItemViewType(position);
            // If no mTypes entry matches, ret stays null and getView returns null.
            for (int i = 0; i < count; i++) {
                if (type == ArrayUtils2.getInt(mTypes, i, 0)) {
                    ret = ViewHolder2.obtain(mInflater, position, convertView, parent, ArrayUtils2.getInt(mLayoutIds, i, 0));
                    convert(ret, ListUtils.get(mList, position, null), position, type);
                    break;
                }
            }
        }

        if (null != ret) {
            return ret.getItemView();
        } else {
            return null;
        }

    }

    public abstract void convert(final ViewHolder2 viewHolder, T item, int position, int itemType);

    /**
     * 对实际数据数量取余
     */
    public int positionMod(int position) {
        // An empty list returns the position unchanged; otherwise it wraps by the item count, e.g.
        // 3 items turn position 7 into 1.
        if (realDataSize() == 0) {
            return position;
        }
        return position % MathUtils2.max(realDataSize(), 1);
    }

    /**
     * @return 实际数据数量
     */
    public int realDataSize() {
        return mList.size();
    }

    /**
     * 位置转换
     */
    public int translatePosition(int realPosition) {
        // Identity here; getItem, getItemId, getItemViewType and getView pass positions through
        // it, so an override remaps all of them.
        return realPosition;
    }

    /**
     * ui效率优化
     */
    public static final class ViewHolder2 {

        public SparseArray<View> views;
        public View itemView;
        public int position;

        /**
         * Inflates without attaching and tags the view with this holder under layoutId, the key
         * that obtain later checks.
         */
        public ViewHolder2(LayoutInflater inflater, int position, ViewGroup parent, int layoutId) {
            itemView = inflater.inflate(layoutId, parent, false);
            itemView.setTag(layoutId, this);
            views = new SparseArray<View>();
            this.position = position;
        }

        public static ViewHolder2 obtain(LayoutInflater inflater, int position, View convertView, ViewGroup parent, int layoutId) {
            ViewHolder2 holder = null;
            // A convertView from a different layout has no tag under this layoutId, so a new view
            // is inflated instead of reusing it.
            if (null == convertView || null == convertView.getTag(layoutId)) {
                holder = new ViewHolder2(inflater, position, parent, layoutId);
            } else {
                holder = (ViewHolder2) convertView.getTag(layoutId);
                // The constructor sets position for a new holder; a reused holder gets the real
                // position here.
                holder.position = position;
            }
            return holder;
        }

        public View getItemView() {
            return itemView;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // A failed lookup stores null, which reads as missing, so that id is searched again
            // next time.
            View view = views.get(viewId);
            if (view == null) {
                view = itemView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }

        public ViewHolder2 setText2(int viewId, String text) {
            View v = getView(viewId);
            // Skips views that aren't TextViews or weren't found; returning this lets calls chain.
            if (v instanceof TextView) {
                ((TextView) v).setText(text);
            }
            return this;
        }
    }
}
