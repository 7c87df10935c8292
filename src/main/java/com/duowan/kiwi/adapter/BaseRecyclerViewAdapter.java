/*
 * Base RecyclerView adapter over a list of items. onCreateViewHolder picks the layout whose mTypes
 * entry equals the view type, or the first layout when mTypes is null. onBindViewHolder maps the
 * position through translatePosition before handing the item to the subclass's convert.
 * RecyclerViewHolder caches child views by id.
 */
package com.duowan.kiwi.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.core.ArrayUtils2;
import app.core.MathUtils2;
import app.core.ListUtils;

/**
 * 实现了快速生成View的方法
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.RecyclerViewHolder> {

    /**
     * Held by reference, not copied; init swaps in an empty ArrayList when null is passed.
     */
    public List<T> mList;
    public LayoutInflater mInflater;
    public Context mContext;
    public int[] mLayoutIds;
    public int[] mTypes;

    public BaseRecyclerViewAdapter(Context context, List<T> list, int layoutId) {
        init(context, list, new int[]{layoutId}, null);
    }


    public BaseRecyclerViewAdapter(Context context, List<T> list, @NonNull int[] layoutIds, @NonNull int[] types) {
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
    public int getItemCount() {
        return realDataSize();
    }

    /**
     * Indexes mList directly, without translatePosition, unlike onBindViewHolder.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public T getDataObject(int position) {
        T t = ListUtils.get(mList, position, null);
        return t;
    }

    @Override
    public long getItemId(int position) {
        // Without overrides, the base adapter returns RecyclerView.NO_ID here and view type 0
        // below, so multi-type layouts need getItemViewType overridden.
        return super.getItemId(translatePosition(position));
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(translatePosition(position));
    }


    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        position = translatePosition(position);
        convert(holder, ListUtils.get(mList, position, null), position);
    }

    public abstract void convert(final RecyclerViewHolder viewHolder, T item, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecyclerViewHolder.create(mInflater, parent, searchLayoutId(viewType));
    }

    /**
     * The index found in mTypes selects the same index in mLayoutIds, e.g. types {1,2} with
     * layouts {a,b} give b for type 2; no match gives 0.
     */
    private int searchLayoutId(int viewType) {
        if(mTypes == null){
            return ArrayUtils2.getInt(mLayoutIds, 0, 0);
        }
        int count = mTypes.length;
        for (int i = 0; i < count; i++) {
            if (viewType == ArrayUtils2.getInt(mTypes, i, 0)) {
               return ArrayUtils2.getInt(mLayoutIds, i, 0);
            }
        }
        return 0;
    }

    /**
     * Clears and refills the adapter's own list rather than replacing it, so the list given at
     * construction stays shared; everything is then redrawn at once.
     */
    public void clearAndAddList(List<T> list){
        ListUtils.clear(mList);
        ListUtils.addAll(mList, list, false);
        notifyDataSetChanged();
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
        // Identity here; getItemId, getItemViewType and onBindViewHolder route through it, but
        // getDataObject and getItemCount do not.
        return realPosition;
    }

    /**
     * 对实际数据数量取余
     */
    public int positionMod(int position) {
        // An empty list leaves the position as is; otherwise it wraps by the item count, e.g. 4
        // items turn position 9 into 1.
        if (realDataSize() == 0) {
            return position;
        }
        return position % MathUtils2.max(realDataSize(), 1);
    }


    /**
     * ui效率优化
     */
    public static final class RecyclerViewHolder extends RecyclerView.ViewHolder{

        public SparseArray<View> views;
        public View rootView;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            views = new SparseArray<View>();
        }

        public static RecyclerViewHolder create(LayoutInflater inflater, ViewGroup parent, int layoutId) {
            // Inflated without attaching, because RecyclerView attaches item views itself.
            View view = inflater.inflate(layoutId, parent, false);
            RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
            return recyclerViewHolder;
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int viewId) {
            // Caches lookups by id; a missing id stores null and is searched again on each call.
            View view = views.get(viewId);
            if (view == null) {
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            return (V) view;
        }
    }
}
