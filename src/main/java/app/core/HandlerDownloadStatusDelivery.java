/*
 * Forwards each download task's status to the task's callback on the thread that runs the given
 * Handler. Each call to a posts a runnable that records the task's callback and status when it is
 * posted. When the handler runs it, a switch on that recorded status picks the one callback method
 * to call. Sizes, speed and error are read from the task only at that later moment.
 */
package app.core;

import android.os.Handler;

import com.dallevex.mtp.multithreaddownload.CallBack;
import com.dallevex.mtp.multithreaddownload.DownloadException;
import com.dallevex.mtp.multithreaddownload.architecture.DownloadStatusDelivery;

public class HandlerDownloadStatusDelivery implements DownloadStatusDelivery {

    public Handler handler;

    public HandlerDownloadStatusDelivery(Handler mHandler) {
        this.handler = mHandler;
    }

    @Override
    public void a(DownloadTask6 task) {
        // Posting here is what moves the callback off the caller's thread; the runnable is built
        // first, so its status is the one the task had at this call.
        handler.post(new DownloadStatusRunnable(task));
    }

    public static class DownloadStatusRunnable implements Runnable {

        public final DownloadTask6 task;
        public final CallBack callback;
        private final int status;

        /**
         * The callback and the status are captured when the runnable is created, so each runnable
         * delivers the status it was posted for.
         */
        public DownloadStatusRunnable(DownloadTask6 task) {
            this.task = task;
            this.callback = task.getCallBack();
            this.status = task.getStatus();
        }

        @Override
        public void run() {
            // 状态码: 102 连接中, 103 已连接, 104 进度, 105 完成, 106 暂停, 107 取消, 108 失败
            switch (status) {
                case 102:
                    callback.onConnecting();
                    break;
                case 103:
                    callback.onConnected(task.getTotalSize(), task.getContentLength());
                    break;
                case 104:
                    // These values are read when the handler runs, not when the event was posted,
                    // so they may already be newer than the status that chose this branch.
                    callback.onProgress(task.getDownloadedSize(), task.getTotalSize(),task.getSpeed());
                    break;
                case 105:
                    callback.onCompleted();
                    break;
                case 106:
                    callback.onDownloadPaused();
                    break;
                case 107:
                    callback.onDownloadCanceled();
                    break;
                case 108:
                    callback.a((DownloadException) task.getError());
                    break;
                // A status outside 102 to 108 reaches no callback method at all.
                default:
                    break;
            }
        }
    }

}
