/*
 * Shows an alpha video in a TextureView and forwards play and cover calls to an
 * AlphaVideoPlayerImpl it creates. When the SurfaceTexture becomes available, the view wraps it in
 * a Surface it owns and passes that Surface and the size to the player, then forwards later size
 * changes. On destruction it detaches the listener, releases the player and then the Surface. Once
 * the player reports the video size, a transform matrix fits the half-width frame centred inside
 * the view, leaving the view's layout size unchanged.
 */
package com.dallevex.anchor.alphavideo.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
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
 * TextureView播放器
 *
 */
public class AlphaVideoTextureView extends TextureView implements IAlphaVideoView,
        TextureView.SurfaceTextureListener {
    public static final String TAG = AlphaVideoKeys.alphaVideoKey("AlphaVideoTextureView");

    public IAlphaVideoPlayer mAnimationPlayer;

    /**
     * Created in onSurfaceTextureAvailable and released in onSurfaceTextureDestroyed; null while
     * no texture is live.
     */
    private Surface mSurface;

    public AlphaVideoTextureView(final Context context) {
        this(context, null);
    }


    public AlphaVideoTextureView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaVideoTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        // Created before the listener is set, so texture callbacks always find a player.
        mAnimationPlayer = new AlphaVideoPlayerImpl();
        initTexture();
    }

    public View getView() {
        return this;
    }

    public static String getLogTag() {
        return TAG;
    }

    public final void initTexture() {
        // Non-opaque, so transparent pixels of the rendered frames show the content behind the
        // view.
        setOpaque(false);
        setSurfaceTextureListener(this);
    }

    /**
     * 更新TextureView的大小
     * @param width modify后的视频宽度
     * @param height modify后的视频高度
     */
    public static void updateVideoSize(final AlphaVideoTextureView textureView, final int width,
                                 final int height) {
        // Static entry point that the Runnable posted from startPlay calls.
        textureView.updateTransform(width, height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        AlphaLog.info(TAG, "onSurfaceTextureAvailable, width=" + width + ", height=" + height);
        // A new Surface wraps each SurfaceTexture that becomes available; it is kept so it can be
        // released on destruction.
        mSurface = new Surface(surface);
        mAnimationPlayer.setSurface(mSurface);
        // The Surface is passed before the size, the same order that SurfaceView callbacks give
        // the other view.
        mAnimationPlayer.setSurfaceSize(width, height);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        AlphaLog.info(TAG, "onSurfaceTextureSizeChanged, width=" + width + ", height=" + height);
        mAnimationPlayer.setSurfaceSize(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        AlphaLog.info(TAG, "onSurfaceTextureDestroyed");
        mAnimationPlayer.setPlayerListener(null);
        mAnimationPlayer.release();
        // The Surface is released only after the player, so the player no longer holds it.
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;

    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    /**
     * 更新VideoView的大小,以fitCenter显示
     * @param videoWidth 视频宽度
     * @param videoHeight 视频高度
     */
    public final void updateTransform(final int videoWidth, final int videoHeight) {
        // Uses the current layout size, so the result is meaningful only once the view has been
        // laid out.
        final int width = getWidth();
        final int height = getHeight();
        // Height over width, the inverse of the ratio the SurfaceView uses.
        final double videoAspectRatio = (double) videoHeight / videoWidth;
        int newWidth;
        int newHeight;
        int transX;
        int transY;
        // Example: view 1080x1080 and video 720x1280 give a ratio of about 1.778; 1.778 * 1080 =
        // 1920 is not below 1080, so height limits: newWidth = (int)(1080 / 1.778) = 607,
        // newHeight = 1080.
        if (height > (int) (videoAspectRatio * width)) {
            // limited by width
            newWidth = width;
            newHeight = (int) (width * videoAspectRatio);
        } else {
            // limited by height
            newWidth = (int) (height / videoAspectRatio);
            newHeight = height;
        }
        // Half the unused space on each axis centres the content; in the example above the offsets
        // are (236, 0).
        transX = (width - newWidth) / 2;
        transY = (height - newHeight) / 2;

        AlphaLog.info(TAG, "video=" + videoWidth + "x" + videoHeight +
                " view=" + width + "x" + height +
                " newView=" + newWidth + "x" + newHeight +
                " off=" + transX + "," + transY);

        Matrix txform = new Matrix();
        getTransform(txform);
        // setScale replaces the matrix that getTransform loaded, so the result depends only on the
        // current sizes. The scale shrinks the content from the full view bounds to the fitted
        // size about the origin, and the translate then centres it.
        txform.setScale((float) newWidth / width, (float) newHeight / height);
        txform.postTranslate(transX, transY);
        setTransform(txform);
    }

    public void startPlay(final String filePath) {
        mAnimationPlayer.startPlay(filePath, new VideoCallback() {
            @Override
            public void onVideoSize(int width, int height) {
                AlphaLog.info(AlphaVideoTextureView.getLogTag(), "onVideoSize, width=" + width +
                        ", height=" + height);
                AlphaVideoTextureView.this.post(new Runnable() {

                    @Override
                    public void run() {
                        // Half the video width is passed, so the fit uses the aspect of one half
                        // of the frame.
                        updateVideoSize(AlphaVideoTextureView.this, width / 2, height);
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
