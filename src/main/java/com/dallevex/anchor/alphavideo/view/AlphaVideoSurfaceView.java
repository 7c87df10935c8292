/*
 * Shows an alpha video in a SurfaceView by forwarding the surface lifecycle and all play and cover
 * calls to an AlphaVideoPlayerImpl that the constructor creates. surfaceCreated hands the holder's
 * Surface to the player, surfaceChanged passes its size, and surfaceDestroyed detaches the
 * listener and releases the player. When the player reports the video size, the view stores half
 * the video width over the height as its target aspect ratio and relays out. onMeasure then
 * shrinks one side of the offered size to match that ratio.
 */
package com.dallevex.anchor.alphavideo.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.dallevex.anchor.alphavideo.player.IAlphaVideoPlayer;
import com.dallevex.anchor.alphavideo.player.PlayerListener;
import com.dallevex.anchor.alphavideo.player.VideoCallback;

import app.core.AlphaLog;
import app.core.AlphaVideoPlayerImpl;
import app.core.AlphaVideoKeys;
import app.core.BoundedShape;
import app.core.ListChangeListener;

/**
 * SurfaceView播放器
 */
public class AlphaVideoSurfaceView extends SurfaceView implements IAlphaVideoView,
        SurfaceHolder.Callback {

    public static final String TAG = AlphaVideoKeys.alphaVideoKey("AlphaVideoSurfaceView");

    /**
     * Owned by this view and released in surfaceDestroyed.
     */
    public IAlphaVideoPlayer mAnimationPlayer;

    /**
     * Width over height; any value of zero or less makes onMeasure keep the parent's specs, so -1
     * means no constraint until a video size arrives.
     */
    public double mTargetAspect = -1.0;       // initially use default window size

    public AlphaVideoSurfaceView(final Context context) {
        this(context, null);
    }

    public AlphaVideoSurfaceView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaVideoSurfaceView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        // Created before the holder callback is registered, so surfaceCreated always finds a
        // player.
        mAnimationPlayer = new AlphaVideoPlayerImpl();
        initSurface();
    }

    public View getView() {
        return this;
    }

    public static String getLogTag() {
        return TAG;
    }

    public final void initSurface() {
        // Keep the surface on top and give it an alpha channel so that the
        // transparent parts of the video show what is behind it.
        this.setZOrderOnTop(true);
        // With a transparent format the surface gets an alpha channel, and setZOrderOnTop places
        // it above the window.
        SurfaceHolder sh = this.getHolder();
        sh.setFormat(PixelFormat.TRANSPARENT);

        // Add a call-back so we can be notified when window becomes live.
        sh.addCallback(this);
    }

    /**
     * Constrains the aspect ratio to the specified value.
     */
    public static void updateAspectRatio(final AlphaVideoSurfaceView avsv, final double desired) {
        // Static entry point that the Runnable posted from startPlay calls.
        avsv.setAspectRatio(desired);
    }

    /**
     * Sets the desired aspect ratio. Value is width / height.
     */
    private void setAspectRatio(double aspectRatio) {
        // A negative ratio throws IllegalArgumentException; 0 is accepted, but onMeasure ignores
        // it.
        if (aspectRatio < 0.0) {
            throw new IllegalArgumentException();
        }

        AlphaLog.info(TAG, "Setting aspect ratio to " + aspectRatio + " (was " + mTargetAspect + ")");
        // Layout is requested only on an actual change, so repeated reports of the same video size
        // cause no relayout.
        if (mTargetAspect != aspectRatio) {
            mTargetAspect = aspectRatio;

            // request layout after changing aspect ratio.
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int unusedWidth, int unusedHeight) {
        new StringBuilder()
                .append("onMeasure target=")
                .append(mTargetAspect)
                .append(" width=[")
                .append(View.MeasureSpec.toString(unusedWidth))
                .append("] height=[")
                .append(View.MeasureSpec.toString(unusedHeight))
                .append("]");
        int width;
        int height;


        // Only a positive target rewrites the specs; otherwise the parent's specs pass through
        // unchanged.
        if (mTargetAspect > 0.0) {
            // Sizes are taken whatever the spec mode. Padding is removed so the ratio applies to
            // the content area, and it is added back further down.
            int initialWidth = MeasureSpec.getSize(unusedWidth);
            int initialHeight = MeasureSpec.getSize(unusedHeight);

            // padding
            int horizontalPadding = getPaddingLeft() + getPaddingRight();
            int verticalPadding = getPaddingTop() + getPaddingBottom();
            initialWidth -= horizontalPadding;
            initialHeight -= verticalPadding;

            double viewAspectRatio = (double) initialWidth / initialHeight;
            // Relative mismatch: positive means the target is wider than the space, negative means
            // narrower. Example: target 0.5625 in 1080x1080 gives 0.5625 / 1.0 - 1 = -0.4375.
            double aspectDiff = mTargetAspect / viewAspectRatio - 1;

            // Within 1 percent the parent's specs are kept, so tiny rounding differences cause no
            // resize.
            if (Math.abs(aspectDiff) < 0.01) {
                // We're very close already; keep the given measure specs.
                new StringBuilder()
                        .append("aspect ratio is good (target=")
                        .append(mTargetAspect)
                        .append(", view=")
                        .append(initialWidth)
                        .append("x")
                        .append(initialHeight)
                        .append(")");
            } else {
                if (aspectDiff > 0) {
                    // limited by narrow width; restrict height
                    height = (int) (initialWidth / mTargetAspect);
                    width = initialWidth;
                } else {
                    // limited by short height; restrict width
                    width = (int) (initialHeight * mTargetAspect);
                    height = initialHeight;
                }
                new StringBuilder()
                        .append("new size=")
                        .append(width)
                        .append("x")
                        .append(height)
                        .append(" + padding ")
                        .append(horizontalPadding)
                        .append("x")
                        .append(verticalPadding);
                width += horizontalPadding;
                height += verticalPadding;
                // EXACTLY specs make the SurfaceView's own measure take the computed size.
                unusedWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                unusedHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }

        }

        new StringBuilder()
                .append("set width=[")
                .append(View.MeasureSpec.toString(unusedWidth))
                .append("] height=[")
                .append(View.MeasureSpec.toString(unusedHeight))
                .append("]");
        super.onMeasure(unusedWidth, unusedHeight);
    }

    /**
     * Starts playing the video at filePath and adapts the aspect ratio to the
     * visible half of the video frame.
     */
    public void startPlay(final String filePath) {
        mAnimationPlayer.startPlay(filePath, new VideoCallback() {
            @Override
            public void onVideoSize(int width, int height) {
                AlphaLog.info(AlphaVideoSurfaceView.getLogTag(), "onVideoSize, width=" + width +
                        ", height=" + height);
                // post runs the aspect change on the view's UI thread, whichever thread delivers
                // onVideoSize.
                AlphaVideoSurfaceView.this.post(new Runnable() {

                    @Override
                    public void run() {
                        // Integer division halves the width before conversion, so a 1440x1280
                        // frame gives 720 / 1280 = 0.5625, and an odd width such as 721 counts as
                        // 360.
                        updateAspectRatio(AlphaVideoSurfaceView.this, (double) (width / 2) / height);
                    }
                });
            }
        });
    }

    public void stopPlay() {
        mAnimationPlayer.stopPlay();
    }

    public void setLoopCount(final int loopCount) {
        mAnimationPlayer.setLoopCount(loopCount);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        AlphaLog.info(TAG, "surfaceChanged， width=" + width + ", height=" + height);
        // Forwards every surface size change, including the first one, which follows
        // surfaceCreated.
        mAnimationPlayer.setSurfaceSize(width, height);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        AlphaLog.info(TAG, "surfaceCreated");
        // The Surface stays owned by the holder; this view never releases it, unlike the texture
        // view, which wraps and releases its own.
        mAnimationPlayer.setSurface(holder.getSurface());

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        AlphaLog.info(TAG, "surfaceDestroyed");
        // The app's listener is detached before the player is released.
        mAnimationPlayer.setPlayerListener(null);
        mAnimationPlayer.release();

    }

    /**
     * Cover calls are passed through unchanged; the player interprets the ids.
     */
    public void addCover(final int coverId, ListChangeListener listener) {
        mAnimationPlayer.addCover(coverId, listener);
    }

    public void updateCover(final int coverId, final BoundedShape bounds) {
        mAnimationPlayer.updateCover(coverId, bounds);
    }

    public void removeCover(final int coverId) {
        mAnimationPlayer.removeCover(coverId);
    }

    public void setPlayerListener(final PlayerListener playerListener) {
        mAnimationPlayer.setPlayerListener(playerListener);
    }
}
