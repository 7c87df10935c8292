/*
 * Holds the current bitrate and the limits of the band it may move within.
 */
package com.dallevex.mint.upload.api.auto;

public class AutoBitrateConfig {

    //当前码率
    public int curCodeRate;

    //最小码率
    public int minCodeRate;

    //最大码率
    public int maxCodeRate;
}
