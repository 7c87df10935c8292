/*
 * Flow gift view that shares GameFlowGiftView's layout id but reports with user card source 103
 * and UserCardReportHelper.TAG_FOR_GIFT instead of an empty tag.
 */
package com.duowan.kiwi.channel.effect.impl.flowlight.giftflow;

import android.content.Context;

import com.duowan.kiwi.usercard.api.constants.UserCardReportHelper;

public class MobileFlowGiftView extends AbsFlowGiftView {
    public MobileFlowGiftView(Context context) {
        super(context);
    }

    @Override
    public String getUserCardReportTag() {
        return UserCardReportHelper.TAG_FOR_GIFT;
    }

    @Override
    public int getLayoutId() {
        return 2131493840;
    }

    @Override
    public int getUserCardReportSource() {
        return 103;
    }
}
