/*
 * Asks for notifications. startRequest grants at once when notifications are already enabled;
 * otherwise it shows the rationale if one is set, or else proceeds. Proceeding queues a bridge
 * request with code 1 and this object as callback, and cancel reports denial.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.permissions.Request;
import com.dallevex.permissions.bridge.BridgeRequest;

public class PermissionRequest5 extends PermissionRequest6 implements BridgeRequest.Callback, Request {
    public PermissionRequest5(@NonNull PermissionChecker2 checker) {
        super(checker);
    }

    @Override
    public void startRequest() {
        if (host.areNotificationsEnabled()) {
            notifyGranted();
        } else if (rationale != null) {
            showRationale(this);
        } else {
            proceed();
        }
    }

    @Override
    public void cancel() {
        notifyDenied();
    }

    @Override
    public void onCallback() {
        super.onCallback();
    }

    @Override
    public void proceed() {
        BridgeRequest request = new BridgeRequest(host);
        request.setRequestCode(1);
        request.setCallback(this);
        RequestQueue.getInstance().add(request);
    }
}
