/*
 * Holder for credit verification identifiers; every field starts as an empty string rather than
 * null.
 */
package com.dallevex.live.common.verify.api;

import com.duowan.auk.NoProguard;

public class CreditUserInfo implements NoProguard {
    public String zmxyAppId = "";
    public String zmxyBizNo = "";
    public String zmxyMerchantNo = "";
    public String appId = "";
    public String appOrderId = "";
    public String sourceType = "";
}
