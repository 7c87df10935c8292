/*
 * Adds title and subtitle text views to the name and avatar views inherited from AbsInfoHolder.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;
import android.widget.TextView;

public class FmGuideOrderHolder extends AbsInfoHolder {
    public TextView titleText;
    public TextView subtitleText;

    public FmGuideOrderHolder(View itemView) {
        super(itemView);
        titleText = (TextView) findViewById(R.id.tv_title);
        subtitleText = (TextView) findViewById(R.id.tv_subtitle);
    }
}
