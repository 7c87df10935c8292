/*
 * Adds the subscribe text and its enclosing view to the inherited name and avatar views.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;
import android.widget.TextView;

public class FmSubscribeHolder extends AbsInfoHolder {
    public TextView subscribeText;
    public View subscribeView;

    public FmSubscribeHolder(View itemView) {
        super(itemView);
        subscribeText = (TextView) findViewById(R.id.tv_subscribe);
        subscribeView = findViewById(R.id.ll_subscribe);
    }
}
