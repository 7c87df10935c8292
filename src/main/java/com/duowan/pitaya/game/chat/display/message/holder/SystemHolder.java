/*
 * Holder for system notice rows, reusing every SingleTextHolder view unchanged.
 */
package com.duowan.pitaya.game.chat.display.message.holder;

import android.view.View;

public class SystemHolder extends SingleTextHolder {

    public SystemHolder(View itemView) {
        super(itemView);
    }
}
