package com.duowan.ark.data.transporter.param;

/**
 * 可缓存的网络请求参数；testData* 指向本地的测试返回数据
 */
public interface NetworkParams<Rsp> extends HttpParams, CacheParams {

    Class<? extends Rsp> getResponseType();

    boolean shouldUseCustomCache();

    String testDataFolderPath();

    String testDataFileName();

    boolean testDataEnabled();
}
