package com.duowan.biz.uploadlog.logautoanalyze.function;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArraySet;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import app.core.ListUtils;
import app.core.CollectionUtils;

/**
 * 日志收集任务类的序列化和反序列化
 * to see
 * @FUNC: com.duowan.biz.uploadlog.logautoanalyze.function.QueryIsNeedUploadLog#uploadLogIfNeed(com.duowan.biz.uploadlog.logautoanalyze.response.IsNeedUploadLogRsp)
 */
public class UploadLogTaskSerializationMgr {
    /**
     * Shared instance, set by getInstance and cleared by release once refCount reaches zero.
     */
    public static UploadLogTaskSerializationMgr instance;
    /**
     * Counts getInstance calls not yet matched by release; it is reset to 0 whenever a new
     * instance is created.
     */
    public static int refCount;
    /**
     * The backing store, obtained from the application context when the object is constructed.
     */
    public Config config = Config.getInstance(BaseApp.gContext);

    private static final String KEY_UPLOAD_LOG_TASKS = "key_upload_log_tasks";
    /**
     * saveOrUpdate uses this as the cap on the number of stored records: adding an 11th record
     * drops the one at index 0.
     */
    private static final int MAX_RETRY_CNT = 10;

    /**
     * Keeps the list of pending log-upload tasks in Config as a string set under one key, one
     * string per TaskRecord. delete and saveOrUpdate each reload the whole set, change the list in
     * memory and write it all back, while getAllTask only reads, so no list is cached between
     * calls. toUploadTask and toRecord convert between a stored TaskRecord and a runnable
     * UploadLogTask. getInstance hands out a reference-counted static instance, and release drops
     * it.
     */
    public static UploadLogTask toUploadTask(TaskRecord ts) {
        if (ts == null) return null;
        // The stored initTime becomes the task's last active time, and the retry count carries
        // over.
        UploadLogTask task = new UploadLogTask(ts.getFbId(), ts.getLogBeginTime(), ts.getLogEndTime(), ts.getMaxFileSize(), ts.getSysLogPath());
        task.setLastActiveTime(ts.getInitTime());
        task.setRetryCount(ts.getRetriedCnt());
        return task;
    }

    public static TaskRecord toRecord(UploadLogTask t) {
        if (t == null) return null;
        // The reverse mapping: the task's extra goes into sysLogPath and its last active time into
        // initTime, so both survive a save.
        return new TaskRecord(t.getFbId(), t.getBeginTime(), t.getEndTime(), t.getSizeLimit(), t.getExtra(), t.getRetryCount(), t.getLastActiveTime());
    }

    public static synchronized void release() {
        // The count is decremented under the class lock. At zero or below, the instance is dropped
        // and the count is clamped to 0, so extra release calls cannot drive it negative.
        refCount--;
        if (refCount <= 0) {
            instance = null;
            refCount = 0;
        }
    }

    public static synchronized UploadLogTaskSerializationMgr getInstance() {
        if (null == instance) {
            refCount = 0;
            instance = new UploadLogTaskSerializationMgr();
        }
        refCount++;
        return instance;
    }

    @NotNull
    private Set<String> getEmptySet(int size) {
        // ArraySet on API 23 and up, HashSet below it; the rest of the class sees both only as
        // Set<String>.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                ? new ArraySet<String>(size)
                : new HashSet<String>(size);
    }

    @NotNull
    private ArrayList<TaskRecord> loadAllTasks() {
        // A missing key yields null, which unSerializationTaskList turns into an empty list.
        Set<String> stringSet = config.getStringSet(KEY_UPLOAD_LOG_TASKS, null);
        ArrayList<TaskRecord> records = unSerializationTaskList(stringSet);
        // The stored set has no order, so the list is sorted by ascending initTime: initTimes 300,
        // 100, 200 come back as 100, 200, 300. Index 0 is then the oldest record, which is the one
        // saveOrUpdate trims.
        Collections.sort(records, new Comparator<TaskRecord>() {
            @Override
            public int compare(TaskRecord o1, TaskRecord o2) {
                return Long.compare(o1.getInitTime(), o2.getInitTime());
            }
        });
        return records;
    }

