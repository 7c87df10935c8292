package app.core;

/**
 * Picture last decoded by the native soft decoder (HYAndroidSoftDecoder), filled through the
 * setters.
 */
public class DecodedFrame {
    public int width;
    public int height;
    public int rotation;
    public int rgbLength;
    public int[] roundLeft;
    public int[] roundRight;
    public byte[] rgbBuffer;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setRgbLength(int rgbLength) {
        this.rgbLength = rgbLength;
    }

    public void setRoundLeft(int[] roundLeft) {
        this.roundLeft = roundLeft;
    }

    public void setRoundRight(int[] roundRight) {
        this.roundRight = roundRight;
    }

    public void setRgbBuffer(byte[] rgbBuffer) {
        this.rgbBuffer = rgbBuffer;
    }
}
