/*
 * Permission flow for installing packages from unknown sources. startRequest grants right away
 * when the source already allows such installs; otherwise it shows the rationale, which can
 * continue with proceed or cancel, or goes straight to proceed. proceed queues a bridge request
 * with this object as callback, and onCallback re-checks permission after the user returns, then
 * grants and installs or denies.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.permissions.Request;
import com.dallevex.permissions.bridge.BridgeRequest;

public class PermissionRequest4 extends PackageInstallRequest implements BridgeRequest.Callback, Request {
    public PermissionRequest4(@NonNull PermissionChecker2 source) {
        super(source);
    }

    @Override
    public void cancel() {
        notifyDenied();
    }

    @Override
    public void proceed() {
        BridgeRequest request = new BridgeRequest(source);
        request.setRequestCode(3);
        request.setCallback(this);
        // The queued request calls back onCallback, so the final decision always comes from a
        // fresh canRequestPackageInstalls check.
        RequestQueue.getInstance().add(request);
    }

    @Override
    public void startRequest() {
        if (source.canRequestPackageInstalls()) {
            notifyGranted();
            installApk();
        } else {
            if (null != rationale) {
                // Passing this lets the rationale resume through proceed or end the flow through
                // cancel.
                showRationale(this);
            } else {
                proceed();
            }
        }
    }

    @Override
    public void onCallback() {
        // 从未知应用安装界面返回时，检测是否允许安装未知安装包
        if (source.canRequestPackageInstalls()) {
            notifyGranted();
            installApk();
        } else {
            notifyDenied();
        }
    }
}
