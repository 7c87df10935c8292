/*
 * Stand-in for a piece of the VAP animation player (alpha-channel MP4 playback on GL) that the
 * anchor renderers are written against; the player engine is not part of this build. The GL helpers
 * do their real work; the player decodes nothing and reports a failure when asked to play.
 */
package com.dallevex.anchor.vap;

/**
 * Layout of one VAP video: the output size (width x height), the encoded frame size
 * (videoWidth x videoHeight) and where the alpha and the colour halves sit in the frame.
 */
public class AnimConfig {
    public int width;
    public int height;
    public int videoWidth;
    public int videoHeight;
    public PointRect alphaPointRect = new PointRect(0, 0, 0, 0);
    public PointRect rgbPointRect = new PointRect(0, 0, 0, 0);
}
