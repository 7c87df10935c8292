package com.dallevex.live.leaf.api;

import com.dallevex.mint.client.base.BaseClient;

public interface ILeafApi {

    /**
     * 设置输入流
     *
     * @param inlutStream 输入流名称
     */
    void setInputStreamName(String inlutStream);

    /**
     * 设置输出流
     *
     * @param outputStream 输出流名称
     */
    void setOutputStreamName(String outputStream);

    /**
     * 设置mediaClient客户端
     *
     * @param mBaseMediaClient mediaClient
     */
    void setMediaClient(BaseClient mBaseMediaClient);

    /**
     * 设置视频的mixJson
     */
    void setMixCb(IMixCb cb);
}
