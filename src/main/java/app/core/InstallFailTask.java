/*
 * Runnable that the install proxy posts for a failure. When run, it hands the stored device and
 * error to the wrapped callback.
 */
package app.core;

import com.dallevex.cast.control.install.operate.OperateException;

/**
 * 应用安装失败
 *
 */
public class InstallFailTask implements Runnable {

    public final InstallCallbackProxy proxy;
    public final DeviceAppInstaller device;
    public final OperateException error;

    public InstallFailTask(InstallCallbackProxy proxy, DeviceAppInstaller device, OperateException error) {
        this.proxy = proxy;
        this.device = device;
        this.error = error;
    }

    @Override
    public void run() {
        // Calls the wrapped callback rather than the proxy, so the event is not posted a second
        // time.
        proxy.callback.onInstallFailure(device, error);
    }

}
