/*
 * Adds duplicate checks to ListLineAdapter's insert paths, all working on the one list that
 * getRealLineItemList returns. Two items count as the same when isSameItem finds them equal
 * through equals, and each check is a linear scan of the current rows. updateData and
 * updateDataAndFilter add rows without any duplicate check.
 */
package com.duowan.kiwi.listline;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.duowan.kiwi.listframe.component.LineItem;
import com.dallevex.mtp.utils.FP;

import java.util.List;

import app.core.ItemClickCallback;
import app.core.ListUtils;

/**
 * Adapter that skips items already present when inserting.
 */
public class BaseRecycListLineAdapter extends ListLineAdapter implements BaseDiscoveryAdapter {

    public BaseRecycListLineAdapter(@NonNull Activity activity, @NonNull List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        super(activity);
    }

    /**
     * A null first item never matches; otherwise the result rests on LineItem.equals.
     */
    public boolean isSameItem(LineItem lineItem1, LineItem lineItem2) {
        if (lineItem1 == null) {
            return false;
        }
        return lineItem1.equals(lineItem2);
    }

    /**
     * The count is read again for each item, so items added earlier in the same call are checked
     * too: [A] plus [B, B, A] gives [A, B].
     */
    public void addIfNoExist(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        for (LineItem<? extends Parcelable, ? extends ItemClickCallback> item : data) {
            int oriCount = getItemCount();
            boolean canAdd = true;
            for (int i = 0; i < oriCount; i++) {
                if (!isSameItem(item, getItem(i))) {
                    continue;
                }
                canAdd = false;
                break;
            }

            if (canAdd) {
                ListUtils.add(getRealLineItemList(), item);
            }
        }
    }

    @Override
    public List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> getLineItemList() {
        return getRealLineItemList();
    }

    @Override
    public void insert(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> items, int position) {
        if (FP.empty(items)) {
            return;
        }
        insertIfNoExist(items, position);
    }

    @Override
    public void insertHeadDataAndFilter(final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data) {
        if (FP.empty(data)) {
            return;
        }
        insertIfNoExist(data, 0);
    }

    /**
     * Empty input returns before the clear, so demand false with no data keeps the old rows.
     */
    @Override
    public void updateData(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, boolean demand) {
        if (FP.empty(data)) {
            return;
        }

        if (!demand) {
            ListUtils.clear(getRealLineItemList());
        }
        ListUtils.addAll(getRealLineItemList(), data, false);
    }

    /**
     * Both branches write to the same list, since getRealLineItemList returns mViewDataList.
     */
    @Override
    public void updateDataAndFilter(final List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, boolean demand) {
        if (FP.empty(data)) {
            return;
        }

        if (!demand) {
            ListUtils.clear(getRealLineItemList());
            ListUtils.addAll(getRealLineItemList(), data, false);
        } else {
            ListUtils.addAll(mViewDataList, data, false);
        }
    }

    /**
     * Walks the input backwards and inserts each kept item at the same position, so the kept items
     * keep their input order: [A, B, C] at 0 into [X] gives C, then B, then A, ending as [A, B, C,
     * X].
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public void insertIfNoExist(List<LineItem<? extends Parcelable, ? extends ItemClickCallback>> data, int position) {
        for (int i = data.size() - 1; i >= 0; i--) {
            int oriCount = getItemCount();
            boolean canAdd = true;
            for (int j = 0; j < oriCount; j++) {
                if (!isSameItem(ListUtils.get(data, i, null), getItem(j))) {
                    continue;
                }
                canAdd = false;
                break;
            }

            if (canAdd) {
                ListUtils.add(getRealLineItemList(), position, ListUtils.get(data, i, null));
            }
        }
    }
}
