/*
 * Carries the parameters of a certificate request. Each constructor fills one set of fields and
 * stamps a fixed type: 4 for the params and sign form, 0 for the biz_no form, and 5 for the
 * orderNo form. Fields a constructor does not set keep Java defaults (null or false).
 */
package com.dallevex.live.verify.data;

public class GetCertificateParams {
    public int type;
    public String zmxyAppId;
    public String appId;
    public String appOrderId;
    public String sourceType;
    public String biz_no;
    public String orderNo;
    public boolean isPass;
    public String params;
    public String sign;

    public GetCertificateParams(String zmxyAppId, String appId, String appOrderId,
                                String sourceType, String params, String sign) {
        this.zmxyAppId = zmxyAppId;
        this.appId = appId;
        this.appOrderId = appOrderId;
        this.sourceType = sourceType;
        this.params = params;
        this.sign = sign;
        this.type = 4;
    }

    public GetCertificateParams(String zmxyAppId, String appId, String appOrderId, String sourceType,
                                String biz_no, boolean isPass) {
        this.zmxyAppId = zmxyAppId;
        this.appId = appId;
        this.appOrderId = appOrderId;
        this.sourceType = sourceType;
        this.biz_no = biz_no;
        this.isPass = isPass;
        this.type = 0;
    }

    /**
     * Only orderNo and isPass are set here, so every app identifier stays null.
     */
    public GetCertificateParams(String orderNo, boolean isPass) {
        this.orderNo = orderNo;
        this.isPass = isPass;
        this.type = 5;
    }
}
