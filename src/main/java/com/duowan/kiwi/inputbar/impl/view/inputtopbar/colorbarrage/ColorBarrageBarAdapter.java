/*
 * Feeds the colour grid, with one extra default entry at index 0, so the count is the data size
 * plus one, or just 1 when there is no data. Index 0 draws its view with matchFirstView and
 * reports clicks as (null, 0). Every later index n shows data item n-1 and reports that item with
 * n. Drawing is passed to the bind listener, and an item counts as selected when its own position
 * id matches the stored selection.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.inputbar.impl.R;
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarrage.widget.BarrageColorChooseView;

import java.util.List;

import app.core.BarrageColorItem;
import app.core.ListUtils;

public class ColorBarrageBarAdapter extends RecyclerView.Adapter<ColorBarrageBarAdapter.ColorBarrageBarViewHolder> {
    public static final String TAG = "ColorBarrageBarAdapter";

    public Context mContext;
    public List<BarrageColorItem> mData;
    /**
     * Compared with each item's getPosition() id, not with the adapter index. 0 means the default
     * entry.
     */
    public int mDefaultSelectedPosition = 0;
    public OnColorBarrageListener mColorBarrageListener;
    public OnColorBarrageBarItemClickListener mColorBarrageBarItemClickListener;

    public ColorBarrageBarAdapter(Context context, OnColorBarrageListener listener) {
        mContext = context;
        mColorBarrageListener = listener;
    }

    @Override
    public ColorBarrageBarViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(mContext).inflate(2131493082, null);
        return new ColorBarrageBarViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // For example, 8 colours give 9 items.
        return mData != null ? 1 + mData.size() : 1;
    }

    public void setColorBarrageBarItemClickListener(OnColorBarrageBarItemClickListener listener) {
        mColorBarrageBarItemClickListener = listener;
    }

    /**
     * Up to data.size() is allowed because of the leading default entry. With 8 items, 8 is
     * accepted, while 9 changes neither the data nor the selection.
     */
    public void setSelectedItem(List<BarrageColorItem> data, int selectedItem) {
        if (data != null && selectedItem >= 0 && selectedItem <= data.size()) {
            mDefaultSelectedPosition = selectedItem;
            mData = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Has no range check and rebinds every item.
     */
    public void setSelection(int selection) {
        mDefaultSelectedPosition = selection;
        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("AvoidExMethodDefaultNull")
    public void onBindViewHolder(ColorBarrageBarViewHolder holder, int position) {
        // The default entry returns before any bind listener call, so onBindItem never sees index
        // 0.
        if (position == 0) {
            holder.colorChooseView.matchFirstView();
            holder.colorChooseView.setOnClickListener(v -> {
                mColorBarrageBarItemClickListener.onItemClick(null, 0);
            });
            return;
        }
        // Index n reads data item n-1. A null result leaves the view with no click listener and no
        // binding.
        BarrageColorItem messageStyleModel = ListUtils.get(mData, position - 1, null);
        if (messageStyleModel == null) {
            return;
        }
        holder.colorChooseView.setOnClickListener(v ->
                mColorBarrageBarItemClickListener.onItemClick(messageStyleModel, position));
        int id = messageStyleModel.getPosition();
        int imgIconResId = messageStyleModel.getLevelIconResId();
        boolean isNew = messageStyleModel.isNew();
        // An item whose own position is below 1 can still be clicked, but it gets no new flag and
        // no onBindItem call.
        if (id < 1) {
            return;
        }
        holder.colorChooseView.setNewFlagShow(isNew);
        if (mColorBarrageListener != null) {
            mColorBarrageListener.onBindItem(holder.colorChooseView, id, imgIconResId, mDefaultSelectedPosition == id);
        }
    }

    public interface OnColorBarrageListener {
        void onBindItem(BarrageColorChooseView holder, int messageStyle, int levelIconResId, boolean selected);
    }

    public interface OnColorBarrageBarItemClickListener {
        void onItemClick(BarrageColorItem barrageColorItem, int position);
    }

    public static class ColorBarrageBarViewHolder extends RecyclerView.ViewHolder {
        public BarrageColorChooseView colorChooseView;

        public ColorBarrageBarViewHolder(View itemView) {
            super(itemView);
            colorChooseView = itemView.findViewById(R.id.color_choose_view);
        }
    }
}
