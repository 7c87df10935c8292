package app.core;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.duowan.ark.ArkUtils;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingModule;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingOutCallback;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingTickCallback;
import com.duowan.kiwi.scheduledtiming.api.IScheduleTimingUI;
import com.duowan.kiwi.scheduledtiming.api.event.IScheduleTimeOutEvent;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/**
 * The scheduled close: counts down on the main thread once a second, tells the tick callbacks the
 * time left (a last tick of 0 when it ends), asks the timing UI for the prompt dialog in the last
 * 30 seconds, then calls the time-out callbacks and sends IScheduleTimeOutEvent.
 */
public class ScheduleTimingModuleImpl implements IScheduleTimingModule {
    private static final String TAG = "ScheduleTimingModule";
    private static final long TICK_MILLIS = 1000L;
    /**
     * The prompt dialog starts its countdown text at 30 seconds, so it is asked for at 30 seconds
     * left.
     */
    private static final long PROMPT_MILLIS = 30 * 1000L;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<IScheduleTimingOutCallback> mOutCallbacks = new CopyOnWriteArrayList<>();
    private final List<IScheduleTimingTickCallback> mTickCallbacks = new CopyOnWriteArrayList<>();
    private IScheduleTimingUI mScheduleTimingUI;

    private volatile boolean mActive;
    /** The chosen duration in minutes, the unit the setting view compares with its segments. */
    private volatile int mTimeInFeature;
    private long mEndAt;
    private boolean mPromptShown;
    private volatile boolean mIsYouLiao;
    private volatile boolean mIsFullscreenBackGround;

    private final Runnable mTickRunnable = new Runnable() {
        @Override
        public void run() {
            onTickTime();
        }
    };

    public void setScheduleTimingUI(IScheduleTimingUI scheduleTimingUI) {
        mScheduleTimingUI = scheduleTimingUI;
    }

    @Override
    public boolean isActive() {
        return mActive;
    }

    @Override
    public int getTimeInFeature() {
        return mActive ? mTimeInFeature : 0;
    }

    @Override
    public void start(final int delay, final TimeUnit unit, final String sourceType) {
        KLog.info(TAG, "start delay:%s unit:%s from:%s", delay, unit, sourceType);
        if (delay <= 0 || unit == null) {
            return;
        }
        final long millis = unit.toMillis(delay);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                mHandler.removeCallbacks(mTickRunnable);
                mTimeInFeature = (int) TimeUnit.MILLISECONDS.toMinutes(millis);
                mEndAt = SystemClock.elapsedRealtime() + millis;
                mPromptShown = false;
                mActive = true;
                for (IScheduleTimingTickCallback callback : mTickCallbacks) {
                    callback.onStart(mTimeInFeature);
                }
                onTickTime();
            }
        });
    }

    @Override
    public void cancel(final boolean fromUser) {
        KLog.info(TAG, "cancel fromUser:%s", fromUser);
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!mActive) {
                    return;
                }
                mHandler.removeCallbacks(mTickRunnable);
                mActive = false;
                for (IScheduleTimingTickCallback callback : mTickCallbacks) {
                    callback.onCancel();
                }
            }
        });
    }

    private void onTickTime() {
        if (!mActive) {
            return;
        }
        long remaining = mEndAt - SystemClock.elapsedRealtime();
        if (remaining <= 0) {
            finish();
            return;
        }
        String text = formatRemaining(remaining);
        for (IScheduleTimingTickCallback callback : mTickCallbacks) {
            callback.onTick(remaining, text);
        }
        // With the "send at once" flag the close is not announced first.
        if (!mPromptShown && !mIsYouLiao && remaining <= PROMPT_MILLIS && mScheduleTimingUI != null) {
            mPromptShown = true;
            if (BaseApp.isForeGround()) {
                mScheduleTimingUI.showTimingPromptDialog(true); // guess: the channel page's (dark) prompt
            }
        }
        mHandler.postDelayed(mTickRunnable, Math.min(TICK_MILLIS, remaining));
    }

    private void finish() {
        KLog.info(TAG, "timing finished");
        mActive = false;
        for (IScheduleTimingTickCallback callback : mTickCallbacks) {
            callback.onTick(0, formatRemaining(0));
        }
        for (IScheduleTimingOutCallback callback : mOutCallbacks) {
            callback.onTimeOut();
        }
        ArkUtils.send(IScheduleTimeOutEvent.INSTANCE);
    }

    private static String formatRemaining(long millis) {
        long seconds = (millis + 999) / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", minutes, secs);
    }

    private void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mHandler.post(task);
        }
    }

    @Override
    public boolean getIsYouLiao() {
        return mIsYouLiao;
    }

    @Override
    public void setIsYouLiao(boolean isYouLiao) {
        mIsYouLiao = isYouLiao;
    }

    @Override
    public boolean getIsFullscreenBackGround() {
        return mIsFullscreenBackGround;
    }

    @Override
    public void setIsFullscreenBackGround(boolean isFullscreenBackGround) {
        mIsFullscreenBackGround = isFullscreenBackGround;
    }

    @Override
    public void registerScheduleTimingOutCallback(final IScheduleTimingOutCallback callback) {
        if (callback != null && !mOutCallbacks.contains(callback)) {
            mOutCallbacks.add(callback);
        }
    }

    @Override
    public void unregisterScheduleTimingOutCallback(final IScheduleTimingOutCallback callback) {
        mOutCallbacks.remove(callback);
    }

    @Override
    public void registerScheduleTimingTickCallback(final IScheduleTimingTickCallback callback) {
        if (callback != null && !mTickCallbacks.contains(callback)) {
            mTickCallbacks.add(callback);
        }
    }

    @Override
    public void unregisterScheduleTimingTickCallback(final IScheduleTimingTickCallback callback) {
        mTickCallbacks.remove(callback);
    }
}
