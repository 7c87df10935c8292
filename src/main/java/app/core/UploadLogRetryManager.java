/*
 * Keeps a process-wide list of upload-log tasks waiting for retry, and retries them when the app
 * goes to background with network up or when the network returns. The singleton exists only while
 * tasks are pending. addPendingTask creates it, which registers it for events, and add, delete and
 * retry call releaseInstance after touching the list; that call unregisters and drops the
 * singleton once the list is empty. Tasks are matched by fbId. A null task or an empty fbId is
 * never added, and stored entries of that kind are pruned when scanned. Static methods lock the
 * class, and list work also locks pendingTasks.
 */
package app.core;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkProperties;
import com.duowan.ark.ArkUtils;
import com.duowan.ark.ArkValue;
import com.duowan.ark.app.BaseApp;
import com.duowan.ark.util.KLog;
import com.duowan.biz.uploadlog.logautoanalyze.function.UploadLogTask;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.NetworkUtils;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;

// 维护重试上传利器的生命周期
public class UploadLogRetryManager {

    private static final String TAG = "UploadLogRetryMgr";

    @NonNull
    public final ArrayList<UploadLogTask> pendingTasks = new ArrayList<>(0);

    /**
     * Non-null only between the registering getInstance and a releaseInstance that found the list
     * empty.
     */
    public static UploadLogRetryManager instance = null;

    /**
     * Creating the instance also registers it, so the two event handlers below only run while an
     * instance exists.
     */
    public static synchronized UploadLogRetryManager getInstance() {
        if (instance == null) {
            instance = new UploadLogRetryManager();

            // * 只在存在上传日志任务的情况下, 才注册这个类
            ArkUtils.register(instance);
        }
        return instance;
    }

    public static synchronized void releaseInstance() {
        if (instance != null) {
            // Only an empty list frees the instance, so pending tasks keep it alive and
            // registered.
            synchronized (instance.pendingTasks) {
                if (instance.pendingTasks.isEmpty()) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "real freeInstance");
                    }
                    ArkUtils.unregister(instance);
                    instance = null;
                }
            }
        }
    }

    public static synchronized void addPendingTask(UploadLogTask t) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "+onAddPendingTask, t:%s, i:%s", t, instance);
        }

        if (t == null || FP.empty(t.getFbId())) {
            return;
        }

        UploadLogRetryManager i = UploadLogRetryManager.getInstance();
        synchronized (i.pendingTasks) {
            boolean existed = false;
            for (UploadLogTask oldTask : i.pendingTasks) {
                // A duplicate fbId keeps the old task object and copies only the new retry count;
                // for example, re-adding fbId "a" with count 2 sets the stored task's count to 2
                // instead of adding a second entry.
                if (oldTask != null && FP.eq(oldTask.getFbId(), t.getFbId())) {
                    oldTask.setRetryCount(t.getRetryCount());
                    existed = true;
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onAddPendingTask, already exist task:%s", t);
                    }
                    break;
                }
            }
            if (!existed) {
                ListUtils.add(i.pendingTasks, t);
            }
        }
        releaseInstance();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public static synchronized void onDeletePendingTask(UploadLogTask t) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "-onDeletePendingTask, t:%s, i:%s", t, instance);
        }

        // 不使用getInstance, 不应该去主动实例化
        if (instance == null) {
            return;
        }

        if (t == null || FP.empty(t.getFbId())) {
            return;
        }

        // instance was checked non-null above under the class lock, so this returns it without
        // creating one.
        UploadLogRetryManager i = UploadLogRetryManager.getInstance();
        synchronized (i.pendingTasks) {
            if (i.pendingTasks.isEmpty()) {
                releaseInstance();
                return;
            }
            // Walks backwards so removing index ind does not shift entries not yet visited;
            // invalid entries met on the way are pruned, and only the matching entry nearest the
            // end is removed.
            for (int ind = i.pendingTasks.size() - 1; ind >= 0; --ind) {
                UploadLogTask it = ListUtils.get(i.pendingTasks, ind, null);
                if (it == null || FP.empty(it.getFbId())) {
                    ListUtils.remove(i.pendingTasks, ind);
                    continue;
                }
                if (FP.eq(it.getFbId(), t.getFbId())) {
                    ListUtils.remove(i.pendingTasks, ind);
                    break;
                }
            }
        }
        releaseInstance();
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onAppGround(BaseApp.ForegroundEvent event) {
        boolean isAppForeGround = event.foreground;
        boolean netOk = NetworkUtils.isNetworkAvailable();

        // Reads the static field directly, which may be null after a release; retry treats null as
        // nothing to do.
        UploadLogRetryManager i = UploadLogRetryManager.instance;

        KLog.debug(TAG, "onAppGround isAppForeGround=%b, netOk:%s, check retry task, i:%s",
                isAppForeGround, netOk, i);

        // Retries only for a move to background with network up, e.g. foreground=false and
        // netOk=true.
        if (!isAppForeGround && netOk) {
            retry(i);
        }
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onNetworkChanged(ArkProperties.NetworkAvailableSet<Boolean> event) {
        boolean connected = event.newValue;

        // Only a change to connected triggers a retry; losing the network does nothing.
        if (!connected) {
            return;
        }

        UploadLogRetryManager i = UploadLogRetryManager.instance;

        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onNetworkChanged, check retry task, i:%s", i);
        }

        retry(i);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void retry(final UploadLogRetryManager i) {
        if (i != null) {
            synchronized (i.pendingTasks) {
                if (i.pendingTasks.isEmpty()) {
                    return;
                }

                // Each valid task is removed before it.retry() runs, so it leaves the list unless
                // it is added back, for example through addPendingTask; a task with retry count 5
                // or more is dropped instead, e.g. count 4 is retried and 5 is discarded.
                for (int ind = i.pendingTasks.size() - 1; ind >= 0; --ind) {
                    UploadLogTask it = ListUtils.get(i.pendingTasks, ind, null);
                    if (it == null || FP.empty(it.getFbId())) {
                        ListUtils.remove(i.pendingTasks, ind);
                        continue;
                    }
                    if (it.getRetryCount() >= 5) {
                        // 重试次数过多, delete这个task
                        KLog.info(TAG, "item retry too many times! delete this task...");
                        ListUtils.remove(i.pendingTasks, ind);
                        continue;
                    }
                    ListUtils.remove(i.pendingTasks, ind);
                    it.retry();
                }
            }
        }
        // Runs even when i is null, so an instance whose list is now empty is unregistered and
        // cleared.
        releaseInstance();
    }

    @Override
    @NonNull
    public String toString() {
        // Reports only the pending task count, not the tasks.
        StringBuilder strB = new StringBuilder()
                .append(TAG).append("{")
                .append("taskCnt:").append(pendingTasks.size()).append(", ")
                .append("}");
        return strB.toString();
    }
}
