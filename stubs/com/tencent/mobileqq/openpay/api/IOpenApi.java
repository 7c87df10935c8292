// Stand-in for the QQ wallet open-pay SDK (not served), a payment host: see OpenApiFactory.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

public interface IOpenApi {
    boolean execApi(PayApi api);
}
