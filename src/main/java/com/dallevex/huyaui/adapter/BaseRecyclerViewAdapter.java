/*
 * A RecyclerView adapter base that keeps its own copy of the data, inflates one layout per view
 * type, and leaves binding to the subclass's convert. onCreateViewHolder maps a view type to a
 * layout through the parallel mTypes and mLayoutIds arrays. onBindViewHolder passes the item at
 * each position to convert. RecyclerViewHolder caches child views looked up by id. The data is
 * replaced as a whole through clearAndAddList, which also refreshes the list.
 */
package com.dallevex.huyaui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 本adapter封装ViewHolder的创建方法、提供clearAndAddList、getDataObject方法。
 * <p>
 * 泛型T封装数据，初始化获取List，但add操作需要同时调用 notifyItem。所以添加clearAndAddList方法
 * 多种布局时通过layoutIds与types一一对应
 * </p>
 */
public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewAdapter.RecyclerViewHolder> {

    public Context mContext;
    /**
     * The constructors copy the given items into this list, so later changes to the caller's list
     * are not seen. A null or empty list leaves the adapter empty.
     */
    public final List<T> mList = new ArrayList<>();

    public LayoutInflater mInflater;

    public int[] mLayoutIds;
    /**
     * Parallel to mLayoutIds: the view type at index i uses the layout at index i. The
     * single-layout constructor leaves this null.
     */
    public int[] mTypes;

    public BaseRecyclerViewAdapter(Context context, List<T> list, int layoutId) {
        init(context, list, new int[]{layoutId}, null);
    }

    public BaseRecyclerViewAdapter(Context context, List<T> list, @NonNull int[] layoutIds, @NonNull int[] types) {
        init(context, list, layoutIds, types);
    }

    private void init(Context context, List<T> list, @NonNull int[] layoutIds, int[] types) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        if (list != null && !list.isEmpty())
            mList.addAll(list);
        mLayoutIds = layoutIds;
        mTypes = types;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        convert(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when items before it are added or removed.
        return position;
    }

    /**
     * 转换方法，子类重写。
     */
    public abstract void convert(RecyclerViewHolder holder, T item, int position);

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RecyclerViewHolder.create(mInflater, parent, searchLayoutId(viewType));
    }

    /**
     * For example, with mTypes {1, 2} and mLayoutIds {A, B}, type 2 returns B. When mTypes is
     * null, every type gets mLayoutIds[0]. A type that is not in mTypes yields 0, and that value
     * is passed on to the inflater.
     */
    private int searchLayoutId(int viewType){
        if (mTypes != null)
            for (int i = 0, len = mTypes.length; i < len; i++) {
                if (viewType == mTypes[i]) return mLayoutIds[i];
            }
        else
            return mLayoutIds[0];
        // 这里不抛出异常
        return 0;
    }

    /**
     * 主要用于刷新adapter时使用，因为对于adapter来说应该明确如何增删改，我们的adapter主要是作为显示适配器，此处仅提供部分操作
     * 清空整个集合，然后添加新集合，此时默认把集合的增删交给外部，adapter主要是显示适配效果
     */
    public void clearAndAddList(List<T> list) {
        mList.clear();
        // list must not be null, because ArrayList.addAll throws on null after the old items have
        // already been cleared.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 主要用于recyclerView的部分定制area，获得对应的数据对象，为了方便修改数据进而刷新显示
     * 约束：子类只能修改数据对象内的数据，不能修改数据对象指向的元素，即不能新建对象，创建新的赋值到该元素
     */
    public T getDataObject(int position) {
        // Returns the element the adapter holds, so changes made to it appear once the caller
        // notifies the adapter.
        return mList.get(position);
    }

    public static final class RecyclerViewHolder extends RecyclerView.ViewHolder {

        public SparseArray<View> views = new SparseArray<>();
        public View rootView;

        public RecyclerViewHolder(View view) {
            super(view);
            rootView = view;
        }

        public static RecyclerViewHolder create(LayoutInflater inflater, ViewGroup parent, int layoutId) {
            View view = inflater.inflate(layoutId, parent, false);
            return new RecyclerViewHolder(view);
        }

        public View getRootView() {
            return rootView;
        }

        public RecyclerViewHolder setOnClickListener4(View.OnClickListener listener) {
            if (getRootView() != null)
                getRootView().setOnClickListener(listener);
            return this;
        }

        public RecyclerViewHolder setText3(@IdRes int viewId, CharSequence content) {
            View view = getView(viewId);
            // A missing view, or one that is not a TextView, is skipped without error. The holder
            // is returned so calls can be chained.
            if (view instanceof TextView) {
                ((TextView)view).setText(content);
            }
            return this;
        }

        public RecyclerViewHolder setVisibility(@IdRes int viewId, int status) {
            View view = getView(viewId);
            if (view != null)
                view.setVisibility(status);
            return this;
        }

        public <V extends View> V getView(@IdRes int viewId) {
            View view = views.get(viewId);
            if (view == null) {
                // A miss, or a cached null, runs findViewById again, so an absent id is searched
                // for on every call.
                view = rootView.findViewById(viewId);
                views.put(viewId, view);
            }
            // This cast is unchecked, so a wrong V fails with a ClassCastException where the
            // caller assigns the result.
            return (V) view;
        }
    }
}
