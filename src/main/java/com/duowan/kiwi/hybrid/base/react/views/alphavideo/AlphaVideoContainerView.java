package com.duowan.kiwi.hybrid.base.react.views.alphavideo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.duowan.kiwi.alphavideo.gles.ScaleType;
import com.duowan.kiwi.alphavideo.view.EffectTextureView;
import com.duowan.kiwi.alphavideo.view.IAnimationListener;
import com.dallevex.hybrid.react.ReactLog;
import com.dallevex.hybrid.react.utils.BundleDownloadManagerWithRetry;
import com.dallevex.hybrid.react.utils.DownloadListener;
import com.dallevex.hybrid.react.utils.ReactIoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import app.core.ListUtils;

public class AlphaVideoContainerView extends FrameLayout {
    public static final String TAG = "AlphaVideoContainerView";
    /**
     * Created once in the constructor and sized to fill this container. Every playback call
     * reaches it through getView.
     */
    public final EffectTextureView mEffectTextureView;
    /**
     * Created lazily by the first addEventListener, so it is null until then and every reader
     * checks for null first. Add, remove and clear all hold this object's lock.
     */
    public ArrayList<OnAlphaVideoEventListener> mEventListeners;

    public AlphaVideoContainerView(Context context) {
        this(context, null);
    }

    public AlphaVideoContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEffectTextureView = new ReplayEffectTextureView(context);
        mEffectTextureView.setForceVolumeEnable(true);
        addView(mEffectTextureView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mEffectTextureView.setKeepLastFrame(true);
    }

    /**
     * Subdirectory under the external cache directory where loadUri looks for and downloads files.
     * Subclasses override it to keep a separate cache.
     */
    @NonNull
    public String getCacheDirName() {
        return "alpha_video_cache";
    }

    /**
     * Adds a listener at most once. A listener already in the list is skipped, so registering it
     * twice doesn't double its callbacks.
     */
    public synchronized void addEventListener(OnAlphaVideoEventListener onAlphaVideoEventListener) {
        if (mEventListeners == null) {
            mEventListeners = new ArrayList<>();
        }
        if (!ListUtils.contains(mEventListeners, onAlphaVideoEventListener)) {
            ListUtils.add(mEventListeners, onAlphaVideoEventListener);
        }
    }

    /**
     * Stops and releases the texture view, then clears the listeners so no later callback reaches
     * them.
     */
    public void destroy() {
        getView().cancel();
        getView().release();
        removeAllEventListeners();
    }

    /**
     * Empties the list but keeps the object, so a later addEventListener reuses it.
     */
    public final synchronized void removeAllEventListeners() {
        if (mEventListeners == null) {
            return;
        }

        ListUtils.clear(mEventListeners);
    }

    @NonNull
    private EffectTextureView getView() {
        return mEffectTextureView;
    }

    public final void loadUri(String uri) {
        File localFile = null;
        if (uri != null && uri.startsWith("file://")) {
            localFile = new File(uri.substring("file://".length()));
        }

        if (localFile == null) {
            localFile = getCacheFile(getContext(), uri, getCacheDirName());
        }

        // Only existence is checked. A file left by an earlier download is replayed without
        // looking at its contents, and a missing file is fetched into this exact path.
        if (localFile.exists()) {
            playFile(localFile);
        } else {
            downloadToFile(uri, localFile);
        }
    }

    /**
     * Creates the parent directory when it is absent. If that fails, the method only logs and
     * returns, so no listener is told.
     */
    public final void downloadToFile(String url, File localFile) {
        if (!localFile.getParentFile().exists()) {
            if (!localFile.getParentFile().mkdirs()) {
                ReactLog.error(TAG, "local file parent dir can not be create %s", localFile.getAbsolutePath());
                return;
            }
        }

        // The result arrives through this listener. Success plays the downloaded file, and failure
        // reaches listeners as onError with a RuntimeException carrying the status and retry
        // count.
        BundleDownloadManagerWithRetry.download(url, localFile, true, new DownloadListener() {
            @Override
            public void onProgress(int index, int total) {
                ReactLog.debug(TAG, "onProgress current=%s,total=%s", index, total);
            }

            @Override
            public void onSuccess(File localFile) {
                ReactLog.debug(TAG, "onSuccess file=%s", localFile.getAbsoluteFile());
                playDownloadedFile(AlphaVideoContainerView.this, localFile);
            }

            @Override
            public void onFailed(int status, File localFile, int retryCount, String failedUrl) {
                ReactLog.error(TAG, "onFailed status=%s,retry=%s", status, retryCount);
                dispatchError(AlphaVideoContainerView.this, new RuntimeException(String.format(Locale.US, "onFailed status=%s,retry=%s", status, retryCount)));
            }
        });
    }

