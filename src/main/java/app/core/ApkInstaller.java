/*
 * Installs an APK on a remote device over HTTP in two stages, with a code the user enters in
 * between. realInstall stores the file and callback and probes the device for a session. On
 * success, or on a 408 whose JSON data_status is also 408, the state becomes Verifying and the
 * callback gets a prompt for the code. verify then checks that code as the session and, if it is
 * accepted, uploads the file with it on the worker handler; rejectVerify closes the device dialog
 * instead. resetInstall clears the stored file and callback after each outcome.
 */
package app.core;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.RequestBody;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.dallevex.cast.control.Device;
import com.dallevex.cast.control.ProgressRequestBody;
import com.dallevex.cast.control.install.Installable;
import com.dallevex.cast.control.install.callback.InstallCallback;
import com.dallevex.cast.control.install.callback.LaunchCallback;
import com.dallevex.cast.control.install.operate.HttpOperateException;
import com.dallevex.cast.control.install.operate.OperateException;
import com.dallevex.cast.control.install.operate.Operator;

import java.io.File;

import okhttp3.OkHttpClient;

import org.json.JSONObject;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

public class ApkInstaller extends DeviceAppInstaller {
    /**
     * Runs each request; failures arrive as OperateException, and an HttpOperateException also
     * carries the Response, which requestSession reads.
     */
    private Operator.OkHttpOperator operator;
    /**
     * Set by realInstall and read later by the task that verify posts; null after resetInstall,
     * which makes verify and rejectVerify throw.
     */
    private File apkFile;
    private InstallCallback installCallback;

    public ApkInstaller(Application application, @NonNull Device device, @NonNull OkHttpClient okHttpClient) {
        super(application, device, okHttpClient);
        this.operator = new Operator.OkHttpOperator(okHttpClient);
    }

    @WorkerThread
    private void requestSession() {
        Request.Builder requestBuilder = new Request.Builder();
        // Probes with the literal session value null; the code the user later enters is sent in
        // this same query by verify.
        requestBuilder.url(address + "/phoneAppInstallV2?query=checkSessionId&session=null");
        Request request = requestBuilder.build();
        try {
            operator.operate(request);
            installState = Installable.State.Verifying;
            if (installCallback != null) {
                installCallback.onInstallStart(this, "请输入电视上出现的数字");
            }
        } catch (OperateException e) {
            // A 408 counts as success only when the JSON body also has data_status 408. Any other
            // data_status becomes a failure whose error code is that status. An unreadable body or
            // a missing field ends in the generic exception branch below.
            if (e.mErrorCode == 408 && e instanceof HttpOperateException) {
                Response response = ((HttpOperateException) e).mResponse;
                String body = null;
                try {
                    body = response.body().string();
                    int dataStatus = new JSONObject(body).getInt("data_status");
                    if (dataStatus == 408) {
                        installState = Installable.State.Verifying;
                        if (installCallback != null) {
                            installCallback.onInstallStart(this, "请输入电视上出现的数字");
                        }
                    } else {
                        if (installCallback != null) {
                            installCallback.onInstallFailure(this, new OperateException(dataStatus, "重试次数太多，请重启设备或24小时后再试"));
                            resetInstall();
                        }
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    if (installCallback != null) {
                        installCallback.onInstallFailure(this, new OperateException(e1));
                        resetInstall();
                    }
                }

            } else {
                // Every other error, including a 408 that is not an HttpOperateException, goes to
                // the callback unchanged.
                if (installCallback != null) {
                    installCallback.onInstallFailure(this, e);
                    resetInstall();
                }
            }
        }
    }

    /**
     * Sends the whole file as an octet-stream form part named FileName with filename server.apk,
     * and wraps the multipart body so writes report progress. The listener's done flag is ignored,
     * so completion is signalled only by onInstallSuccess. A null session is appended as the text
     * null by string concatenation.
     */
    private Request createInstallRequest(@NonNull File apkFile, @Nullable String session, InstallCallback installCallback) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), apkFile);
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        MultipartBody body = builder.addFormDataPart("FileName", "server.apk", requestBody).build();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(address + "/phoneAppInstallV2?session=" + session);
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(body, (contentLength, totalBytes, done) -> {
            if (installCallback != null) {
                installCallback.onProgress(contentLength, totalBytes);
            }
        });
        requestBuilder.post(progressRequestBody);
        return requestBuilder.build();
    }

    /**
     * Uploads with the session the device accepted. The finally block resets in every case, so the
     * stored file and callback are dropped whether the upload succeeded, failed or threw an
     * unchecked exception.
     */
    @WorkerThread
    private void installInternal(@NonNull File apkFile, @Nullable String session, InstallCallback installCallback) {
        Request request = createInstallRequest(apkFile, session, installCallback);
        try {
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

    @WorkerThread
    @Override
    public void realInstall(@NonNull File apkFile, PackageInfo packageInfo, InstallCallback installCallback) {
        this.apkFile = apkFile;
        this.installCallback = installCallback;
        requestSession();
    }

    @Override
    public boolean isInstalled(AppPackageInfo appPackageInfo) {
        // Always false, whatever appPackageInfo holds.
        return false;
    }

    @Override
    public void realLaunch(@NonNull String packageInfo, @NonNull LaunchCallback launchCallback) {
        // Launching is not supported here; the callback always fails with code -2.
        launchCallback.onFailure(new OperateException(-2, "小米设备暂不支持启动应用"));
    }

    @Override
    public void verify(@NonNull String verify) {
        // Precondition: an install is waiting for its code. After resetInstall the file and
        // callback are null, and this throws IllegalStateException, as it does when installedApp
        // is null.
        if (installedApp == null || installCallback == null || apkFile == null) {
            throw new IllegalStateException("当前设备并不需要校验！");
        }
        final Handler handler;
        // ensureWorker and the read of worker happen under the lock as one step for concurrent
        // callers; the requests then run on that handler, not on the calling thread.
        synchronized (this) {
            ensureWorker();
            handler = worker;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The state reads Installing while the code is still being checked, before any
                // upload starts.
                installState = Installable.State.Installing;
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(address + "/phoneAppInstallV2?query=checkSessionId&session=" + verify);
                Request request = requestBuilder.build();
                try {
                    operator.operate(request);
                    // The entered code doubles as the session id for the upload.
                    installInternal(apkFile, verify, installCallback);
                } catch (OperateException e) {
                    if (installCallback != null) {
                        installCallback.onInstallFailure(ApkInstaller.this, e);
                        resetInstall();
                    }
                }
            }
        });
    }

    @Override
    public void rejectVerify() {
        if (installedApp == null || installCallback == null || apkFile == null) {
            throw new IllegalStateException("当前设备并不需要校验！");
        }
        final Handler handler;
        synchronized (this) {
            ensureWorker();
            handler = worker;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The state reads Installing while the close request runs. resetInstall in finally
                // then clears the install whatever the outcome, and a failure of the close request
                // is only logged, never passed to the callback.
                installState = Installable.State.Installing;
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(address + "/phoneAppInstallV2?query=closeSessionDialogue");
                Request request = requestBuilder.build();
                try {
                    operator.operate(request);
                } catch (OperateException e) {
                    e.printStackTrace();
                } finally {
                    resetInstall();
                }

            }
        });
    }

    @Override
    public void resetInstall() {
        this.installCallback = null;
        this.apkFile = null;
        super.resetInstall();
    }

    @Override
    public boolean isConnected() {
        return true;
    }

    @Override
    public boolean canInstall() {
        return false;
    }

    @Override
    public int getPort() {
        return 6095;
    }
}
