/*
 * Shows the lines of one stream group as a ListView-style list, titled through
 * BitrateUtil.getLineTitle, and uses each line's index as its id for selection. Views are inflated
 * from the default nav-text layout or from the given custom layout, and only new views are
 * decorated. Every row except the last gets a right gap of half the common padding.
 */
package com.duowan.kiwi.live.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.R;

import app.core.BitrateUtil;
import app.core.MultiLineInfo;

public class MultiLineAdapter extends MultiBaseAdapter<MultiLineInfo> {

    public MultiLineAdapter(Context context) {
        super(context);
    }

    public MultiLineAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    private int getLineId(int position){
        return getItem(position).getLineIndex();
    }

    @Override
    public String getItemText(int position) {
        return BitrateUtil.getLineTitle(getItem(position));
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        boolean needDecorate = false;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId == INVALID_LAYOUT_RESID ? R.layout.hy_list_item_nav_text : mLayoutResId, parent, false);
            needDecorate = true;
        }

        // The gap is reset on each bind. Example: with 2 lines, position 0 gets half the common
        // padding and position 1 gets 0, even when it reuses position 0's view.
        int divWidth = (position == getCount() - 1) ? 0 : BaseApp.gContext.getResources().getDimensionPixelOffset(R.dimen.hy_common_padding_half);
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), divWidth, view.getPaddingBottom());

        TextView textView = (TextView) view.findViewById(R.id.txt);
        if (needDecorate) {
            decorateView(textView);
        }
        textView.setText(getItemText(position));
        // The int line index widens to long and is compared with the selection stored by
        // setSelectedId or switchLine.
        textView.setSelected(getLineId(position) == mSelectedId);
        return view;
    }

    @Override
    public synchronized MultiLineInfo getSelectedItem() {
        synchronized (this) {
            for (MultiLineInfo lineInfo : mList) {
                // Returns the first line whose index equals mSelectedId, or null when no line
                // matches, such as after the selection was set to -1.
                if (lineInfo.getLineIndex() == mSelectedId) {
                    return lineInfo;
                }
            }
            return null;
        }
    }
}
