/*
 * Holds the content text view and an icon image view, looked up by id from the inflated
 * accompany-order row; FmAccompanyOrderMessage writes the content text.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.pubscreen.api.view.RecyclerChatHolder;

public class FmAccompanyOrderHolder extends RecyclerChatHolder {
    public TextView contentText;
    public ImageView iconView;

    public FmAccompanyOrderHolder(View itemView) {
        super(itemView);
        contentText = (TextView) findViewById(R.id.tv_content);
        iconView = (ImageView) findViewById(R.id.iv_icon);
    }
}
