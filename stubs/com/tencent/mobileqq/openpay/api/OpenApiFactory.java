// Stand-in for the QQ wallet open-pay SDK (not served), a payment host: there is no QQ wallet on
// this device, so the open api it hands out takes no payment and answers every pay result as a
// payment not made.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {
    /** Result code of a payment that was not made: no QQ wallet here. */
    public static final int NOT_PAID = -2;

    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean execApi(PayApi api) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                PayResponse response = new PayResponse();
                response.retCode = NOT_PAID;
                response.retMsg = "QQ wallet is not available";
                response.apiName = "pay";
                listener.onOpenResponse(response);
                return true;
            }
        };
    }
}
