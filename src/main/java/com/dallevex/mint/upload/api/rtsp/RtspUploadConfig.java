/*
 * Adds an RTSP target url and a transport choice to UploadConfig; the transport defaults to
 * TRANS_TYPE_QUIC.
 */
package com.dallevex.mint.upload.api.rtsp;

import com.dallevex.mint.upload.api.UploadConfig;

public class RtspUploadConfig extends UploadConfig {
    /**
     * 传输方式
     */
    public static final int TRANS_TYPE_QUIC = 0;
    public static final int TRANS_TYPE_TCP = 1;
    public static final int TRANS_TYPE_UDP = 2;

    public String url;
    public int transType = TRANS_TYPE_QUIC;
}
