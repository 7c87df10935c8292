/*
 * Declares what a discovery list adapter offers callers over LineItem rows: change notifications
 * for one position, a range or the whole set, an item count, clearing, replacing or inserting item
 * lists, and reading back the held list. It has no behavior of its own, so what the boolean first
 * flag or filtering does rests with each implementation.
 */
package com.duowan.kiwi.listline;

import android.os.Parcelable;

import com.duowan.kiwi.listframe.component.LineItem;

import java.util.List;

import app.core.ItemClickCallback;

public interface BaseDiscoveryAdapter {

    void notifyDataSetChanged();

    void notifyItemChanged(int position);

    void notifyItemRangeChanged(int positionStart, int itemCount);

    void notifyItemRangeInserted(int positionStart, int itemCount);

    int getItemCount();

    void clear();

    void updateData(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> newData, boolean first);

    void updateDataAndFilter(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> newData, boolean first);

    void insert(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, int index);

    void insertHeadDataAndFilter(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> newData);

    List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getLineItemList();
}
