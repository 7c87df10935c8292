// Stand-in for the QQ wallet open-pay SDK (not served), a payment host: the listener the SDK hands
// a pay result to. With no QQ wallet on this device every result it gets is a payment not made.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
