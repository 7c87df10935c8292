/*
 * Moves encoded media to an IUpload created by a factory, on a dedicated HandlerThread: start2
 * creates the thread and SenderHandler and queues creation of the upload, then video frames,
 * config updates and cloud-stream edits are queued as messages, while audio is handed to the
 * upload directly on the caller's thread. Every public method holds lock while using handler, so
 * start, stop and sends do not interleave. stop queues MSG_STOP, which tears down the upload and
 * quits the looper, then waits up to three seconds for the thread before dropping both references.
 * Calls made before start2 or after stop are logged and ignored.
 */
package com.dallevex.mint.client.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.dallevex.mint.upload.api.IUpload;
import com.dallevex.mint.upload.api.UploadConfig;

import java.lang.ref.WeakReference;
import java.util.Map;

import app.core.FrameTimestamps;
import app.core.LogHelper2;
import app.core.TrackerHub;

/**
 * 封装于BaseClient
 * 封装了媒体流的运输。
 */
public class MediaSender {
    /**
     * Guards handler and handlerThread; each public method takes it so a send cannot see a handler
     * that stop is clearing.
     */
    public final Object lock = new Object();
    /**
     * Volatile as well as lock-guarded; null means not started or already stopped.
     */
    public volatile SenderHandler handler;
    public HandlerThread handlerThread;

