/*
 * Runs P2P file receive streams and global download settings through HYMedia, deferring each call
 * until a channel session exists and no earlier call is still waiting. Every public call checks
 * isValid: if that fails, the call becomes a FileDownloadTask in the static queue, which the task
 * thread drains in order once notifyHYSDKReady starts it; otherwise the matching inner method runs
 * on the caller's thread. Each started stream gets a stream id from HYMedia, and its
 * ListenerWrapper is stored in the static map under that id. Status messages arrive on a shared
 * HandlerThread, and handle looks up the wrapper by stream id to call the app's listener.
 */
package com.dallevex.sdk.newapi;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dallevex.sdk.api.IHYFileDownloadListenerAdapter;
import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class HYFileDownload {

    public static final String TAG = "HYFileDownload";

    /**
     * Created by the first constructor call and shared by all instances; this one handler receives
     * status messages for every stream.
     */
    public static Handler sMsgHandler;
    public static HandlerThread sHandleThread;

    /**
     * 0 means no stream has been started; each start replaces the id, and neither stop nor release
     * clears it.
     */
    public long mStreamId = 0L;
    public HYFileDownloadConfig mConfig;
    /**
     * The map stores this wrapper rather than the listener, so a listener set or replaced after
     * the stream starts is still the one called.
     */
    public ListenerWrapper mListener = new ListenerWrapper();


    public class ListenerWrapper {
        public IHYFileDownloadListenerAdapter instance = null;

        private ListenerWrapper() {}
    }

    /**
     * Maps stream id to wrapper; it is guarded by locking the map itself, which is also the lock
     * used when the handler thread is created.
     */
    public static Map<Long, ListenerWrapper> sListenerListsMap = new HashMap<>();

    public HYFileDownload() {
        // Checking and creating under the lock means two constructors running at once start only
        // one thread and register only one handler with HYMedia.
        synchronized (sListenerListsMap) {
            if (sHandleThread == null) {
                sHandleThread = new HandlerThread("[HY]" + TAG);
                sHandleThread.start();
                sMsgHandler = new Handler(sHandleThread.getLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        HYFileDownload.handle(msg);
                    }
                };
                // Registration sends HYMedia's messages to handle on this thread, so listener
                // callbacks run here, not on the caller's thread.
                HYMedia.getInstance().addMsgHandler(sMsgHandler);
            }
        }
    }


    /**
     * A deferred call: type picks the inner method, the param fields carry its arguments, and
     * instance is null for the static settings.
     */
    public static class FileDownloadTask {
        public final static int NONE = 0;
        public final static int RELEASE = 1;
        public final static int SET_FILE_DOWNLOAD_ENABLE_UPLOAD = 2;
        public final static int SET_FILE_DOWNLOAD_CACHE_SIZE = 3;
        public final static int SET_FILE_DOWNLOAD_MAX_THREAD = 4;
        public final static int SET_GLOBAL_SPEED_LIMIT = 5;
        public final static int SET_APP_CACHE_SIZE = 6;
        public final static int START_FILE_P2P_RECEIVE = 7;
        public final static int STOP_FILE_P2P_RECEIVE = 8;
        public final static int PAUSE_FILE_P2P_RECEIVE = 9;
        public final static int UPDATE_FILE_DOWNLOAD_CONFIG = 10;

        public int type = NONE;
        public boolean bParam1 = false;
        public int iParam1 = 0;
        public long lParam1 = 0;
        public String strParam1 = "";
        public String strParam2 = "";
        public HYFileDownload instance;

        public FileDownloadTask(int type, HYFileDownload instance) {
            this.type = type;
            this.instance = instance;
        }
    }

    /**
     * LinkedList is not thread safe, so every access locks the queue.
     */
    public static Queue<FileDownloadTask> sTaskQueue = new LinkedList<>();
    /**
     * Loops only while the queue is non-empty and then ends; Thread.start may be called just once,
     * so startTaskThread must run a single time.
     */
    public static final Thread sTaskThread = new Thread(new Runnable() {
        @Override
        public void run() {
            while (!HYFileDownload.isQueueEmpty()) {
                FileDownloadTask task = null;
                synchronized (sTaskQueue) {
                    task = sTaskQueue.peek();
                }
                // The task stays at the head while it runs, so direct calls are queued behind it.
                handleTask(task);
                synchronized (sTaskQueue) {
                    sTaskQueue.poll();
                }
            }
        }
    });

    public static boolean isQueueEmpty() {
        synchronized (sTaskQueue) {
            return sTaskQueue.isEmpty();
        }
    }

    /**
     * Both conditions matter: if a session exists but a backlog remains, running a call now would
     * overtake earlier queued calls.
     */
    public static boolean isValid() {
        return HYMedia.getInstance().getChannelSession() != null && isQueueEmpty();
    }

    public static void startTaskThread() {
        sTaskThread.start();
    }

    /**
     * Queues when a backlog exists or there is no session yet, and otherwise runs the task at once
     * on the caller's thread. An error is logged when an add finds exactly 1000 queued; once 2000
     * are queued, new tasks are not added, so the 2001st pending call is lost.
     */
    public static void addTask(FileDownloadTask task) {
        if (task == null) {
            return;
        }

        YCLog.info(TAG, "addTask type: " + task.type);
        boolean printBig = false;
        boolean handle = false;
        synchronized (sTaskQueue) {
            if (!sTaskQueue.isEmpty() || HYMedia.getInstance().getChannelSession() == null) {
                if (sTaskQueue.size() == 1000) {
                    printBig = true;
                }
                if (sTaskQueue.size() < 2000) {
                    sTaskQueue.offer(task);
                }
            } else {
                handle = true;
            }
        }

        // Logging and handling happen after the lock is released, so the queue is not held while
        // HYMedia is called.
        if (printBig) {
            YCLog.error(TAG, "addTask queue too large");
        }

        if (handle) {
            handleTask(task);
        }
    }

    /**
     * Static settings read only the task's params; the other types call back into task.instance,
     * which is null for the static ones.
     */
    public static void handleTask(FileDownloadTask task) {
        if (task == null) {
            return;
        }

        YCLog.info(TAG, "handle delay Task type: " + task.type);
        switch (task.type) {
            case FileDownloadTask.RELEASE:
                task.instance.innerRelease();
                break;
            case FileDownloadTask.SET_FILE_DOWNLOAD_ENABLE_UPLOAD:
                innerSetFileDownloadEnableUpload(task.bParam1);
                break;
            case FileDownloadTask.SET_FILE_DOWNLOAD_CACHE_SIZE:
                innerSetFileDownloadCacheSize(task.iParam1);
                break;
            case FileDownloadTask.SET_FILE_DOWNLOAD_MAX_THREAD:
                innerSetFileDownloadMaxThread(task.iParam1);
                break;
            case FileDownloadTask.SET_GLOBAL_SPEED_LIMIT:
                innerSetGlobalSpeedLimit(task.iParam1);
                break;
            // Types 6 to 10 are the values of SET_APP_CACHE_SIZE through
            // UPDATE_FILE_DOWNLOAD_CONFIG, so renumbering those constants would break this switch.
            case 6:
                innerSetAppCacheSize(task.lParam1);
                break;
            case 7:
                task.instance.innerStartFileP2PReceive(task.strParam1, task.strParam2);
                break;
            case 8:
                task.instance.innerStopFileP2PReceive();
                break;
            case 9:
                task.instance.innerPauseFileP2PReceive(task.bParam1);
                break;
            case 10:
                // The config is read when the task runs rather than stored in it, so the value
                // from the most recent updateFileDownloadConfig is sent.
                task.instance.innerUpdateFileDownloadConfig(task.instance.getFileDownloadConfig());
                break;
        }
    }

    /**
     * Both strings must be non-empty. A running stream is stopped and unmapped first, and the
     * wrapper is mapped under the new id before the request, so early status messages find it.
     * Without a config, both maps are sent empty.
     */
    private boolean innerStartFileP2PReceive(String strParam1, String strParam2) {
        if (strParam1 == null
                || strParam1.equals("")
                || strParam2 == null
                || strParam2.equals("")) {
            return false;
        }

        if (mStreamId != 0) {
            innerStopFileP2PReceive();
            synchronized (sListenerListsMap) {
                sListenerListsMap.remove(mStreamId);
            }
        }
        // The id is built from the first string alone, with 0 as the second argument.
        mStreamId = HYMedia.getInstance().generateStreamId(strParam1, 0);
        synchronized (sListenerListsMap) {
            sListenerListsMap.put(mStreamId, mListener);
        }

        Map<String, String> mapParam = new HashMap<String, String>();
        Map<Integer, Integer> mapExtra = new HashMap<Integer, Integer>();
        if (mConfig != null) {
            mapParam.put("md5", mConfig.md5);
            mapParam.put("resource_type", mConfig.resourceType);
            // receive config keys: 0 limit bandwidth, 1 priority, 10 retry times, 11 no byte range
            mapExtra.put(0, mConfig.limitBw);
            mapExtra.put(1, mConfig.priority);
            mapExtra.put(10, mConfig.retryTimes);
            mapExtra.put(11, mConfig.notSupportByteRange ? 1 : 0);
        }

        YCLog.info(TAG, "startFileP2PReceive streamId: " + mStreamId + " url: " + strParam1
                + " config: " + mConfig);
        return HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartFileP2PReceive(
                mStreamId, strParam1, strParam2, mapExtra, mapParam));
    }

    private void innerPauseFileP2PReceive(boolean bParam1) {
        if (mStreamId == 0) {
            return;
        }

        YCLog.info(TAG, "pauseFileP2PReceive streamId: " + mStreamId);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCPauseFileP2PReceive(
                mStreamId, bParam1));
    }

    private void innerStopFileP2PReceive() {
        if (mStreamId == 0) {
            return;
        }

        YCLog.info(TAG, "stopFileP2PReceive streamId: " + mStreamId);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopFileP2PReceive(mStreamId));
    }

    /**
     * Returns {0, 0} both before a session exists and while a backlog is pending; otherwise
     * returns whatever the session reports.
     */
    public static long[] getFileDownloadSize(String url, String md5) {
        if (!isValid()) {
            YCLog.info(TAG, "call getFileDownloadSize, channelSession no prepare");
            return new long[]{0, 0};
        }
        return HYMedia.getInstance().getChannelSession().queryFileP2PReceiveStatus(url, md5);
    }

    public static int getFileDownloadState(String url, String md5) {
        if (!isValid()) {
            YCLog.info(TAG, "call getFileDownloadState, channelSession no prepare");
            return 0;
        }
        return HYMedia.getInstance().getChannelSession().queryFileP2PFileStatus(url, md5);
    }

    /**
     * Sends only limitBw and priority; retry count, the range flag, md5 and resource type take
     * effect only at the next start. Returns false if no stream has been started.
     */
    private boolean innerUpdateFileDownloadConfig(HYFileDownloadConfig config) {
        if (mStreamId == 0) {
            return false;
        }

        YCLog.info(TAG, "streamId: " + mStreamId + " updateFileP2PConfig: " + config);
        Map<Integer, Integer> mapExtra = new HashMap<Integer, Integer>();
        mapExtra.put(0, config.limitBw);
        mapExtra.put(1, config.priority);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateFileP2PReceiveConfig(
                mStreamId, mapExtra));
        return true;
    }

    public static long getFileP2PDownloadRate() {
        if (!isValid()) {
            YCLog.info(TAG, "call getFileP2PDownloadRate, channelSession no prepare");
            return 0;
        }
        return HYMedia.getInstance().getChannelSession().queryFileP2PDownloadRate();
    }

    /**
     * Unlike the other setters, this calls the channel session directly instead of requestMethod,
     * so a session must exist when it runs.
     */
    public static void innerSetAppCacheSize(long size) {
        HYMedia.getInstance().getChannelSession().setAppCacheSize(size);
    }

    /**
     * Publish settings share one request type and differ only by key: key 0 carries the upload
     * flag as 1 or 0, and key 1 carries the cache size.
     */
    public static void innerSetFileDownloadEnableUpload(boolean isEnable) {
        YCLog.info(TAG, "setFileDownloadEnableUpload: " + isEnable);
        Map<Integer, Integer> mapExtra = new HashMap<Integer, Integer>();
        mapExtra.put(0, isEnable ? 1 : 0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateFileP2PPublishConfig(
                mapExtra));
    }

    public static void innerSetFileDownloadCacheSize(int size) {
        YCLog.info(TAG, "setFileDownloadCacheSize: " + size);
        Map<Integer, Integer> mapExtra = new HashMap<Integer, Integer>();
        mapExtra.put(1, size);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCUpdateFileP2PPublishConfig(
                mapExtra));
    }

    /**
     * These send receive-config updates with stream id 0, so they need no started instance; key 20
     * carries the thread count and key 0 the speed limit.
     */
    public static void innerSetFileDownloadMaxThread(int maxThread) {
        YCLog.info(TAG, "setFileDownloadMaxThread: " + maxThread);
        Map<Integer, Integer> mapExtra = new HashMap<Integer, Integer>();
        mapExtra.put(20, maxThread);
        HYMedia.getInstance().requestMethod(
                new YCMediaRequest.YCUpdateFileP2PReceiveConfig(0, mapExtra));
    }

    public static void innerSetGlobalSpeedLimit(int speed) {
        YCLog.info(TAG, "setGlobalSpeedLimit: " + speed);
        Map<Integer, Integer> mapExtra = new HashMap<Integer, Integer>();
        mapExtra.put(0, speed);
        HYMedia.getInstance().requestMethod(
                new YCMediaRequest.YCUpdateFileP2PReceiveConfig(0, mapExtra));
    }

    /**
     * mStreamId is left as it is; with the wrapper removed, later status messages for the stream
     * are logged as having no listener.
     */
    private void innerRelease() {
        YCLog.info(TAG, "release HYFileDownload");
        innerStopFileP2PReceive();
        synchronized (sListenerListsMap) {
            sListenerListsMap.remove(mStreamId);
        }
    }

    /**
     * Only message 1720 is read, and its obj is cast to onFileP2PReceiveStatus; other message ids
     * are ignored.
     */
    public static void handle(Message msg) {
        switch (msg.what) {
            case 1720:
                YCMessage.onFileP2PReceiveStatus message = (YCMessage.onFileP2PReceiveStatus) msg.obj;
                ListenerWrapper listener = null;
                synchronized (sListenerListsMap) {
                    listener = sListenerListsMap.get(message.streamId);
                }
                // A wrapper with no listener set is treated the same as a missing wrapper.
                if (listener != null && listener.instance != null) {
                    listener.instance.onFileP2PReceiveStatus(message.url, message.status,
                            message.totalSize, message.downloadedSize, message.path,
                            message.httpCode, message.contentLength, message.pcdnUrl,
                            message.realUrl, message.timeCost, message.hitCache,
                            message.retryCount, message.pcdnFail);
                } else {
                    YCLog.info(TAG, "onFileP2PReceiveStatus streamId: " + message.streamId + " listener null");
                }
                break;
        }
    }

    /**
     * Starts the task thread that drains calls queued before the SDK was ready.
     */
    public static void notifyHYSDKReady() {
        startTaskThread();
    }

    public HYFileDownloadConfig getFileDownloadConfig() {
        return mConfig;
    }

    public IHYFileDownloadListenerAdapter getIHYFileDownloadListenerAdapter() {
        return mListener.instance;
    }

    public void pauseFileP2PReceive(boolean bParam1) {
        if (isValid()) {
            innerPauseFileP2PReceive(bParam1);
        } else {
            YCLog.info(TAG, "call pauseFileP2PReceive, channelSession no prepare");
            FileDownloadTask task = new FileDownloadTask(FileDownloadTask.PAUSE_FILE_P2P_RECEIVE,
                    this);
            task.bParam1 = bParam1;
            addTask(task);
        }
    }

    public void release() {
        if (isValid()) {
            innerRelease();
        } else {
            YCLog.info(TAG, "call release, channelSession no prepare");
            addTask(new FileDownloadTask(FileDownloadTask.RELEASE, this));
        }
    }

    public boolean setFileDownloadConfig(HYFileDownloadConfig config) {
        if (config == null) {
            return false;
        }

        mConfig = config;
        return true;
    }

    public void setIHYFileDownloadListenerAdapter(IHYFileDownloadListenerAdapter listener) {
        mListener.instance = listener;
    }

    /**
     * When the call is deferred, only the first string is checked and true means queued; the
     * second string is checked when the task runs, and that result is discarded.
     */
    public boolean startFileP2PReceive(String strParam1, String strParam2) {
        if (isValid()) {
            return innerStartFileP2PReceive(strParam1, strParam2);
        } else if (strParam1 == null || strParam1.equals("")) {
            return false;
        } else {
            YCLog.info(TAG, "call startFileP2PReceive, channelSession no prepare");
            FileDownloadTask task = new FileDownloadTask(FileDownloadTask.START_FILE_P2P_RECEIVE,
                    this);
            task.strParam1 = strParam1;
            task.strParam2 = strParam2;
            addTask(task);
            return true;
        }
    }

    public void stopFileP2PReceive() {
        if (isValid()) {
            innerStopFileP2PReceive();
        } else {
            YCLog.info(TAG, "call stopFileP2PReceive, channelSession no prepare");
            addTask(new FileDownloadTask(FileDownloadTask.STOP_FILE_P2P_RECEIVE, this));
        }
    }

    /**
     * mConfig is set before the isValid check, so a queued start that runs later also uses this
     * config.
     */
    public boolean updateFileDownloadConfig(HYFileDownloadConfig config) {
        if (config == null) {
            YCLog.info(TAG, "updateFileDownloadConfig config null");
            return false;
        }

        mConfig = config;
        if (isValid()) {
            return innerUpdateFileDownloadConfig(config);
        } else {
            YCLog.info(TAG, "call updateFileDownloadConfig, channelSession no prepare");
            addTask(new FileDownloadTask(FileDownloadTask.UPDATE_FILE_DOWNLOAD_CONFIG, this));
            return true;
        }
    }

    /**
     * Static setters queue with a null instance, since their inner setters need no instance.
     */
    public static void setAppCacheSize(long lParam1) {
        if (isValid()) {
            innerSetAppCacheSize(lParam1);
        } else {
            YCLog.info(TAG, "call setAppCacheSize, channelSession no prepare");
            FileDownloadTask task = new FileDownloadTask(FileDownloadTask.SET_APP_CACHE_SIZE, null);
            task.lParam1 = lParam1;
            addTask(task);
        }
    }

    public static void setFileDownloadEnableUpload(boolean bParam1) {
        if (isValid()) {
            innerSetFileDownloadEnableUpload(bParam1);
        } else {
            YCLog.info(TAG, "call setFileDownloadEnableUpload, channelSession no prepare");
            FileDownloadTask task = new FileDownloadTask(
                    FileDownloadTask.SET_FILE_DOWNLOAD_ENABLE_UPLOAD, null);
            task.bParam1 = bParam1;
            addTask(task);
        }
    }

    public static void setFileDownloadCacheSize(int iParam1) {
        if (isValid()) {
            innerSetFileDownloadCacheSize(iParam1);
        } else {
            YCLog.info(TAG, "call setFileDownloadCacheSize, channelSession no prepare");
            FileDownloadTask task = new FileDownloadTask(
                    FileDownloadTask.SET_FILE_DOWNLOAD_CACHE_SIZE, null);
            task.iParam1 = iParam1;
            addTask(task);
        }
    }

    public static void setFileDownloadMaxThread(int iParam1) {
        if (isValid()) {
            innerSetFileDownloadMaxThread(iParam1);
        } else {
            YCLog.info(TAG, "call setFileDownloadMaxThread, channelSession no prepare");
            FileDownloadTask task = new FileDownloadTask(
                    FileDownloadTask.SET_FILE_DOWNLOAD_MAX_THREAD, null);
            task.iParam1 = iParam1;
            addTask(task);
        }
    }

    public static void setGlobalSpeedLimit(int iParam1) {
        if (isValid()) {
            innerSetGlobalSpeedLimit(iParam1);
        } else {
            YCLog.info(TAG, "call setGlobalSpeedLimit, channelSession no prepare");
            FileDownloadTask task = new FileDownloadTask(
                    FileDownloadTask.SET_GLOBAL_SPEED_LIMIT, null);
            task.iParam1 = iParam1;
            addTask(task);
        }
    }
}
