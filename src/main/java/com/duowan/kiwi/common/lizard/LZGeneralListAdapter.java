/*
 * RecyclerView adapter over an untyped list. Every row inflates the same item layout, and when
 * that root view is an LZGeneralListItem it receives the item at its position plus the node
 * context delegate. The fragment swaps or extends the list through replaceAndNotify and
 * appendAndNotify, and both redraw all rows.
 */
package com.duowan.kiwi.common.lizard;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.R;
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

public class LZGeneralListAdapter extends RecyclerView.Adapter<LZGeneralListAdapter.GeneralViewHolder> {

    public static class GeneralViewHolder extends RecyclerView.ViewHolder {

        public GeneralViewHolder(@androidx.annotation.NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * getData returns this list itself, so callers such as the span lookup see later changes.
     */
    public List mDataList;
    public ILZNodeContextDelegate mDelegate;

    public LZGeneralListAdapter(ILZNodeContextDelegate delegate) {
        mDataList = new ArrayList();
        mDelegate = delegate;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return null != mDataList ? mDataList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull GeneralViewHolder holder, int position) {
        // An out-of-range position yields null rather than an exception.
        @SuppressLint("AvoidExMethodDefaultNull")
        Object object = ListUtils.get(mDataList, position, null);
        View itemView = holder.itemView;
        // Rows whose root is not an LZGeneralListItem stay unbound.
        if (itemView instanceof LZGeneralListItem) {
            LZGeneralListItem listItem = (LZGeneralListItem) itemView;
            listItem.initWithData(object, mDelegate);
        }
    }

    @androidx.annotation.NonNull
    @Override
    public GeneralViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lz_general_list_item, parent, false);
        if (view != null) {
            return new GeneralViewHolder(view);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public void replaceAndNotify(List arrayList) {
        // Clears before adding, so passing an empty list leaves the adapter empty.
        ListUtils.clear(mDataList);
        ListUtils.addAll(mDataList, arrayList, true);
       notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void appendAndNotify(List arrayList) {
        // A null list appends nothing instead of failing.
        if(arrayList == null) {
            arrayList = new ArrayList();
        }
        ListUtils.addAll(mDataList, arrayList, false);
        // Redraws every row, not just the appended range.
        notifyDataSetChanged();
    }

    public List<?> getData() {
        return mDataList;
    }
}
