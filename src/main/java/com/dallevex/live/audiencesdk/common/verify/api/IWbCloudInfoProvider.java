package com.dallevex.live.audiencesdk.common.verify.api;

/**
 * Supplies the licence and client type for cloud verification.
 */
public interface IWbCloudInfoProvider {

    /**
     * 获取 WB Licence
     */
    String getWBLicence();

    /**
     * 获取 clientType
     */
    String getClientType();

}
