/*
 * A single registry of UploadTask objects keyed by tag, kept in insertion order. request and both
 * restore overloads return the existing task for a tag, or create one and store it, so one tag
 * always maps to one task. Building the instance, which happens on the first getInstance, resets
 * statuses 1, 2 and 3 of persisted uploads to 0 and writes them back through UploadManager.
 */
package app.core;

import com.dallevex.live.okgo.okserver.upload.UploadTask;
import com.lzy.okgo.db.UploadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class UploadTaskManager {
    public TaskStore taskStore = new TaskStore();
    /**
     * The same map is returned by getTaskMap and used by the static factories. removeTask is the
     * only removal.
     */
    public Map<String, UploadTask<?>> taskMap = new LinkedHashMap();

    public static UploadTaskManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * If a task already exists for the tag, it is returned and the new request is ignored. For
     * example, a second request("a", r2) returns the task built from the first request.
     */
    public static <T> UploadTask<T> request(String str, Request<T, ? extends Request> request) {
        Map<String, UploadTask<?>> taskMap = getInstance().getTaskMap();
        UploadTask<T> uploadTask = (UploadTask<T>) taskMap.get(str);
        if (uploadTask == null) {
            uploadTask = new UploadTask<>(str, request);
            taskMap.put(str, uploadTask);
        }
        return uploadTask;
    }

    /**
     * Looks up progress.tag, so a task already in the map wins over the saved Progress.
     */
    public static <T> UploadTask<T> restore(Progress progress) {
        Map<String, UploadTask<?>> taskMap = getInstance().getTaskMap();
        UploadTask<T> uploadTask = (UploadTask<T>) taskMap.get(progress.tag);
        if (uploadTask == null) {
            uploadTask = new UploadTask<>(progress);
            taskMap.put(progress.tag, uploadTask);
        }
        return uploadTask;
    }

    /**
     * The result follows the order of the input list. A tag that appears twice yields the same
     * task object twice, and an empty list returns an empty list.
     */
    public static List<UploadTask<?>> restore(List<Progress> list) {
        Map<String, UploadTask<?>> taskMap = getInstance().getTaskMap();
        ArrayList arrayList = new ArrayList();
        for (Progress progress : list) {
            UploadTask<?> uploadTask = taskMap.get(progress.tag);
            if (uploadTask == null) {
                uploadTask = new UploadTask<>(progress);
                taskMap.put(progress.tag, uploadTask);
            }
            arrayList.add(uploadTask);
        }
        return arrayList;
    }

    public TaskStore getTaskStore() {
        return this.taskStore;
    }

    public UploadTask<?> getTask(String str) {
        return this.taskMap.get(str);
    }

    public Map<String, UploadTask<?>> getTaskMap() {
        return this.taskMap;
    }

    public UploadTask<?> removeTask(String str) {
        return this.taskMap.remove(str);
    }

    public UploadTaskManager() {
        // Uploads left in states 1, 2 or 3 are reset to status 0
        List<Progress> uploading = UploadManager.getInstance().getUploading();
        for (Progress progress : uploading) {
            if (progress.status == 1 || progress.status == 2 || progress.status == 3) {
                progress.status = 0;
            }
        }
        // Writes the changed list back, so the stored records hold the reset statuses too.
        UploadManager.getInstance().replace(uploading);
    }

    /**
     * INSTANCE, and with it the status reset in the constructor, is created when this holder class
     * is first initialized.
     */
    public static class SingletonHolder {
        public static final UploadTaskManager INSTANCE = new UploadTaskManager();

        public static UploadTaskManager getInstance() {
            return INSTANCE;
        }
    }
}
