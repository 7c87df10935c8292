/*
 * Binds stream groups into the selectable panel: the base adapter shows each row's getItemText,
 * here the group title, and this class highlights the row whose group id equals the shared
 * mSelectedId. getSelectedItem maps that id back to its group.
 */
package com.duowan.kiwi.live.panel.test;

import android.content.Context;

import androidx.annotation.NonNull;

import app.core.MultiStreamInfo3;

public class NewMultiGroupAdapter extends NewMultiBaseAdapter<MultiStreamInfo3> {
    public NewMultiGroupAdapter(Context context) {
        super(context);
    }

    /**
     * Unboxes the group id so it compares with mSelectedId as a plain long.
     */
    private long getGroupId(int position) {
        return getItem(position).getId().longValue();
    }

    @Override
    public String getItemText(int position) {
        return getItem(position).getTitle();
    }

    @Override
    public synchronized MultiStreamInfo3 getSelectedItem() {
        // Scans in list order and returns the first group whose id matches; returns null if the
        // list is empty or no id matches.
        for (MultiStreamInfo3 multiStreamInfo3 : this.mList) {
            if (multiStreamInfo3.getId().longValue() == this.mSelectedId) {
                return multiStreamInfo3;
            }
        }
        return null;
    }

    public NewMultiGroupAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectableHolder selectableHolder, int position) {
        super.onBindViewHolder(selectableHolder, position);
        selectableHolder.titleText.setSelected(getGroupId(position) == this.mSelectedId);
    }
}
