/*
 * Shows decoded video frames in an Android view and passes on per-frame SEI metadata, using one of
 * three renderers chosen once from the player config. The constructor creates a RenderFrameBuffer
 * and a renderer that draws from it, and wraps the renderer's render and enhance callbacks so they
 * update this player's state before reaching the caller's listeners. addVideoLayout puts a
 * Surface, Texture or GLSurfaceView into a layout, and that view hands its surfaces to the
 * renderer as output targets. startPlay links the buffer to the data source's stream and registers
 * an unlink with mCleanup, and stopPlay flushes mCleanup. When the renderer is destroyed, the
 * buffer is unlinked and released.
 */
package com.dallevex.sdk.live.video.harddecode;

import android.content.Context;

import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.RenderFrameBuffer;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Vector;

public class HYMSoftVideoPlayer extends HYMVideoPlayer {
    public static final String TAG = "HYMediaPlayer/SoftVideoPlayer";
    /**
     * Supplies the group and stream ids used by link and unlink, so setDataSource must run before
     * startPlay.
     */
    public HYMDataSource mDataSource;
    public HYMVideoRender mRender;
    /**
     * Shared with the renderer, which draws from it; set to null once the renderer reports
     * destruction, after which SEI data and buffer-side listener updates stop.
     */
    public RenderFrameBuffer mRenderFrameBuffer;
    public boolean mEnableTextureView = false;
    public boolean mEnableGLSurfaceView = false;
    public boolean mEnableVRMode = false;
    /**
     * The layout that holds the current view; mLastLayout holds the previous one while a smooth
     * switch waits for the new surface.
     */
    public HYMVideoLayout mVideoLayout;
    public HYMVideoLayout mLastLayout;
    /**
     * Read once from HYMedia at construction; when true, the old layout's view is removed only
     * after the new view's surface reports a size.
     */
    public boolean mUseSmoothSwitchView = false;
    public String mDescription;
    public boolean mSupportEnhance = false;
    /**
     * Last support flag and error code reported by the renderer, replayed by
     * setVideoEnhanceListener to a listener registered later; the code starts at 0.
     */
    public int mEnhanceErrorCode = 0;
    /**
     * 0 for SurfaceView, 1 for TextureView, 2 for GLSurfaceView; getScreenshot and the id overload
     * of addVideoLayout depend on it.
     */
    public int mVideoViewType = 0;
    /**
     * Holds left, top, right and bottom of the drawn picture, filled by onRenderingInfo; null
     * after release.
     */
    public int[] mRenderPosition = null;

    /**
     * Holds cleanup steps pushed by startPlay until stopPlay flushes them.
     */
    public HYMCleanup mCleanup = new HYMCleanup("SoftVideoPlayer");

    /**
     * The listener fields start as no-op objects, so callbacks can fire before any setter runs;
     * they become null only if a caller passes null.
     */
    public HYMediaPlayer.OnErrorListener mErrorListener = new HYMediaPlayer.OnErrorListener() {
        @Override
        public void onError(HYConstant.LivePlayerError errorCode) {

        }
    };
    public HYMediaPlayer.OnRenderListener mRenderListener = new HYMediaPlayer.OnRenderListener() {
        @Override
        public void onRenderStart() {

        }

        @Override
        public void onRenderStop(long ts) {

        }
    };
    public HYMediaPlayer.OnSeiDataListener mSeiDataListener = new HYMediaPlayer.OnSeiDataListener() {
        @Override
        public void onSeiData(byte[] data, int width, int height, int dataWidth, int dataHeight) {

        }

        @Override
        public void onSeiDataEx(byte[] data) {

        }

        @Override
        public void onSeiDataAndType(byte[] byteDataAll, int width, int height, int dataWidth, int dataHeight) {

        }
    };
    public HYMediaPlayer.OnMonitorListener mMonitorLister = new HYMediaPlayer.OnMonitorListener() {
        @Override
        public void onFirstFrameRendering(int errCode, long timeStamp) {

        }
    };
    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener = new HYMediaPlayer.OnVideoEnhanceListener() {
        @Override
        public void onVideoEnhanceSupport(boolean isSupport) {

        }

        @Override
        public void onVideoEnhanceError(int errCode) {

        }
    };

