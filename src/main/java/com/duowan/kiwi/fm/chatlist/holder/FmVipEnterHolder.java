/*
 * Has its own drawee avatar image and VIP text, separate from the avatar view inherited from
 * AbsInfoHolder.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

public class FmVipEnterHolder extends AbsInfoHolder {
    public SimpleDraweeView avatarImage;
    public TextView vipText;

    public FmVipEnterHolder(View itemView) {
        super(itemView);
        avatarImage = (SimpleDraweeView) findViewById(R.id.iv_enter_avatar);
        vipText = (TextView) findViewById(R.id.tv_vip_enter);
    }
}
