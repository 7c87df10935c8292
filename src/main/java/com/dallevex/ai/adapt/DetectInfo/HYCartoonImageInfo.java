/*
 * Pairs the float array hCarRect with an HYImage; both start null.
 */
package com.dallevex.ai.adapt.DetectInfo;

public class HYCartoonImageInfo {
    public float[] hCarRect;

    public HYImage hCartoonImage;
}