    public void sendAudio(byte[] data, int size, long pts) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("MediaSender", "sendAudio, mHandler == null");
                return;
            }
            // Audio bypasses the message queue: uploadAudio runs on the calling thread,
            // synchronized on the handler so it cannot overlap startUpload or stopUpload.
            SenderHandler.sendAudio(handler, data, size, pts);
        }
    }

    public interface UploadFactory {
        IUpload createUpload(int type);
    }

    public void sendVideo(byte[] buf, int size, long pts, long dts, int keyFrame, FrameTimestamps frameTs) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("MediaSender", "sendVideo, mHandler == null");
                return;
            }
            // The array order (buffer, size, pts, dts, key-frame flag, timestamps) must match the
            // unpacking in handleMessage, which casts each slot back.
            Message msg = Message.obtain(handler, SenderHandler.MSG_UPLOAD_VIDEO, new Object[]{
                    buf, size, pts, dts, keyFrame, frameTs});
            handler.sendMessage(msg);
        }
    }

    public void start2(UploadConfig uploadConfig, IUpload.Listener listener, UploadFactory uploadFactory) {
        synchronized (lock) {
            // A second start2 without stop is ignored, so only one sender thread and upload exist
            // at a time.
            if (handler != null) {
                LogHelper2.error("MediaSender", "start, mHandler != null");
                return;
            }
            LogHelper2.info("MediaSender", "start");
            handlerThread = new HandlerThread("MediaSender");
            handlerThread.start();
            // The SenderHandler runs on the new thread's looper, so every queued message,
            // including MSG_START, executes there in order.
            handler = new SenderHandler(handlerThread.getLooper(), this);

            // The upload is created asynchronously on the sender thread; messages queued after
            // this one are handled after it.
            Message msg = Message.obtain(handler, SenderHandler.MSG_START,
                    new Object[]{uploadConfig, listener, uploadFactory});
            handler.sendMessage(msg);
        }
    }

    public void stop() {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("MediaSender", "stop, mHandler == null");
                return;
            }
            LogHelper2.info("MediaSender", "stop start");
            // Messages queued before MSG_STOP are handled first; the stop then quits the looper,
            // which discards anything queued later.
            handler.sendEmptyMessage(SenderHandler.MSG_STOP);

            try {
                // If the thread has not exited within 3000 ms the fields are still cleared below,
                // leaving the thread to finish on its own.
                handlerThread.join(3000);   // 等待发送线程退出，最多 3 秒
            } catch (InterruptedException e) {
                // Restores the interrupt flag so the caller can still observe the interruption.
                Thread.currentThread().interrupt();
            }
            LogHelper2.info("MediaSender", "stop success");
            handler = null;
            handlerThread = null;
        }
    }

    public void updateConfig(UploadConfig uploadConfig) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("MediaSender", "updateConfig, mHandler == null");
                return;
            }
            Message msg = Message.obtain(handler, SenderHandler.MSG_UPDATE_CONFIG,
                    uploadConfig);
            handler.sendMessage(msg);
        }
    }


    public void modifyCloudStreamTask(String cloudStreamWatchUrl, Map<String, String> extra) {
        synchronized (lock) {
            if (handler == null) {
                LogHelper2.error("MediaSender", "modifyCloudStreamTask, mHandler == null");
                return;
            }
            Message msg = Message.obtain(handler, SenderHandler.MSG_MODIFY_CLOUD_STREAM_TASK,
                    new Object[]{cloudStreamWatchUrl, extra});
            handler.sendMessage(msg);
        }
    }

    /**
     * Runs on the sender thread and owns the IUpload; the upload is created, fed and destroyed
     * only through this class.
     */
    public static class SenderHandler extends Handler {
        private static final int MSG_START = 0x00;
        private static final int MSG_STOP = 0x01;
        private static final int MSG_UPLOAD_AUDIO = 0x02;
        private static final int MSG_UPLOAD_VIDEO = 0x03;
        private static final int MSG_MODIFY_CLOUD_STREAM_TASK = 0x04;
        private static final int MSG_UPDATE_CONFIG = 0x05;
        private static final int MSG_SET_ONLY_AUDIO_PUSH = 0x06;

        /**
         * Weak so a queued message does not keep the MediaSender alive; once it is collected every
         * message is dropped.
         */
        public final WeakReference<MediaSender> senderRef;
        /**
         * Null before MSG_START and after MSG_STOP or a failed start; each operation checks it and
         * logs instead of throwing.
         */
        public IUpload upload;

        public SenderHandler(Looper looper, MediaSender sendWrapper) {
            super(looper);
            senderRef = new WeakReference<>(sendWrapper);
        }

        /**
         * Runs on whichever thread calls it, not on the handler's looper.
         */
        public static void sendAudio(SenderHandler handler, byte[] data, int size, long pts) {
            handler.uploadAudio(data, size, pts);
        }

        @Override
        public void handleMessage(Message msg) {
            if (senderRef.get() == null) {
                LogHelper2.error("SenderHandler", "handleMessage, mWrapper.get() == null");
                return;
            }

            switch (msg.what) {
                case MSG_START: {
                    Object[] objs = (Object[]) msg.obj;
                    startUpload((UploadConfig) objs[0], (IUpload.Listener) objs[1], (UploadFactory) objs[2]);
                    break;
                }
                case MSG_STOP:
                    stopUpload();
                    // Quitting the sender thread's own looper lets the HandlerThread end, which is
                    // what stop waits for with join.
                    Looper looper = Looper.myLooper();
                    if (looper != null) {
                        looper.quit();
                    }
                    break;
                case MSG_UPLOAD_AUDIO: {
                    Object[] args = (Object[]) msg.obj;
                    byte[] buf = (byte[]) args[0];
                    int size = (Integer) args[1];
                    long pts = (Long) args[2];
                    uploadAudio(buf, size, pts);
                    break;
                }
                case MSG_UPLOAD_VIDEO: {
                    Object[] args = (Object[]) msg.obj;
                    byte[] buf = (byte[]) args[0];
                    int size = (Integer) args[1];
                    long pts = (Long) args[2];
                    long dts = (Long) args[3];
                    int keyFrame = (Integer) args[4];
                    FrameTimestamps frameTs = (FrameTimestamps) args[5];
                    uploadVideo(buf, size, pts, dts, keyFrame, frameTs);
                    break;
                }
                case MSG_MODIFY_CLOUD_STREAM_TASK: {
                    Object[] objs = (Object[]) msg.obj;
                    modifyCloudStreamTask((String) objs[0], (Map<String, String>) objs[1]);
                    break;
                }
                case MSG_UPDATE_CONFIG: {
                    updateUploadConfig((UploadConfig) msg.obj);
                    break;
                }
                case MSG_SET_ONLY_AUDIO_PUSH: {
                    setOnlyAudioPush((Boolean) msg.obj);
                    break;
                }
            }
        }

        private void modifyCloudStreamTask(String cloudStreamWatchUrl, Map<String, String> extra) {
            if (upload == null) {
                LogHelper2.error("SenderHandler", "modifyCloudStreamTask, mUpload == null.");
                return;
            }
            upload.modifyCloudStreamTask(cloudStreamWatchUrl, extra);
        }

        /**
         * Synchronized because it is called from the audio thread while startUpload and stopUpload
         * run on the sender thread.
         */
        public final synchronized void uploadAudio(byte[] buf, int size, long pts) {
            if (upload == null) {
                LogHelper2.error("SenderHandler", "sendAudio, mUpload == null.");
                return;
            }
            upload.sendAudio(buf, size, pts);
        }

        public final void uploadVideo(byte[] buf, int size, long pts, long dts, int keyFrame, FrameTimestamps frameTs) {
            if (upload == null) {
                LogHelper2.error("SenderHandler", "sendVideo, mUpload == null.");
                return;
            }

            // Stats are recorded only when timestamps accompany the frame; e.g. totalTime 120 and
            // maxTime 100 give encodeCost 20.
            if (frameTs != null) {
                long endTime = frameTs.totalTime;
                long encodeTime = endTime - frameTs.maxTime;
                TrackerHub.getInstance().getStats().recordValue("encodeCost", encodeTime);

                // Measured on the uptimeMillis clock, so startTime must come from the same clock;
                // e.g. uptime 5000 and startTime 4950 give pushDelay 50.
                long pushTime = SystemClock.uptimeMillis() - frameTs.startTime;
                TrackerHub.getInstance().getStats().recordValue("pushDelay", pushTime);
            }

            upload.sendVideo(buf, size, pts, dts, keyFrame, frameTs);
        }

        public final void setOnlyAudioPush(boolean isOnlyAudio) {
            if (upload == null) {
                LogHelper2.error("SenderHandler", "setOnlyAudioPush, mUpload == null.");
                return;
            }

            upload.setOnlyAudioPush(isOnlyAudio);
        }

        public final synchronized void startUpload(UploadConfig uploadConfig, IUpload.Listener listener, UploadFactory uploadFactory) {
            // A repeated start replaces the existing upload after stopping it, rather than leaking
            // the old one.
            if (upload != null) {
                LogHelper2.error("SenderHandler", "start, mUpload != null so stop first.");
                stopUpload();
            }
            // With no factory the upload stays null, so later sends are logged and dropped until a
            // new start.
            if (uploadFactory == null) {
                LogHelper2.error("SenderHandler", "start, uploadFactory is null");
                return;
            }
            // The factory picks the implementation from uploadType, and the listener is attached
            // before start so early events are not missed.
            upload = uploadFactory.createUpload(uploadConfig.uploadType);
            upload.setListener(listener);
            upload.start(uploadConfig);
        }

        public final synchronized void stopUpload() {
            if (upload == null) {
                LogHelper2.error("SenderHandler", "stop, mUpload == null.");
                return;
            }
            // The listener is detached before stop, then the reference is cleared so further sends
            // log and return.
            upload.setListener(null);
            upload.stop();
            upload = null;
        }

        public final void updateUploadConfig(UploadConfig uploadConfig) {
            if (upload == null) {
                LogHelper2.error("SenderHandler", "updateConfig, mUpload == null.");
                return;
            }
            upload.updateConfig(uploadConfig);
        }
    }
}
