/*
 * Shows the giftable packages as GoTVShowGiftView rows built in code, and reports taps to an
 * optional OnGiftSelectedListener. mSelectPosition, inherited from the base adapter, marks one row
 * as selected. When that row is bound, the listener is told about its package, so a selection is
 * reported whenever it is drawn, including on first display at position 0. A tap notifies the
 * listener first and only then records the new selection.
 */
package com.duowan.kiwi.gotv.impl.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.HUYA.OnTVItemPackage;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.gotv.impl.giftmode.view.GoTVShowGiftView;
import com.duowan.kiwi.interaction.api.IInteractionComponent;

import app.core.OrientationUtil;
import app.core.ListUtils;
import app.core.ServiceCenter2;

public class GoTVShowSendGiftSetAdapter extends BaseGoTVShowAdapter<GoTVShowSendGiftSetAdapter.GiftViewHolder> {
    public OnGiftSelectedListener mOnGiftSelectedListener;

    public GoTVShowSendGiftSetAdapter(Context context) {
        super(context);
    }

    /**
     * The base class is declared with the raw adapter type, so this override casts the holder and
     * forwards it to the typed overload.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((GiftViewHolder) holder, position);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void onBindViewHolder(final GiftViewHolder holder, final int position) {
        // The selected state is set before the null check, so even a row with no package shows
        // whether it is selected.
        holder.giftView.setSelectedPosition(position == mSelectPosition);
        final OnTVItemPackage onTVItemPackage = ListUtils.get(mGiftItems, position, null);

        if (position == mSelectPosition) {
            if (null != mOnGiftSelectedListener && null != onTVItemPackage) {
                mOnGiftSelectedListener.onGiftClick(holder.giftView, position, onTVItemPackage);
            } else if (ArkValue.debuggable()) {
                KLog.debug("GoTVShowSendGiftSetAdapter", "mOnGiftSelectedListener is null");
            }
        }

        if (onTVItemPackage == null) {
            KLog.info("GoTVShowSendGiftSetAdapter", "onTVItemPackage is null");
            return;
        }

        // The position and package are captured at bind time, so a tap reports the values from
        // this binding.
        holder.giftView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mOnGiftSelectedListener) {
                    mOnGiftSelectedListener.onGiftClick(holder.giftView, position, onTVItemPackage);
                    // This runs before mSelectPosition is updated, so prePosition is still the old
                    // selection. No notify call follows, so redrawing the previous and new rows is
                    // up to the listener.
                    mOnGiftSelectedListener.onGiftSelected(mSelectPosition, position);
                }
                mSelectPosition = position;
                KLog.info("GoTVShowHomeSendGiftView", "position: " + position);
            }
        });
        holder.giftView.setGiftInfo(onTVItemPackage.iItemId);
        // The item count is formatted into the gift_set_num string and drawn in the package's
        // iTVColor style.
        holder.giftView.setTVTextInfo(BaseApp.gContext.getString(R.string.gift_set_num, onTVItemPackage.iItemNum), onTVItemPackage.iTVColor);
        updateItemViewWidth(holder);
    }

    public void updateItemViewWidth(GiftViewHolder holder) {
        // 计算出的宽度目前未应用到条目上
        int screenWidth;

        // In landscape the width comes from the interaction fragment; in portrait it is the full
        // screen width.
        if (OrientationUtil.isLandscape()) {
            screenWidth = ServiceCenter2.getService(IInteractionComponent.class).getUI().getLandscapeInteractionFragmentWidth();
        } else {
            screenWidth = ArkValue.gScreenWidth;
        }

        ArkValue.gContext.getResources().getDimensionPixelSize(R.dimen.go_tv_show_dialog_send_gift_item_width);
    }

    @Override
    public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row view is created in code with the adapter's context instead of being inflated
        // from a layout.
        return new GiftViewHolder(new GoTVShowGiftView(mContext));
    }

    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        public GoTVShowGiftView giftView;

        public GiftViewHolder(GoTVShowGiftView itemView) {
            super(itemView);
            this.giftView = itemView;
        }
    }

    /**
     * onGiftClick passes the tapped view, its position and its package. onGiftSelected passes the
     * old selected position and the new one.
     */
    public interface OnGiftSelectedListener {
        void onGiftClick(View view, int position, OnTVItemPackage onTVItemPackage);

        void onGiftSelected(int prePosition, int position);
    }

    public void setOnGiftSelectedListener(OnGiftSelectedListener onGiftSelectedListener) {
        this.mOnGiftSelectedListener = onGiftSelectedListener;
    }

}
