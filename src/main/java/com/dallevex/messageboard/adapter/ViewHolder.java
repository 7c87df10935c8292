/*
 * Shared RecyclerView holder type that this adapter creates and every item holder extends.
 */
package com.dallevex.messageboard.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {

    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
