/*
 * Runs one permission request: startRequest finds the denied permissions, may show a rationale,
 * and then proceed queues a BridgeRequest with this object as its callback. onCallback re-checks
 * every permission, with appOpsChecker when strictMode is set, and then fires the granted action
 * or the denied path, where neverAskAction can take the place of deniedAction. pendingPermissions
 * carries the denied list from startRequest to proceed.
 */
package app.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.permissions.Action;
import com.dallevex.permissions.Rationale;
import com.dallevex.permissions.Request;
import com.dallevex.permissions.bridge.BridgeRequest;
import com.dallevex.permissions.check.PermissionChecker;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequestImpl2 extends PermissionRequest2 implements
        Request, BridgeRequest.Callback {

    /**
     * Permissions still denied when startRequest ran; cleared and refilled on each start and read
     * by proceed.
     */
    @NonNull
    public final List<String> pendingPermissions = new ArrayList<>();

    /**
     * Both checkers are static, so every request instance shares the same two objects.
     */
    public static final PermissionChecker standardChecker = new PrimaryPermissionChecker();
    public static final PermissionChecker appOpsChecker = new CompositePermissionChecker();

    @Nullable
    public Action<Void> neverAskAction;

    @Nullable
    public Rationale<List<String>> rationale;

    public PermissionRequestImpl2(@NonNull PermissionChecker2 host, @NonNull String... strings) {
        super(host, strings);
    }

    /**
     * Checks each permission in input order, keeping duplicates, and reports each one to action
     * with its granted flag; for A granted and B denied the result is [B], while action sees both.
     */
    @NonNull
    public static List<String> getDeniedPermissions(
            @NonNull PermissionChecker checker,
            @NonNull Context context,
            @Nullable Action<Permission> action,
            @NonNull String... permissions
    ) {
        List<String> deniedPermissions = new ArrayList<>(1);
        for (String permission : permissions) {
            boolean hasPermission = checker.hasPermissions(context, permission);
            if (!hasPermission) {
                deniedPermissions.add(permission);
            }
            if (action != null) {
                action.onAction(new Permission(permission, hasPermission));
            }
        }
        return deniedPermissions;
    }

    /**
     * Keeps, in order, the denied permissions for which the host says a rationale should be shown.
     */
    @NonNull
    public static List<String> getRationalePermissions(@NonNull PermissionChecker2 checker,
                                                       @NonNull List<String> deniedPermissions) {
        List<String> rationalePermissions = new ArrayList<>(1);
        for (String permission : deniedPermissions) {
            if (checker.isShowRationalePermission(permission)) {
                rationalePermissions.add(permission);
            }
        }
        return rationalePermissions;
    }

    /**
     * Cancelling still re-checks and reports the outcome through the same granted or denied
     * callbacks.
     */
    @Override
    public void cancel() {
        onCallback();
    }

    /**
     * When neverAskAction is set and no denied permission asks for a rationale, only
     * neverAskAction runs and deniedAction is skipped; in every other case deniedAction runs if
     * set.
     */
    private void onDeniedCallback(@NonNull List<String> deniedList) {
        if (this.neverAskAction != null) {
            // If the Rationale permission is empty, it means to refuse and tick the scene of "never ask again"
            if (getRationalePermissions(host, deniedList).isEmpty()) {
                this.neverAskAction.onAction(null);
                return;
            }
        }

        if (deniedAction != null) {
            deniedAction.onAction(null);
        }
    }

    @Override
    public void onCallback() {
        Context context = host.getContext();
        // Without a context or a permission list, no callback is fired at all.
        if (context == null || permissions == null) {
            return;
        }
        List<String> deniedPermissions;
        if (strictMode) {
            deniedPermissions = getDeniedPermissions(appOpsChecker, context, nextAction, permissions);
        } else {
            deniedPermissions = getDeniedPermissions(standardChecker, context, nextAction, permissions);
        }
        if (deniedPermissions.isEmpty()) {
            notifyGranted();
        } else {
            onDeniedCallback(deniedPermissions);
        }
    }

    public final void notifyGranted() {
        if (grantedAction != null) {
            grantedAction.onAction(null);
        }
    }

    @NonNull
    @Override
    public PermissionRequest2 onNeverAsk(@Nullable Action<Void> action) {
        this.neverAskAction = action;
        return this;
    }

    @NonNull
    @Override
    public PermissionRequest2 onRationale(@Nullable Rationale<List<String>> rationale) {
        this.rationale = rationale;
        return this;
    }

    @Override
    public void proceed() {
        if (!pendingPermissions.isEmpty()) {
            BridgeRequest bridgeRequest = new BridgeRequest(host);
            bridgeRequest.setRequestCode(2);
            bridgeRequest.setCallback(this);
            bridgeRequest.setPermissions(pendingPermissions.toArray(new String[0]));
            bridgeRequest.setCancelled(showDescription);
            // Hands the request to the shared RequestQueue rather than asking for the permissions
            // here.
            RequestQueue.getInstance().add(bridgeRequest);
        } else {
            onCallback();
        }
    }

    @Override
    public void startRequest() {
        Context context = host.getContext();
        if (context == null) {
            return;
        }
        // A missing context returns quietly, but a missing permission list is treated as a
        // programming error.
        if (permissions == null) {
            throw new RuntimeException("the permissions must not be null.");
        }
        pendingPermissions.clear();
        // This first check always uses standardChecker and no per-permission action, whatever
        // strictMode says.
        List<String> deniedPermissions = getDeniedPermissions(standardChecker, context, null, permissions);
        if (deniedPermissions.isEmpty()) {
            onCallback();
        } else {
            pendingPermissions.addAll(deniedPermissions);
            List<String> rationalePermissions = getRationalePermissions(host, pendingPermissions);
            // The rationale is shown only when a listener is set; it is passed this request, whose
            // proceed and cancel continue or end the flow.
            if (!rationalePermissions.isEmpty() && rationale != null) {
                rationale.showRationale(context, rationalePermissions, this);
            } else {
                proceed();
            }
        }
    }
}
