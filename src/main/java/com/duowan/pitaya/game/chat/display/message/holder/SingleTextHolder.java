/*
 * Base holder for single-text chat rows, holding the bubble container, avatar card, content row,
 * message text and bubble background. The lookups are field initializers, which Java runs right
 * after super(itemView) returns, so subclasses only need to pass in the inflated row.
 */
package com.duowan.pitaya.game.chat.display.message.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.duowan.ark.ui.widget.AnimationTextView;
import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public abstract class SingleTextHolder extends RecyclerChatHolder {

    public ViewGroup bubbleContainer = findViewById(R.id.ll_root_container);
    public CardView avatarCard = findViewById(R.id.flaball);
    public LinearLayout contentLayout = findViewById(R.id.contentLayout);
    public AnimationTextView messageText = findViewById(R.id.messageText);
    public CardView bubbleBackground = findViewById(R.id.rl_bubble_background);

    public SingleTextHolder(View itemView) {
        super(itemView);
    }
}
