/*
 * Holds a single text view for the mounts line, looked up by id from the inflated row layout.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;
import android.widget.TextView;

import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public class FmDIYPetMountsHolder extends RecyclerChatHolder {
    public TextView mountsText;

    public FmDIYPetMountsHolder(View itemView) {
        super(itemView);
        mountsText = (TextView) findViewById(R.id.tv_mounts);
    }
}
