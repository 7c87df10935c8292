/*
 * Fetches bean pay packages for the given packageType through an experiments-config request and
 * hands them to the callback held by the base class as a PayInfo. When the response lists no
 * package details, or the request fails, it starts a PayInfoRequest built with 1 and the same
 * callback, so the caller is answered on every path. Cache expiry and refresh times come from the
 * base class constants.
 */
package app.core;

import androidx.annotation.NonNull;

import com.duowan.HUYAWEB.GetbeanPackageExperimentsConfigRsp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.pay.entity.PayInfo;
import com.duowan.kiwi.pay.function.PayWupFunction;
import com.duowan.kiwi.pay.pay.CallableFunction;
import com.duowan.kiwi.pay.pay.bean.AbsGetBeanPayInfo;
import com.dallevex.mtp.data.exception.DataException;

public class GetGoldBeanPayInfo extends AbsGetBeanPayInfo {

    public final int packageType;

    public GetGoldBeanPayInfo(@NonNull CallableFunction.ICallback<PayInfo> callback, int packageType) {
        super(callback);
        this.packageType = packageType;
    }

    @Override
    public void execute() {

        new PayWupFunction.PayWebUiWupFunction.GetGoldBeanExperimentsConfig(packageType) {
            @Override
            public void onResponse(GetbeanPackageExperimentsConfigRsp response, boolean fromCache) {
                super.onResponse(response, fromCache);
                // An empty package list is handled like a failure: the fallback request answers
                // the callback instead of a converted empty response.
                if (ListUtils.empty(response.vPayPackageDetail)) {
                    KLog.error("GetGoldBeanPackageExperiment", "onResponse: no package found, turn to old interface");
                    new PayInfoRequest(1, GetGoldBeanPayInfo.this.mCallback).execute();
                } else {
                    KLog.info("GetGoldBeanPackageExperiment", "onResponse: packages found");
                    GetGoldBeanPayInfo.this.mCallback.onResponse(PayInfo.convert(response), fromCache);
                }
            }

            @Override
            public long getCacheExpireTimeMillis() {
                return AbsGetBeanPayInfo.CACHE_EXPIRE_MS;
            }

            @Override
            public long getCacheRefreshTimeMillis() {
                return AbsGetBeanPayInfo.CACHE_REFRESH_MS;
            }

            @Override
            public void onError(DataException error, boolean fromCache) {
                // This override does not pass the error on to mCallback; it starts the same
                // fallback request as an empty response does.
                super.onError(error, fromCache);
                KLog.error("GetGoldBeanPackageExperiment", "onError: turn to old interface");
                new PayInfoRequest(1, GetGoldBeanPayInfo.this.mCallback).execute();
            }
        }.execute();
        KLog.info("GetGoldBeanPackageExperiment", "start to fetch experiment packages");
    }
}
