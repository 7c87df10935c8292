package app.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dallevex.permissions.bridge.BridgeRequest;
import com.dallevex.permissions.bridge.IPermissionActions;
import com.dallevex.permissions.bridge.PermissionFragment;
import com.dallevex.permissions.bridge.PermissionSupportFragment;

import java.util.LinkedList;

/**
 * Runs bridge requests one at a time through a retained fragment of the host activity; the fragment
 * reports back with send(requestCode), which hands the result to the request's callback.
 */
public final class RequestQueue {
    private static final String FRAGMENT_TAG = "PermissionBridgeFragment";
    private static final RequestQueue INSTANCE = new RequestQueue();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LinkedList<BridgeRequest> pending = new LinkedList<>();
    @Nullable
    private BridgeRequest current;

    public static RequestQueue getInstance() {
        return INSTANCE;
    }

    public void add(@NonNull BridgeRequest request) {
        synchronized (pending) {
            pending.add(request);
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                executeNext();
            }
        });
    }

    /**
     * The bridge fragment's result for requestCode: the running request of that code finishes and the
     * next one starts.
     */
    public void send(int requestCode) {
        BridgeRequest finished = current;
        if (finished == null || finished.requestCode != requestCode) {
            return;
        }
        current = null;
        if (finished.callback != null) {
            finished.callback.onCallback();
        }
        executeNext();
    }

    private void executeNext() {
        BridgeRequest request;
        synchronized (pending) {
            if (current != null || pending.isEmpty()) {
                return;
            }
            request = pending.removeFirst();
            current = request;
        }
        IPermissionActions actions = bridgeOf(request.source.getContext());
        if (actions == null) {
            // no activity to host the bridge: the callback re-checks the current state right away
            send(request.requestCode);
            return;
        }
        PermissionChecker2 source = request.source;
        switch (request.requestCode) {
            case PermissionFragment.PendingRequest.REQUEST_APP_DETAILS:
                actions.requestAppDetails(source, request.requestCode);
                break;
            case PermissionFragment.PendingRequest.REQUEST_PERMISSIONS:
                actions.requestPermissions(source, request.requestCode,
                        request.permissions == null ? new String[0] : request.permissions);
                break;
            case PermissionFragment.PendingRequest.REQUEST_INSTALL:
                actions.requestInstall(source, request.requestCode);
                break;
            case PermissionFragment.PendingRequest.REQUEST_OVERLAY:
                actions.requestOverlay(source, request.requestCode);
                break;
            case PermissionFragment.PendingRequest.REQUEST_ALERT_WINDOW:
                actions.requestAlertWindow(source, request.requestCode);
                break;
            case PermissionFragment.PendingRequest.REQUEST_NOTIFY:
                actions.requestNotify(source, request.requestCode);
                break;
            case PermissionFragment.PendingRequest.REQUEST_WRITE_SETTING:
                actions.requestWriteSetting(source, request.requestCode);
                break;
            default:
                send(request.requestCode);
                break;
        }
    }

    @Nullable
    private static IPermissionActions bridgeOf(@Nullable Context context) {
        Activity activity = context instanceof Activity ? (Activity) context
                : PermissionFacade.lifecycleCallbacks.getTopActivity();
        if (!PermissionFacade.isActivityAlive(activity)) {
            return null;
        }
        if (activity instanceof FragmentActivity) {
            FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();
            PermissionSupportFragment fragment = (PermissionSupportFragment) fm.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new PermissionSupportFragment();
                // attached at once: this fragment keeps no list of calls made before onCreate
                fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
            }
            return fragment;
        }
        android.app.FragmentManager fm = activity.getFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
        }
        return fragment;
    }
}
