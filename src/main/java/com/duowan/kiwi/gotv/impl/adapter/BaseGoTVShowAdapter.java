/*
 * Adapter base for RecyclerViews that show a list of OnTVItemPackage entries and keep a selected
 * index that subclasses read while binding. Callers push data through updateTVItemPackage, which
 * keeps only non-null entries whose prop, looked up by iItemId in the props module, exists and is
 * on shelves. It then swaps in the filtered list and redraws every row. Until the first update the
 * item count is zero.
 */
package com.duowan.kiwi.gotv.impl.adapter;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.OnTVItemPackage;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.props.api.bean.PropItem;
import com.duowan.kiwi.props.api.component.IPropsComponent;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;
import app.core.ServiceCenter2;

public abstract class BaseGoTVShowAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter {
    public Context mContext;
    /**
     * Replaced as a whole by each update and never modified in place, so subclasses may read it
     * while binding.
     */
    public List<OnTVItemPackage> mGiftItems;
    //选中的Position
    public int mSelectPosition = 0;

    public BaseGoTVShowAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return mGiftItems == null ? 0 : mGiftItems.size();
    }

    /**
     * Pass isFirst as true for a fresh data set so the selection returns to the first row;
     * otherwise mSelectPosition is kept as it was, whatever the new list size.
     */
    public void updateTVItemPackage(@Nullable List<OnTVItemPackage> giftItems, boolean isFirst) {
        if (isFirst) {
            mSelectPosition = 0;
        }
        // A new list is built on every call, so an empty or null input leaves the adapter with an
        // empty list rather than null.
        List<OnTVItemPackage> oldItemPackage = new ArrayList<>();
        //过滤下架的道具
        if (!FP.empty(giftItems)) {
            for (OnTVItemPackage tvItemPackage : giftItems) {
                if (tvItemPackage == null) {
                    continue;
                }
                PropItem propItem = ServiceCenter2.getService(IPropsComponent.class).getPropsModule().getProp(tvItemPackage.iItemId);
                if (propItem != null && propItem.isOnShelves()) {
                    ListUtils.add(oldItemPackage, tvItemPackage);
                }
            }
        }
        KLog.info("GoTVShowSendGiftSetAdapter", "updateTVItemPackage giftItems before:" + giftItems + " after:" + oldItemPackage);
        mGiftItems = oldItemPackage;
        // A full refresh is used because filtering can drop any entries, so positions cannot be
        // mapped from the old list.
        notifyDataSetChanged();
    }
}
