/*
 * Runnable that the install proxy posts on success. When run, it calls the wrapped callback's
 * onInstallSuccess with the stored device.
 */
package app.core;

/**
 * 应用安装成功
 *
 */
public class InstallSuccessTask implements Runnable {

    public final InstallCallbackProxy proxy;
    public final DeviceAppInstaller device;

    public InstallSuccessTask(InstallCallbackProxy proxy, DeviceAppInstaller device) {
        this.proxy = proxy;
        this.device = device;
    }

    @Override
    public void run() {
        proxy.callback.onInstallSuccess(device);
    }

}
