/*
 * Carries one result as public fields: a region, image layout values and raw bytes in bData. The
 * ints start at 0 and the arrays at null until they are filled.
 */
package com.dallevex.ai.huyadriver;

public class HYDSegResult {
     public int x;
     public int y;
     public int w;
     public int h;
     public int nWidthStep;
     public int nHeight;
     public int nWidth;
     public int nDepth;
     public int nChannels;
     public int nRotateType;
     public int nColor;
     public int nPatchNum;
     public int nRadius;
     public int cx,cy;
     public int nWarpRect[];
    public byte[] bData;
};
