/*
 * Runnable that the install proxy posts for progress. When run, it passes the current and total
 * values unchanged to the wrapped callback's onProgress.
 */
package app.core;

/**
 * 应用安装进度
 *
 */
public class InstallProgressTask implements Runnable {

    public final InstallCallbackProxy proxy;
    public final long current;
    public final long total;

    public InstallProgressTask(InstallCallbackProxy proxy, long current, long total) {
        this.proxy = proxy;
        this.current = current;
        this.total = total;
    }

    @Override
    public void run() {
        proxy.callback.onProgress(current, total);
    }

}
