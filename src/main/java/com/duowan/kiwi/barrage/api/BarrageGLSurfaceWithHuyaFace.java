package com.duowan.kiwi.barrage.api;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.duowan.ark.ArkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import com.duowan.kiwi.barrage.newcache.AbsDrawingCache;

import app.core.AlphaChangedEvent;
import app.core.BarrageConfig;
import app.core.BarrageExtraInfo;
import app.core.BarrageItem;
import app.core.FontSizeChangedEvent;
import app.core.ImageRequest2;
import app.core.TimeRange;

/**
 * Stand-in for the GL barrage engine (the OpenGL renderer with its Huya face drawing), which is not
 * rebuilt here. It keeps what callers set and read (barrage on/off, type, alpha, the model and
 * config, the text size, the live-chat and delay flags) and draws nothing: offered barrages and
 * bitmaps are dropped, no drawing cache is made, fireIfNeed and ceaseFire have no queue to act on,
 * and switchRender only turns rendering on or off.
 */
public class BarrageGLSurfaceWithHuyaFace extends GLSurfaceView {

    public final BarrageRender mRender = new BarrageRender();
    public AtomicInteger mModel;

    public BarrageGLSurfaceWithHuyaFace(Context context) {
        this(context, null);
    }

    public BarrageGLSurfaceWithHuyaFace(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSurfaceConfig();
        initBarrageModel();
    }

    /**
     * Render state of the stand-in: the barrage type with its config, and whether barrage renders.
     */
    public static class BarrageRender {
        public int mBarrageType;
        public int mBarrageTypeConfig;
        public boolean mBarrageRenderOn = true;

        public void setBarrageType(int type, int typeConfig) {
            mBarrageType = type;
            mBarrageTypeConfig = typeConfig;
        }

        public void setBarrageRenderOn(boolean on) {
            mBarrageRenderOn = on;
        }

        public boolean isBarrageOn() {
            return mBarrageRenderOn;
        }

        /**
         * No frame timing is kept by the stand-in, so there is no smoothing to reset.
         */
        public void resetSmooth() {
        }

        /**
         * Dropped: there is no queue to put the barrage in.
         */
        public void offer(BarrageItem item, int type) {
        }
    }

    /**
     * Barrage text size in pixels.
     */
    public float mTextSize = BarrageConfig.DEFAULT_TEXT_SIZE;

    public BarrageRender getRender() {
        return mRender;
    }

    public void initSurfaceConfig() {
        setEGLContextClientVersion(2);
    }

    public void initBarrageModel() {
        mModel = new AtomicInteger(getBarrageConfigModel());
    }

    public int getBarrageConfigModel() {
        return BarrageConfig.getBarrageModel();
    }

    public AtomicInteger getModel() {
        return mModel;
    }

    public int getBarrageModel() {
        return mModel.get();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ArkUtils.register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ArkUtils.unregister(this);
    }

    /**
     * Dropped: the stand-in has no queue to put barrages in.
     */
    public void offerGunPowder(BarrageItem item, int priority) {
    }

    /**
     * Dropped, like offerGunPowder.
     */
    public void offerOwnShell(long uid, String nickName, String content, int type, int color, int[] colorGradient,
                              int strokeColor, int strokeWidth, boolean isFans, String avatarUrl, boolean isLiveRoom,
                              int colorType, boolean isEffect) {
    }

    /**
     * Dropped, like offerGunPowder.
     */
    public void offerShell(boolean isSelf, long userId, String nickName, String content, int type, int textColor,
                           int[] colorGradient, int advertise, int clearscreen, boolean isLandscape, int count,
                           TimeRange timeRange, BarrageExtraInfo extraInfo, long pendantId, boolean needPower,
                           boolean prepend) {
    }

    /**
     * Dropped: nothing draws bitmap barrages.
     */
    public void showBitmapBarrage(ImageRequest2 bitmapBarrage) {
    }

    /**
     * No GL renderer, so no drawing cache is made.
     */
    public AbsDrawingCache<ByteBuffer> createDrawingCache(int mode, Object data) {
        return null;
    }

    public boolean isBarrageOn() {
        return getRender().isBarrageOn();
    }

    /**
     * Barrage runs from right to left (direction 0); the stand-in draws no other way.
     */
    public int getBarrageDrawDirection() {
        return 0;
    }

    /**
     * Nothing is queued, so there is nothing to fire.
     */
    public void fireIfNeed() {
    }

    /**
     * Nothing is queued or drawn, so there is nothing to stop.
     */
    public void ceaseFire(boolean immediately) {
    }

    public void switchRender(boolean visible) {
        getRender().setBarrageRenderOn(visible);
    }

    public boolean isShowLiveChatBarrage() {
        return true;
    }

    public boolean isCanDelay() {
        return false;
    }

    /**
     * Whether the clear-screen setting applies to this view; subclasses that do not support it say false.
     */
    public boolean isNeedClearEnable() {
        return true;
    }

    /**
     * Whether the stencil (face-avoiding mask) is used; subclasses without a mask say false.
     */
    public boolean isStencilEnable() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onBarrageAlphaChanged(AlphaChangedEvent event) {
        setBarrageAlpha(event.alpha);
    }

    public void setBarrageAlpha(float alpha) {
        setAlpha(alpha);
    }

    @Subscribe(threadMode = ThreadMode.PostThread)
    public void onBarrageSizeChanged(FontSizeChangedEvent event) {
        mTextSize = event.size;
    }
}