    /**
     * Config keys "textureView", "glSurfaceView" and "VRMode" fix the view and renderer kinds for
     * the whole life of the player.
     */
    public HYMSoftVideoPlayer(HYMediaConfig config, HYMediaPlayer.OnErrorListener listener) {
        this.mDescription = " " + config.getString("description");
        YCLog.info(TAG, "constructor" + " config:" + config + " listener:" + listener + this.mDescription);

        this.mEnableTextureView = config.getBoolean("textureView");
        this.mEnableGLSurfaceView = config.getBoolean("glSurfaceView");
        this.mEnableVRMode = config.getBoolean("VRMode");
        this.mErrorListener = listener;

        // Allocated once and reused, so getVideoPosition hands out a live array that later frames
        // overwrite.
        mRenderPosition = new int[4];
        this.mUseSmoothSwitchView = HYMedia.getInstance().getSwitchViewMode();

        // The renderer and its listeners are built only inside this branch, so they exist only if
        // the buffer was still null here.
        if (mRenderFrameBuffer == null) {
            // 创建一个渲染缓冲区
            RenderFrameBuffer buffer = new RenderFrameBuffer(true);
            this.mRenderFrameBuffer = buffer;

            // 选择一个渲染器
            if (this.mEnableGLSurfaceView) {
                // glSurfaceView takes precedence over VRMode; with neither, an EGL renderer is
                // used, with filtering taken from "pluginFilterMode".
                this.mRender = new HYMGLSurfaceViewRender(config, mDescription, mRenderFrameBuffer);
            } else if (this.mEnableVRMode) {
                // 创建一个VR渲染器
                this.mRender = new HYVRSoftVideoRender(config, mDescription, mRenderFrameBuffer);
            } else {
                // 创建一个普通的渲染器
                boolean useFilter = config.getBoolean("pluginFilterMode");
                this.mRender = new HYMEGLVideoRender(mDescription, mRenderFrameBuffer, useFilter);
            }

            // The enhance state is stored after forwarding, so setVideoEnhanceListener can later
            // replay the last known support flag and error code.
            this.mRender.setVideoEnhanceListener(new HYMediaPlayer.OnVideoEnhanceListener() {
                @Override
                public void onVideoEnhanceError(int errCode) {
                    YCLog.info(TAG, "onVideoEnhanceError errCode last:" + mEnhanceErrorCode + ", now:" + errCode + mDescription);
                    if (mEnhanceListener != null) {
                        mEnhanceListener.onVideoEnhanceError(errCode);
                    }
                    mEnhanceErrorCode = errCode;
                }

                @Override
                public void onVideoEnhanceSupport(boolean isSupport) {
                    YCLog.info(TAG, "onVideoEnhanceSupport: from:" + mSupportEnhance + " to " + isSupport + ", listener:" + mEnhanceListener);
                    if (mEnhanceListener != null) {
                        mEnhanceListener.onVideoEnhanceSupport(isSupport);
                    }
                    mSupportEnhance = isSupport;
                }
            });

            // These wrappers update player state, such as the buffer, the positions and the SEI
            // split, before calling the caller's render, monitor and SEI listeners.
            this.mRender.setRenderListener(new HYMediaPlayer.OnRenderListener() {
                @Override
                public void onRenderDestroy() {
                    YCLog.info(TAG, "onRenderDestroy" + mDescription);

                    // 释放所有的资源
                    if (mRenderFrameBuffer != null) {
                        // The unlink must come before the release and the null assignment, because
                        // unlink does nothing once mRenderFrameBuffer is null.
                        unlink();
                        mRenderFrameBuffer.release();
                        mRenderFrameBuffer = null;
                    }

                    if (mRenderListener != null) {
                        mRenderListener.onRenderDestroy();
                    }
                }

                @Override
                public void onRenderStart() {
                    YCLog.info(TAG, "onRenderStart" + mDescription);
                    if (mRenderListener != null) {
                        mRenderListener.onRenderStart();
                    }
                    if (mMonitorLister != null) {
                        mMonitorLister.onFirstFrameRendering(0, System.currentTimeMillis());
                    }
                }

                @Override
                public void onRenderStop(long ts) {
                    YCLog.info(TAG, "onRenderStop:" + ts + mDescription);
                    if (mRenderListener != null) {
                        mRenderListener.onRenderStop(ts);
                    }
                }

                @Override
                public void onRenderingInfo(int x, int y, int width, int height) {
                    // Turns size into edges: x=10, y=20, width=100, height=50 stores [10, 20, 110,
                    // 70].
                    if (mRenderPosition != null) {
                        mRenderPosition[0] = x;
                        mRenderPosition[1] = y;
                        mRenderPosition[2] = x + width;
                        mRenderPosition[3] = y + height;
                    }

                    // SEI layout: a 4-byte header whose first byte is the record count, then
                    // records of 4-byte type, 4-byte little-endian size and payload. One type-5
                    // record with 3 payload bytes takes 4 + 8 + 3 = 15 bytes.
                    byte[] seiData = mRenderFrameBuffer.getSeiData();
                    // Buffers of 4 bytes or fewer skip SEI handling entirely and only reach
                    // mRenderListener.
                    if (null != seiData && seiData.length > 4 && mSeiDataListener != null) {
                        Vector<MediaEvent.OneVideoSei> videoSeis = new Vector<MediaEvent.OneVideoSei>();
                        if (seiData.length < 4) {
                            YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                            return;
                        }
                        // read() returns only the first of the four header bytes, so at most 255
                        // records are parsed.
                        int seiTotal = new ByteArrayInputStream(Arrays.copyOfRange(seiData, 0, 4)).read();
                        int seiIndex = 4;
                        while (seiTotal > 0) {
                            MediaEvent.OneVideoSei sei = new MediaEvent.OneVideoSei();
                            // A record whose header or payload runs past the buffer stops parsing;
                            // the render info is still forwarded, but none of this frame's SEI
                            // callbacks fire.
                            if (seiData.length < seiIndex + 8) {
                                YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                                if (mRenderListener != null) {
                                    mRenderListener.onRenderingInfo(x, y, width, height);
                                }
                                return;
                            }
                            // Each record is a 4-byte type field then a 4-byte size field; read()
                            // takes only the low byte of the type, so it is limited to 0..255,
                            // while the size is read from all four bytes, little-endian.
                            sei.type = new ByteArrayInputStream(Arrays.copyOfRange(seiData, seiIndex, seiIndex + 4)).read();
                            seiIndex += 4;
                            int seiSize = (seiData[seiIndex] & 0xff) | ((seiData[seiIndex + 1] & 0xff) << 8)
                                    | ((seiData[seiIndex + 2] & 0xff) << 16) | ((seiData[seiIndex + 3] & 0xff) << 24);
                            seiIndex += 4;
                            // A size that claims more bytes than remain is rejected here, before
                            // the payload is copied.
                            if (seiData.length < seiIndex + seiSize) {
                                YCLog.error(TAG, "SoftVideoPlayer onRenderingInfo seiData size error!");
                                if (mRenderListener != null) {
                                    mRenderListener.onRenderingInfo(x, y, width, height);
                                }
                                return;
                            }
                            // The payload is copied out, so each OneVideoSei owns its bytes apart
                            // from the frame buffer's array.
                            sei.sei = Arrays.copyOfRange(seiData, seiIndex, seiIndex + seiSize);
                            seiIndex += seiSize;
                            videoSeis.add(sei);
                            seiTotal--;
                        }
                        // Groups records by type in arrival order: each pass takes the first
                        // remaining record's type and moves every record of that type into one
                        // packet of a 4-byte count, then a 4-byte length and the payload for each
                        // record.
                        while (videoSeis.size() > 0) {
                            int type = videoSeis.get(0).type;
                            // Sized to the input, which is always enough: each record costs 8 +
                            // size bytes in the input but 4 + size here. For records of sizes 2, 3
                            // and 4, the input is 4 + 24 + 9 = 37 bytes.
                            byte[] videoSei = new byte[seiData.length];
                            int index = 4;
                            int sameSeiCount = 0;
                            for (int i = 0; i < videoSeis.size(); i++) {
                                if (videoSeis.get(i).type == type) {
                                    // Lengths are written little-endian by intToBytes, the same
                                    // order in which sizes were read from the input.
                                    System.arraycopy(intToBytes(videoSeis.get(i).sei.length), 0, videoSei, index, 4);
                                    index += 4;
                                    System.arraycopy(videoSeis.get(i).sei, 0, videoSei, index, videoSeis.get(i).sei.length);
                                    index += videoSeis.get(i).sei.length;
                                    sameSeiCount++;
                                    // Removing the match shrinks the list, and the i-- keeps the
                                    // next element from being skipped; the outer loop ends once
                                    // every type has been drained.
                                    videoSeis.remove(i);
                                    i--;
                                }
                            }
                            // The count goes in last, into the 4 bytes reserved at offset 0, once
                            // the group size is known. Types 5, 6, 5 with sizes 2, 3, 4 give a
                            // type-5 packet of count 2 and 4 + 6 + 8 = 18 bytes.
                            System.arraycopy(intToBytes(sameSeiCount), 0, videoSei, 0, 4);

                            byte[] byteDataAll = new byte[index];
                            System.arraycopy(videoSei, 0, byteDataAll, 0, index);
                            // Only groups whose type is 5 are delivered through onSeiData; the
                            // other groups are built and dropped.
                            if (type == 5) {
                                mSeiDataListener.onSeiData(byteDataAll, width, height, x, y);
                            }
                        }
                        YCLog.info(TAG,"SoftVideoPlayer onRenderingInfo onSeiDataAndType : totalSeis: " + Arrays.toString(seiData) + " seiIndex:" + seiData.length);
                        // Whatever types are present, the whole raw buffer, unsplit, goes to
                        // onSeiDataAndType once per parsed frame.
                        mSeiDataListener.onSeiDataAndType(seiData, width, height, x, y);
                    }
                    if (mRenderListener != null) {
                        mRenderListener.onRenderingInfo(x, y, width, height);
                    }
                }

                // Little-endian encoding: 258 becomes {0x02, 0x01, 0x00, 0x00}.
                public byte[] intToBytes(int i) {
                    byte[] bytes = new byte[4];
                    bytes[3] = (byte) ((i >> 24) & 0xFF);
                    bytes[2] = (byte) ((i >> 16) & 0xFF);
                    bytes[1] = (byte) ((i >> 8) & 0xFF);
                    bytes[0] = (byte) (i & 0xFF);
                    return bytes;
                }
            });
        }
    }

