/*
 * Installs, checks and launches applications on a TV by sending HTTP requests to the device
 * address with an Action query parameter. On construction it fetches the device's name and type in
 * the background and overwrites the inherited name and manufacturer. isInstalled reads the app
 * list synchronously, realInstall uploads the APK as a multipart form with progress, and
 * realLaunch asks the device to open a package in the background. All requests go through one
 * OkHttpOperator built on the client also given to the superclass.
 */
package com.dallevex.cast.control.install;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.RequestBody;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.ProgressRequestBody;
import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.callback.LaunchCallback;
import com.dallevex.cast.control.install.operate.OperateException;
import com.dallevex.cast.control.install.operate.Operator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.AppPackageInfo;
import app.core.DeviceAppInstaller;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class WhaleyTv extends DeviceAppInstaller {
    public Operator.OkHttpOperator operator;

    @Override
    public boolean canInstall() {
        // Returns false whatever the device state, just as isConnected returns true without any
        // network check.
        return false;
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    public WhaleyTv(Application application, @NonNull Device device, @NonNull OkHttpClient client) {
        super(application, device.getFriendlyName(), device.getManufacturer(), device.getLocation(), client);
        // The operator must be assigned before updateDeviceName runs, because the lookup uses it
        // straight away.
        operator = new Operator.OkHttpOperator(client);
        // A retry count of zero means a failed lookup is logged once and not repeated.
        updateDeviceName(0);
    }

    /**
     * retry is the number of extra attempts after a failure, and each one is made only while
     * isOnline() holds. For example, retry 2 allows up to three requests. Every failed attempt is
     * logged, including ones that lead to a retry.
     */
    public final void updateDeviceName(final int retry) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(address + "/?Action=getDeviceName");
        Request request = requestBuilder.build();
        operator.operateAsync(request, new Operator.SimpleOkHttpCallback() {
            @Override
            public void onError(Request request, OperateException reason) {
                if (retry > 0) {
                    if (isOnline()) {
                        updateDeviceName(retry - 1);
                    }
                }
                Log.e("WhaleyTv", "[updateDeviceName] error, " + reason);
            }

            @Override
            public void onResponse(Request request, String rsp) {
                try {
                    JSONObject obj = new JSONObject(rsp);
                    name = obj.getString("name");
                    // name is assigned before deviceType is read, so a reply without deviceType
                    // still changes the name but keeps the old manufacturer.
                    manufacturer = obj.getString("deviceType");
                } catch (JSONException e) {
                    Log.e("WhaleyTv", String.format("[updateDeviceName] parse json error, response:%s, e:%s", rsp, e.toString()));
                }
            }
        });
    }

    @Override
    public boolean isInstalled(AppPackageInfo info) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(address + "/?Action=getTvAppList");
        Request request = requestBuilder.build();
        try {
            // Runs synchronously and blocks the calling thread. The match uses the package name
            // only and ignores versions. Request and parse failures are logged and return false,
            // so "not installed" looks the same as "could not check".
            List<AppPackageInfo> infos = operator.operate(request, createAppListParser());
            for (AppPackageInfo i : infos) {
                if (i.packageName.equals(info.packageName)) {
                    return true;
                }
            }
            return false;
        } catch (OperateException e) {
            Log.e("WhaleyTv", "[isInstalled] error: " + e);
        }
        return false;
    }

    @NonNull
    private Operator.ResultParser<Response, List<AppPackageInfo>> createAppListParser() {
        return new Operator.ResultParser<Response, List<AppPackageInfo>>() {
            // Expects an object whose "result" array holds entries with appName, packageName,
            // versionName and versionCode. A missing key in any entry makes the whole list fail.
            private List<AppPackageInfo> parseAppList(String jsonStr) throws JSONException {
                List<AppPackageInfo> infos = new ArrayList<>();
                JSONObject object = new JSONObject(jsonStr);
                JSONArray array = object.getJSONArray("result");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    AppPackageInfo info = new AppPackageInfo(
                            o.getString("appName"),
                            o.getString("packageName"),
                            o.getString("versionName"),
                            o.getInt("versionCode"));
                    infos.add(info);
                }
                return infos;
            }

            @Override
            public List<AppPackageInfo> parseResult(Response rawResult) throws OperateException {
                try {
                    // Reading the body consumes it. Failures from reading, JSON parsing or a null
                    // body are all wrapped in OperateException.
                    String rsp = rawResult.body().string();
                    return parseAppList(rsp);
                } catch (Exception e) {
                    throw new OperateException(e);
                }
            }
        };
    }

    @Override
    public void realInstall(@NonNull File apk, PackageInfo packageInfo, InstallCallback installCallback) {
        // The upload is synchronous. resetInstall runs in finally after both success and failure,
        // and both callbacks are skipped when installCallback is null.
        Request request = createInstallRequest(apk, installCallback);
        try {
            // Success means HTTP 200 only, because the response is closed without reading its
            // body.
            operator.operate(request);
            if (installCallback != null) {
                installCallback.onInstallSuccess(this);
            }
        } catch (OperateException e) {
            if (installCallback != null) {
                installCallback.onInstallFailure(this, e);
            }
        } finally {
            resetInstall();
        }
    }

    private Request createInstallRequest(@NonNull File apk, final InstallCallback installCallback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/octet-stream"), apk);
        MultipartBody.Builder mpBuilder = new MultipartBody.Builder();
        mpBuilder.setType(MultipartBody.FORM);
        // The APK file is streamed as the form part apkFile, with a fixed file name.
        mpBuilder.addFormDataPart("apkFile", "server", body);
        MultipartBody mpBody = mpBuilder.build();

        // The whole multipart body is wrapped, so the total includes boundaries and part headers
        // as well as the APK bytes. The done flag is not passed on.
        ProgressRequestBody progressRequest = new ProgressRequestBody(mpBody, new ProgressRequestBody.ProgressRequestListener() {
            @Override
            public void onProgress(long current, long total, boolean done) {
                if (installCallback != null) {
                    installCallback.onProgress(current, total);
                }
            }
        });

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(address + "/?Action=InstallLocalApk");
        requestBuilder.post(progressRequest);
        return requestBuilder.build();
    }

    @Override
    public void realLaunch(@NonNull String packageName, @NonNull final LaunchCallback callback) {
        Request.Builder requestBuilder = new Request.Builder();
        // The package name is appended to the query as given, with no encoding.
        requestBuilder.url(address + "/?Action=openApp&packageName=" + packageName);
        Request request = requestBuilder.build();
        operator.operateAsync(request, new Operator.Callback<Request, Object>() {

            @Override
            public void onError(Request request, OperateException reason) {
                callback.onFailure(reason);
            }

            @Override
            public void onResponse(Request request, Object rsp) {
                callback.onSuccess();
            }
        }, new Operator.ResultParser<Response, Object>() {
            @Override
            public Object parseResult(Response rawResult) {
                // The response is closed to release the connection and its body is ignored. Any
                // 200 counts as a launch success, and other statuses reach onFailure as
                // HttpOperateException.
                rawResult.close();
                return true;
            }
        });
    }
}
