package app.core;

import android.os.Handler;

import com.dallevex.downloadmanager.callback.NewDownloadCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 按下载 id 管理回调：同一 id 的回调都挂在一个分发器上，并记录该 id 已登记的最高优先级
 */
public class CallbackManager {
    public static final CallbackManager INSTANCE = new CallbackManager();

    public final Map<String, DownloadCallbackDispatcher2> callbacks = new HashMap<>();
    public final Map<String, Integer> priorities = new HashMap<>();

    public static CallbackManager getInstance() {
        return INSTANCE;
    }

    /**
     * 0: 该 id 没有登记过回调; 1: 新优先级更高; 2: 已有同等或更高优先级的任务, 本次可跳过
     */
    public synchronized int checkPriority(String id, int priority) {
        Integer old = priorities.get(id);
        if (old == null) {
            return 0;
        }
        return priority > old ? 1 : 2;
    }

    public synchronized void addCallback(String id, Handler handler, NewDownloadCallback callback, int priority) {
        if (callback != null) {
            DownloadCallbackDispatcher2 dispatcher = callbacks.get(id);
            if (dispatcher == null) {
                dispatcher = new DownloadCallbackDispatcher2();
                callbacks.put(id, dispatcher);
            }
            dispatcher.addCallback(handler, callback);
        }
        Integer old = priorities.get(id);
        if (old == null || priority > old) {
            priorities.put(id, priority);
        }
    }

    public synchronized NewDownloadCallback getCallback(String id) {
        return callbacks.get(id);
    }

    public synchronized void removeCallback(String id) {
        callbacks.remove(id);
        priorities.remove(id);
    }
}
