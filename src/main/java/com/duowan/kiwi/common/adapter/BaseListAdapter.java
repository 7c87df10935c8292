package com.duowan.kiwi.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * Every kind of list adapters can extend from this base class. this class will
 * manage data source of the list and will make your code much more clearer for extending.
 */
public abstract class BaseListAdapter<E> extends BaseAdapter {

    public Context mContext;

    /**
     * LayoutInflater is a useful object to express view into physical level. if
     * you want to setup different layout at bind view stage, LayoutInflater could be your helper.
     */
    public LayoutInflater mInflater;

    /**
     * When You want to get some resources(like string, bitmap), you can do this via this object.
     */
    public Resources mResource;

    /**
     * list data source.
     */
    public ArrayList<E> mDataSource = new ArrayList<E>();

    public Context getContext() {
        return mContext;
    }

    public BaseListAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = context.getResources();
    }

    @Override
    public int getCount() {
        return (mDataSource != null) ? mDataSource.size() : 0;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public E getItem(final int position) {
        // Out-of-range positions return null instead of throwing.
        if (mDataSource != null && position >= 0 && position < mDataSource.size()) {
            return ListUtils.get(mDataSource, position, null);
        } else {
            return null;
        }
    }

    /**
     * Uses the position as the ID, so IDs are not stable across data changes.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }

    /**
     * Hook for item clicks; does nothing by default.
     *
     * @param view     the item clicked
     * @param position view's position
     */
    public void onItemClick(View view, int position) {
    }

    /**
     * return resources of this adapter, you can do this for getting string,bitmap,drawable like other components
     */
    public Resources getResources() {
        return mResource;
    }

    /**
     * get current data source.
     */
    public ArrayList<E> getDataSource() {
        return mDataSource;
    }

    /**
     * set datasource to current adapter. of course, this operation would be affect to adapter,such as fresh views
     *
     * @param dataSource new data source
     */
    public void setDataSource(List<E> dataSource) {
        ListUtils.clear(mDataSource);
        if (null != dataSource) {
            ListUtils.addAll(mDataSource, dataSource, true);
        }
        if (dataSource == null) {
            notifyDataSetInvalidated();
        } else {
            notifyDataSetChanged();
        }
    }

}