    /**
     * Registers the buffer with HYMedia before linking it to the stream; it is skipped once the
     * renderer has destroyed the buffer.
     */
    private void link() {
        YCLog.info(TAG, "link source:" + mDataSource + " renderFrameBuffer:" + mRenderFrameBuffer + mDescription);

        if (mRenderFrameBuffer != null) {
            HYMedia.getInstance().addRenderFrameBufferSync(mRenderFrameBuffer);
            mRenderFrameBuffer.linkToStream(mDataSource.getGroupId(), mDataSource.getStreamId());
        }
    }

    /**
     * Reverses link in the opposite order: it leaves the stream first, then unregisters from
     * HYMedia. It runs from the cleanup step and from onRenderDestroy.
     */
    private void unlink() {
        YCLog.info(TAG, "unlink source:" + mDataSource + " renderFrameBuffer:" + mRenderFrameBuffer + mDescription);

        // Checks mDataSource as well, so unlinking before any setDataSource does nothing.
        if (mRenderFrameBuffer != null && (mDataSource != null)) {
            mRenderFrameBuffer.unLinkFromStream(mDataSource.getGroupId(), mDataSource.getStreamId());
            HYMedia.getInstance().removeRenderFrameBufferSync(mRenderFrameBuffer);
        }
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout layout) {
        // Adding the current layout again is ignored, so its view is not rebuilt.
        if (layout == null || layout.equals(mVideoLayout)) {
            YCLog.info(TAG, "addVideoView" + " layout==null || layout equals mVideoLayout:" + mVideoLayout + mDescription);
            return;
        }

        // 移除已经添加的视图
        if (!mUseSmoothSwitchView) {
            // Without smooth switching, the old view disappears at once, before the new view has a
            // surface.
            if (mVideoLayout != null) {
                YCLog.info(TAG, "addVideoView removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }
        }

        // 创建SurfaceView，并将SurfaceView添加到外层
        HYMVideoView videoView;
        // The view kind follows the config flags, with TextureView checked before GLSurfaceView;
        // mVideoViewType records the choice.
        if (mEnableTextureView) {
            videoView = new HYMTextureView(mDescription, context);
            mVideoViewType = 1;
        } else if (mEnableGLSurfaceView) {
            // The cast holds only when the constructor built an HYMGLSurfaceViewRender, which the
            // glSurfaceView flag guarantees on this path.
            videoView = new HYMGLSurfaceView(mDescription, context, (HYMGLSurfaceViewRender) mRender);
            mVideoViewType = 2;
        } else {
            videoView = new HYMSurfaceView(mDescription, context);
            mVideoViewType = 0;
        }
        layout.addVideoView(videoView);

        // Keeps the replaced layout so the smooth-switch path can remove its view once the new
        // surface is ready.
        mLastLayout = mVideoLayout;
        mVideoLayout = layout;

        // 设置SurfaceView的回调
        videoView.setSurfaceListener(new HYMVideoView.OnSurfaceListener() {
            @Override
            public void onSurfaceChanged(Object surface, int width, int height, int viewWidth,
                                         int viewHeight, HYConstant.ScaleMode mode) {
                // A fresh output surface is built for each size change, carrying both the drawable
                // size and the parent view size, with the scale mode.
                HYOutputSurface outputSurface = new HYOutputSurface();
                outputSurface.surface = surface;
                outputSurface.width = width;
                outputSurface.height = height;
                outputSurface.parentHeight = viewHeight;
                outputSurface.parentWidth = viewWidth;
                outputSurface.scaleMode = mode;
                YCLog.info(TAG, "onSurfaceChanged surface:" + surface + " mRender:" + mRender + mDescription);
                if (mRender != null) {
                    mRender.addOutputSurface(outputSurface);
                }

                // Clears mLastLayout, so a later size change does not remove its view again.
                if (mUseSmoothSwitchView && mLastLayout != null) {
                    YCLog.info(TAG, "onSurfaceChanged removeVideoView mLastLayout:" + mLastLayout + mDescription);
                    mLastLayout.removeVideoView();
                    mLastLayout = null;
                }
            }

            @Override
            public void onSurfaceDestroyed(Object surface) {
                // Carries only the surface object, so the renderer must find the output to drop by
                // that surface.
                HYOutputSurface outputSurface = new HYOutputSurface();
                outputSurface.surface = surface;
                YCLog.info(TAG, "onSurfaceDestroyed surface:" + surface + " mRender:" + mRender + mDescription);
                if (mRender != null) {
                    mRender.removeOutputSurface(outputSurface);
                }
            }
        });

        YCLog.info(TAG, "addVideoView ctx:" + context + " layout:" + layout + " VideoView:" + videoView + " useSmoothSwitchView:" + mUseSmoothSwitchView + mDescription);
    }

    @Override
    public boolean checkIsEnhance() {
        // False when the renderer has been released.
        return mRender != null && mRender.checkIsEnhance();
    }

    @Override
    public void enableEnhance(boolean enable) {
        YCLog.info(TAG, "enableEnhance:" + enable + ", " + mDescription);
        if (mRender != null) {
            mRender.enableEnhance(enable);
        }
    }

    @Override
    public void enableRender(boolean enable) {
        YCLog.info(TAG, "enableRender:" + enable + mDescription);

        if (mRender != null) {
            mRender.enableRender(enable);
        }
    }

    @Override
    public void exportMedia(HYVODExportConfig config, HYVODExportListener listener) {
        if (mRender != null) {
            mRender.exportMedia(config, listener);
        }
    }

    @Override
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG, "getScreenshot" + " listener:" + listener + " render:" + mRender + " videoLayout:" +
                mVideoLayout + mDescription);

        // The listener always gets an answer: null when there is no renderer or no layout. The
        // listener itself must not be null.
        if (mRender == null || mVideoLayout == null) {
            listener.onScreenshot(null);
            return;
        }

        // A TextureView layout captures itself; the other views have the renderer draw a capture
        // at the layout's current size.
        if (mVideoViewType == 1) {
            mVideoLayout.getScreenShot(listener);
        } else {
            mRender.getScreenshot(listener, mVideoLayout.getWidth(), mVideoLayout.getHeight());
        }
    }

