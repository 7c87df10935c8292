/*
 * Gives each thread its own DurationTreeRecorder through a ThreadLocal, so nested enter and leave
 * calls build a separate tree per thread. The first enter or leave on a thread creates that tree
 * and adds it to mTraceTree, which clear and toString walk to reach every thread's tree.
 */
package com.duowan.ark.util;

import java.util.ArrayList;
import java.util.List;

public class DurationMultiThreadRecorder {

    public ThreadLocal<DurationTreeRecorder> mThreadLocal = new ThreadLocal<DurationTreeRecorder>();
    public List<DurationTreeRecorder> mTraceTree = new ArrayList<DurationTreeRecorder>();

    private DurationTreeRecorder ensureStack() {
        DurationTreeRecorder durationTreeRecorder = mThreadLocal.get();
        if (durationTreeRecorder == null) {
            durationTreeRecorder = new DurationTreeRecorder();
            mThreadLocal.set(durationTreeRecorder);
            // The list is shared by all threads, so adds are locked; clear and toString read it
            // under the same lock.
            synchronized (this) {
                mTraceTree.add(durationTreeRecorder);
            }
        }
        return durationTreeRecorder;
    }

    /**
     * Empties each tree but keeps the recorders in the list and in their threads, so later calls
     * on a thread keep writing into the same recorder.
     */
    public synchronized void clear() {
        for (int i = 0; i < mTraceTree.size(); ++i) {
            DurationTreeRecorder treeRecorder = mTraceTree.get(i);
            treeRecorder.clear();
        }
    }

    public synchronized void enter(String tag) {
        ensureStack().enter(tag);
    }

    public synchronized void leave() {
        ensureStack().leave();
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < mTraceTree.size(); ++i) {
            DurationTreeRecorder recorder = mTraceTree.get(i);
            sb.append(" TraceMultiThreadRecorder:");
            sb.append(recorder);
            sb.append("\n");
        }
        return sb.toString();
    }
}
