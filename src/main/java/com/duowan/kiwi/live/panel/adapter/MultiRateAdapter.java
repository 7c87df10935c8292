/*
 * Shows the bitrate choices of one line as a ListView-style list. An item counts as selected when
 * its hasBitrate accepts the selected id narrowed to int, rather than by plain equality. The text
 * of a bitrate-1 item can carry the current line's name, and an optional HDR flag marks HDR items
 * the player can't show. Only freshly inflated views are decorated with the stored size, width and
 * background.
 */
package com.duowan.kiwi.live.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.kiwi.R;
import com.duowan.kiwi.live.api.ILiveComponent;
import com.duowan.kiwi.live.model.MultiBitrateInfo;

import com.dallevex.sdk.live.HYMedia;
import app.core.ServiceCenter2;

public class MultiRateAdapter extends MultiBaseAdapter<MultiBitrateInfo> {

    public MultiRateAdapter(Context context) {
        super(context);
    }

    public MultiRateAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    private int getRateId(int position) {
        return getItem(position).getBitrate();
    }

    @Override
    public String getItemText(int position) {
        MultiBitrateInfo bitrateInfo = getItem(position);
        String displayName = bitrateInfo.getDisplayName();
        // Only when the item covers bitrate 1 and the selection is exactly 1 is the current line
        // name from the multi-line module appended. The result then reads displayName + "(" +
        // lineName + ")"; in any other case the display name is returned unchanged.
        if (bitrateInfo.hasBitrate(1) && mSelectedId == 1L) {
            ILiveComponent liveComponent = ServiceCenter2.getService(ILiveComponent.class);
            displayName += "(" + liveComponent.getMultiLineModule().getLiveInfo().getLineName() + ")";
        }
        return displayName;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        MultiBitrateInfo item = getItem(position);

        boolean needDecorate = false;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(mLayoutResId == INVALID_LAYOUT_RESID ? R.layout.hy_list_item_nav_text : mLayoutResId, parent, false);
            needDecorate = true;
        }

        // The tips view exists only in some layouts. When present, it is hidden on the last row
        // and shown on all others, acting as a divider between neighbours.
        if (view.findViewById(R.id.txt_tips) != null) {
            view.findViewById(R.id.txt_tips).setVisibility((position == getCount() - 1) ? View.GONE : View.VISIBLE);
        }

        TextView textView = (TextView) view.findViewById(R.id.txt);
        if (needDecorate) {
            decorateView(textView);
        }
        textView.setText(getItemText(position));
        // The long selection is narrowed to int before hasBitrate is asked, matching how
        // getSelectedItem looks the item up.
        textView.setSelected(item.hasBitrate((int) mSelectedId));

        View hdflag = view.findViewById(R.id.tv_hdr);
        if (hdflag != null) {
            // The flag is visible only for an HDR item when the media instance reports no HDR
            // support. Non-HDR items, and every item on a player that supports HDR, hide it.
            if(!item.isHDR() || HYMedia.getInstance().isHDRSupport()){
                hdflag.setVisibility(View.GONE);
            }
            else {
                hdflag.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    @Override
    public synchronized MultiBitrateInfo getSelectedItem() {
        // Returns the first item whose hasBitrate accepts the selected id, or null if none does.
        for (MultiBitrateInfo bitrateInfo : mList) {
            if (bitrateInfo.hasBitrate((int) mSelectedId)) {
                return bitrateInfo;
            }
        }
        return null;
    }
}