    @Override
    public int[] getVideoPosition() {
        // Returns the live array, not a copy; it is null after release.
        return mRenderPosition;
    }

    @Override
    public void release() {
        YCLog.info(TAG, "release" + mDescription);
        // 释放Render
        if (mVideoLayout == null || !mEnableGLSurfaceView) {
            // The renderer is kept when a GLSurfaceView layout is still attached; otherwise it is
            // released and all renderer-forwarding methods become no-ops.
            if (mRender != null) {
                mRender.release();
                mRender = null;
            }
        }
        // The frame buffer is not touched here; it is freed only through onRenderDestroy.
        mRenderPosition = null;
        mVideoLayout = null;
        mLastLayout = null;
    }

    @Override
    public void removeVideoLayout(HYMVideoLayout layout) {
        if (layout == null) {
            YCLog.info(TAG, "removeVideoView layout == null" + mDescription);
            return;
        }

        YCLog.info(TAG, "removeVideoView" + " layout:" + layout + " equals:" + layout.equals(mVideoLayout) + mDescription);

        // The view is removed even when the layout is neither the current nor the previous one.
        layout.removeVideoView();

        // Clears whichever references match, so a later surface change cannot remove this layout's
        // view again.
        if (layout.equals(mVideoLayout)) {
            mVideoLayout = null;
        }
        if (layout.equals(mLastLayout)) {
            mLastLayout = null;
        }
    }

