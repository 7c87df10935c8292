/*
 * Shows stream groups as a ListView-style list, one TextView per group carrying its title, and
 * marks as selected the group whose id equals mSelectedId. getView inflates the default nav-text
 * layout unless a custom layout id was given. It decorates only freshly inflated views, so
 * recycled views keep the text size, width and background applied when they were first made.
 */
package com.duowan.kiwi.live.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.R;

import app.core.MultiStreamInfo3;

public class MultiGroupAdapter extends MultiBaseAdapter<MultiStreamInfo3> {

    public MultiGroupAdapter(Context context) {
        super(context);
    }

    public MultiGroupAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    private long getGroupId(int position) {
        return getItem(position).getId();
    }

    @Override
    public String getItemText(int position) {
        return getItem(position).getTitle();
    }

    @Override
    public View getView(int position, View itemView, ViewGroup parent) {
        boolean needDecorate = false;
        if (itemView == null) {
            itemView = LayoutInflater.from(mContext).inflate(mLayoutResId == INVALID_LAYOUT_RESID ? R.layout.hy_list_item_nav_text : mLayoutResId, parent, false);
            needDecorate = true;
        }

        // Each item except the last gets half the common padding as a right gap. Example: with 3
        // groups, positions 0 and 1 get the dimension and position 2 gets 0. The padding is set on
        // every bind because a recycled view can move between the last and other positions.
        int divWidth = (position == getCount() - 1) ? 0 : BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.hy_common_padding_half);
        itemView.setPadding(itemView.getPaddingLeft(), itemView.getPaddingTop(), divWidth, itemView.getPaddingBottom());

        TextView textView = (TextView) itemView.findViewById(R.id.txt);
        if (needDecorate) {
            decorateView(textView);
        }

        textView.setText(getItemText(position));
        // The group's id is compared with the adapter's long selection, which setSelectedId or
        // switchLine set beforehand.
        textView.setSelected(getGroupId(position) == mSelectedId);
        return itemView;
    }

    @Override
    public synchronized MultiStreamInfo3 getSelectedItem() {
        synchronized (this) {
            for (MultiStreamInfo3 groupInfo : mList) {
                // A linear scan returns the first group whose id equals mSelectedId. It returns
                // null when none matches, for example while the selection is still the initial
                // Long.MIN_VALUE.
                if (groupInfo.getId() == mSelectedId) {
                    return groupInfo;
                }
            }
            return null;
        }
    }
}
