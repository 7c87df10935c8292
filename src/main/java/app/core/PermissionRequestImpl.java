/*
 * Runs a request gated on source.canDrawOverlays(). startRequest goes straight to onCallback when
 * that check already passes. Otherwise it shows the rationale if one is set, or calls proceed.
 * proceed queues a bridge request with code 4 and this object as its callback, so the result
 * returns through onCallback. cancel always dispatches a denial.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.permissions.Request;
import com.dallevex.permissions.bridge.BridgeRequest;

public class PermissionRequestImpl extends BasePermissionRequest implements Request, BridgeRequest.Callback {

    public PermissionRequestImpl(@NonNull PermissionChecker2 dialogContext) {
        super(dialogContext);
    }

    @Override
    public void startRequest() {
        if (source.canDrawOverlays()) {
            onCallback();
        } else {
            if (rationale != null) {
                showRationale(this);
            } else {
                proceed();
            }
        }
    }

    @Override
    public void cancel() {
        dispatchDenied();
    }

    @Override
    public void onCallback() {
        Context context = source.getContext();
        // Because of short-circuiting, tryDisplayDialog runs only when the check passes and a
        // context exists; a false result from it also denies.
        if (source.canDrawOverlays() && context != null && tryDisplayDialog(context)) {
            dispatchGranted();
        } else {
            dispatchDenied();
        }
    }

    @Override
    public void proceed() {
        BridgeRequest bridgeRequest = new BridgeRequest(source);
        bridgeRequest.setRequestCode(4);
        bridgeRequest.setCallback(this);
        RequestQueue.getInstance().add(bridgeRequest);
    }
}
