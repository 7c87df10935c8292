package app.core;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

/**
 * 同步获取 url 对应内容的抽象，需在工作线程调用。
 */
public interface SyncFetcher {

    /**
     * 阻塞获取 url 对应的内容。
     *
     * @param url 目标 URL
     * @return 非空 {@link FetchResult}
     * @throws IOException 获取失败时
     */
    @NonNull
    @WorkerThread
    FetchResult fetchSync(@NonNull String url) throws IOException;
}
