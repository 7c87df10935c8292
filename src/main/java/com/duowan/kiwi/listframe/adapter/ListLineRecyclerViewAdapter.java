/*
 * Holds the rows of a RecyclerView in mViewDataList and chooses a view type for each one. An item
 * whose wrapped object is an ILZDynamicVO gets its type from mLZViewTypeManager, keyed by its URL;
 * every other item uses its own list line type. onCreateViewHolder asks the manager for the URL
 * behind a type and builds a dynamic holder through LZListFrameCreator when one exists, otherwise
 * a holder from ListLineContext. Binding looks up a component in mListLineContext, gives it the
 * list params and a click wrapper that forwards to mListLineCallBack. add, insert, insertList,
 * remove and clear change the list without notifying, so the caller must notify RecyclerView
 * before its next layout; the AndNotify variants and replace notify for themselves.
 */
package com.duowan.kiwi.listframe.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.IListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineContext;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.duowan.kiwi.listframe.lizard.ILZDynamicVO;
import com.duowan.kiwi.listframe.lizard.ILZViewCallBack;
import com.duowan.kiwi.listframe.lizard.ILZViewTypeManager;
import com.duowan.kiwi.listframe.lizard.LZListFrameCreator;
import com.dallevex.mtp.utils.FP;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.core.DynamicViewTypeManager;
import app.core.ItemClickCallback;
import app.core.ListUtils;

/**
 * LineItem Adapter base on RecyclerView.Adapter to display list
 */
