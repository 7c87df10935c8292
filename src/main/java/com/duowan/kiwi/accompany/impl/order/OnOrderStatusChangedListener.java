/*
 * Receives an order's old and new info; either may be null.
 */
package com.duowan.kiwi.accompany.impl.order;

import androidx.annotation.Nullable;

import com.duowan.HUYA.ACOrderInfo;

public interface OnOrderStatusChangedListener {
    void onOrderStatusChanged(@Nullable ACOrderInfo oldInfo, @Nullable ACOrderInfo newInfo);
}
