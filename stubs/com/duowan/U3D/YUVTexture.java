package com.duowan.U3D;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Stand-in for the Unity bridge's JCE protocol struct U3D.YUVTexture (the maker's in-house protocol
 * library, served by no registry): only the fields its callers use, tagged from 0 in the order
 * written here (the real tag numbers are not known). One video frame as a GL texture handed to Unity; pts in milliseconds.
 */
public class YUVTexture extends JceStruct {
    public int width = 0;
    public int height = 0;
    public int yuvTexPtr = 0;
    public int scaleMode = 0;
    public int radius = 0;
    public int xCenter = 0;
    public int yCenter = 0;
    public int mirrorNum = 0;
    public int faceNum = 0;
    public int maskSize = 0;
    public int maskPtr = 0;
    public long pts = 0L;

    public YUVTexture() {
    }

    public String className() {
        return "U3D.YUVTexture";
    }

    public String fullClassName() {
        return "com.duowan.U3D.YUVTexture";
    }

    public void writeTo(JceOutputStream os) {
        os.write(width, 0);
        os.write(height, 1);
        os.write(yuvTexPtr, 2);
        os.write(scaleMode, 3);
        os.write(radius, 4);
        os.write(xCenter, 5);
        os.write(yCenter, 6);
        os.write(mirrorNum, 7);
        os.write(faceNum, 8);
        os.write(maskSize, 9);
        os.write(maskPtr, 10);
        os.write(pts, 11);
    }

    public void readFrom(JceInputStream is) {
        width = is.read(width, 0, false);
        height = is.read(height, 1, false);
        yuvTexPtr = is.read(yuvTexPtr, 2, false);
        scaleMode = is.read(scaleMode, 3, false);
        radius = is.read(radius, 4, false);
        xCenter = is.read(xCenter, 5, false);
        yCenter = is.read(yCenter, 6, false);
        mirrorNum = is.read(mirrorNum, 7, false);
        faceNum = is.read(faceNum, 8, false);
        maskSize = is.read(maskSize, 9, false);
        maskPtr = is.read(maskPtr, 10, false);
        pts = is.read(pts, 11, false);
    }
}
