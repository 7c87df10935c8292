/*
 * Holds one association result as final fields: the stripped text, a list of longs that may be
 * null, the server time of the lookup, and whether it came from cache.
 */
package com.duowan.kiwi.inputbar.api.associate;

import androidx.annotation.Nullable;

import java.util.List;

public class AssociateResult{

    /**
     * 去掉@和地址后的文本
     */
    public final String text;

    /**
     * May be null, so callers must check it before iterating.
     */
    @Nullable
    public final List<Long> list;

    /**
     * 联想时的服务器时间
     */
    public final long timestamp;

    public final boolean fromCache;


    public AssociateResult(String text, @Nullable List<Long> list, long timestamp, boolean fromCache) {
        this.text = text;
        this.list = list;
        this.timestamp = timestamp;
        this.fromCache = fromCache;
    }
}
