/*
 * Runnable that a launch proxy posts on success. When run, it calls onSuccess on the wrapped
 * launch callback.
 */
package app.core;

/**
 * 启动成功
 *
 */
public class LaunchSuccessTask implements Runnable {

    public final LaunchCallbackProxy proxy;

    public LaunchSuccessTask(LaunchCallbackProxy proxy) {
        this.proxy = proxy;
    }

    @Override
    public void run() {
        proxy.callback.onSuccess();
    }
}
