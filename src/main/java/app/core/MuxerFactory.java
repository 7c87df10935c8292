/*
 * Builds a new BaseMuxer for each call: a null or empty name gives H264AvccMuxer, the four known
 * names map to their muxers, and any other name gives DefaultMuxer.
 */
package app.core;

import android.text.TextUtils;

public class MuxerFactory {
    public static BaseMuxer create(String name) {
        if (TextUtils.isEmpty(name)) {
            return new H264AvccMuxer();
        }
        switch (name){
            case "H264HuyaMux" : return new H264CustomMuxer();
            case "H264AvccMux" : return new H264AvccMuxer();
            case "H264CastScreenMux" : return new H264CastScreenMuxer();
            case "H265Mux" : return new H265Muxer();
            default: return new DefaultMuxer();
        }
    }
}
