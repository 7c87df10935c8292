/*
 * Base for querying channels and products: it keeps the request given at construction so a
 * subclass's execute can use it, and results arrive as QueryChannelAndProdListRsp through the
 * inherited callback.
 */
package com.duowan.kiwi.pay.pay.huyacoin;

import androidx.annotation.NonNull;

import com.duowan.HUYARECHARGE.QueryChannelAndProdListReq;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.kiwi.pay.pay.CallableFunction;

public abstract class AbsQueryHuyaCoinPackages extends CallableFunction<QueryChannelAndProdListRsp> {

    public final QueryChannelAndProdListReq mReq;

    public AbsQueryHuyaCoinPackages(QueryChannelAndProdListReq req, @NonNull ICallback<QueryChannelAndProdListRsp> callback) {
        super(callback);
        // Stored exactly as given; nothing here rejects a null request.
        this.mReq = req;
    }
}
