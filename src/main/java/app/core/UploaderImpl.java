/*
 * Keeps a list of upload tasks, starts each new task on the executor that the owning listener
 * supplies, and forwards the tasks' init, progress, finish, cancel and error callbacks to that
 * listener. Starting, cancelling and the three terminal callbacks are synchronized on this object,
 * while the status queries are not. The status queries look only at the first task in the list and
 * answer false when there is none. Finish, cancel and error each clear the whole list, so after
 * any of them every status query reports false until another upload starts.
 */
package app.core;

import android.annotation.SuppressLint;

import com.duowan.ark.util.KLog;
import com.duowan.kiwi.base.upload.impl.upload.UploadTask;
import com.duowan.kiwi.base.upload.impl.upload.Uploader;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Function;

public class UploaderImpl implements Uploader, UploadTask.OnUploadListener {

    public List<UploadTask> uploadTasks;
    public OnUploaderListener listener;

    public UploaderImpl(OnUploaderListener listener) {
        this.listener = listener;
        this.uploadTasks = new LinkedList<>();
    }

    @Override
    public synchronized void startUpload(VideoInfoHolder _info) {
        // The task gets this object as its upload listener, so its callbacks come back through the
        // methods below.
        UploadTaskImpl task = new UploadTaskImpl(_info, UploaderImpl.this);
        ListUtils.add(uploadTasks, task);

        KLog.info("UploaderImpl", "start UploadTask key=%s", _info.getTitle());

        // Unlike the callbacks, this uses listener without a null check, so startUpload needs a
        // non-null listener to supply the executor.
        listener.getExecutorService().execute(task);
    }

    @Override
    public synchronized void cancel() {
        if (ListUtils.empty(uploadTasks)) {
            return ;
        }

        // Cancelling only asks each task to stop and leaves the list intact; the list is emptied
        // when a task reports back through onCancel, onFinish or onError.
        Iterator iterator = ListUtils.iterator(uploadTasks);
        while (iterator.hasNext())
        {
            ((UploadTask) iterator.next()).cancel();
        }
    }

    /**
     * Each status query passes false as the default to callUploaderTask, so it describes only the
     * first task and is false for an empty list.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isCanceled() {
        return callUploaderTask(false, UploadTask::isCanceled);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isComplete() {
        return callUploaderTask(false, UploadTask::isComplete);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public boolean isFailed() {
        return callUploaderTask(false, UploadTask::isFailed);
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    @Override
    public boolean isUploading() {
        return callUploaderTask(false, UploadTask::isUploading);
    }

    // 对第一个上传任务求值, 没有任务时返回默认值
    @SuppressLint("AvoidExMethodDefaultNull")
    private boolean callUploaderTask(boolean defaultValue, Function<UploadTask, Boolean> function) {
        if (ListUtils.empty(uploadTasks)) {
            return defaultValue;
        }
        // A null here, whether ListUtils.get fell back to its default or the list held a null,
        // also yields the default value.
        UploadTask task = ListUtils.get(uploadTasks, 0, null);
        if (task == null) {
            return defaultValue;
        }
        return function.apply(task);
    }


    /****************************************************/
    /**                       UploadListener回调                      **/
    /****************************************************/

    @Override
    public void onUploadInit(String vid, long videoId) {
        KLog.info("UploaderImpl", "UploadTask onUploadInit fid=%s, vid=%d", vid, videoId);
        if (listener != null) {
            listener.onUploadInit(vid, videoId);
        }
    }


    @Override
    public void onProgress(String key, int percent) {
        KLog.info("UploaderImpl", "UploadTask onProgress key=%s progress=%d", key, percent);
        if (listener != null) {
            listener.onProgress(key, percent);
        }
    }

    @Override
    public synchronized void onFinish(String key, int uid, String fileId, String coverUrl) {
        KLog.info("UploaderImpl", "UploadTask onFinish key=%s", key);
        // The whole list is cleared, not just the finished task: with two uploads started, the
        // first to finish empties the list and isUploading then returns false even if the second
        // is still running.
        ListUtils.clear(uploadTasks);
        if (listener != null) {
            listener.onFinish(key, uid, fileId, coverUrl);
        }
    }

    @Override
    public synchronized void onCancel(String key) {
        KLog.info("UploaderImpl", "UploadTask onError key=%s", key);
        ListUtils.clear(uploadTasks);
        if (listener != null) {
            listener.onCancel(key);
        }
    }

    @Override
    public synchronized void onError(String key, String fileId, int retCode, int errCode, String errMsg) {
        KLog.info("UploaderImpl", "UploadTask onError key=%s", key);
        ListUtils.clear(uploadTasks);
        if (listener != null) {
            listener.onError(key, fileId, retCode, errCode, errMsg);
        }
    }

}