    /**
     * Installs a fresh animation listener before starting, which replaces any listener set by
     * startWithUri. A cancel is reported to listeners as an end, and onPrepare does nothing here.
     */
    public final void playFile(File localFile) {
        getView().setAnimationListener(new IAnimationListener() {
            @Override
            public void onAnimationStart() {
                ReactLog.debug(TAG, "onAnimationStart");
                dispatchStart(AlphaVideoContainerView.this);
            }

            @Override
            public void onAnimationEnd() {
                ReactLog.debug(TAG, "onAnimationEnd");
                dispatchEnd(AlphaVideoContainerView.this);
            }

            @Override
            public void onAnimationCancel() {
                ReactLog.debug(TAG, "onAnimationCancel");
                dispatchEnd(AlphaVideoContainerView.this);
            }

            @Override
            public void onAnimationError(Exception e) {
                ReactLog.debug(TAG, "onAnimationError %s", e);
                dispatchError(AlphaVideoContainerView.this, e);
            }

            @Override
            public void onPrepare() {
            }
        });
        startPlayback(localFile);
    }

    /**
     * Stretches the video to the view with FIT_XY, gives the texture view the file's absolute path
     * and starts it.
     */
    public final void startPlayback(File localFile) {
        getView().setScaleType(ScaleType.TYPE_FIT_XY);
        getView().setUrl(localFile.getAbsolutePath());
        getView().start();
    }

    public synchronized void removeEventListener(OnAlphaVideoEventListener onAlphaVideoEventListener) {
        if (mEventListeners == null) {
            return;
        }

        ListUtils.remove(mEventListeners, onAlphaVideoEventListener);
    }

    /**
     * true maps to ValueAnimator.INFINITE repeats and false to a repeat count of 0, so false plays
     * the video once.
     */
    public void setLoop(boolean loop) {
        ReactLog.debug(TAG, "setLoop=%s", loop);
        getView().setLoop(loop, loop ? ValueAnimator.INFINITE : 0);
    }

    /**
     * When the texture view isn't prepared, the uri is held in the listener's onPrepare and loaded
     * only when that callback fires. When it is already prepared, the uri loads at once.
     */
    public void startWithUri(String uri) {
        ReactLog.debug(TAG, "startWithUri uri=%s", uri);
        if (!getView().isPrepare()) {
            ReactLog.debug(TAG, "is not prepare uri=%s", uri);
            getView().setAnimationListener(new IAnimationListener() {
                @Override
                public void onAnimationStart() {
                    ReactLog.debug(TAG, "onAnimationStart");
                    dispatchStart(AlphaVideoContainerView.this);
                }

                @Override
                public void onAnimationEnd() {
                    ReactLog.debug(TAG, "onAnimationEnd");
                    dispatchEnd(AlphaVideoContainerView.this);
                }

                @Override
                public void onAnimationCancel() {
                    ReactLog.debug(TAG, "onAnimationCancel");
                    dispatchEnd(AlphaVideoContainerView.this);
                }

                @Override
                public void onAnimationError(Exception e) {
                    ReactLog.debug(TAG, "onAnimationError %s", e);
                    dispatchError(AlphaVideoContainerView.this, e);
                }

                @Override
                public void onPrepare() {
                    ReactLog.debug(TAG, "has prepared uri=%s", uri);
                    loadPendingUri(AlphaVideoContainerView.this, uri);
                }
            });
        } else {
            ReactLog.debug(TAG, "had prepared uri=%s", uri);
            loadUri(uri);
        }
    }

    /**
     * These static helpers let the anonymous listeners call back into the given view. Each one
     * forwards to the matching instance method.
     */
    public static void loadPendingUri(AlphaVideoContainerView view, String uri) {
        view.loadUri(uri);
    }

    public static void dispatchStart(AlphaVideoContainerView view) {
        view.onStart();
    }

    public static void dispatchError(AlphaVideoContainerView view, Throwable e) {
        view.onError(e);
    }

    public static void dispatchEnd(AlphaVideoContainerView view) {
        view.onEnd();
    }

    public static void playDownloadedFile(AlphaVideoContainerView view, File file) {
        view.playFile(file);
    }

    /**
     * The file is named by ReactIoUtils.getMD5 of the full uri, so repeated calls with the same
     * uri map to the same cached file.
     */
    @NonNull
    public static File getCacheFile(Context context, String uri, String cacheDir) {
        return new File(getExternalCacheDir(context, cacheDir), ReactIoUtils.getMD5(uri));
    }

    /**
     * Builds the directory path only. downloadToFile creates the directory when it is first
     * needed.
     */
    @NonNull
    public static File getExternalCacheDir(@NonNull Context context, String cacheDir) {
        return new File(context.getExternalCacheDir(), cacheDir);
    }

    /**
     * Loops over a clone, so a listener may add or remove listeners during its callback without a
     * ConcurrentModificationException. onError and onStart below do the same.
     */
    private void onEnd() {
        if (mEventListeners == null) {
            return;
        }
        for (OnAlphaVideoEventListener listener : (ArrayList<OnAlphaVideoEventListener>) mEventListeners.clone()) {
            listener.onEnd();
        }
    }

    private void onError(Throwable e) {
        if (mEventListeners == null) {
            return;
        }
        for (OnAlphaVideoEventListener listener : (ArrayList<OnAlphaVideoEventListener>) mEventListeners.clone()) {
            listener.onError(e);
        }
    }

    private void onStart() {
        if (mEventListeners == null) {
            return;
        }
        for (OnAlphaVideoEventListener listener : (ArrayList<OnAlphaVideoEventListener>) mEventListeners.clone()) {
            listener.onStart();
        }
    }
}
