// Stand-in for the QQ wallet open-pay SDK's pay response (not served), a payment host: the open
// api's answer of a payment not made, and it never reads as paid.
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {
    public String serialNumber;

    public boolean isSuccess() {
        return false;
    }
}
