/*
 * Looks up a grid cell's text label and selection indicator once, so binders can update both views
 * directly.
 */
package com.duowan.kiwi.accompany.ui.widget.item;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonHolder extends RecyclerView.ViewHolder {

    public final TextView text;
    public final View indicator;

    public CommonHolder(View itemView) {
        super(itemView);
        text = itemView.findViewById(R.id.text);
        indicator = itemView.findViewById(R.id.indicator);
    }
}
