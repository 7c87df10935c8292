package app.core;

import com.dallevex.messageboard.IFresoOperate;

/**
 * Holds the image operate (Fresco animation and image span helpers) the live SDK hands in when it
 * sets up its image loader.
 */
public class ImageOperateManager {

    private static final ImageOperateManager INSTANCE = new ImageOperateManager();

    public volatile IFresoOperate operate;

    public static ImageOperateManager getInstance() {
        return INSTANCE;
    }

    public void setOperate(IFresoOperate operate) {
        this.operate = operate;
    }

    public IFresoOperate getOperate() {
        return operate;
    }
}
