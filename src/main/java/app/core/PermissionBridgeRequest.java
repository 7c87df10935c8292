/*
 * Asks for write-settings access for a PermissionChecker2 host. startRequest grants at once when
 * the host can already write settings, shows the rationale when one is set, and otherwise calls
 * proceed. proceed queues a BridgeRequest with request code 7. Its onCallback checks the host
 * again and reports granted or denied. cancel always reports denied.
 */
package app.core;

import androidx.annotation.NonNull;

import com.dallevex.permissions.Request;
import com.dallevex.permissions.bridge.BridgeRequest;

public class PermissionBridgeRequest extends PermissionRequest3 implements Request, BridgeRequest.Callback {

    public PermissionBridgeRequest(@NonNull PermissionChecker2 host) {
        super(host);
    }

    @Override
    public void cancel() {
        invokeDenied();
    }

    @Override
    public void onCallback() {
        if (host.canWriteSettings()) {
            invokeGranted();
        } else {
            invokeDenied();
        }
    }

    @Override
    public void proceed() {
        BridgeRequest bridgeRequest = new BridgeRequest(host);
        bridgeRequest.setRequestCode(7);
        bridgeRequest.setCallback(this);
        RequestQueue.getInstance().add(bridgeRequest);
    }

    @Override
    public void startRequest() {
        if (host.canWriteSettings()) {
            invokeGranted();
        } else if (rationale != null) {
            showRationaleFor(this);
        } else {
            proceed();
        }
    }

}
