/*
 * Holds one shared encoding constant, the I-frame interval, as a public static int.
 */
package com.dallevex.mint.encode.api.video.constants;

/**
 * 各个编码层提供的定义
 */

public class MediaConst {

    public static final int I_FRAME_INTERVAL = 3;

}