    private void saveAllTasks(ArrayList<TaskRecord> records) {
        Set<String> tmp = serializationTaskList(records);
        // An empty or null list serializes to null, so an empty set is written instead, replacing
        // any old tasks under the key.
        if (null == tmp) {
            tmp = getEmptySet(0);
        }
        config.setStringSet(KEY_UPLOAD_LOG_TASKS, tmp);
    }

    private Set<String> serializationTaskList(ArrayList<TaskRecord> list) {
        if (FP.empty(list)) return null;
        Set<String> set = getEmptySet(list.size());
        for (TaskRecord ts : list) {
            String tmp = serializeTask(ts);
            // Records that serialize to null because their fbId is null or empty are left out.
            if (!FP.empty(tmp)) {
                CollectionUtils.add(set, tmp);
            }
        }
        return set;
    }

    @NonNull
    private ArrayList<TaskRecord> unSerializationTaskList(Set<String> set) {
        ArrayList<TaskRecord> list = new ArrayList<>(0);
        if (null == set) return list;

        for (String s : set) {
            TaskRecord ts = deserializeTask(s);
            // Strings that do not yield a record with an fbId are dropped.
            if (null == ts) continue;
            ListUtils.add(list, ts);
        }
        return list;
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void delete(String fdId) {
        if (null == fdId) return;
        ArrayList<TaskRecord> records = loadAllTasks();
        if (FP.empty(records)) return;
        boolean need = false;
        // Walks backwards so that removing index i does not shift the indexes still to be visited.
        for (int i = records.size() - 1; i >= 0; i--) {
            TaskRecord ts = ListUtils.get(records, i, null);
            // Records with no fbId are removed too, whichever id was asked for.
            if (null == ts || TextUtils.isEmpty(ts.getFbId())) {
                ListUtils.remove(records, i);
                need = true;
                continue;
            }
            if (TextUtils.equals(ts.getFbId(), fdId)) {
                ListUtils.remove(records, i);
                need = true;
                continue;
            }
        }
        // Writes back only when something was removed.
        if (need) saveAllTasks(records);
    }

    @NotNull
    public ArrayList<TaskRecord> getAllTask() {
        return loadAllTasks();
    }

    @SuppressLint("AvoidExMethodDefaultNull")
    public void saveOrUpdate(TaskRecord task) {
        if (null == task) return;
        ArrayList<TaskRecord> records = loadAllTasks();
        int foundCurTaskPos = -1;
        boolean need = false;
        //先寻找之前是否已经存在了一样的task
        for (int i = 0; i < records.size(); i++) {
            TaskRecord taskFromRecords = ListUtils.get(records, i, null);
            if (null == taskFromRecords) continue;
            if (TextUtils.equals(taskFromRecords.getFbId(), task.getFbId())) {
                //找到
                foundCurTaskPos = i;
                break;
            }
        }
        // If any of these list calls throws, need stays false and nothing is written.
        try {
            if (foundCurTaskPos >= 0) {
                ListUtils.set(records, foundCurTaskPos, task);
            } else {
                ListUtils.add(records, task);
                // Example: 10 stored records plus 1 new one gives 11, so the record at index 0,
                // the oldest by initTime, is removed and 10 are written.
                if (records.size() > MAX_RETRY_CNT) ListUtils.remove(records, 0);
            }
            need = true;
        } catch (Exception e) {

        }

        if (need) {
            saveAllTasks(records);
        }
    }


    /**
     * Each field is written as key=value followed by the separator "/./". For example, fbId "A",
     * begin 1, end 2, size 5, null path, 0 retries and initTime 9 give
     * "mFbId=A/./mLogBeginTime=1/./mLogEndTime=2/./mMaxFileSize=5/./mSysLogPath=null/./mRetriedCnt=0/./mInitTime=9/./".
     */
    public final String serializeTask(TaskRecord task) {
        if (null == task || TextUtils.isEmpty(task.getFbId())) return null;
        return ("mFbId=" + task.getFbId())
                + ("/./mLogBeginTime=" + task.getLogBeginTime())
                + ("/./mLogEndTime=" + task.getLogEndTime())
                + ("/./mMaxFileSize=" + task.getMaxFileSize())
                + ("/./mSysLogPath=" + task.getSysLogPath())
                + ("/./mRetriedCnt=" + task.getRetriedCnt())
                + ("/./mInitTime=" + task.getInitTime())
                + ("/./");
    }

    public final TaskRecord deserializeTask(String jSon) {
        if (TextUtils.isEmpty(jSon)) return null;
        // The regex escapes the dot, so it splits only on the literal "/./"; the trailing
        // separator adds no empty last element because split drops trailing empty strings.
        String[] arr = jSon.split("/\\./");
        if (arr.length < 1) return null;
        long initTime = 0, logBeginTime = 0, logEndTime = 0, maxFileSize = 0;
        int retriedCnt = 0;
        String fbId = "", sysLogPath = "";
        for (String s : arr) {
            if (FP.empty(s)) continue;
            try{
                // Each substring offset is the key length plus one for "=": "mLogBeginTime=" is 14
                // characters, so substring(14) of "mLogBeginTime=1" gives "1". A number that does
                // not parse falls back to the default of 0.
                if (s.startsWith("mFbId")) {
                    fbId = s.substring(6);
                } else if (s.startsWith("mLogBeginTime")) {
                    logBeginTime = DecimalUtils.safelyParseLong(s.substring(14), 0L);
                } else if (s.startsWith("mLogEndTime")) {
                    logEndTime = DecimalUtils.safelyParseLong(s.substring(12), 0L);
                } else if (s.startsWith("mMaxFileSize")) {
                    maxFileSize = DecimalUtils.safelyParseLong(s.substring(13), 0L);
                } else if (s.startsWith("mSysLogPath")) {
                    sysLogPath = s.substring(12);
                } else if (s.startsWith("mRetriedCnt")) {
                    retriedCnt = DecimalUtils.safelyParseInt(s.substring(12), 0);
                } else if (s.startsWith("mInitTime")) {
                    initTime = DecimalUtils.safelyParseLong(s.substring(10), 0L);
                }
            }catch (Exception ignore){

            }
        }

        // A string with no fbId field, or with an empty one, yields no record.
        if (TextUtils.isEmpty(fbId)) return null;

        TaskRecord ret = new TaskRecord(fbId, logBeginTime, logEndTime, maxFileSize, sysLogPath, retriedCnt);
        // The six-argument constructor stamps the current time, so the stored initTime is set back
        // afterwards, or 0 when that field was absent.
        ret.setInitTime(initTime);
        return ret;

    }

    /**
     * One pending upload held in memory; its fbId is what alreadyRecord, resetRetriedCnt, delete
     * and saveOrUpdate match on.
     */
    public static class TaskRecord {
        public final String fbId;
        public long logBeginTime, logEndTime, maxFileSize, initTime;
        public String sysLogPath;
        public int retriedCnt;

        public TaskRecord(String fbId, long logBeginTime, long logEndTime, long maxFileSize, String sysLogPath, int retriedCnt) {
            // Stamps initTime with the current time, which fixes the record's place in the sorted
            // order.
            this(fbId, logBeginTime, logEndTime, maxFileSize, sysLogPath, retriedCnt, System.currentTimeMillis());
        }

        public TaskRecord(String fbId, long logBeginTime, long logEndTime, long maxFileSize, String sysLogPath, int retriedCnt, long initTime) {
            this.fbId = fbId;
            this.logBeginTime = logBeginTime;
            this.logEndTime = logEndTime;
            this.maxFileSize = maxFileSize;
            this.sysLogPath = sysLogPath;
            this.retriedCnt = retriedCnt;
            this.initTime = initTime;
        }

        public String getFbId() {
            return fbId;
        }

        public long getInitTime() {
            return initTime;
        }

        public long getLogBeginTime() {
            return logBeginTime;
        }

        public long getLogEndTime() {
            return logEndTime;
        }


        public long getMaxFileSize() {
            return maxFileSize;
        }

        public int getRetriedCnt() {
            return retriedCnt;
        }

        public String getSysLogPath() {
            return sysLogPath;
        }

        public void setInitTime(long initTime) {
            this.initTime = initTime;
        }

        /**
         * Changes only this object; the stored copy changes only when the record is passed to
         * saveOrUpdate.
         */
        public void setRetriedCnt(int retriedCnt) {
            this.retriedCnt = retriedCnt;
        }
    }
}
