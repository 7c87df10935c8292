package app.core;

import com.velvator.android.comet.RequestCacheKey;

import java.io.File;

/**
 * 单个下载任务的配置：下载地址、目标文件、超时、重试次数和回调。
 */
public final class DownloadConfig {
    public static final int TIMEOUT_CONNECT = 60 * 1000;
    public static final int TIMEOUT_READ = 60 * 1000;
    public static final int ATTEMPT_NUMBER = 3;

    public final String uri;
    public final File file;
    public final int readTimeOut;
    public final int connectTimeOut;
    public final int attemptNumber;
    public final FileDownloadListener callback;
    public final RequestCacheKey<?> requestCacheKey;
    public final CompositeDownloadListener listenerController;

    public DownloadConfig(Builder builder) {
        this.uri = builder.uri;
        this.file = builder.file;
        this.readTimeOut = builder.readTimeOut;
        this.connectTimeOut = builder.connectTimeOut;
        this.attemptNumber = builder.attemptNumber;
        this.callback = builder.callback;
        this.requestCacheKey = builder.requestCacheKey;
        this.listenerController = builder.listenerController;
    }

    public static class Builder {
        public final String uri;
        public final File file;
        public int readTimeOut = TIMEOUT_READ;
        public int connectTimeOut = TIMEOUT_CONNECT;
        public int attemptNumber = ATTEMPT_NUMBER;
        public FileDownloadListener callback;
        public RequestCacheKey<?> requestCacheKey;
        public CompositeDownloadListener listenerController;

        public Builder(String uri, File file) {
            this.uri = uri;
            this.file = file;
        }

        /**
         * 任务的聚合监听器，任务的 getDownloadListenerController 返回它
         */
        public Builder setReporter(CompositeDownloadListener listenerController) {
            this.listenerController = listenerController;
            return this;
        }

        public Builder setRequestCacheKey(RequestCacheKey<?> requestCacheKey) {
            this.requestCacheKey = requestCacheKey;
            return this;
        }

        public Builder setListener(FileDownloadListener callback) {
            this.callback = callback;
            return this;
        }

        public DownloadConfig build() {
            return new DownloadConfig(this);
        }
    }
}
