/*
 * Adds a show label and a fans label to the inherited name and avatar views; both fields are final
 * and set once in the constructor.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;

import com.duowan.kiwi.badge.view.FansLabelView;
import com.duowan.kiwi.gotv.api.view.GoTVShowLabelView;

public class FmTvBarrageHolder extends AbsInfoHolder {
    public final GoTVShowLabelView showLabel;
    public final FansLabelView fansLabel;

    public FmTvBarrageHolder(View itemView) {
        super(itemView);
        showLabel = findViewById(R.id.go_tv_show_label);
        fansLabel = findViewById(R.id.fans_label_view);
    }
}
