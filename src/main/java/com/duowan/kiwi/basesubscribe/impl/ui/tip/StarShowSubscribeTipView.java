/*
 * Reuses FaceSubscribeTipView's inflation and text handling, and swaps in the star-show layout
 * through the getLayoutResId override.
 */
package com.duowan.kiwi.basesubscribe.impl.ui.tip;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 明星面对面订阅提示气泡
 */
public class StarShowSubscribeTipView extends FaceSubscribeTipView {
    public StarShowSubscribeTipView(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.view_star_show_subscribe_tip;
    }
}
