/*
 * Row holder that caches the view with id R.id.title, so every row layout it wraps must contain
 * that TextView.
 */
package com.duowan.kiwi.videocontroller.panel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.duowan.kiwi.videocontroller.R;

public class MultiViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public MultiViewHolder(View itemView) {
        super(itemView);
        this.titleView = itemView.findViewById(R.id.title);
    }
}
