/*
 * Base for a cast device that can receive a pushed APK and launch apps on it. installApplication
 * and launchApplication each post their work to a per-device HandlerThread, which ensureWorker
 * creates on first use. The install path checks, in order: support, busy state, online state, the
 * file, the package, the connection, and prior installation. It reports the first failure through
 * a proxy callback; if every check passes, it marks the device Installing and hands off to the
 * subclass's realInstall. Liveness is tracked by recordHeartbeat and refreshOnline, and
 * markOffline also stops the worker.
 */
package app.core;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.install.Installable;
import com.dallevex.cast.control.install.Unstable;
import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.callback.LaunchCallback;
import com.dallevex.cast.control.install.operate.OperateException;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 基础设备描述
 */
public abstract class DeviceAppInstaller implements Installable, Unstable {

    public final String location;

    /*推屏设备的名称*/
    public String name;

    /*推屏设备的厂家*/
    public String manufacturer;

    /*用于发起http请求的地址*/
    public String address;

    /*host*/
    public String host;

    /*最后一次心跳时间*/
    public volatile long lastHeartbeat;

    /*是否与设备处于连接状态 (仅表明自的状态)*/
    public volatile boolean online;

    public final Application application;

    /**
     * Set to Installing just before realInstall runs, and set back to Idle only by resetInstall.
     * While it is Installing, any new installApplication fails with -7.
     */
    public Installable.State installState = Installable.State.Idle;

    /**
     * Package info of the APK most recently handed to realInstall. resetInstall clears it.
     */
    public AppPackageInfo installedApp;

    /**
     * Handler on this device's worker thread. It is null until ensureWorker runs and null again
     * after quitWorker; both read and replace it under the instance lock.
     */
    public Handler worker;

    /**
     * Gives code outside the class access to this installer's private launch-proxy factory.
     */
    public static LaunchCallback wrapLaunchCallback(DeviceAppInstaller installer, LaunchCallback callback) {
        return installer.createLaunchCallback(callback);
    }

    /**
     * Runs on the thread that called installApplication. The proxy's Handler binds to that
     * thread's Looper, and one is prepared first if the thread has none; every install result is
     * then posted to that thread.
     */
    private InstallCallback createInstallCallbackProxy(@NonNull final InstallCallback delegate) {
        if (Looper.myLooper() == null) {
            // 确保有Looper可以用于处理
            Looper.prepare();
        }

        return new InstallCallbackProxy(this, delegate);
    }

    /**
     * Works like the install proxy, but launchApplication calls it from inside the worker
     * runnable. The Handler therefore binds to the worker's Looper, and launch results arrive on
     * the worker thread.
     */
    private LaunchCallback createLaunchCallback(@NonNull final LaunchCallback delegate) {
        if (Looper.myLooper() == null) {
            // 确保有Looper可以用于处理
            Looper.prepare();
        }

        return new LaunchCallbackProxy(this, delegate);
    }

    /**
     * Verification is not supported: both this method and rejectVerify always throw
     * UnsupportedOperationException.
     */
    @Override
    public void verify(@NonNull final String verifyCode) {
        throw new UnsupportedOperationException("本设备不支持也不需要验证！");
    }

    public void rejectVerify() {
        throw new UnsupportedOperationException("本设备不支持也不需要验证！");
    }

    public DeviceAppInstaller(Application application, @NonNull Device device, @NonNull OkHttpClient httpClient) {
        this(application, device.getFriendlyName(), device.getManufacturer(), device.getLocation(), httpClient);
    }

    public DeviceAppInstaller(Application application, String name, String manufacturer, String location, OkHttpClient httpClient) {
        this.name = name;
        this.manufacturer = manufacturer;
        this.location = location;
        // A new device starts online with its heartbeat stamped now. parseAddress runs last and
        // throws IllegalArgumentException for a location without a colon, so no device is built
        // from such a location.
        this.lastHeartbeat = System.currentTimeMillis();
        this.online = true;
        this.application = application;

        parseAddress(location);
    }

    /**
     * 读取服务的端口
     */
    public int getPort() {
        // Fixed service port. parseAddress puts it into address in place of the port taken from
        // location.
        return 12321;
    }

