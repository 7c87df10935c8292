/*
 * A TextureView that sizes itself to the video's dimensions under a chosen display style.
 * adaptVideoSize, recoverVideoSize and setRotation store new inputs and request a layout.
 * onMeasure then turns them into a measured size through calcFitSize, with the measure specs
 * swapped when the view is rotated by 90 or 270 degrees. The style set by
 * updateVideoDisplayScreenStyle only takes effect at the next measure pass.
 */
package com.duowan.kiwi.videoplayer.kiwiplayer;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Matrix;
import android.view.TextureView;

import com.duowan.ark.ArkValue;
import com.duowan.ark.util.KLog;
import com.dallevex.sdk.live.utils.VideoSizeUtils;

import app.core.MathUtils2;

public class KiwiTextureView extends TextureView {
    public static final String TAG = "KiwiTextureView";
    public boolean mFullScreen;
    public int mVideoWidth;
    public int mVideoHeight;
    /**
     * The "real" size is set only by adaptVideoSize and updateScreenOrientation. recoverVideoSize
     * changes the nominal size without touching it, so the two can differ.
     */
    public int mRealVideoWidth;
    public int mRealVideoHeight;
    public int mDisplayScreenStyle;

    @SuppressWarnings("UnusedDeclaration")
    public KiwiTextureView(Context context) {
        super(context);
    }

