/*
 * Runnable that a launch proxy posts on failure. When run, it hands the stored error straight to
 * the wrapped callback, bypassing the proxy so the event is not posted again.
 */
package app.core;

import com.dallevex.cast.control.install.operate.OperateException;

/**
 * 启动失败
 *
 */
public class LaunchFailTask implements Runnable {

    public final LaunchCallbackProxy proxy;
    public final OperateException error;

    public LaunchFailTask(LaunchCallbackProxy proxy, OperateException error) {
        this.proxy = proxy;
        this.error = error;
    }

    @Override
    public void run() {
        proxy.callback.onFailure(error);
    }
}
