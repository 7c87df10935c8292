/*
 * Video codecs with their MIME strings: kH264 gives video/avc and kH265 gives video/hevc.
 */
package com.dallevex.force.common;

public enum VideoEncodeType {
    kH264,
    kH265;

    public String mineType() {
        String mineType = "";
        if (this == kH264) {
            mineType = "video/avc";
        } else if (this == kH265) {
            mineType = "video/hevc";
        }
        return mineType;
    }
}
