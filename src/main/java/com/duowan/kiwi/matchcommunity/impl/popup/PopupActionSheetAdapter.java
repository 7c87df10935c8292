package com.duowan.kiwi.matchcommunity.impl.popup;

import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.mtp.utils.DensityUtil;

import java.util.ArrayList;

import app.core.ListUtils;

/**
 * Rows of the action sheet: one text row per item; a tap hands the row's position to the listener.
 * The sheet's layout holds the old support RecyclerView, so this adapter is one of its kind.
 */
public class PopupActionSheetAdapter extends RecyclerView.Adapter<PopupActionSheetAdapter.ItemHolder> {

    // Row height and text size: guesses, no item layout exists in the tree.
    private static final int ITEM_HEIGHT_DP = 50;
    private static final int ITEM_TEXT_SIZE_SP = 16;

    private final ArrayList<String> mItems;
    private final PopupActionSheetListener mListener;

    public PopupActionSheetAdapter(ArrayList<String> items, PopupActionSheetListener listener) {
        mItems = items;
        mListener = listener;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(parent.getContext(), ITEM_HEIGHT_DP)));
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, ITEM_TEXT_SIZE_SP);
        textView.setSingleLine(true);
        return new ItemHolder(textView);
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        holder.mText.setText(ListUtils.get(mItems, position, ""));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                if (mListener != null && current != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(current);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        final TextView mText;

        ItemHolder(TextView itemView) {
            super(itemView);
            mText = itemView;
        }
    }
}
