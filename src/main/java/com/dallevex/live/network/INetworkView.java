package com.dallevex.live.network;

/**
 * netState is one of the NETWORK_LEVEL_ values defined in NetworkContainer.
 */
public interface INetworkView {
    /**
     * @param uploadBytes 上传的字节数
     * @param netState    网络状态
     */
    void setData(int uploadBytes, int netState);
}
