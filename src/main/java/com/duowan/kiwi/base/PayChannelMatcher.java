/*
 * Provides an FP predicate that accepts a PayChannel when its channel string equals the one given
 * at construction. TextUtils.equals treats two nulls as equal, so a null argument matches channels
 * whose channel string is null.
 */
package com.duowan.kiwi.base;

import android.text.TextUtils;

import com.duowan.kiwi.pay.entity.PayChannel;
import com.dallevex.mtp.utils.FP;

public class PayChannelMatcher implements FP.Pred<PayChannel> {
    private final CopyListPayTypeAdapter adapter;
    private final String channel;

    public PayChannelMatcher(CopyListPayTypeAdapter adapter, String channel) {
        this.adapter = adapter;
        this.channel = channel;
    }

    @Override
    public boolean pred(PayChannel payChannel) {
        return TextUtils.equals(payChannel.getPayChannel(), channel);
    }
}
