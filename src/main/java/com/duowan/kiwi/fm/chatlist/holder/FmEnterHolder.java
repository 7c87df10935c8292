package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;
import android.widget.TextView;

/**
 * Adds the entry text view to the name and avatar views inherited from AbsInfoHolder.
 */
public class FmEnterHolder extends AbsInfoHolder {
    public TextView enterText;

    public FmEnterHolder(View itemView) {
        super(itemView);
        enterText = (TextView) itemView.findViewById(R.id.tv_enter);
    }
}
