package app.core;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.annotation.NonNull;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.callback.LaunchCallback;
import com.dallevex.cast.control.install.operate.OperateException;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * 通用设备：没有可用的远程安装接口，只记录设备地址，安装和启动都回调失败
 */
public class GenericDeviceAppInstaller extends DeviceAppInstaller {

    public GenericDeviceAppInstaller(Application application, @NonNull Device device, @NonNull OkHttpClient client) {
        super(application, device, client);
    }

    @Override
    public boolean canInstall() {
        return false;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public boolean isInstalled(AppPackageInfo appInfo) {
        return false;
    }

    @Override
    public void realInstall(@NonNull File file, PackageInfo info, InstallCallback callback) {
        callback.onInstallFailure(this, new OperateException(-3, "该设备不支持远程安装"));
    }

    @Override
    public void realLaunch(@NonNull String packageName, @NonNull LaunchCallback callback) {
        callback.onFailure(new OperateException(-3, "该设备不支持远程启动应用"));
    }
}
