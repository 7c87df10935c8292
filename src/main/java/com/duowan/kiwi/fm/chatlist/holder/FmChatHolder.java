/*
 * Adds the row container, the animatable message text and the licence image to the inherited name
 * and avatar views; FmChatMessage.bindView styles, shows and hides them per message.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;
import android.widget.LinearLayout;

import com.duowan.kiwi.ui.widget.RatioImageView;
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView;

public class FmChatHolder extends AbsInfoHolder {
    public LinearLayout container;
    public AnimatableTextView messageText;
    public RatioImageView licenceImage;

    public FmChatHolder(View itemView) {
        super(itemView);
        container = (LinearLayout) findViewById(R.id.container);
        messageText = (AnimatableTextView) findViewById(R.id.tv_message);
        licenceImage = (RatioImageView) findViewById(R.id.iv_licence);
    }
}
