package com.duowan.ark.data.transporter.param;

import com.duowan.jce.wup.UniPacket;

import java.util.Map;

import app.core.NetworkResponse2;

/**
 * Network response that also carries the UniPacket decoded for it, so callers need not decode the
 * body again.
 */
public class ServiceResponse extends NetworkResponse2 {
    /** 响应对应的UniPacket */
    public final UniPacket mUniPacket;

    /**
     * Creates a new network response.
     *
     * @param statusCode    the HTTP status code
     * @param data          Response body
     * @param headers       Response headers
     * @param notModified   whether the response was not modified
     * @param networkTimeMs network time in milliseconds
     * @param uniPacket     the UniPacket of this response
     */
    public ServiceResponse(int statusCode, byte[] data, Map<String, String> headers, boolean notModified,
                           long networkTimeMs, UniPacket uniPacket) {
        // This constructor alone passes the network time on to the base response.
        super(statusCode, data, headers, notModified, networkTimeMs);
        mUniPacket = uniPacket;
    }

    public ServiceResponse(int statusCode, byte[] data, Map<String, String> headers,
                           boolean notModified, UniPacket uniPacket) {
        super(statusCode, data, headers, notModified);
        mUniPacket = uniPacket;
    }

    /**
     * Body only: status code, headers and timing are left to the base class defaults.
     */
    public ServiceResponse(byte[] data, UniPacket uniPacket) {
        super(data);
        mUniPacket = uniPacket;
    }

    public ServiceResponse(byte[] data, Map<String, String> headers, UniPacket uniPacket) {
        super(data, headers);
        mUniPacket = uniPacket;
    }
}
