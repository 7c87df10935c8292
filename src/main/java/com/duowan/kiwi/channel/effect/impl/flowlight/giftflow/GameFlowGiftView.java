/*
 * Flow gift view that only supplies fixed values: the same layout id as MobileFlowGiftView, report
 * source 212 and an empty report tag.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.giftflow;

import android.content.Context;

public class GameFlowGiftView extends AbsFlowGiftView {

    public GameFlowGiftView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return 2131493840;
    }

    @Override
    public int getUserCardReportSource() {
        return 212;
    }

    @Override
    public String getUserCardReportTag() {
        return "";
    }
}
