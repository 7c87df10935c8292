/*
 * Forwards each InstallCallback event to the wrapped callback on the thread whose Looper was
 * current when the proxy was built. Each method packs its arguments into a small Runnable task and
 * posts it to that Handler. Events are therefore delivered in posting order, and they always run
 * later through the queue, never inside the proxy call itself.
 */
package app.core;

import android.os.Handler;

import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.operate.OperateException;

/**
 * 监听回调切换到创建时所在线程执行
 *
 */
public class InstallCallbackProxy implements InstallCallback {

    public final InstallCallback callback;
    public Handler handler;

    public InstallCallbackProxy(DeviceAppInstaller installer, InstallCallback callback) {
        this.callback = callback;
        // new Handler() binds to the constructing thread's Looper and throws if that thread has
        // none. DeviceAppInstaller prepares a Looper before building the proxy for that reason.
        this.handler = new Handler();
    }

    @Override
    public void onInstallStart(final DeviceAppInstaller device, final String info) {
        handler.post(new InstallStatusTask(InstallCallbackProxy.this, device, info));
    }

    @Override
    public void onInstallSuccess(final DeviceAppInstaller device) {
        handler.post(new InstallSuccessTask(InstallCallbackProxy.this, device));
    }

    @Override
    public void onInstallFailure(final DeviceAppInstaller device, final OperateException error) {
        handler.post(new InstallFailTask(InstallCallbackProxy.this, device, error));
    }

    @Override
    public void onProgress(final long current, final long total) {
        handler.post(new InstallProgressTask(InstallCallbackProxy.this, current, total));
    }
}
