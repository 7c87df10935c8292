/*
 * Holds one system-message text view, looked up by id from the inflated row layout.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;
import android.widget.TextView;

import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public class FmSystemHolder extends RecyclerChatHolder {
    public TextView systemText;

    public FmSystemHolder(View itemView) {
        super(itemView);
        systemText = (TextView) findViewById(R.id.tv_system);
    }
}
