/*
 * Runnable that the install proxy posts for an install-start event. When run, it passes the device
 * and the info string to the wrapped callback's onInstallStart.
 */
package app.core;

/**
 * 应用安装状态改变
 *
 */
public class InstallStatusTask implements Runnable {

    public final InstallCallbackProxy proxy;
    public final DeviceAppInstaller device;
    public final String info;

    public InstallStatusTask(InstallCallbackProxy proxy, DeviceAppInstaller device, String info) {
        this.proxy = proxy;
        this.device = device;
        this.info = info;
    }

    @Override
    public void run() {
        proxy.callback.onInstallStart(device, info);
    }

}
