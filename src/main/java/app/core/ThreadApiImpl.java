/*
 * Implements the thread API by handing each task to the shared pool in ThreadPoolUtil.
 */
package app.core;

import com.duowan.live.one.util.ThreadPoolUtil;
import com.dallevex.live.common.api.thread.IThreadAPI;

public class ThreadApiImpl implements IThreadAPI {
    @Override
    public void executorAsync(Runnable task) {
        ThreadPoolUtil.executorAsync(task);
    }
}
