/*
 * Mirrors the install proxy for launches: onSuccess and onFailure are each wrapped in a task and
 * posted to a Handler bound to the constructing thread's Looper. For DeviceAppInstaller launches,
 * that thread is the device's worker thread, because the proxy is built inside the worker
 * runnable.
 */
package app.core;

import android.os.Handler;

import com.dallevex.cast.control.install.callback.LaunchCallback;
import com.dallevex.cast.control.install.operate.OperateException;

/**
 * 启动回调代理
 *
 */
public class LaunchCallbackProxy implements LaunchCallback {

    public final LaunchCallback callback;
    public Handler handler;

    public LaunchCallbackProxy(DeviceAppInstaller device, LaunchCallback callback) {
        this.callback = callback;
        // Requires a Looper on the current thread. createLaunchCallback prepares one if the thread
        // has none.
        this.handler = new Handler();
    }

    @Override
    public void onFailure(final OperateException error) {
        handler.post(new LaunchFailTask(LaunchCallbackProxy.this, error));
    }

    @Override
    public void onSuccess() {
        handler.post(new LaunchSuccessTask(LaunchCallbackProxy.this));
    }
}
