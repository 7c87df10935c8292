/*
 * Source-only annotation grouping the integer codes given to PlayerListener.onPlayError: missing
 * file, no video track, unusable surface.
 */
package com.dallevex.anchor.alphavideo.player;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ErrorCode {
    /**
     * 文件不存在.
     */
    int FILE_NOT_FOUND = 1;
    /**
     * 媒体文件不是视频文件.
     */
    int NO_VIDEO_TRACK = 2;
    /**
     * surface 不可用.
     */
    int SURFACE_INVALID = 3;
}
