package com.duowan.biz.wup.api;

/**
 * Chooses the transport for each servant#function key that HybridWupFunction builds.
 */
public interface IFunctionTranspotModule {

    /**
     * get transport Type by function
     * @param key Function Name
     * @return Transport Type
     */
    int getTransportType(String key);
}
