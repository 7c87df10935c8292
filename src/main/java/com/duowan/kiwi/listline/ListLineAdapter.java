/*
 * RecyclerView adapter over one mutable list of LineItem rows; each row's view type comes from the
 * item, and binding is handed to the component that ListLineContext picks for that item. Methods
 * come in pairs: the DataOnly variants only change the list, while the AndNotify variants also
 * send the matching RecyclerView notification, so callers of a DataOnly variant must notify
 * themselves. Each bind gets a new set of parameters whose fields are all empty strings, and a
 * click callback that marks every click as handled.
 */
package com.duowan.kiwi.listline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ui.widget.ViewHolder;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.listframe.component.IListLineComponent;
import com.duowan.kiwi.listframe.component.LineItem;
import com.duowan.kiwi.listframe.component.ListLineCallback;
import com.duowan.kiwi.listframe.component.ListLineContext;
import com.duowan.kiwi.listframe.component.ListLineParams;
import com.duowan.kiwi.listframe.component.ListViewHolder;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ItemClickCallback;
import app.core.ListUtils;

public class ListLineAdapter extends RecyclerView.Adapter<ViewHolder> {
    public static final String TAG = "ListLineAdapter";

    /**
     * The same list is exposed through getRealLineItemList and to subclasses, so any change made
     * outside must be followed by a notify call.
     */
    @NonNull
    public final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> mViewDataList = new ArrayList<>();

    @NonNull
    public Activity mActivity;

    @NonNull
    public ListLineContext mListLineContext = new ListLineContext();

    public ListLineAdapter(@NonNull Activity activity) {
        mActivity = activity;
    }

    public void appendAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        ListUtils.addAll(mViewDataList, data, false);
        notifyDataSetChanged();
    }

    public void appendData(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        ListUtils.addAll(mViewDataList, data, false);
    }

    public void clear() {
        ListUtils.clear(mViewDataList);
    }

    /**
     * Returns true for every click, marking it handled without doing anything else.
     */
    private ListLineCallback createEmptyListLineCallback() {
        return new ListLineCallback() {
            @Override
            public boolean onClick(ClickEvent clickEvent) {
                return true;
            }
        };
    }

    /**
     * Every tag, section and entry name is set to the empty string.
     */
    public ListLineParams createListLineParams() {
        ListLineParams.Builder builder = new ListLineParams.Builder();
        builder.setReportTag("");
        builder.setCurTagName("");
        builder.setCurTagId("");
        builder.setSectionName("");
        builder.setEntryName("");
        return builder.build();
    }

    /**
     * The bounds check allows position == size; ListUtils.get with the null default then covers
     * that index.
     */
    @Nullable
    @SuppressLint("AvoidExMethodDefaultNull")
    public LineItem<? extends Parcelable, ? extends ItemClickCallback> getItem(int position) {
        if (FP.empty(mViewDataList) || position > mViewDataList.size() || position < 0) {
            return null;
        }
        return ListUtils.get(mViewDataList, position, null);
    }

    @Override
    public int getItemCount() {
        return mViewDataList.size();
    }

    /**
     * Returns type 0 when no item exists at the position.
     */
    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public int getItemViewType(int position) {
        LineItem data = ListUtils.get(mViewDataList, position, null);
        if (data == null) {
            return 0;
        }
        return data.getListLineItemViewType();
    }

    /**
     * New list holding the same item references; later changes to the adapter do not affect it.
     */
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getLineItemListCopy() {
        return new ArrayList<>(mViewDataList);
    }

    @NonNull
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getRealLineItemList() {
        return mViewDataList;
    }

    public void insertItemAndNotify(@NonNull LineItem item, int position) {
        insertItemDataOnly(item, position);
        notifyItemInserted(position);
    }

    public void insertItemDataOnly(@NonNull LineItem item, int position) {
        ListUtils.add(mViewDataList, position, item);
    }

    /**
     * Notifies dataList.size() rows because this path adds every item without filtering.
     */
    public void insertItemListAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> dataList, int position) {
        insertItemListDataOnly(dataList, position);
        notifyItemRangeInserted(position, dataList.size());
    }

    public void insertItemListDataOnly(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> dataList, int position) {
        ListUtils.addAll(mViewDataList, position, dataList, false);
    }

    /**
     * remove the given item
     *
     * @param lineItem
     */
    public void removeItemAndNotify(LineItem lineItem) {
        // A null item or an empty list returns before the search.
        if (lineItem == null || getItemCount() <= 0) {
            return;
        }
        // indexOf gives -1 for an item that is not in the list; that case is logged and nothing is
        // removed.
        int position = ListUtils.indexOf(getRealLineItemList(), lineItem);
        if (position < 0) {
            KLog.info(TAG, "removeItemAndNotify position is -1");
            return;
        }
        removeItemAndNotify(position);
    }

    /**
     * remove item by position
     *
     * @param position
     */
    public LineItem removeItemAndNotify(int position) {
        // The row is removed from the list before notifyItemRemoved, so the adapter count already
        // matches when RecyclerView reacts.
        LineItem item = removeItemDataOnly(position);
        notifyItemRemoved(position);
        return item;
    }

    public LineItem removeItemDataOnly(int position) {
        return (LineItem) ListUtils.remove(mViewDataList, position);
    }

    /**
     * Clears and refills the list, then redraws everything with a full data-set change.
     */
    public void replaceAndNotify(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> dataList) {
        ListUtils.clear(mViewDataList);
        ListUtils.addAll(mViewDataList, dataList, false);
        notifyDataSetChanged();
    }

    public void replaceData(@NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> dataList) {
        ListUtils.clear(mViewDataList);
        ListUtils.addAll(mViewDataList, dataList, false);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder depends only on viewType, so every row that reports the same type shares one
        // holder kind.
        return ListLineContext.createRecycleViewHolder(parent, viewType);
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The component is looked up from the item and its position, and it gets its parameters
        // before it binds.
        IListLineComponent listLineComponent = mListLineContext.getListLineComponent(ListUtils.get(mViewDataList, position, null), position);
        listLineComponent.putCompactListParams(createListLineParams());
        listLineComponent.bindViewHolder(mActivity, (ListViewHolder) holder, position, createEmptyListLineCallback());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The base implementation ignores payloads and does a full bind through the two-argument
        // onBindViewHolder.
        super.onBindViewHolder(holder, position, payloads);
    }
}
