/*
 * Tracks a video renderer's start/stop state and last video size, reports both to listener
 * callbacks, and keeps time-ranged mosaic masks. Subclasses supply the render target check,
 * release and screenshot, and most other hooks are empty defaults for them to override. start()
 * clears the first-render flags, so the next renderStartIfNeed call with a target fires
 * onRenderStart. renderStatistic, called repeatedly, logs once every 5 s and reports onRenderStop
 * after a window with no draws, which in turn re-arms renderStartIfNeed. Mask data goes in through
 * HYMRenderMosaic.addMosaicInfo, which copies it and precomputes normalized rectangles and RGB
 * colors that pts lookups then return.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.hyrender.api.HYMVideoHeader;
import com.dallevex.sdk.api.HYConstant;
import com.dallevex.sdk.api.HYVODExportConfig;
import com.dallevex.sdk.api.HYVODExportListener;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Vector;
import java.util.concurrent.Semaphore;

public abstract class HYMVideoRender {


    /**
     * Gates renderStartIfNeed: no start callback or size replay happens while this returns false.
     */
    public abstract boolean hasRenderTarget();
    public HYStreamInfo mStreamInfo;

    public final String TAG;
    public String mDescription;

    /**
     * No-op default so the callback fields start non-null; setters may still store null, which is
     * why every call site checks before invoking.
     */
    public HYMediaPlayer.OnRenderListener mRenderListener = new HYMediaPlayer.OnRenderListener() {
        public void onRenderStart() {
        }

        public void onRenderStop(long duration) {
        }
    };
    public HYMediaPlayer.OnVideoSizeListener mSizeListener = new HYMediaPlayer.OnVideoSizeListener() {
        public void onVideoSizeChanged(int width, int height) {
        }
    };
    /**
     * Unlike the other listeners this one starts as null.
     */
    public HYMediaPlayer.OnVideoRenderedPtsListener mRenderedPtsListener = null;

    /**
     * Last reported size, starting at 0x0; compared by onVideoSizeChangedIfNeed and replayed to
     * the size listener on each render start.
     */
    public int mLastVideoWidth;
    public int mLastVideoHeight;

    public HYMediaPlayer.OnVideoEnhanceListener mEnhanceListener = new HYMediaPlayer.OnVideoEnhanceListener() {
        public void onVideoEnhanceError(int errorType) {
        }

        public void onVideoEnhanceSupport(boolean isSupport) {
        }
    };
    public boolean mEnableEnhance = false;
    /**
     * Millisecond time of the last statistics log; zero means no window has completed yet, which
     * suppresses a stop report on the first call.
     */
    public long mLastLogTime;
    public boolean mIsFirstRender = false;
    public boolean mIsRenderStop = false;
    public boolean mHasDrawTexture = false;
    public boolean mIsHDR = false;


    public HYMVideoRender(String tag, String description) {
        this.TAG = tag;
        this.mDescription = description;
    }

    /**
     * Fires once per start() and again after each reported stop, but only once a render target
     * exists. It also replays the last size, so a size listener attached after the size was
     * reported still receives the current dimensions.
     */
    public void renderStartIfNeed() {
        if ((!this.mIsFirstRender || this.mIsRenderStop ) && this.hasRenderTarget()) {
            YCLog.info(this.TAG, "onRenderStart" + this.mDescription);
            if (this.mRenderListener != null) {
                this.mRenderListener.onRenderStart();
            }
            if (this.mSizeListener != null) {
                this.mSizeListener.onVideoSizeChanged(this.mLastVideoWidth, this.mLastVideoHeight);
            }
            this.mIsFirstRender = true;
            this.mIsRenderStop = false;
            this.mHasDrawTexture = true;
        }
    }

    /**
     * Example: with mLastLogTime 0 the first call logs and resets without a stop report. A call
     * 5000 ms later with mDrawCount still 0 invokes onRenderStop(5000) and sets mIsRenderStop. The
     * !mIsRenderStop check keeps further silent windows from reporting again until
     * renderStartIfNeed clears the flag.
     */
    public void renderStatistic() {
        long now = System.currentTimeMillis();
        if (now - this.mLastLogTime >= 5000L) {
            YCLog.info(this.TAG, "renderStatistic count:" + this.mDrawCount + " total:" + this.mTotalCount + " isRenderStop:" + this.mIsRenderStop + this.getStatisticString() + this.mDescription);
            if (this.mDrawCount == 0 && this.mLastLogTime != 0L && !this.mIsRenderStop ) {
                if (this.mRenderListener != null) {
                    this.mRenderListener.onRenderStop(5000L);
                }
                this.mIsRenderStop = true;
            }

            // Counters are cleared per window, so each log shows the counts for the last 5 s only.
            this.mLastLogTime = System.currentTimeMillis();
            this.mDrawCount = 0;
            this.mTotalCount = 0;
        }

    }

    /**
     * Notifies only on a real change: 1280x720 to 1920x1080 logs and calls the listener, while
     * repeating 1920x1080 does nothing.
     */
    public void onVideoSizeChangedIfNeed(int width, int height) {
        if (this.mLastVideoWidth != width || this.mLastVideoHeight != height) {
            YCLog.info(this.TAG, "onVideoSizeChanged oW:" + this.mLastVideoWidth + " oH:" + this.mLastVideoHeight + " nW:" + width + " nH:" + height + this.mDescription);
            this.mLastVideoWidth = width;
            this.mLastVideoHeight = height;
            if (this.mSizeListener != null) {
                this.mSizeListener.onVideoSizeChanged(width, height);
            }
        }

    }

    public boolean checkIsEnhance() {
        return mEnableEnhance;
    }

    public void updateStreamInfo(HYStreamInfo streamInfo) {
        YCLog.info(this.TAG, "updateStreamInfo:" + streamInfo);
        this.mStreamInfo = streamInfo;
    }

    // set for video size change
    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(this.TAG, "setVideoSizeListener:" + listener + this.mDescription);
        this.mSizeListener = listener;
    }

    // set for render status
    public void setRenderListener(HYMediaPlayer.OnRenderListener listener) {
        YCLog.info(this.TAG, "setRenderListener:" + listener + this.mDescription);
        this.mRenderListener = listener;
    }

    // set for rendered pts
    public void setVideoRenderedPtsListener(HYMediaPlayer.OnVideoRenderedPtsListener listener) {
        YCLog.info(this.TAG, "setVideoRenderedPtsListener:" + listener + this.mDescription);
        this.mRenderedPtsListener = listener;
    }

    public void removeVideoRenderedPtsListener() { }

    public void setVideoHeader(HYMVideoHeader video) { }

    // set for enhance
    public void enableEnhance(boolean enable) {
        YCLog.info(this.TAG, "enableEnhance:" + enable);
        this.mEnableEnhance = enable;
    }


    // set for enhance
    public void setVideoEnhanceListener(HYMediaPlayer.OnVideoEnhanceListener listener) {
        YCLog.info(this.TAG, "setVideoEnhanceListener:" + listener);
        this.mEnhanceListener = listener;
    }

    /**
     * Per-window counters read and zeroed by renderStatistic; nothing in this class increments
     * them.
     */
    public int mDrawCount = 0;
    public int mTotalCount = 0;
    /**
     * mIsRenderStop is left as is, and clearing mIsFirstRender is enough to make the next
     * renderStartIfNeed fire.
     */
    public void start() {
        YCLog.info(this.TAG, "start" + this.mDescription);
        this.mIsFirstRender = false;
        this.mHasDrawTexture = false;
    }

    // for release
    public abstract void release();

    // for render
    public void enableRender(boolean enable) {
        YCLog.info(this.TAG, "enableRender:" + enable + this.mDescription);
        this.mEnableRender = enable;
    }

    public boolean mEnableRender = true;
    public void trySendStatistic(boolean isHdr) {
        this.mIsHDR = isHdr;
    }

    /**
     * Starts with zero permits, so an acquire blocks until some release() supplies one.
     */
    public Semaphore mRemoveSurfaceSem = new Semaphore(0);
    public boolean isRenderStop() {
        return false;
    }


    public String getStatisticString() {
        return "";
    }

    public void addOutputSurface(HYOutputSurface surface) { }

    public void removeOutputSurface(HYOutputSurface surface) { }

    public void setRenderPts(long pts) { }

    public void setRenderMosaic(long beginPts, long endPts, HYConstant.HySafeRoiMaskProto proto) {
    }


    public void setScale(float scale) { }

    public void setRotate(float x, float y, float z) { }

    public void setUseAsteroid(boolean useAsteroid) { }

    public void setUseDoubleScreen(boolean useDoubleScreen) { }

    public void setVRStyle(HYConstant.VRStyle style) { }

    public void exportMedia(HYVODExportConfig config, HYVODExportListener listener) { }

    public void stopExport(boolean stop) { }

    public abstract void getScreenshot(HYMediaPlayer.OnScreenshotListener listener, int width, int height);

    /**
     * Takes bits 16-23 as red, 8-15 as green and 0-7 as blue, each scaled to 0..1, ignoring any
     * alpha byte; e.g. 0xFF8000 gives (1.0, about 0.502, 0.0).
     */
    private float[] extractRgb(int color) {
        float red = (float)((color >> 16) & 255) / 255.0f;
        float green = (float)((color >> 8) & 255) / 255.0f;
        float blue = (float)(color & 255) / 255.0f;
        return new float[]{red, green, blue};
    }

    /**
     * Inner class, so it logs with the enclosing renderer's TAG. Entries are kept in insertion
     * order, and isRender treats the head as the earliest range.
     */
    public class HYMRenderMosaic {

        public LinkedList<InputMaskShapes> mShapeInfoList = new LinkedList<>();
        public boolean mMosaicEnable = false;

        public HYMRenderMosaic() {
        }

        /**
         * Each call removes at most one expired entry, and only from the head, then matches any
         * entry whose range holds pts; ranges with begin not below end never match. Example:
         * entries [100,200] and [300,400] at pts 250 drop the first and return false.
         * mMosaicEnable mirrors the result, and after release() this always returns false.
         */
        public boolean isRender(long pts) {
            if (this.mShapeInfoList == null) {
                this.mMosaicEnable = false;
                return false;
            } else {
                InputMaskShapes shape = this.mShapeInfoList.peek();
                if (shape != null && pts > shape.mEndPts) {
                    YCLog.info(TAG, "removeMosaic pts:" + pts + ", size:" + this.mShapeInfoList.size() + ", shapeInfo:" + shape);
                    shape.release();
                    this.mShapeInfoList.pop();
                }

                Iterator<InputMaskShapes> frontIterator = this.mShapeInfoList.iterator();
                while(frontIterator.hasNext()) {
                    shape = frontIterator.next();
                    if (shape.mBeginPts < shape.mEndPts && pts >= shape.mBeginPts && pts <= shape.mEndPts) {
                        this.mMosaicEnable = true;
                        return true;
                    }
                }

                this.mMosaicEnable = false;
                return false;
            }
        }

        /**
         * Stores a copy with render areas already computed, so later changes to the caller's
         * object do not affect what is drawn.
         */
        public void addMosaicInfo(InputMaskShapes shapes) {
            if (shapes != null) {
                InputMaskShapes newInputMasks = new InputMaskShapes(shapes.mFrameWidth, shapes.mFrameHeight);
                newInputMasks.input(shapes.mBeginPts, shapes.mEndPts, shapes.mMosaicShapes);
                newInputMasks.calcRenderArea();
                this.mShapeInfoList.add(newInputMasks);
                YCLog.info(TAG, "addMosaicInfo width:" + shapes.mFrameWidth + ", height:" + shapes.mFrameHeight + ", size:" + this.mShapeInfoList.size() + ", shapeInfo:" + newInputMasks);
            }

        }

        /**
         * Leaves the list null, after which isRender returns false and the area and color lookups
         * return null.
         */
        public void release() {
            if (this.mShapeInfoList != null) {
                Iterator<InputMaskShapes> shapesIterator = this.mShapeInfoList.iterator();

                while(shapesIterator.hasNext()) {
                    InputMaskShapes shapes = shapesIterator.next();
                    shapes.release();
                }

                this.mShapeInfoList.clear();
                this.mShapeInfoList = null;
            }

        }

        /**
         * Same range test as isRender but removes nothing; returns the first match's own array,
         * four floats per shape.
         */
        public float[] getMosaicArea(long pts) {
            if (this.mShapeInfoList == null) {
                return null;
            } else {
                Iterator<InputMaskShapes> iterator = this.mShapeInfoList.iterator();

                while(iterator.hasNext()) {
                    InputMaskShapes shapes = iterator.next();
                    if (shapes.mBeginPts < shapes.mEndPts && pts >= shapes.mBeginPts && pts <= shapes.mEndPts) {
                        return shapes.mRenderAreas;
                    }
                }

                return null;
            }
        }

        /**
         * Uses the same first-match rule as getMosaicArea, so the color array, three floats per
         * shape, lines up with the area array from that call for the same pts.
         */
        public float[] getMosaicColor(long pts) {
            if (this.mShapeInfoList == null) {
                return null;
            } else {
                Iterator<InputMaskShapes> iterator = this.mShapeInfoList.iterator();

                while(iterator.hasNext()) {
                    InputMaskShapes shapes = iterator.next();
                    if (shapes.mBeginPts < shapes.mEndPts && pts >= shapes.mBeginPts && pts <= shapes.mEndPts) {
                        return shapes.mRenderColors;
                    }
                }

                return null;
            }
        }
    }

    /**
     * One pts range of mask rectangles given in pixels of a frame of mFrameWidth by mFrameHeight,
     * plus the normalized arrays derived from them.
     */
    public class InputMaskShapes {
        public long mFrameWidth;


        public long mFrameHeight;
        public long mBeginPts;
        public long mEndPts;
        public float[] mRenderAreas;
        public float[] mRenderColors;
        public Vector<MaskShape> mMosaicShapes = new Vector<>();

        public InputMaskShapes(long width, long height) {
            this.mFrameWidth = width;
            this.mFrameHeight = height;
        }

        /**
         * Replaces any existing shapes with new MaskShape copies; shapes must not be null.
         */
        public void input(long beginPts, long endPts, Vector<MaskShape> shapes) {
            this.mBeginPts = beginPts;
            this.mEndPts = endPts;
            if (this.mMosaicShapes != null) {
                this.mMosaicShapes.clear();
            }

            for(int i = 0; i < shapes.size(); ++i) {
                MaskShape maskShape = shapes.get(i);
                this.mMosaicShapes.add(new MaskShape(maskShape.mOffsetX, maskShape.mOffsetY, maskShape.mWidth, maskShape.mHeight, maskShape.mPixelColor));
            }

        }

        public void release() {
            if (this.mMosaicShapes != null) {
                this.mMosaicShapes.clear();
                this.mMosaicShapes = null;
            }

            this.mRenderAreas = null;
            this.mRenderColors = null;
        }

        // Normalizes each shape to frame-relative coordinates and RGB colors
        public void calcRenderArea() {
            // Skipped unless both frame sizes are positive and there is at least one shape, in
            // which case the arrays keep their previous values (null for a fresh object). Each
            // shape fills left, top, right and bottom: on 1920x1080 a 960x540 shape at (480,270)
            // gives 0.25, 0.25, 0.75, 0.75.
            if (this.mFrameWidth > 0L && this.mFrameHeight > 0L && this.mMosaicShapes != null && this.mMosaicShapes.size() > 0) {
                this.mRenderAreas = null;
                this.mRenderAreas = new float[this.mMosaicShapes.size() * 4];
                this.mRenderColors = new float[this.mMosaicShapes.size() * 3];

                for(int i = 0; i < this.mMosaicShapes.size(); ++i) {
                    MaskShape maskShape = this.mMosaicShapes.get(i);
                    this.mRenderAreas[i * 4] = (float)((long)0 + maskShape.mOffsetX) / (float)this.mFrameWidth;
                    this.mRenderAreas[i * 4 + 1] = (float)((long)0 + maskShape.mOffsetY) / (float)this.mFrameHeight;
                    this.mRenderAreas[i * 4 + 2] = (float)((long)0 + (maskShape.mOffsetX + maskShape.mWidth)) / (float)this.mFrameWidth;
                    this.mRenderAreas[i * 4 + 3] = (float)((long)0 + (maskShape.mOffsetY + maskShape.mHeight)) / (float)this.mFrameHeight;
                    float[] colors = extractRgb(maskShape.mPixelColor);
                    this.mRenderColors[i * 3] = colors[0];
                    this.mRenderColors[i * 3 + 1] = colors[1];
                    this.mRenderColors[i * 3 + 2] = colors[2];
                }
            }

        }

        /**
         * The size shown comes from mRenderAreas, so it reads 0 when calcRenderArea skipped its
         * work even if shapes were input.
         */
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append(" InputMaskShapes {beginPts=").append(this.mBeginPts).append(", endPts:").append(this.mEndPts).append(", size=").append(this.mRenderAreas != null ? this.mRenderAreas.length / 4 : 0).append("}");
            return builder.toString();
        }
    }

    /**
     * A rectangle in frame pixels with a packed RGB color, which extractRgb splits into channels.
     */
    public class MaskShape {
        public long mOffsetX;
        public long mOffsetY;
        public long mWidth;
        public long mHeight;
        public int mPixelColor;

        public MaskShape(long offsetX, long offsetY, long width, long height, int pixelColor) {
            this.mOffsetX = offsetX;
            this.mOffsetY = offsetY;
            this.mWidth = width;
            this.mHeight = height;
            this.mPixelColor = pixelColor;
        }
    }
    public void enableBackOffScreenSurface() { }

    public void switchBackOffScreenSurface() { }

    public void enableHDRRender(boolean isHDR) { }
}
