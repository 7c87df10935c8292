/*
 * Base ListView adapter that keeps its own copy of an item list and reuses row views through a
 * holder stored in each view's tag. getView inflates a new row with the subclass's layout and
 * holder only when no reused view is passed in. It then fetches the item through getItem and hands
 * both to bindView. The reverse-order flag changes only which item getItem returns for a position,
 * so rows show the list back to front without reordering it. Orientation is read once, at
 * construction.
 */
package com.duowan.live.common.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class LiveBaseAdapter<T> extends BaseAdapter {

    public boolean mIsOrderReverce = false;
    public ArrayList<T> mDataSource = new ArrayList<T>();
    public Context mContext;
    public LayoutInflater mInflater;
    public boolean mIsLandscape;

    public LiveBaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // mIsLandscape is only set here, so it keeps the orientation the context had when the
        // adapter was built.
        if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mIsLandscape = true;
        }
    }

    public Context getContext() {
        return mContext;
    }

    public int getCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }


    public ArrayList<T> getDataSource() {
        return mDataSource;
    }

    public void setDataSource(ArrayList<T> dataSource) {
        if (dataSource == null) {
            // A null list makes getCount return 0 and getItem return null until a list is set
            // again.
            mDataSource = null;
            notifyDataSetInvalidated();
        } else {
            // ArrayList.clone is a shallow copy: later changes to the caller's list don't show
            // until it is set again, but the item objects are shared.
            mDataSource = (ArrayList<T>) dataSource.clone();
            notifyDataSetChanged();
        }
    }

    public void setOrderReverse(boolean isReverse) {
        this.mIsOrderReverce = isReverse;
    }

    public long getItemId(int position) {
        // The id is the position, so it follows the row, not the item.
        return position;
    }

    public T getItem(int position) {
        T item = null;
        if (null != mDataSource && position >= 0 && position < mDataSource.size()) {
            if (mIsOrderReverce) {
                // Maps a row to its mirror index: with 5 items, position 0 reads index 4 and
                // position 4 reads index 0.
                int realPos = mDataSource.size() - position - 1;
                item = (realPos >= mDataSource.size()) ? null : mDataSource.get(realPos);
            } else {
                item = mDataSource.get(position);
            }
        }
        return item;
    }

    public static class ViewHolder2 {
        public View rootView;
    }

    public abstract int getLayoutId(int itemType);

    /**
     * 这里需要实现返回自己的view holder实例
     */
    public abstract ViewHolder2 getViewHolder(View convertedView, int itemType);

    /**
     * @Description: view填充data数据
     */
    public abstract void bindView(ViewHolder2 viewHolder, T data, int position, int type);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 viewHolder;
        int type = getItemViewType(position);
        if (convertView != null) {
            // A reused view is assumed to have been built by this adapter, so its tag is the
            // holder set below.
            viewHolder = (ViewHolder2) convertView.getTag();
        } else {
            convertView = mInflater.inflate(getLayoutId(type), parent, false);
            viewHolder = getViewHolder(convertView, type);
            // Stores the inflated row on the holder so bindView can reach it.
            viewHolder.rootView = convertView;
            convertView.setTag(viewHolder);
        }
        // The item is null when the position is out of range or the list is null, so bindView must
        // accept null data.
        T data = getItem(position);
        bindView(viewHolder, data, position, type);
        return convertView;
    }
}
