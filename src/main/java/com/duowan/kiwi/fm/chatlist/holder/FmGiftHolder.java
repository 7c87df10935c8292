/*
 * The gift message view is a Fresco span text view, so inline image spans can sit in the text.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;

import facebook.drawee.span.SimpleDraweeSpanTextView;

public class FmGiftHolder extends AbsInfoHolder {
    public SimpleDraweeSpanTextView giftText;

    public FmGiftHolder(View itemView) {
        super(itemView);
        giftText = (SimpleDraweeSpanTextView) findViewById(R.id.tv_gift_message);
    }
}
