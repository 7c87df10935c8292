/*
 * Collects named cleanup actions and runs them in reverse order of registration when flushed. push
 * and flush lock the instance, and flush pops each action before running it, so each action runs
 * at most once. An exception thrown by an action ends the flush and leaves the remaining actions
 * on the stack.
 */
package com.dallevex.sdk.live.video.harddecode;

import com.dallevex.mtp.utils.FP;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.Stack;

public class HYMCleanup {

    public static final String TAG = "HYMediaPlayer/Cleanup";
    public final Stack<Operation> mCleanings = new Stack<>();
    public final String mGroupName;

    public HYMCleanup(String groupName) {
        mGroupName = groupName;
    }

    /**
     * Last pushed runs first: pushing A then B runs B, then A; a null name is logged as empty.
     */
    public synchronized void flush() {
        YCLog.info(TAG, "flush() called with: mCleanings = [" + FP.size(mCleanings) + "]");
        while (!mCleanings.isEmpty()) {
            Operation pop = mCleanings.pop();
            String mName = pop.mName == null ? "" : pop.mName;
            YCLog.info(TAG, mGroupName + " | " + mName + " cleanup");
            pop.mRunnable.run();
        }
    }

    public synchronized void push(String name, Runnable runnable) {
        Operation operation = new Operation(name, runnable);
        mCleanings.push(operation);
    }

    public class Operation {

        public final String mName;
        public final Runnable mRunnable;

        public Operation(String name, Runnable runnable) {
            mName = name;
            mRunnable = runnable;
        }
    }
}
