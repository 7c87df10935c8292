package com.dallevex.sdk.live.video.deprecate;

/**
 * Stand-in for the old SDK's GL image quad (a GL engine, not rebuilt here); only its scale types
 * are used.
 */
public class Image {

    public enum ScaleType {
        Fit, Overspread, ClipOverspread, Clip16X9, Clip4X3
    }
}
