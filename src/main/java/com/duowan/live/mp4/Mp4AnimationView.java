/*
 * Runs the lifecycle of an mp4 animation shown in a layout that holds an alpha video view.
 * showAnimation accepts a config item whose name contains "mp4", reports the clip's duration to a
 * Listener, stores the item as the single current data and arms a 50-second fallback end. The
 * animation ends either when that timeout fires or when the player listener's end or error
 * callback cancels the timeout and posts the end task; both paths clear mData and call
 * onAnimationEnd. All scheduled work goes through mHandler on the main looper, and resetState
 * drops pending work without notifying the listener.
 */
package com.duowan.live.mp4;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import com.duowan.ark.ArkUtils;
import com.duowan.auk.util.L;
import com.duowan.live.webp.WebpAnimationView;
import com.dallevex.anchor.alphavideo.player.PlayerListener;
import com.dallevex.anchor.framerender.RenderSurfaceView;

import app.core.ConfigItem;
import app.core.DownloadTask3;
import app.core.UserClickEvent;
import app.core.ParseUtil2;

public class Mp4AnimationView extends FrameLayout implements View.OnClickListener {
    public static final String TAG = "Mp4AnimationView";
    /**
     * Fallback delay in milliseconds (50 s) after which mHideTipTask ends the animation if no
     * player end or error has removed it first.
     */
    public static final int TIME_HIDE_TIP = 50000;
    public static final int KEY_ANIM = 1;
    public static final int KEY_SEND_INFO = 2;

    @Nullable
    public Listener mListener;

    // 至多有1份数据
    @Nullable
    public DownloadTask3 mData = null;

    /**
     * Bound to the main looper in initView, so every posted or delayed task here runs on the UI
     * thread; it stays null in edit mode.
     */
    public Handler mHandler;
    /**
     * Timeout path, doing the same clean-up as mAnimationEndTask; it runs only if startPlay's
     * delay elapses before a player callback or resetState removes it.
     */
    public Runnable mHideTipTask = new Runnable() {
        @Override
        public void run() {
            hideTip();
            mData = null;
            if (null != mListener) {
                mListener.onAnimationEnd();
            }
        }
    };

    public WebpAnimationView.DefaultWebpViewBind mWebpViewBind;

    public RenderSurfaceView mAlphaVideoView;

    public interface Listener {
        void onAnimationStart(long duration);
        void onAnimationEnd();
    }

    public Mp4AnimationView(@NonNull Context context) {
        this(context, null);
    }

    public Mp4AnimationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public Mp4AnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // In the layout editor nothing is inflated, so mHandler and mAlphaVideoView stay null and
        // showAnimation returns false.
        if (isInEditMode()) return;

        View layout = LayoutInflater.from(context).inflate(R.layout.anim_mp4_view, this, true);

        mHandler = new Handler(Looper.getMainLooper());

