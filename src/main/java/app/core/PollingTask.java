/*
 * Runs onPoll repeatedly on the main looper through a list of PollStep stages: each stage posts
 * the next run after its delay and stays active until its run count reaches its threshold, then
 * the next stage begins. When the last stage completes, progress wraps to 0 and no further run is
 * posted, so polling ends after that onPoll. Steps must be added before start, and start and stop
 * both reset the counters.
 */
package app.core;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class PollingTask {
    public final List<PollStep> mParams = new ArrayList<>();
    public Handler mHandler;
    public Runnable mRunnable = new Runnable() {
        public void run() {
            tryAndPostNext();
        }
    };
    public int mProgress;
    public int mCount;

    public abstract void onPoll(int round, int innerCount);

    @SuppressLint("AvoidExMethodDefaultNull")
    private void tryAndPostNext() {
        int count = mCount + 1;
        mCount = count;

        // Trace with steps (1000 ms, 2) and (3000 ms, 1): run 1 stays in stage 0 and posts after
        // 1000; run 2 reaches 2, moves to stage 1 and posts after 3000; run 3 reaches 1, passes
        // the end and posts nothing. onPoll gets the stage index plus one before any advance and
        // the run count before reset: (1,1), (1,2), (2,1).
        int round = mProgress;
        int innerCount = mProgress + 1;

        PollStep params = ListUtils.get(mParams, round, null);

        boolean next = true;
        if (params != null) {
            if (count >= params.countThreshold) {
                mCount = 0;
                mProgress = mProgress + 1;

                if (mProgress >= mParams.size()) {
                    next = false;
                    mProgress = 0;
                }
            }
        }

        // Clearing pending callbacks first keeps at most one run queued, even if start is called
        // while one is waiting.
        mHandler.removeCallbacks(mRunnable);

        if (next) {
            params = ListUtils.get(mParams, mProgress, null);
            // With no step for the current progress, as with an empty list, nothing is posted and
            // onPoll runs only this once.
            if (params != null) {
                mHandler.postDelayed(mRunnable, params.delay);
            }
        }
        onPoll(innerCount, count);
    }

    public final void addProgressItem(PollStep item) {
        ListUtils.add(mParams, item);
    }

    public final void start() {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        } else {
            // A restart clears pending runs and counters before the first immediate run.
            stop();
        }
        tryAndPostNext();
    }

    public final void stop() {
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        mCount = mProgress = 0;
    }

    public static class PollStep {
        public final int delay;
        public final int countThreshold;

        public PollStep(int delay, int countThreshold) {
            this.delay = delay;
            this.countThreshold = countThreshold;
        }
    }
}
