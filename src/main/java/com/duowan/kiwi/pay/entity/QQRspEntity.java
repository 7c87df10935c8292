package com.duowan.kiwi.pay.entity;

/**
 * QQ 钱包支付参数（下单返回的 json）
 */
public class QQRspEntity {
    private String appId;
    private String serialNumber;
    private String tokenId;
    private String nonce;
    private long timeStamp;
    private String bargainorId;
    private String sig;
    private String sigType;

    public String getAppId() {
        return appId;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getNonce() {
        return nonce;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getBargainorId() {
        return bargainorId;
    }

    public String getSig() {
        return sig;
    }

    public String getSigType() {
        return sigType;
    }
}
