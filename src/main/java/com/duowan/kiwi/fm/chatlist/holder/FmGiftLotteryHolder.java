/*
 * Gift-lottery rows reuse the gift holder as is and add no views of their own.
 */
package com.duowan.kiwi.fm.chatlist.holder;

import android.view.View;

public class FmGiftLotteryHolder extends FmGiftHolder {
    public FmGiftLotteryHolder(View itemView) {
        super(itemView);
    }
}