        mAlphaVideoView = layout.findViewById(R.id.alpha_video_view);
    }

    public void setListener(@Nullable Listener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Only the tip's view id reacts; once the animation has ended or been reset, mData is null
        // and the click sends nothing.
        if (v.getId() == R.id.tv_prise_praise_to) {
            // 前往查看
            if (null != mData) {
                ArkUtils.send(new UserClickEvent(mData.clickId, mData.clickType, mData.clickContent, mData.clickExtra));
            }
        }
    }

    /**
     * @return true 表示处理了该动画资源
     */
    public boolean showAnimation(@NonNull final ConfigItem downloadTask) {
        // Returning false tells the caller this item was not handled here.
        if (null == mAlphaVideoView) {
            L.error(TAG, "showAnimation, mAlphaVideoView is null");
            return false;
        }
        String name = downloadTask.name;

        // ！！！禁止在非主线程操作mAlphaVideoView！！！
        if (TextUtils.isEmpty(name) || !name.contains("mp4")) {
            L.info(TAG, "is not mp4 file, path=%s", name);
            return false;
        } else {
            // Any name merely containing "mp4" passes, e.g. "gift.mp4"; the item must really be a
            // DownloadTask3 or the cast throws ClassCastException.
            startPlay(name);
            showTip((DownloadTask3) downloadTask);
            return true;
        }
    }

    public final void resetState() {
        // A null token removes every pending runnable and message, including the timeout and an
        // already posted end task, so no onAnimationEnd follows a reset.
        mHandler.removeCallbacksAndMessages(null);
        mData = null;
        hideTip();
    }

    public void onPause() {
        L.info(TAG, "onPause");
        resetState();
    }

    public void onResume() {
        L.info(TAG, "onResume");
    }

    public void onDestroy() {
        L.info(TAG, "onDestroy");
        resetState();
    }

    @UiThread
    private void hideTip() {
    }

    public boolean showTip(DownloadTask3 data) {
        // A default bind is created only if setWebpViewBind supplied none; mData is overwritten,
        // so at most one item is kept.
        if (mWebpViewBind == null) {
            mWebpViewBind = new WebpAnimationView.DefaultWebpViewBind();
        }
        mData = data;
        return true;
    }

    public static boolean isEmpty(CharSequence str) {
        if ((null == str) || (str.length() == 0)) return true;
        return false;
    }

    /**
     * 判断是否为数字字符串
     */
    public static boolean isNumberIc(String num) {
        // The star also matches an empty string, so empty input must be rejected first, as
        // getVideoDuration does via isEmpty; a null argument throws.
        String reg = "[0-9]*";
        return num.matches(reg);
    }

    /**
     * 获取mp4时长（单位：毫秒）
     */
    public static long getVideoDuration(String fileName) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            retriever.setDataSource(fileName);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is a millisecond string: "8000" yields 8000, while null, empty
            // or non-digit values such as "12.5" fall back to 0.
            if (isEmpty(duration) || !isNumberIc(duration)) {
                duration = "0";
            }
            return ParseUtil2.parseLong(duration, 0L);
        } catch (Exception ex) {
            ex.fillInStackTrace();
        } finally {
            // Release runs on success and failure alike; any exception from setting the source or
            // extracting leaves the method returning 0.
            if (null != retriever) {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }
        return 0;
    }


    @UiThread
    private void startPlay(@NonNull String pathName) {
        if (null == mAlphaVideoView) return;
        L.info(TAG, "startPlay, path=%s", pathName);
        if (null != mListener) {
            // The duration is read synchronously from the file before the listener hears of the
            // start, and is 0 if it cannot be read.
            mListener.onAnimationStart(getVideoDuration(pathName));
        }
        // Armed after the start callback and cancelled by a player end or error, or by resetState.
        mHandler.postDelayed(mHideTipTask, TIME_HIDE_TIP);
    }

    public PlayerListener mAlphaVideoPlayerListener = new PlayerListener() {
        @Override
        public void onPlayerPrepare() {
            L.info(TAG, "onPlayerPrepare");
        }

        @Override
        public void onPlayerError(int errorCode) {
            L.error(TAG, "onAnimationError, errorCode=%d" , errorCode);
            post(new Runnable() {
                @Override
                public void run() {
                    // The timeout is cancelled, so on an error mAnimationEndTask clears mData and
                    // tells the listener the animation ended.
                    mHandler.removeCallbacks(mHideTipTask);
                    mHandler.post(mAnimationEndTask);
                }
            });
        }

        @Override
        public void onPlayerEnd() {
            // Normal completion takes the same route as an error: switch to the view's thread,
            // cancel the timeout, then post the end task.
            post(new Runnable() {
                @Override
                public void run() {
                    L.info(TAG, "onPlayerEnd");
                    mHandler.removeCallbacks(mHideTipTask);
                    mHandler.post(mAnimationEndTask);
                }
            });
        }
    };

    public Runnable mAnimationEndTask = new Runnable() {
        @UiThread
        @Override
        public void run() {
            L.info(TAG, "onAnimationEnd");
            hideTip();
            mData = null;
            if (null != mListener) {
                mListener.onAnimationEnd();
            }
        }
    };

    /**
     * Set this before the first showTip to replace the default bind, since showTip only creates
     * one when the field is null.
     */
    public void setWebpViewBind(WebpAnimationView.DefaultWebpViewBind webpViewBind) {
        mWebpViewBind = webpViewBind;
    }


}