    @Override
    public void removeVideoRenderedPtsListener() {
        YCLog.info(TAG, "removeVideoRenderedPtsListener" + mDescription);
        if (mRender != null) {
            mRender.removeVideoRenderedPtsListener();
        }
    }

    @Override
    public void setDataSource(HYMDataSource dataSource) {
        YCLog.info(TAG, "setDataSource:" + dataSource + mDescription);
        // Only stored; it takes effect at the next startPlay through link.
        mDataSource = dataSource;
    }

    @Override
    public void setErrorListener(HYMediaPlayer.OnErrorListener listener) {
        YCLog.info(TAG, "setErrorListener:" + listener + mDescription);
        this.mErrorListener = listener;
    }

    @Override
    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {
        YCLog.info(TAG, "setMonitorListener:" + listener + mDescription);
        this.mMonitorLister = listener;
    }

    @Override
    public void setRenderListener(HYMediaPlayer.OnRenderListener listener) {
        YCLog.info(TAG, "setRenderListener:" + listener + " render:" + mRender + mDescription);
        // Stored only, and called through the wrapper installed in the constructor.
        this.mRenderListener = listener;
    }

    @Override
    public void setRenderMosaic(long duration, long mosaicDuration, HYConstant.HySafeRoiMaskProto hySafeRoiMask) {

        if (mRender != null) {
            mRender.setRenderMosaic(duration, mosaicDuration, hySafeRoiMask);
        }

    }

