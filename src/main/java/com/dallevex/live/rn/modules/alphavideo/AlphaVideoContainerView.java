package com.dallevex.live.rn.modules.alphavideo;

import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.dallevex.anchor.framerender.RenderTextureView;
import com.dallevex.anchor.render.AnimationListener;
import com.dallevex.anchor.vap.VapRender;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.BundleDownloadManagerWithRetry;
import com.dallevex.hybrid.react.utils.DownloadListener;
import com.dallevex.hybrid.react.utils.ReactIoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.core.CrashSafeListUtil;

public class AlphaVideoContainerView extends FrameLayout implements RenderTextureView.RenderListener {
    public static final String TAG = "AlphaVideoContainerView";

    /**
     * Key of the single VapRender in the texture view. playFile replaces the entry with this key
     * and destroy removes it, so only one animation renders at a time.
     */
    public static final int VAP_RENDER_KEY = 0;

    public final RenderTextureView mRenderTextureView;
    /**
     * Created lazily by addEventListener. While it is null, each private notify method returns
     * early.
     */
    public ArrayList<OnAlphaVideoEventListener> mEventListeners;
    /**
     * Only onRenderReady sets this. startWithUri checks it to decide between deferring the uri and
     * playing it at once.
     */
    public boolean isPrepared = false;
    /**
     * Latest uri requested before the surface was ready; played once on onRenderReady.
     */
    private String mPendingUri;
    /**
     * Read only when playFile builds a render, so a change takes effect on the next playback and
     * not on the one already running.
     */
    public boolean mLoop;
    // 1 = vap, 3 = mp4
    public int mVideoMode = 1;

    public AlphaVideoContainerView(Context context) {
        this(context, null);
    }

    /**
     * These static helpers let the anonymous callbacks below reach this instance's playback and
     * notify methods.
     */
    public static void playAfterRender(AlphaVideoContainerView finalAlphaVideoView, String uri) {
        finalAlphaVideoView.playSource(uri);
    }

    public static void playDownloadedFile(AlphaVideoContainerView finalAlphaVideoView, File file) {
        finalAlphaVideoView.playFile(file);
    }

    public static void notifyError(AlphaVideoContainerView finalAlphaVideoView, Throwable e) {
        finalAlphaVideoView.onError(e);
    }

    public static void notifyStart(AlphaVideoContainerView finalAlphaVideoView) {
        finalAlphaVideoView.onStart();
    }

    public static void notifyEnd(AlphaVideoContainerView finalAlphaVideoView) {
        finalAlphaVideoView.onEnd();
    }

    /**
     * The file is named after the MD5 of the whole source string, so the same string always maps
     * to the same cached file, and two sources that differ only in a query parameter map to
     * different files.
     */
    @NonNull
    public static File getCacheFile(Context context, String source, String cacheDirName) {
        return new File(getExternalCacheDir(context, cacheDirName), ReactIoUtils.getMD5(source));
    }


    /**
     * Context.getExternalCacheDir can return null when external storage is unavailable. File then
     * treats the directory name as a relative path.
     */
    @NonNull
    public static File getExternalCacheDir(@NonNull Context context, String cacheDirName) {
        return new File(context.getExternalCacheDir(), cacheDirName);
    }

    /**
     * Iterates over a clone, so a listener may add or remove listeners during its callback without
     * changing the list being looped over.
     */
    private void onError(Throwable e) {
        final ArrayList<OnAlphaVideoEventListener> listeners = mEventListeners;
        if (listeners == null) {
            return;
        }

        final ArrayList clone = (ArrayList<OnAlphaVideoEventListener>) listeners.clone();
        for (OnAlphaVideoEventListener listener : (ArrayList<OnAlphaVideoEventListener>) clone) {
            listener.onError(e);
        }
    }

