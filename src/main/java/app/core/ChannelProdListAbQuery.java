/*
 * Queries recharge channels and coin product packages through the A/B endpoint. When that call
 * fails, or returns an empty channel or product list, it falls back to LegacyChannelProdListQuery
 * with the same request and callback. execute copies the user id and the common and query data
 * from the stored request into a new A/B request and runs it. The caller's one callback is handed
 * to whichever path ends up serving the query, so callers do not choose the endpoint themselves.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.HUYARECHARGE.QueryABChannelAndProdListReq;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListReq;
import com.duowan.HUYARECHARGE.QueryChannelAndProdListRsp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.wup.WupHelper;
import com.duowan.kiwi.pay.pay.CallableFunction;
import com.duowan.kiwi.pay.pay.huyacoin.AbsQueryHuyaCoinPackages;
import com.duowan.kiwi.pay.wupfunction.WupFunction;
import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.utils.FP;

public class ChannelProdListAbQuery extends AbsQueryHuyaCoinPackages {
    public ChannelProdListAbQuery(QueryChannelAndProdListReq queryChannelAndProdListReq, @NonNull CallableFunction.ICallback<QueryChannelAndProdListRsp> iCallback) {
        super(queryChannelAndProdListReq, iCallback);
    }

    /**
     * All three accessors return the same mCallback, so the success path and both fallback paths
     * report to one callback.
     */
    public static CallableFunction.ICallback getOldApiCallback(ChannelProdListAbQuery channelProdListAbQuery) {
        return channelProdListAbQuery.mCallback;
    }

    public static CallableFunction.ICallback getResponseCallback(ChannelProdListAbQuery channelProdListAbQuery) {
        return channelProdListAbQuery.mCallback;
    }

    public static CallableFunction.ICallback getErrorCallback(ChannelProdListAbQuery channelProdListAbQuery) {
        return channelProdListAbQuery.mCallback;
    }

    @Override
    public void execute() {
        QueryABChannelAndProdListReq req = new QueryABChannelAndProdListReq();
        // Only the user id is fetched fresh; the other two fields are assigned from mReq, so the
        // A/B request refers to the same objects as the stored request.
        req.tId = WupHelper.getUserId();
        req.commonRequest = this.mReq.commonRequest;
        req.queryChannelAndProdListReqData = this.mReq.queryChannelAndProdListReqData;

        new WupFunction.HyUdbRechargeFunction.queryABChannelAndProdList(req) {
            @Override
            public void onResponse(QueryChannelAndProdListRsp queryChannelAndProdListRsp, boolean z) {
                super.onResponse(queryChannelAndProdListRsp, z);
                // An empty list on either side counts as no data. The A/B reply is then not
                // delivered and the legacy query runs instead, so the callback never receives a
                // reply with a missing channel or product list.
                if (FP.empty(queryChannelAndProdListRsp.queryChannelAndProdListRspData.prodList) || FP.empty(queryChannelAndProdListRsp.queryChannelAndProdListRspData.channelList)) {
                    KLog.error("queryABChannelAndProdList", "onResponse: channels or product list found empty, turn to old interface");
                    new LegacyChannelProdListQuery(ChannelProdListAbQuery.this.mReq, getOldApiCallback(ChannelProdListAbQuery.this)).execute();
                    return;
                }
                KLog.info("queryABChannelAndProdList", "onResponse: channels or product list found");
                getResponseCallback(ChannelProdListAbQuery.this).onResponse(queryChannelAndProdListRsp, z);
            }

            @Override
            public void onError(DataException dataException, boolean z) {
                // The A/B error is not passed to the callback. It is logged, and the legacy query
                // is run with the caller's callback instead.
                super.onError(dataException, z);
                KLog.error("queryABChannelAndProdList", "onError: turn to old interface");
                LegacyChannelProdListQuery oldQueryProductList = new LegacyChannelProdListQuery(ChannelProdListAbQuery.this.mReq, getErrorCallback(ChannelProdListAbQuery.this));
                oldQueryProductList.execute();
            }
        }.execute();
    }
}