    @Override
    public void setRotate(float isHorizontalMirror, float isVerticalMirror, float rotation) {
        YCLog.info(TAG, "setRotate" + " horizontalAngle:" + isHorizontalMirror + " verticalAngle:"
                + isVerticalMirror + " angle:" + rotation + " vrMode:" + mEnableVRMode +
                " render:" + mRender + mDescription);

        if (this.mRender != null) {
            this.mRender.setRotate(isHorizontalMirror, isVerticalMirror, rotation);
        }
    }

    @Override
    public void setScale(float scale) {
        YCLog.info(TAG, "setScale:" + scale + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        // Scale, asteroid, double-screen and VR style changes are dropped unless VRMode was set at
        // construction.
        if (mEnableVRMode && mRender != null) {
            mRender.setScale(scale);
        }
    }

    @Override
    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        YCLog.info(TAG, "setSeiDataListener:" + listener + " render:" + mRender + mDescription);
        this.mSeiDataListener = listener;
        // Also handed to the frame buffer while it exists; after onRenderDestroy the listener is
        // only stored.
        if (mRenderFrameBuffer != null)
            mRenderFrameBuffer.setSeiDataListener(listener);
    }

    @Override
    public void setUseAsteroid(boolean value) {
        YCLog.info(TAG, "setUseAsteroid:" + value + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null) {
            mRender.setUseAsteroid(value);
        }
    }

