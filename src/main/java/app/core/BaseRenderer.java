package app.core;

import android.os.Handler;

/**
 * Drawing contract for renderers. The handler arrives through setHandler and may still be null
 * when other methods run.
 */
public abstract class BaseRenderer {
    public Handler mHandler;

    public abstract void updateData(AnimData animData);

    public abstract boolean isNeedRefresh();

    public abstract void draw(TextureDrawer3 texDrawer, TextureDrawer3 oesDrawer, int width, int height);

    public abstract void release();

    /**
     * Errors are ignored unless a subclass overrides this.
     */
    public void onError(String msg) {

    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }
}
