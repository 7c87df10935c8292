/*
 * Extends the HTTP request parameters with a UniPacket that forms the request body.
 */
package com.duowan.ark.data.transporter.param;

import com.duowan.jce.wup.UniPacket;

public interface ServiceParams extends HttpParams {

    /**
     * 返回请求的UniPacket
     */
    UniPacket getUniPacketBody();
}
