// Stand-in for the media engine's AI beauty texture frame (not rebuilt): the texture and its frame
// and draw sizes handed to the AI beauty drawer.
package app.core;

public class BeautyFrameData {
    public int textureId;
    public int frameWidth;
    public int frameHeight;
    public int drawWidth;
    public int drawHeight;

    public BeautyFrameData(int textureId, int frameWidth, int frameHeight, int drawWidth, int drawHeight) {
        setData(textureId, frameWidth, frameHeight, drawWidth, drawHeight);
    }

    public void setData(int textureId, int frameWidth, int frameHeight, int drawWidth, int drawHeight) {
        this.textureId = textureId;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.drawWidth = drawWidth;
        this.drawHeight = drawHeight;
    }
}
