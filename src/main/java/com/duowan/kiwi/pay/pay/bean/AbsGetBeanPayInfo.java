/*
 * Base for fetching bean pay info as a PayInfo result; it adds just two timing constants, which
 * subclasses may use for caching.
 */
package com.duowan.kiwi.pay.pay.bean;

import androidx.annotation.NonNull;

import com.duowan.kiwi.pay.entity.PayInfo;
import com.duowan.kiwi.pay.pay.CallableFunction;

import java.util.concurrent.TimeUnit;

public abstract class AbsGetBeanPayInfo extends CallableFunction<PayInfo> {

    /**
     * Both constants work out to 120000 ms (2 × 60 × 1000).
     */
    public static final long CACHE_EXPIRE_MS = TimeUnit.MINUTES.toMillis(2);
    public static final long CACHE_REFRESH_MS = TimeUnit.MINUTES.toMillis(2);

    public AbsGetBeanPayInfo(@NonNull ICallback<PayInfo> callback) {
        super(callback);
    }
}
