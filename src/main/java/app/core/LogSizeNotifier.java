package app.core;

import com.dallevex.mtp.feedback.api.IProgressListener;

/**
 * 日志总大小超过上传上限时通知进度监听者
 */
public class LogSizeNotifier {

    public static void notifySizeExceeded(IProgressListener listener, long totalSize) {
        if (listener != null) {
            listener.onLogFileSizeTooLarge(totalSize);
        }
    }
}
