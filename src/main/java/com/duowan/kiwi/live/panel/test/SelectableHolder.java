/*
 * Holds the views of one selectable list item (container, title, selected mark and quality icon)
 * for the panel's adapters. The constructor also gives the icon shadow a negative start margin of
 * the shadow_position dimension.
 */
package com.duowan.kiwi.live.panel.test;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.app.BaseApp;
import com.dallevex.kiwiui.widget.KiwiImageView;

public class SelectableHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public View selectedMark;
    public View container;
    public KiwiImageView iconView;

    public SelectableHolder(@NonNull View itemView) {
        super(itemView);
        container = itemView.findViewById(R.id.container);
        titleText = itemView.findViewById(R.id.multi_title);
        selectedMark = itemView.findViewById(R.id.multi_selected_mark);
        iconView = itemView.findViewById(R.id.lsw_player_quality_item_icon);
        final View iconShadowView = itemView.findViewById(R.id.lsw_player_quality_item_icon_shadow);

        // The item layout must contain the shadow view with margin layout params, or this lookup
        // and cast fail while the holder is being built.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams)iconShadowView.getLayoutParams();
        params.setMarginStart(-BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.shadow_position));
        iconShadowView.setLayoutParams(params);
    }
}
