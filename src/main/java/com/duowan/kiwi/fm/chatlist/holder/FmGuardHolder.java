/*
 * Holds an animation text view and its surrounding guard view; both are looked up directly on the
 * item view instead of through the base holder.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;

import com.duowan.ark.ui.widget.AnimationTextView;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public class FmGuardHolder extends RecyclerChatHolder {
    public AnimationTextView guardText;
    public View guardView;

    public FmGuardHolder(View itemView) {
        super(itemView);
        guardText = (AnimationTextView) itemView.findViewById(R.id.tv_guard);
        guardView = itemView.findViewById(R.id.rl_guard);
    }
}
