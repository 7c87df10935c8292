/*
 * Holds a nickname text and a rank text; FmBaseWeekRankMessage fills the nickname and sets up its
 * click handling.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;
import android.widget.TextView;

import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public class FmWeekRankHolder extends RecyclerChatHolder {
    public TextView nicknameText;
    public TextView rankText;

    public FmWeekRankHolder(View itemView) {
        super(itemView);
        nicknameText = (TextView) findViewById(R.id.tv_nickname);
        rankText = (TextView) findViewById(R.id.tv_rank);
    }
}
