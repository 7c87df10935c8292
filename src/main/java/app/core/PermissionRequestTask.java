/*
 * Runs a permission request whose success test is tryDisplayDialog and answers through
 * dispatchGranted or dispatchDenied. startRequest grants at once if the dialog can already show.
 * Otherwise the rationale chooses, or proceed is called directly. proceed queues a BridgeRequest
 * that calls onCallback when done, and onCallback tests again and decides.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.dallevex.permissions.Request;
import com.dallevex.permissions.bridge.BridgeRequest;

public class PermissionRequestTask extends BasePermissionRequest implements Request, BridgeRequest.Callback {

    public PermissionRequestTask(@NonNull PermissionChecker2 data) {
        super(data);
    }

    @Override
    public void onCallback() {
        final Context context = source.getContext();
        // not valid, stop
        if ( context == null || !tryDisplayDialog(context) ) {
            dispatchDenied();
            return;
        }
        // dialog can be displayed now
        dispatchGranted();
    }

    @Override
    public void cancel() {
        // Cancelling always denies, whatever stage the request has reached.
        dispatchDenied();
    }

    @Override
    public void startRequest() {

        final Context context = source.getContext();
        // not valid, stop
        if (context == null) {
            dispatchDenied();
            return;
        }

        // already able to display the dialog
        if (tryDisplayDialog(context)) {
            dispatchGranted();
        } else if (rationale != null) {
            // the rationale decides whether to proceed() or cancel()
            showRationale(this);
        } else {
            this.proceed();
        }
    }

    @Override
    public void proceed() {
        final BridgeRequest request = new BridgeRequest(source);
        request.setRequestCode(5);
        request.setCallback(this);
        // The queue runs the request later, so the result arrives through onCallback, not from
        // this call.
        RequestQueue.getInstance().add(request);
    }
}
