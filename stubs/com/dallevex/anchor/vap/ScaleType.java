/*
 * Stand-in for a piece of the VAP animation player (alpha-channel MP4 playback on GL) that the
 * anchor renderers are written against; the player engine is not part of this build. The GL helpers
 * do their real work; the player decodes nothing and reports a failure when asked to play.
 */
package com.dallevex.anchor.vap;

/**
 * How a video is fitted into its view: stretched to it, whole and aligned to the start or the end, cropped to fill
 * (centred, or keeping the top or the bottom), or whole and centred.
 */
public enum ScaleType {
    TYPE_FIT_XY,
    TYPE_FIT_START,
    TYPE_FIT_END,
    TYPE_CENTER_CROP,
    TYPE_CENTER_INSIDE,
    TYPE_TOP_CROP,
    TYPE_BOTTOM_CROP
}
