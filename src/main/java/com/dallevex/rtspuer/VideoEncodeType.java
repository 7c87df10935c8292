/*
 * Codec for Rtspuser.configureVideo, sent as its ordinal: H264 0, H265 1.
 */
package com.dallevex.rtspuer;

public enum VideoEncodeType {
    H264, H265
}
