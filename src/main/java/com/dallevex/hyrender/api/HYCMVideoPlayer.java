/*
 * Base class for the players that HYCMediaPlayer delegates to. Subclasses must implement the data
 * source, layout, listener, view transform, screenshot and start, stop and release methods. Every
 * other method has an empty default, and its getters return 0 or false, so callers can use any
 * subclass even if it lacks those features.
 */
package com.dallevex.hyrender.api;

import android.content.Context;

import com.dallevex.hyrender.HYRDefine;
import com.dallevex.hyrender.HYRGIFExportListener;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;

import app.core.VideoTrackInfo;
import app.core.EnhanceConfig;
import app.core.GifExportConfig;

public abstract class HYCMVideoPlayer {

    public abstract void setDataSource(HYMDataSource dataSource);
    public abstract void addVideoLayout(Context context, HYMVideoLayout videoLayout);
    public abstract void addVideoLayout(Context context, HYMVideoLayout videoLayout, int index);
    public abstract void removeVideoLayout(HYMVideoLayout videoLayout);

    public abstract void setRenderListener(HYCMediaPlayer.OnRenderListener renderListener);
    public abstract void setMediaEventListener(HYCMediaPlayer.OnMediaEventListener mediaEventListener);
    public abstract void setVideoSizeListener(HYCMediaPlayer.OnVideoSizeListener videoSizeListener);
    public abstract void setMonitorListener(HYCMediaPlayer.OnMonitorListener monitorListener);
    public abstract void setErrorListener(HYCMediaPlayer.OnErrorListener errorListener);
    public abstract void setSeiDataListener(HYCMediaPlayer.OnSeiDataListener listener);

    public abstract void setUseAsteroid(boolean asteroid);
    public abstract void setUseDoubleScreen(boolean useDoubleScreen);
    public abstract void setRotate(float x, float y, float z);
    public abstract void setScale(float scale);
    public abstract int[] getVideoPosition();
    public abstract void getScreenshot(HYCMediaPlayer.OnScreenshotListener onScreenshotListener);
    public abstract void setVRStyle(HYRDefine.VRStyle style);
    public abstract  void enableRender(boolean enable);

    public abstract void startPlay();
    public abstract void stopPlay();
    public abstract void release();

    /**
     * The optional hooks below do nothing unless a subclass overrides them, so a listener set on a
     * subclass without an override is never called.
     */
    public void setVideoFormatListener(HYCMediaPlayer.OnVideoFormatListener listener){}

    public void setRenderMosaic(long pixelId, long mosaicId, VideoTrackInfo trackInfo) {}

    public void enableAutoBitrate(boolean enabled) {}

    public void setVideoRenderedPtsListener(HYCMediaPlayer.OnVideoRenderedPtsListener videoRenderedPtsListener){}

    public void removeVideoRenderedPtsListener() {}

    public void addOBDataSource(HYMDataSource dataSource){}
    public void addOBDecoderBufferCtx(long OBId){}
    public void removeOBDataSource(long connid){}
    /**
     * This default of 0 is also what HYCMediaPlayer returns when it has no player, so callers
     * cannot tell the two cases apart.
     */
    public long getRenderPTS() {
        return 0;
    }
    public long getRenderOriginPTS() { return  0;}

    public void setVideoEnhanceListener(HYCMediaPlayer.OnVideoEnhanceListener videoEnhanceListener){

    }
    public void openAutoSwitch() {

    }

    public void updateStreamInfo(HYStreamInfo streamInfo, EnhanceConfig enhanceConfig) {}
    /**
     * Returning false by default reports no enhancement for players that do not override this.
     */
    public boolean checkIsEnhance() {
        return false;
    }
    public void enableEnhance(boolean enable){}
    /**
     * The default does nothing and never calls the listener, so an export on a subclass without an
     * override gets no completion, error or progress callback.
     */
    public void exportMedia(GifExportConfig config, HYRGIFExportListener listener) {}

    public void stopExport(boolean save){}
}
