/*
 * Carries image geometry, layout settings and raw pixel bytes as public fields. No constructor
 * sets them, so the ints start at 0 and the arrays at null until a caller fills them.
 */
package com.dallevex.ai.huyadriver;

public class HYDImage {
    public int h;
    public int w;
    public int nWidth;
    public int nWidthStep;
    public int nHeight;
    public int nColor;
    public int nDepth;
    public int nChannels;
    public int nRotateType;
    public int nPatchNum;
    public int nRadius;
    public int cx, cy;
    public int x,y;
    public int nWarpRect[];
    public float nWarpRectFloat[];
    public byte bData[];
};
