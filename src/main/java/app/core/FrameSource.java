/*
 * Describes one frame: tag, dimensions, key-frame flag, format code, rotation and pixel bytes.
 */
package app.core;

public interface FrameSource {
    String getTag();

    void setTag(String tag);

    int getWidth();

    int getHeight();

    boolean isKeyFrame();

    int getFormat();

    int getRotation();

    byte[] getPixelData();

}