    /**
     * Quits the worker's Looper and clears the handler under the same lock ensureWorker uses, so
     * the next request starts a fresh thread.
     */
    public final synchronized void quitWorker() {
        if (worker != null) {
            worker.getLooper().quit();
            worker = null;
        }
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof DeviceAppInstaller)) return false;
        final DeviceAppInstaller other = (DeviceAppInstaller) obj;
        // Must stay in step with hashCode, which mixes the same three fields. address is always
        // set once construction succeeds.
        return this.name.equals(other.name) && this.manufacturer.equals(other.manufacturer) && this.address.equals(other.address);
    }

    public String getHost() {
        return host;
    }

    public PackageInfo getArchiveInfo(String filePath) {
        return application.getPackageManager().getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
    }

    public String getLocation() {
        return location;
    }

    @Override
    public int hashCode() {
        int h = name.hashCode();
        h = 31 * h + manufacturer.hashCode();
        h = 31 * h + address.hashCode();
        return h;
    }

    //http://127.0.0.1:8080
    public final void parseAddress(String location) {
        String[] split = location.split(":");
        if (split.length < 2) {
            throw new IllegalArgumentException("非法的地址");
        }

        this.host = split[1].replace("//", "");
        this.address = split[0] + ":" + split[1] + ":" + getPort();
    }

    @Override
    public void installApplication(@NonNull String filePath, @NonNull InstallCallback callback) {
        final Handler handler;
        // Takes the worker under the lock and keeps a local copy, because quitWorker may clear the
        // field at any time afterward.
        synchronized (this) {
            ensureWorker();
            handler = worker;
        }
        // Created before posting, so results return to the calling thread rather than the worker.
        final InstallCallback proxy = createInstallCallbackProxy(callback);
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 为true时设备不支持推安装
                if (canInstall()) {
                    // A true canInstall() ends the request here with code -2, before any other
                    // check runs.
                    proxy.onInstallFailure(DeviceAppInstaller.this, new OperateException(-2,
                            "设备暂不支持推安装"));
                    return;
                }

                // Allows one install at a time per device.
                if (isInstalling()) {
                    proxy.onInstallFailure(DeviceAppInstaller.this, new OperateException(-7,
                            "设备正在安装其它应用"));
                    return;
                }

                if (!isOnline()) {
                    proxy.onInstallFailure(DeviceAppInstaller.this, new OperateException(-4,
                            "设备无效"));
                    return;
                }

                // Accepts only a non-empty path ending in .apk, and the match is case-sensitive: a
                // path such as app.APK gets -3.
                if (TextUtils.isEmpty(filePath) || !filePath.endsWith(".apk")) {
                    proxy.onInstallFailure(DeviceAppInstaller.this, new OperateException(-3,
                            "请选择apk文件"));
                    return;
                }

                final File file = new File(filePath);
                if (!file.exists() || file.isDirectory()) {
                    proxy.onInstallFailure(DeviceAppInstaller.this, new OperateException(-3,
                            "文件不存在"));
                    return;
                }

                // getPackageArchiveInfo returns null when the file cannot be parsed as a package,
                // and that case maps to -5.
                final PackageInfo info = getArchiveInfo(filePath);
                if (info == null) {
                    proxy.onInstallFailure(DeviceAppInstaller.this, new OperateException(-5,
                            "解析包信息失败"));
                    return;
                }

                // isConnected may throw OperateException itself. That error is passed on unchanged
                // instead of -8.
                try {
                    if (!isConnected()) {
                        proxy.onInstallFailure(DeviceAppInstaller.this, new OperateException(-8,
                                "设备未连接"));
                        return;
                    }
                } catch (OperateException ope) {
                    proxy.onInstallFailure(DeviceAppInstaller.this, ope);
                    return;
                }

                final AppPackageInfo appInfo = AppPackageInfo.parseFromPackageInfo(info);
                try {
                    // A true isInstalled gives -6. A thrown OperateException is passed on
                    // unchanged.
                    if (isInstalled(appInfo)) {
                        proxy.onInstallFailure(DeviceAppInstaller.this, new OperateException(-6,
                                "应用已经安装或者正在安装中"));
                        return;
                    }
                } catch (OperateException ope) {
                    proxy.onInstallFailure(DeviceAppInstaller.this, ope);
                    return;
                }
                // State is recorded only after every check passes, so a failed request leaves
                // installedApp and installState as they were.
                installedApp = appInfo;
                installState = Installable.State.Installing;
                // realInstall owns the rest of the install. Within this class only resetInstall
                // returns installState to Idle, so it must be called before the next install can
                // pass the -7 check.
                DeviceAppInstaller.this.realInstall(file, info, proxy);
            }
        });
    }

    // 准备用于处理的线程
    public synchronized void ensureWorker() {
        if (worker == null) {
            // Creates one thread per device, named after its host. The thread must be started
            // before its Looper is read, because getLooper has no Looper to return from a thread
            // that has not started.
            HandlerThread handlerThread = new HandlerThread("Thread_" + this.host);
            handlerThread.start();

            worker = new Handler(handlerThread.getLooper());
        }
    }


    public boolean isOnline() {
        return online;
    }


    public boolean isInstalling() {
        return installState == Installable.State.Installing;
    }


    @Override
    public void launchApplication(@NonNull final String packageName, @NonNull final LaunchCallback callback) {
        final Handler handler;
        synchronized (this) {
            ensureWorker();
            handler = worker;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                realLaunch(packageName, wrapLaunchCallback(DeviceAppInstaller.this, callback));
            }
        });
    }

    /**
     * Runs on the worker after every check has passed, with installState already Installing and
     * with the proxy that posts results back to the requesting thread.
     */
    @WorkerThread
    public abstract void realInstall(@NonNull final File file, PackageInfo info, InstallCallback callback);

    /**
     * Receives the launch callback already wrapped, so its results are posted through the worker's
     * Handler.
     */
    @WorkerThread
    public abstract void realLaunch(@NonNull final String packageName, @NonNull final LaunchCallback callback);

    /* 本设备应用是否是已经安装了*/
    @WorkerThread
    public abstract boolean isInstalled(AppPackageInfo appInfo) throws OperateException;

    /**
     * Called only after the package has parsed. false gives -8, and a thrown exception passes on
     * its own error.
     */
    @WorkerThread
    public abstract boolean isConnected() throws OperateException;

    // 心跳超时则返回true
    public boolean refreshOnline() {
        // A heartbeat stays valid for 60,000 ms. With the last heartbeat at 10,000 and now at
        // 69,999, online stays true and the method returns false; at 70,000, online becomes false
        // and it returns true.
        online = (lastHeartbeat + 1 * 60 * 1000) > System.currentTimeMillis();
        return !online;
    }


    public void markOffline() {
        // Stopping the worker is safe to undo: a later install or launch recreates it through
        // ensureWorker, although installs then fail with -4 while online is false.
        online = false;
        quitWorker();
    }

    public void resetInstall() {
        installedApp = null;
        installState = Installable.State.Idle;
    }

    public void recordHeartbeat() {
        // Only stamps the time. online is recomputed by the next refreshOnline call, not here.
        lastHeartbeat = System.currentTimeMillis();
    }

    @NonNull
    @Override
    public String toString() {
        return name + '[' + host + ']';
    }
}
