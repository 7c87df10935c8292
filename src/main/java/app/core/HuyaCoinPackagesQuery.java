/*
 * Runs the channel-and-product list request built from the stored request and relays its outcome
 * to the callback held by the base class.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.HUYARECHARGE.QueryChannelAndProdListReq;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.kiwi.pay.pay.CallableFunction;
import com.duowan.kiwi.pay.pay.huyacoin.AbsQueryHuyaCoinPackages;
import com.duowan.kiwi.pay.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;

public class HuyaCoinPackagesQuery extends AbsQueryHuyaCoinPackages {
    
    public HuyaCoinPackagesQuery(QueryChannelAndProdListReq req, @NonNull CallableFunction.ICallback<QueryChannelAndProdListRsp> callback) {
        super(req, callback);
    }
    
    @Override
    public void execute() {
        (new WupFunction.HyUdbRechargeFunction.queryChannelAndProdList(this.mReq) {
            // The base handler runs first, then the response and its from-cache flag go to the
            // caller's callback.
            @Override
            public void onResponse(QueryChannelAndProdListRsp response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                getSuccessCallback(HuyaCoinPackagesQuery.this).onResponse(response, isFromCache);
            }
            
            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                getErrorCallback(HuyaCoinPackagesQuery.this).onError(error);
            }
        }).execute();
    }
    
    /**
     * Both accessors return the one stored callback; they let the anonymous request reach the
     * outer query's field.
     */
    public static CallableFunction.ICallback getSuccessCallback(HuyaCoinPackagesQuery query) {
        return query.mCallback;
    }

    public static CallableFunction.ICallback getErrorCallback(HuyaCoinPackagesQuery query) {
        return query.mCallback;
    }
}
