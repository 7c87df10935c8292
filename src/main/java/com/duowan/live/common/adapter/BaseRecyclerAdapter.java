/*
 * Base RecyclerView adapter over a list of items. Subclasses supply a layout and a holder for each
 * view type; this adapter inflates, binds and counts the rows. Each bound item view is tagged with
 * its item, and when a holder reports a whole-item click, onItemClick reads that tag back and
 * passes it to the registered OnItemClick with CLICK_TYPE_ITEM. Clicks on child views reach
 * onClick, which is empty here. onDestroy drops the listener and empties the list.
 */
package com.duowan.live.common.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.auk.util.L;
import com.duowan.live.common.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> implements OnHolderClickListener {

    public static final String TAG = "BaseRecyclerAdapter";
    public List<T> mDataSource;
    public OnItemClick<T> mOnItemClick;
    public static int CLICK_TYPE_ITEM = 0;

    public interface OnItemClick<T> {
        public void onItemClick(T data, int action);
    }

    public BaseRecyclerAdapter() {
        mDataSource = new ArrayList<T>();
    }

    public void setDatas(List<T> data) {
        // Keeps the caller's list itself, not a copy, so later addDatas and onDestroy calls change
        // that same list.
        mDataSource = data;
        notifyDataSetChanged();
    }

    public void addDatas(List<T> data) {
        if (null != data) {
            mDataSource.addAll(data);
        }
        notifyDataSetChanged();
    }

    public List<T> getDataList() {
        return mDataSource;
    }

    public void setOnItemClick(OnItemClick<T> lis) {
        mOnItemClick = lis;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder vh, int position) {
        T data =  mDataSource.get(position);
        vh.setData(data, position);
        // onItemClick reads the item back from this tag, so the item view must carry it for item
        // clicks to report data.
        vh.itemView.setTag(R.id.tag_item, data);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View v = inflater.inflate(getLayoutResource(viewType), viewGroup, false);
        ItemViewHolder vh = getViewHolder(v, viewType);
        // The holder keeps only a weak reference to this adapter, so clicks stop being reported
        // once the adapter is collected.
        vh.setOnHolderClickListener(this);
        return vh;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when setDatas was given null.
        return null != mDataSource ? mDataSource.size() : 0;
    }

    public void onItemClick(View v) {
        Object data = v.getTag(R.id.tag_item);
        L.info(TAG, "onItemClick: " +getClass().getSimpleName() + " data："+ data);
        if(null != mOnItemClick) {
            // The tag is cast back to T without a check; it holds whatever item onBindViewHolder
            // last bound to this view.
            mOnItemClick.onItemClick((T) data, CLICK_TYPE_ITEM);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 获取itemview的layput文件
     */
    public abstract int getLayoutResource(int viewType);

    /**
     * 这里需要实现返回自己的viewholder实例
     */
    public abstract ItemViewHolder getViewHolder(View v, int viewType);

    public void onDestroy() {
        mOnItemClick = null;
        mDataSource.clear();
    }
}
