// Stand-in for the QQ wallet open-pay SDK's response base (not served), a payment host: the fields
// the app reads.
package com.tencent.mobileqq.openpay.data.base;

public class BaseResponse {
    public int retCode;
    public String retMsg;
    public String apiName;
}
