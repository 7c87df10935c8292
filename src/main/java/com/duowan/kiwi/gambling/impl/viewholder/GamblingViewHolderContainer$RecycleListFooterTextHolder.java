package com.duowan.kiwi.gambling.impl.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the list footer; its fields are left for the factory to fill, as this constructor
 * sets none.
 */
public class GamblingViewHolderContainer$RecycleListFooterTextHolder extends RecyclerView.ViewHolder {
    public TextView footerText;
    public View footerContainer;

    public GamblingViewHolderContainer$RecycleListFooterTextHolder(View view) {
        super(view);
    }
}
