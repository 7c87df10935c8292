/*
 * Binds playback lines into the selectable panel, keyed by line index: the row whose index equals
 * the shared mSelectedId is highlighted, and getSelectedItem maps that index back to its line.
 * Each row's text comes from the bitrate helper's line title, and every row except the last gets a
 * right-hand gap.
 */
package com.duowan.kiwi.live.panel.test;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;

import app.core.BitrateUtil;
import app.core.MultiLineInfo;

public class NewMultiLineAdapter extends NewMultiBaseAdapter<MultiLineInfo> {
    public NewMultiLineAdapter(Context context) {
        super(context);
    }

    private int getLineId(int position) {
        return getItem(position).getLineIndex();
    }

    @Override
    public String getItemText(int position) {
        return BitrateUtil.getLineTitle(getItem(position));
    }

    public NewMultiLineAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public synchronized MultiLineInfo getSelectedItem() {
        // Returns the first line whose index matches mSelectedId; returns null when nothing
        // matches.
        for (MultiLineInfo multiLineInfo : this.mList) {
            if (multiLineInfo.getLineIndex()== this.mSelectedId) {
                return multiLineInfo;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableHolder selectableHolder, int position) {
        super.onBindViewHolder(selectableHolder, position);
        selectableHolder.titleText.setSelected(getLineId(position) == this.mSelectedId);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) selectableHolder.container.getLayoutParams();
        // Both branches assign the margin because a holder bound at one position can be bound
        // again at another. With three lines, positions 0 and 1 get the dimension-resource gap and
        // position 2 gets 0.
        marginLayoutParams.rightMargin = position != this.mList.size() - 1 ? BaseApp.gContext.getResources().getDimensionPixelOffset(2131165438) : 0;
        selectableHolder.container.setLayoutParams(marginLayoutParams);
    }
}
