/*
 * Holds one frame for detection: the image buffer with its format, size, orientation and row
 * stride, face data, and a second byte buffer.
 */
package com.dallevex.mint.aidetect.api;

import com.dallevex.ai.adapt.DetectInfo.HYFaceInfo;
import com.dallevex.ai.adapt.utils.HYDetectCommonNative;

public class DetectInputInfo{
    public int frameId;
    public HYFaceInfo[] faces;
    public byte[] data;
    public HYDetectCommonNative.DataFormatType formatType;
    public int width;
    public int height;
    public int orientation;
    public int bytesPerRow;
    public byte[] originData;
}
