/*
 * Holds one promotion text view, looked up by id from the inflated row layout.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;
import android.widget.TextView;

import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public class FmNoblePromoteHolder extends RecyclerChatHolder {
    public TextView promoteText;

    public FmNoblePromoteHolder(View itemView) {
        super(itemView);
        promoteText = (TextView) findViewById(R.id.tv_promote);
    }
}
