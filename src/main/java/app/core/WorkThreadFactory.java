/*
 * Supplies WorkHandlerThread instances to the thread pool as its WorkThread type.
 */
package app.core;

import com.duowan.ark.thread.pool.ThreadFactory;
import com.duowan.ark.thread.pool.WorkThread;

public class WorkThreadFactory implements ThreadFactory {
    @Override
    public WorkThread createThread(String name, int priority) {
        WorkHandlerThread namedWorkThread = new WorkHandlerThread(name, priority);
        // The thread is started before it is returned, so callers must not call start on it again.
        namedWorkThread.start();
        return namedWorkThread;
    }
}