    /**
     * Sets both the nominal and the real size, and triggers layout only when the width or height
     * actually changed.
     */
    public void adaptVideoSize(int videoWidth, int videoHeight) {
        if (mVideoWidth != videoWidth || mVideoHeight != videoHeight) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            mRealVideoWidth = videoWidth;
            mRealVideoHeight = videoHeight;
            requestLayout();
        }
    }

    public int getRealVideoHeight() {
        return mRealVideoHeight;
    }

    public int getRealVideoWidth() {
        return mRealVideoWidth;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = widthMeasureSpec;
        int height = heightMeasureSpec;
        float rotation = getRotation();
        // At 90 or 270 degrees the view's content is turned sideways, so its width must be
        // measured against the parent's height spec and vice versa.
        if (rotation == 90 || rotation == 270) {
            int tempSpec = widthMeasureSpec;
            width = heightMeasureSpec;
            height = tempSpec;
        }
        // getDefaultSize gives the video size for an UNSPECIFIED spec and the spec size for
        // AT_MOST or EXACTLY. Before any video size is known (0x0), the view just takes those spec
        // sizes.
        int finalWidth = getDefaultSize(mVideoWidth, width);
        int finalHeight = getDefaultSize(mVideoHeight, height);
        if (mVideoWidth > 0 && mVideoHeight > 0) {
            VideoSizeUtils.Size fit = calcFitSize(mVideoWidth, mVideoHeight, finalWidth, finalHeight, mDisplayScreenStyle, this);
            finalWidth = fit.width;
            finalHeight = fit.height;
        }
        setMeasuredDimension(finalWidth, finalHeight);
    }

    /**
     * Returns the size (and for some styles the offset) for the video inside a view. Styles 0–5
     * are handled; any other value returns the video's own size unchanged. The comparison
     * viewHeight*videoWidth < viewWidth*videoHeight means the video is relatively taller than the
     * view. For a 1920x1080 view and 720x1280 video, 777600 < 2457600, so style 0 fits by height
     * (1080) and centers horizontally.
     */
    public static VideoSizeUtils.Size calcFitSize(int videoWidth, int videoHeight, int viewWidth, int viewHeight, int style, TextureView textureView) {
        KLog.info("VideoSizeUtils", "CalcFitSize(%d, %d, %d, %d, %s)", videoWidth, videoHeight, viewWidth, viewHeight, style);
        VideoSizeUtils.Size resize = new VideoSizeUtils.Size(videoWidth, videoHeight);
        if (style == 0) {
            /* 等比例显示(居中) */
            if (viewHeight * videoWidth < viewWidth * videoHeight) {
                //左右空余
                resize.width = (int) (viewHeight * 1.0d / MathUtils2.ratio(videoHeight, 1d) * videoWidth + 0.5);
                resize.height = viewHeight;
                resize.x = (viewWidth - resize.width) / 2;
                resize.y = 0;
            } else {
                resize.width = viewWidth;
                resize.height = (int) (viewWidth * 1.0d / MathUtils2.ratio(videoWidth, 1d) * videoHeight + 0.5);
                resize.x = 0;
                resize.y = (viewHeight - resize.height) / 2;
            }
        } else if (style == 2) {
            //等比例铺满(裁边)
            if (viewHeight * videoWidth < viewWidth * videoHeight) {
                //上下裁边
                resize.width = viewWidth;
                resize.height = (int) (viewWidth * 1.0d / MathUtils2.ratio(videoWidth, 1d) * videoHeight + 0.5);
                resize.x = 0;
                resize.y = (viewHeight - resize.height) / 2;
            } else {
                //左右裁边
                resize.width = (int) (viewHeight * 1.0d / MathUtils2.ratio(videoHeight, 1d) * videoWidth + 0.5);
                resize.height = viewHeight;
                resize.x = (viewWidth - resize.width) / 2;
                resize.y = 0;
            }
        } else if (style == 1) {
            //拉伸
            resize.width = viewWidth;
            resize.height = viewHeight;
            resize.x = 0;
            resize.y = 0;
        } else if (style == 3) {
            //等比例铺满(裁边)
            if (viewHeight * videoWidth > viewWidth * videoHeight) {
                //左右裁边
                resize.width = (int) (viewHeight / MathUtils2.ratio(videoHeight, 1f) * videoWidth + 0.5f);
                resize.height = viewHeight;
                // Here the offset is resize minus view, the opposite sign from styles 0 and 2.
                resize.x = (resize.width - viewWidth) / 2;
                resize.y = 0;
            } else {
                //上下裁边
                resize.width = viewWidth;
                resize.height = (int) (viewWidth / MathUtils2.ratio(videoWidth, 1f) * videoHeight + 0.5f);
                resize.x = 0;
                resize.y = (resize.height - viewHeight) / 2;
            }
        } else if (style == 4) {
            // Unlike the other styles, this one changes the passed-in view directly through
            // setTransform, not just the returned size.
            Matrix matrix = new Matrix();
            //等比例铺满(裁边)，然后整体上移
            if (viewHeight * videoWidth < viewWidth * videoHeight) {
                resize.width = viewWidth;
                resize.height = (int) (viewWidth * 1.0d / MathUtils2.ratio(videoWidth, 1d) * videoHeight + 0.5);
                resize.x = 0;
                resize.y = (viewHeight - resize.height) / 2;
            } else {
                resize.width = (int) (viewHeight * 1.0d / MathUtils2.ratio(videoHeight, 1d) * videoWidth + 0.5);
                resize.height = viewHeight;
                resize.x = (viewWidth - resize.width) / 2;
                resize.y = 0;
            }
            // The first shift uses integer division. Example: resize height 1200 in a 1000-high
            // view shifts +100, then −180 (15% of 1200), a net move of 80 pixels up.
            matrix.postTranslate(0, (resize.height - viewHeight) / 2);
            matrix.postTranslate(0, -resize.height * 0.15f);
            textureView.setTransform(matrix);
        } else if (style == 5) {
            // Only width and height are set in this style; x and y keep whatever the Size
            // constructor gave them.
            if (videoWidth > videoHeight) {
                //收缩到上下，然后填充满左右
                resize.width = (int) (viewHeight / MathUtils2.ratio(videoHeight, 1f) * videoWidth + 0.5f);
                resize.height = viewHeight;

            } else {
                resize.width = viewHeight;
                resize.height = (int) (viewHeight / MathUtils2.ratio(videoWidth, 1f) * videoHeight + 0.5f);
            }
        }
        return resize;
    }

    @Override
    public void setRotation(float rotation) {
        // Layout is redone because onMeasure swaps the specs based on rotation; setting the same
        // angle again does nothing.
        if (rotation != getRotation()) {
            super.setRotation(rotation);
            requestLayout();
        }
    }

    public void recoverVideoSize(int videoWidth, int videoHeight) {
        // Updates only when both width and height differ from the stored ones. The real size is
        // left as it was.
        if (mVideoWidth != videoWidth && mVideoHeight != videoHeight) {
            mVideoWidth = videoWidth;
            mVideoHeight = videoHeight;
            requestLayout();
        }
    }

    public void updateScreenOrientation(int orientation) {
        // Full screen here means a portrait orientation. Entering it copies the current nominal
        // size into the real size.
        mFullScreen = orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (mFullScreen) {
            mRealVideoWidth = mVideoWidth;
            mRealVideoHeight = mVideoHeight;
        }
    }

    /**
     * Does not request layout; call before a layout pass, or trigger one, for the style to show.
     */
    public void updateVideoDisplayScreenStyle(int type){
        if (ArkValue.debuggable()){
            KLog.debug(TAG, "updateVideoDisplayScreenStyle [%d]", type);
        }
        mDisplayScreenStyle = type;
    }


}