    @Override
    public void setUseDoubleScreen(boolean value) {
        YCLog.info(TAG, "setUseDoubleScreen:" + value + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null) {
            mRender.setUseDoubleScreen(value);
        }
    }

    @Override
    public void setVRStyle(HYConstant.VRStyle value) {
        YCLog.info(TAG, "setVRStyle:" + value + " vrMode:" + mEnableVRMode + " render:" + mRender + mDescription);
        if (mEnableVRMode && mRender != null) {
            mRender.setVRStyle(value);
        }
    }

    @Override
    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener) {
        YCLog.info(TAG, "setVideoEnhanceListener:" + listener + " render:" + mRender + mDescription);
        this.mEnhanceListener = listener;
        // Replays the stored state right away, so a late listener learns about enhance support
        // without waiting for the next change.
        if (mEnhanceListener != null) {
            mEnhanceListener.onVideoEnhanceSupport(mSupportEnhance);
            mEnhanceListener.onVideoEnhanceError(mEnhanceErrorCode);
        }
    }

    @Override
    public void setVideoRenderedPtsListener(HYMediaPlayer.OnVideoRenderedPtsListener listener) {
        YCLog.info(TAG, "setVideoRenderedPtsListener:" + listener + mDescription);
        if (mRender != null) {
            // Pts and size listeners go straight to the renderer and are not kept, so after
            // release they are dropped.
            mRender.setVideoRenderedPtsListener(listener);
        }
    }

    @Override
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(TAG, "setVideoSizeListener:" + listener + "render:" + mRender + mDescription);
        if (mRender != null) {
            mRender.setVideoSizeListener(listener);
        }
    }

    @Override
    public void startPlay() {
        YCLog.info(TAG, "startPlay" + mDescription);

        // 将渲染缓冲区关联到数据流
        link();
        // 启动渲染器
        if (mRender != null) {
            // A start step is registered each time startPlay runs, so repeated starts without a
            // stop leave several unlink steps for the next flush.
            mRender.start();
        }
        // 登记 unlink，在 stopPlay 时执行
        mCleanup.push("startPlay", new Runnable() {
            @Override
            public void run() {
                // Run from mCleanup during stopPlay, so unlinking follows the data source current
                // at that moment.
                unlink();
            }
        });
    }

    @Override
    public void stopExport(boolean isSecond) {
        if (mRender != null) {
            mRender.stopExport(isSecond);
        }
    }

    @Override
    public void stopPlay() {
        // Unlinks through the steps pushed by startPlay; the renderer is not stopped or released
        // here.
        YCLog.info(TAG, "stopPlay isLink:" + mDescription);
        // 执行已登记的清理操作
        mCleanup.flush();
    }

    @Override
    public void updateStreamInfo(HYStreamInfo streamInfo) {
        // Stream info goes only to the renderer and is dropped after release.
        if (mRender != null) {
            mRender.updateStreamInfo(streamInfo);
        }
    }

    @Override
    public void addVideoLayout(Context context, HYMVideoLayout layout, int surfaceViewId) {
        // Reusing the current layout is allowed when the view kind changes, so one layout can
        // switch between SurfaceView, TextureView and GLSurfaceView.
        if (layout == null || (layout.equals(mVideoLayout) && surfaceViewId == this.mVideoViewType)) {
            YCLog.info(TAG, "addVideoView" + " layout==null || layout equals mVideoLayout:" + mVideoLayout + ", type:" + surfaceViewId + mDescription);
            return;
        }

        // 移除已经添加的视图
        if (!mUseSmoothSwitchView) {
            if (mVideoLayout != null) {
                YCLog.info(TAG, "addVideoView removeVideoView mVideoLayout:" + mVideoLayout + mDescription);
                mVideoLayout.removeVideoView();
            }
        }

        // 创建SurfaceView，并将SurfaceView添加到外层
        HYMVideoView videoView;
        // The caller's id replaces the config flags: 1 is TextureView, 2 is GLSurfaceView,
        // anything else is SurfaceView.
        if (surfaceViewId == 1) {
            videoView = new HYMTextureView(mDescription, context);
        } else if (surfaceViewId == 2) {
            // Id 2 requires a player built with glSurfaceView, because the renderer must be an
            // HYMGLSurfaceViewRender for this cast.
            videoView = new HYMGLSurfaceView(mDescription, context, (HYMGLSurfaceViewRender) mRender);
        } else {
            videoView = new HYMSurfaceView(mDescription, context);
        }
        layout.addVideoView(videoView);

        // When the same layout is reused, mLastLayout is left alone; otherwise the smooth-switch
        // step would remove the view just added to this layout.
        if (!layout.equals(mVideoLayout)) {
            mLastLayout = mVideoLayout;
        }
        mVideoLayout = layout;
        // Stored after the view is added, so getScreenshot and later duplicate checks see the new
        // kind.
        this.mVideoViewType = surfaceViewId;

        // 设置SurfaceView的回调
        videoView.setSurfaceListener(new HYMVideoView.OnSurfaceListener() {
            @Override
            public void onSurfaceChanged(Object surface, int width, int height, int viewWidth, int viewHeight, HYConstant.ScaleMode mode) {
                HYOutputSurface outputSurface = new HYOutputSurface();
                outputSurface.surface = surface;
                outputSurface.width = width;
                outputSurface.height = height;
                outputSurface.parentHeight = viewHeight;
                outputSurface.parentWidth = viewWidth;
                outputSurface.scaleMode = mode;
                YCLog.info(TAG, "onSurfaceChanged surface:" + surface + " mRender:" + mRender + mDescription);
                if (mRender != null) {
                    mRender.addOutputSurface(outputSurface);
                }

                // Same deferred removal as the first overload: the previous layout's view goes
                // away once the new surface has reported its size.
                if (mUseSmoothSwitchView && mLastLayout != null) {
                    YCLog.info(TAG, "onSurfaceChanged removeVideoView mLastLayout:" + mLastLayout + mDescription);
                    mLastLayout.removeVideoView();
                    mLastLayout = null;
                }
            }

            @Override
            public void onSurfaceDestroyed(Object surface) {
                HYOutputSurface outputSurface = new HYOutputSurface();
                outputSurface.surface = surface;
                YCLog.info(TAG, "onSurfaceDestroyed surface:" + surface + " mRender:" + mRender + mDescription);
                if (mRender != null) {
                    mRender.removeOutputSurface(outputSurface);
                }
            }
        });

        YCLog.info(TAG, "addVideoView ctx:" + context + " layout:" + layout + " VideoView:" + videoView + " type:" + surfaceViewId + " useSmoothSwitchView:" + mUseSmoothSwitchView + mDescription);
    }
}