    private void onStart() {
        if (mEventListeners == null) {
            return;
        }
        // Shows the view before listeners are told of the start, so they see it visible.
        setVisibility(VISIBLE);
        final ArrayList clone = (ArrayList<OnAlphaVideoEventListener>) mEventListeners.clone();
        for (OnAlphaVideoEventListener listener : (ArrayList<OnAlphaVideoEventListener>) clone) {
            listener.onStart();
        }
    }

    private void onEnd() {
        if (mEventListeners == null) {
            return;
        }
        // Hides the whole container once the animation ends, before listeners are told.
        setVisibility(GONE);
        final ArrayList clone = (ArrayList<OnAlphaVideoEventListener>) mEventListeners.clone();
        for (OnAlphaVideoEventListener listener : (ArrayList<OnAlphaVideoEventListener>) clone) {
            listener.onEnd();
        }
    }

    @NonNull
    private RenderTextureView getView() {
        return mRenderTextureView;
    }

    public AlphaVideoContainerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaVideoContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The texture view is created in code and fills this container. Registering as its render
        // listener is what lets onRenderReady start a deferred uri.
        mRenderTextureView = new RenderTextureView(context);
        mRenderTextureView.addRenderListener(this);
        addView(mRenderTextureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Synchronized with remove and clear. A listener already present is not added again, so it
     * receives each event once.
     */
    public synchronized void addEventListener(OnAlphaVideoEventListener listener) {
        if (mEventListeners == null) {
            mEventListeners = new ArrayList<>();
        }
        if (!CrashSafeListUtil.contains(mEventListeners, listener)) {
            CrashSafeListUtil.add(mEventListeners, listener);
        }
    }

    /**
     * Clears the pending uri first so that a later onRenderReady has nothing to play. It then
     * removes the render before stopping rendering, and drops the listeners last so no more events
     * reach them.
     */
    public void destroy() {
        mPendingUri = null;
        getView().removeRender(VAP_RENDER_KEY);
        getView().stopRender();
        clearEventListeners();
    }

    public final synchronized void clearEventListeners() {
        if (mEventListeners == null) {
            return;
        }
        CrashSafeListUtil.clear(mEventListeners);
    }

    /**
     * Subclasses override this to keep their cached videos in a separate directory.
     */
    @NonNull
    public String getCacheDirName() {
        return "alpha_video_cache";
    }


    /**
     * Called once a local file exists, either right away or after a download. Any earlier render
     * under the same key is removed first, so a new source replaces the old animation.
     */
    public final void playFile(File localFile) {
        setVisibility(VISIBLE);
        // 2.开始播放
        VapRender vapRender = new VapRender();
        // -1 loops forever, 0 plays once
        vapRender.setMLoopTime(mLoop ? -1 : 0);
        vapRender.setEnableAudio(true);
        vapRender.setKeepLastFrame(true);
        vapRender.setMVideoMode(mVideoMode);
        mRenderTextureView.removeRender(VAP_RENDER_KEY);
        mRenderTextureView.addRenderObject(VAP_RENDER_KEY, vapRender);
        // The body frame covers the whole view in normalized coordinates, from 0 to 1 on both
        // axes.
        RectF bodyFrame = new RectF(0.0F, 0.0F, 1.0F, 1.0F);
        // The view's width and height at this moment go into the render data. A later resize does
        // not update this data.
        VapRender.VapRenderData vapRenderData = new VapRender.VapRenderData(bodyFrame, localFile.getAbsolutePath(), false, getContext(), getWidth(), getHeight());
        mRenderTextureView.updateRenderData(VAP_RENDER_KEY, vapRenderData);
        // Each animation callback goes through a static helper, which turns end, failure and start
        // into the container's listener notifications.
        vapRender.setVapListener(new com.dallevex.anchor.render.AnimationListener() {
            @Override
            public void onAnimEnd() {
                ReactLog.debug(TAG, "onAnimationEnd");
                notifyEnd(AlphaVideoContainerView.this);
            }

            @Override
            public void onAnimLoadFailed(String reason) {
                ReactLog.debug(TAG, "onAnimationError %s", reason);
                notifyError(AlphaVideoContainerView.this, new Throwable(reason));
            }

            @Override
            public void onAnimPrepare() {
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimStart() {
                ReactLog.debug(TAG, "onAnimationStart");
                notifyStart(AlphaVideoContainerView.this);
            }
        });
    }

    /**
     * Creates the cache directory if needed. If that fails, it only logs and returns, so no
     * download starts and no error event is sent.
     */
    public final void downloadVideo(String videoUrl, final File videoFile) {
        final File parentDir = videoFile.getParentFile();
        if (!parentDir.exists() && !parentDir.mkdirs()) {
            ReactLog.error(TAG, "local file parent dir can not be create %s", videoFile.getAbsolutePath());
            return;
        }
        // Each failure the retrying downloader reports becomes an error event with its status and
        // retry count. A successful download is played at once through playFile.
        BundleDownloadManagerWithRetry.download(videoUrl, videoFile, true, new DownloadListener() {
            @Override
            public void onFailed(int status, File tempFile, int retryCount, String message) {
                ReactLog.error(TAG, "onFailed status=%s,retry=%s", status, retryCount);
                notifyError(AlphaVideoContainerView.this, new RuntimeException(String.format(Locale.US, "onFailed status=%s,retry=%s", status, retryCount)));
            }

            @Override
            public void onProgress(int current, int total) {
                ReactLog.debug(TAG, "onProgress current=%s,total=%s", current, total);
            }

            @Override
            public void onSuccess(File file) {
                ReactLog.debug(TAG, "onSuccess file=%s", file.getAbsoluteFile());
                playDownloadedFile(AlphaVideoContainerView.this, file);
            }
        });
    }

    public final void playSource(String source) {
        File localFile = null;
        // 1.获取视频
        if (source != null && source.startsWith("file://")) {
            localFile = new File(source.substring("file://".length()));
        }
        //从缓存里面找
        if (localFile == null) {
            localFile = getCacheFile(getContext(), source, getCacheDirName());
        }
        if (localFile.exists()) {
            playFile(localFile);
        } else {
            downloadVideo(source, localFile);
        }
    }

    /**
     * Reads and clears mPendingUri before playing, so a deferred uri starts only once even if this
     * callback fires again.
     */
    @Override
    public void onRenderReady() {
        isPrepared = true;
        final String pendingUri = mPendingUri;
        mPendingUri = null;
        if (pendingUri != null) {
            playAfterRender(AlphaVideoContainerView.this, pendingUri);
        }
    }

    @Override
    public void onRenderSurfaceDestroy() {

    }

    public synchronized void removeEventListener(OnAlphaVideoEventListener listener) {
        if (mEventListeners == null) {
            return;
        }
        CrashSafeListUtil.remove(mEventListeners, listener);
    }

    public void setLoop(boolean loop) {
        ReactLog.debug(TAG, "setLoop=%s", loop);
        mLoop = loop;
    }

    /**
     * Only mp4 (mode 3) and vap (mode 1) are recognized. Any other value, including null, leaves
     * the current mode unchanged.
     */
    public void setVideoMode(String video_type) {
        if (TextUtils.equals("mp4", video_type)) {
            mVideoMode = 3;
        } else if (TextUtils.equals("vap", video_type)) {
            mVideoMode = 1;
        }
    }

    public void startWithUri(String uri) {
        ReactLog.debug(TAG, "startWithUri uri=%s", uri);
        // Before the surface is ready, playback waits for onRenderReady; only the latest uri is
        // kept and played once.
        if (!isPrepared) {
            ReactLog.debug(TAG, "is not prepare uri=%s", uri);
            mPendingUri = uri;
        } else {
            ReactLog.debug(TAG, "had prepared uri=%s", uri);
            playSource(uri);
        }
    }


}
