package com.duowan.kiwi.live.panel.test;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;

import app.core.BitrateUtil;
import app.core.MultiLineInfo;

/**
 * Line list items; an item counts as selected when its line index equals mSelectedId.
 */
public class NewMultiLineAdapter extends NewMultiBaseAdapter<MultiLineInfo> {
    public NewMultiLineAdapter(Context context) {
        super(context);
    }

    private int getLineId(int i) {
        return getItem(i).getLineIndex();
    }

    @Override
    public String getItemText(int i) {
        return BitrateUtil.getLineTitle(getItem(i));
    }

    public NewMultiLineAdapter(Context context, int i) {
        super(context, i);
    }

    @Override
    public synchronized MultiLineInfo getSelectedItem() {
        for (MultiLineInfo multiLineInfo : this.mList) {
            if (multiLineInfo.getLineIndex()== this.mSelectedId) {
                return multiLineInfo;
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableHolder selectableHolder, int i) {
        super.onBindViewHolder(selectableHolder, i);
        selectableHolder.titleText.setSelected(getLineId(i) == this.mSelectedId);
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) selectableHolder.container.getLayoutParams();
        // Every item but the last gets a right margin as a gap. The margin is set on every bind,
        // because recycled holders keep the old one.
        marginLayoutParams.rightMargin = i != this.mList.size() - 1 ? BaseApp.gContext.getResources().getDimensionPixelOffset(2131165438) : 0;
        selectableHolder.container.setLayoutParams(marginLayoutParams);
    }
}
