/*
 * Base type for the hard-decode and soft-decode video players that HYMediaPlayer creates and
 * forwards to. The abstract methods cover layouts, transforms, listeners, the data source and the
 * play lifecycle, which every player must implement. The remaining methods are empty or return 0
 * or false, so a subclass overrides only the features it supports, and a caller of an unsupported
 * feature gets a harmless no-op.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;

import com.dallevex.hyrender.api.HYMDataSource;
import com.dallevex.hyrender.api.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYStreamInfo;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;

public abstract class HYMVideoPlayer {

    //允许在Render拉流之前设置添加多个VideoLayout，并且在拉流后动态的添加删除
    public abstract void addVideoLayout(Context context, HYMVideoLayout videoLayout);

    public abstract void addVideoLayout(Context context, HYMVideoLayout videoLayout, int index);

    public abstract void getScreenshot(HYMediaPlayer.OnScreenshotListener listener);

    public abstract void enableRender(boolean flag);

    public abstract void removeVideoLayout(HYMVideoLayout videoLayout);

    public abstract void setRotate(float degreeX, float degreeY, float degreeZ);

    public abstract void setScale(float scale);

    /**
     * Default does nothing, so a player without enhancement silently drops both this listener and
     * the enableEnhance calls.
     */
    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener) {

    }

    public void setVideoFormatListener(HYMediaPlayer.OnVideoFormatListener listener) {

    }

    public void enableEnhance(boolean enable) {

    }

    public void addOBDecoderBufferCtx(long decoderBufferCtx) {}

    public abstract void setVRStyle(HYConstant.VRStyle render);

    public void enableAutoBitrate(boolean flag) {}
    public void updateStreamInfo(HYStreamInfo streamInfo) {}

    public abstract void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener);

    public abstract void setRenderListener(HYMediaPlayer.OnRenderListener listener);

    public abstract void setMonitorListener(HYMediaPlayer.OnMonitorListener listener);

    public abstract void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener);

    public abstract void setErrorListener(HYMediaPlayer.OnErrorListener listener);

    public abstract void setDataSource(HYMDataSource dataSource);

    /**
     * Both default to no-ops. Removal is keyed by the decoder context value, not by the source
     * object that was added.
     */
    public void addOBDataSource(HYMDataSource dataSource) {}
    public void removeOBDataSource(long decoderCtx) {}

    public abstract void startPlay();

    public abstract void setUseDoubleScreen(boolean value);
    public abstract void setUseAsteroid(boolean value);

    public abstract void stopPlay();

    public abstract void release();

   public void setRenderMosaic(long timeout,  long index, HYConstant.HySafeRoiMaskProto maskData) {}

   public abstract int[] getVideoPosition();

   public void exportMedia(HYVODExportConfig config, HYVODExportListener listener) {}

    /**
     * Defaults to 0, which HYMediaPlayer passes through unchanged; the same holds for
     * getRenderOriginPTS.
     */
    public long getRenderPTS() {
       return 0;
    }

   public long getRenderOriginPTS() {
       return 0;
   }

   public void setVideoRenderedPtsListener(HYMediaPlayer.OnVideoRenderedPtsListener listener) {}

    public void removeVideoRenderedPtsListener() {}

    public void stopExport(boolean stop) {}
    public void openAutoSwitch() {}

    /**
     * False by default; HYMediaPlayer.checkIsEnhance also returns false when it holds no player.
     */
    public boolean checkIsEnhance() {
        return false;
    }
}
