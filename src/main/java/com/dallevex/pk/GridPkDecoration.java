/*
 * Adds horizontal gaps to grid items only while the FunSwitch voiceChatPk flag is on: adapter
 * positions 1 and 5 get spacing on the right, 2 and 6 on the left, and other positions get no
 * offset.
 */
package com.dallevex.pk;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.ark.ArkValue;
import com.dallevex.live.link.common.data.FunSwitch;

import app.core.DisplayUtil;

public class GridPkDecoration extends RecyclerView.ItemDecoration {
    /**
     * Converted from 15dp to pixels once, at class load, so ArkValue.gContext must already be set
     * by then.
     */
    public static final int spacing = DisplayUtil.dip2px(ArkValue.gContext, 15.0F);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (!FunSwitch.getInstance().voiceChatPk.get()) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int position = parent.getChildAdapterPosition(view);
        switch (position) {
            case 1:
            case 5:
                outRect.set(0, 0, spacing, 0);
                break;

            case 2:
            case 6:
                outRect.set(spacing, 0, 0, 0);
                break;

            default:
                break;
        }
    }
}
