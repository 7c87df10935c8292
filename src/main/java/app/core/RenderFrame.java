package app.core;

import java.nio.ByteBuffer;

/**
 * One frame handed to IRender.render. Soft decoding fills the picture (data, its layout and
 * planes); isKeyFrame tells the renderer a new picture is in data and must be uploaded.
 */
public class RenderFrame {
    public long pts;
    public long originPts;
    public long presentationTime;
    public long doFrameTime;
    public boolean isKeyFrame;
    public ByteBuffer data;
    public byte[] seiData;
    public int frameFormat;
    public int width;
    public int height;
    public int pixWidth;
    public int widthY;
    public int heightY;
    public int widthUV;
    public int heightUV;
    public int offsetY;
    public int offsetU;
    public int offsetV;
    // VR renderer input
    public int textureId;
    public int decEffect;
    public int roiX;
    public int roiY;
    public int roiW;
    public int roiH;
    public int skyBoxIndex;
    public int fishEyeIndex;
    public int prjFormat;
}