public class ListLineRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * Passed as the only argument to DynamicViewTypeManager in createLZViewTypeManager.
     */
    public static final int DYNAMIC_VIEW_TYPE_INITIAL = 10000;

    /**
     * Contains the list of objects that represent the data of this adapter.
     */
    @NonNull
    public final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mViewDataList = new ArrayList<>();

    /**
     * Receives clicks forwarded by the wrapper from createEmptyListLineCallback; while it is null,
     * every click is reported as handled (true).
     */
    public ListLineCallback mListLineCallBack;

    /**
     * Turns a dynamic item's URL into a view type in getItemViewType and turns that type back into
     * a URL in onCreateViewHolder. Both paths skip it when it is null, so then every item uses
     * getListLineItemViewType and every holder comes from ListLineContext.
     */
    public ILZViewTypeManager mLZViewTypeManager;

    /**
     * Handed to LZListFrameCreator only when a dynamic holder is created, so it reaches only
     * holders created after setLzViewCallBack is called.
     */
    public ILZViewCallBack mLzViewCallBack;

    @NonNull
    public ListLineContext mListLineContext = new ListLineContext();

    /**
     * get() returns null once the activity has been collected, and that null is passed straight to
     * bindViewHolder.
     */
    @NonNull
    public WeakReference<Activity> mActivity;

    /**
     * When set, createListLineParams returns this same instance for every bind instead of building
     * a default.
     */
    public ListLineParams mListLineParams;

    public ListLineRecyclerViewAdapter(@NonNull Activity activity) {
        // Calls the overridable factory, which lets a subclass supply its own type manager or
        // none.
        this.mLZViewTypeManager = createLZViewTypeManager();
        this.mActivity = new WeakReference<>(activity);
    }

    /**
     * @return true if is LZ view
     * @see {@link ILZDynamicVO}
     */
    public boolean isLZItem(LineItem item) {
        // Null-safe: a null item or a plain wrapped object counts as not dynamic.
        return item != null && item.getLineItem() instanceof ILZDynamicVO;
    }

    public ILZViewTypeManager createLZViewTypeManager() {
        return new DynamicViewTypeManager(DYNAMIC_VIEW_TYPE_INITIAL);
    }

    /**
     * Adds the specified object at the end of the array.
     *
     * @param object The object to add at the end of the array.
     */
    public void add(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> object) {
        ListUtils.add(mViewDataList, object);
    }

    /**
     * {@link #mViewDataList} Add the specified object at the end of the array.
     *
     * @param lineItemList lineItem to {@link #mViewDataList}
     */
    public void add(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineItemList) {
        ListUtils.addAll(mViewDataList, lineItemList, false);
    }

    /**
     * {@link #mViewDataList} Add the specified object at the end of the array, then notify item range inserted.
     *
     * @param lineItemList lineItem to {@link #mViewDataList}
     */
    public void addAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineItemList) {
        // Any exception is caught and passed to KLog.error and ArkUtils.crashIfDebug instead of
        // propagating to the caller.
        try {
            int start = mViewDataList.size();
            ListUtils.addAll(mViewDataList, lineItemList, false);
            // The range starts at the first appended item. Appending 3 items to 5 gives size 8
            // and an inserted range of (5, 3).
            notifyItemRangeInserted(start, mViewDataList.size() - start);
        } catch (Exception e) {
            KLog.error("ListLineRecyclerViewAdapter", e);
            ArkUtils.crashIfDebug(e, "ListLineRecyclerViewAdapter");
        }
    }

    /**
     * Remove all elements from the list.
     */
    public void clear() {
        ListUtils.clear(mViewDataList);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // A type that has a URL gets a dynamic holder; when getUrl gives an empty or null URL (per
        // FP.empty) the fixed-type path below is used.
        if (mLZViewTypeManager != null) {
            String url = mLZViewTypeManager.getUrl(viewType);
            if (!FP.empty(url)) {
                KLog.info("HeaderFooterListLineAdapter", "ListLineRecyclerViewAdapter onCreateViewHolder " + " create: ");
                if (ArkValue.debuggable()) {
                    KLog.debug("ListLineRecyclerViewAdapter", "[ListLineRecyclerViewAdapter] onCreateViewHolder i: %s, url: %s", viewType, url);
                }
                return LZListFrameCreator.createViewHolder(parent, url, viewType, mLzViewCallBack);
            }
        }
        return ListLineContext.createRecycleViewHolder(parent, viewType);
    }

    public void notifyRealItemChanged(int position) {
        notifyItemChanged(position);
    }

    public void notifyRealItemChanged(int position, @Nullable Object payload) {
        // Positions at or past the end are dropped: with 5 items, position 5 sends no
        // notification.
        if (position < getItemCount()) {
            notifyItemChanged(position, payload);
        }
    }

    public void notifyRealItemRangeInsert(int positionStart, int itemCount) {
        notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Full binds pass null payloads, so components see null rather than an empty list.
        onBindViewHolder(holder, position, null);
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @Nullable List<Object> payloads) {
        // Out-of-range positions yield a null item, which is passed to getListLineComponent as it
        // is.
        LineItem<? extends Parcelable, ? extends ItemClickCallback> item = ListUtils.get(mViewDataList, position, null);
        IListLineComponent listLineComponent = mListLineContext.getListLineComponent(item, position);
        // Params are pushed before each bind, either the shared mListLineParams or a newly built
        // default.
        listLineComponent.putCompactListParams(createListLineParams());
        // The cast requires every holder this adapter creates to be a ListViewHolder.
        listLineComponent.bindViewHolder(mActivity.get(), (ListViewHolder) holder, position, createEmptyListLineCallback(), payloads);
    }

    /**
     * A new wrapper is made on each bind; it reads mListLineCallBack only when a click happens, so
     * a callback set later also reaches rows that are already bound.
     */
    public ListLineCallback createEmptyListLineCallback() {
        return new ListLineCallback() {
            @Override
            public boolean onClick(ClickEvent event) {
                if (null != mListLineCallBack) {
                    return mListLineCallBack.onClick(event);
                } else {
                    return true;
                }
            }
        };
    }

    public int getViewTypeCount() {
        // Not a RecyclerView.Adapter method; it returns 0 here.
        return 0;
    }

    @NonNull
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSource() {
        // Returns the live list; changes made through it send RecyclerView no notification.
        return mViewDataList;
    }

    /**
     * 获取数据源的拷贝,防止外界直接修改列表导致的并发异常
     *
     * @return
     */
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getDataSourceCopy() {
        // The copy holds the same item references, but later adds or removes on either list do not
        // affect the other.
        return new ArrayList<LineItem<? extends Parcelable, ? extends ItemClickCallback>>(mViewDataList);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Nullable
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> getItem(int position) {
        // The upper check lets position == size through; ListUtils.get then supplies the null
        // default.
        if (FP.empty(mViewDataList) || position > mViewDataList.size() || position < 0) {
            return null;
        }
        return ListUtils.get(mViewDataList, position, null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        return mViewDataList.size();
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public int getItemViewType(int position) {
        // Items with a dynamic object take the type the manager assigns to their URL; items with
        // other objects use their own type, and a missing item gets type 0.
        LineItem<? extends Parcelable, ? extends ItemClickCallback> item = ListUtils.get(mViewDataList, position, null);
        if (item != null) {
            if (isLZItem(item) && mLZViewTypeManager != null) {
                return mLZViewTypeManager.getItemViewType(((ILZDynamicVO) item.getLineItem()).getUrl());
            }
            return item.getListLineItemViewType();
        } else {
            return 0;
        }
    }

    @NonNull
    public ListLineContext getListLineContext() {
        return mListLineContext;
    }

    public void setLzViewCallBack(ILZViewCallBack lzViewCallBack) {
        mLzViewCallBack = lzViewCallBack;
    }

    public int getPosition(LineItem<? extends Parcelable, ? extends ItemClickCallback> object) {
        return ListUtils.indexOf(mViewDataList, object);
    }

    public void insert(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> object, int index) {
        ListUtils.add(mViewDataList, index, object);
    }

    public void insertAndNotify(@NonNull LineItem<? extends Parcelable, ? extends ItemClickCallback> object, int index) {
        try {
            insert(object, index);
            // Notifies at the same index that was passed to insert, so the two must agree.
            notifyItemInserted(index);
        } catch (Exception e) {
            ArkUtils.crashIfDebug("ListLineRecyclerViewAdapter", e);
            KLog.error("ListLineRecyclerViewAdapter", e);
        }
    }

    public void insertList(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list, int index) {
        ListUtils.addAll(mViewDataList, index, list, false);
    }

    public void insertListAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> list, int index) {
        insertList(list, index);
        // The range covers list.size() positions from index: inserting 3 items at index 2 marks
        // positions 2 to 4.
        notifyItemRangeInserted(index, list.size());
    }

    public LineItem<? extends Parcelable, ? extends ItemClickCallback> remove(LineItem<? extends Parcelable, ? extends ItemClickCallback> object) {
        int index = ListUtils.indexOf(mViewDataList, object);
        // Returns null when the item is absent, otherwise the item that was removed.
        if (index < 0)
            return null;
        return (LineItem) ListUtils.remove(mViewDataList, index);
    }

    public boolean removeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> object) {
        int index = ListUtils.indexOf(mViewDataList, object);
        if (index >= 0) {
            ListUtils.remove(mViewDataList, index);
            notifyItemRemoved(index);
            return true;
        }
        return false;
    }

    public boolean removeChangeAndNotify(LineItem<? extends Parcelable, ? extends ItemClickCallback> object) {
        int index = ListUtils.indexOf(mViewDataList, object);
        if (index >= 0) {
            ListUtils.remove(mViewDataList, index);
            notifyItemRemoved(index);
            // Rows after the removed one shift up, so they are rebound so that content depending
            // on position refreshes. With 6 items, removing index 2 leaves 5 and marks the range
            // (2, 3); removing the last item makes index equal the new size, and no range is sent.
            if (index != mViewDataList.size()) {
                notifyItemRangeChanged(index, mViewDataList.size() - index);
            }
            return true;
        }
        return false;
    }

    /**
     * 替换数据
     *
     * @param lineItemList
     */
    public void replace(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineItemList) {
        KLog.info("BaseRecommendRefreshTrace", "ListLineRecyclerViewAdapter replace start: ");
        // The list is cleared and notified, then refilled and notified again; replaceAndNotify
        // runs the same steps. An exception is caught and logged, not rethrown.
        try {
            ListUtils.clear(mViewDataList);
            notifyDataSetChanged();
            ListUtils.addAll(mViewDataList, lineItemList, false);
            notifyDataSetChanged();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("BaseRecommendRefreshTrace  replace", e);
            KLog.error("BaseRecommendRefreshTrace replace", e);
        }
    }

    /**
     * 替换数据 & Notify DataSetChanged
     *
     * @param lineItemList
     */
    public void replaceAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> lineItemList) {
        KLog.info("BaseRecommendRefreshTrace", "ListLineRecyclerViewAdapter replaceAndNotify start: ");
        try {
            ListUtils.clear(mViewDataList);
            notifyDataSetChanged();
            ListUtils.addAll(mViewDataList, lineItemList, false);
            notifyDataSetChanged();
        } catch (Exception e) {
            ArkUtils.crashIfDebug("BaseRecommendRefreshTrace replaceAndNotify", e);
            KLog.error("BaseRecommendRefreshTrace replaceAndNotify", e);
        }
    }

    @Deprecated
    public void setListLineCallback(ListLineCallback listLineCallback) {
        mListLineCallBack = listLineCallback;
    }

    public void setListLineParams(ListLineParams params) {
        this.mListLineParams = params;
    }

    /**
     * 创建 ListLineParams
     *
     * @return ListLineParams
     */
    public ListLineParams createListLineParams() {
        // Without preset params, each call builds a new instance whose page, section, column, ref
        // and extra are all empty strings.
        if (this.mListLineParams != null) {
            return this.mListLineParams;
        }

        ListLineParams.Builder builder = new ListLineParams.Builder();
        builder.setPageName("");
        builder.setSectionName("");
        builder.setColumnName("");
        builder.setRef("");
        builder.setExtra("");
        return builder.build();
    }
}
