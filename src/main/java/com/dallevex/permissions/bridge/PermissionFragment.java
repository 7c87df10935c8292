/*
 * Headless platform Fragment that starts runtime permission prompts and system settings screens
 * for callers, then reports each completion to RequestQueue by request code. A call that arrives
 * while isCreated is false is stored as a PendingRequest. onCreate replays the stored calls in
 * arrival order and then clears the list. A call made while isCreated is true goes straight to the
 * matching real* helper, or to the platform permission request. Both result callbacks forward only
 * the request code, so whoever receives it must re-check the actual grant state.
 */
package com.dallevex.permissions.bridge;

import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.auk.util.L;

import java.util.ArrayList;
import java.util.List;

import app.core.AlertWindowPermissionRequester;
import app.core.FragmentHost;
import app.core.OverlayPermissionRequester;
import app.core.PermissionChecker2;
import app.core.RequestQueue;

/**
 * 权限请求的中转Fragment
 */
@TargetApi(Build.VERSION_CODES.M)
public final class PermissionFragment extends Fragment implements IPermissionActions {

    /**
     * True only between onCreate and onDestroy; every public request method checks it to decide
     * between running now and queuing.
     */
    public boolean isCreated = false;
    /**
     * Calls received while not created, in arrival order; each call adds its own entry, so the
     * same request code queued twice is replayed twice.
     */
    @NonNull
    public final List<PendingRequest> mPendingRequests = new ArrayList<>();


    /**
     * Every settings screen started here comes back through this callback; resultCode and data are
     * dropped, so RequestQueue learns only that requestCode finished, not the outcome.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        RequestQueue.getInstance().send(requestCode);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.info("PermissionFragment", "PermissionFragment onCreate");
        //旋转不销毁, 否则方法调用将无效
        setRetainInstance(true);
        // The replay loop calls the real* helpers and the platform requestPermissions directly
        // rather than the public methods, so replayed entries are not queued again.
        isCreated = true;
        //检查请求队列
        for (PendingRequest pending : mPendingRequests) {
            switch (pending.type) {
                case PendingRequest.REQUEST_APP_DETAILS:
                    realRequestAppDetails(pending.requestCode);
                    break;
                case PendingRequest.REQUEST_PERMISSIONS:
                    if (pending.permissions != null) {
                        requestPermissions(pending.permissions, pending.requestCode);
                    }
                    break;
                case PendingRequest.REQUEST_INSTALL:
                    realRequestInstall(pending.requestCode);
                    break;
                case PendingRequest.REQUEST_OVERLAY:
                    realRequestOverlay(pending.requestCode);
                    break;
                case PendingRequest.REQUEST_ALERT_WINDOW:
                    realRequestAlertWindow(pending.requestCode);
                    break;
                case PendingRequest.REQUEST_NOTIFY:
                    realRequestNotify(pending.requestCode);
                    break;
                case PendingRequest.REQUEST_WRITE_SETTING:
                    realRequestWriteSetting(pending.requestCode);
                    break;
                default:
                    break;
            }
        }
        // Clearing after the loop means each stored request runs once, even if onCreate runs again
        // later.
        mPendingRequests.clear();
    }

    @Override
    public void onDestroy() {
        // From here on, new requests are queued again and run only if onCreate is called again.
        isCreated = false;
        super.onDestroy();
    }

    /**
     * grantResults are ignored; only the code is passed on.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        RequestQueue.getInstance().send(requestCode);
    }
    /**
     * The checker argument is unused here and in every other request method of this class; only
     * requestCode, plus permissions where present, drives the work.
     */
    @Override
    public void requestAppDetails(@NonNull PermissionChecker2 checker, int requestCode) {
        if (isCreated) {
            this.realRequestAppDetails(requestCode);
        } else {
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.type = PendingRequest.REQUEST_APP_DETAILS;
            pendingRequest.requestCode = requestCode;
            this.mPendingRequests.add(pendingRequest);
        }
    }

    @Override
    public void requestPermissions(@NonNull PermissionChecker2 checker, int requestCode, @NonNull String[] permissions) {
        if (isCreated) {
            // Argument order (array, int) selects the platform Fragment.requestPermissions
            // overload, not this method, so there is no recursion.
            this.requestPermissions(permissions, requestCode);
        } else {
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.type = PendingRequest.REQUEST_PERMISSIONS;
            pendingRequest.requestCode = requestCode;
            pendingRequest.permissions = permissions;
            this.mPendingRequests.add(pendingRequest);
        }
    }

    @Override
    public void requestInstall(@NonNull PermissionChecker2 checker, int requestCode) {
        if (isCreated) {
            this.realRequestInstall(requestCode);
        } else {
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.type = PendingRequest.REQUEST_INSTALL;
            pendingRequest.requestCode = requestCode;
            this.mPendingRequests.add(pendingRequest);
        }
    }

    @Override
    public void requestOverlay(@NonNull PermissionChecker2 checker, int requestCode) {
        if (isCreated) {
            this.realRequestOverlay(requestCode);
        } else {
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.type = PendingRequest.REQUEST_OVERLAY;
            pendingRequest.requestCode = requestCode;
            this.mPendingRequests.add(pendingRequest);
        }
    }

    @Override
    public void requestAlertWindow(@NonNull PermissionChecker2 checker, int requestCode) {
        if (isCreated) {
            this.realRequestAlertWindow(requestCode);
        } else {
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.type = PendingRequest.REQUEST_ALERT_WINDOW;
            pendingRequest.requestCode = requestCode;
            this.mPendingRequests.add(pendingRequest);
        }
    }

    @Override
    public void requestNotify(@NonNull PermissionChecker2 checker, int requestCode) {
        if (isCreated) {
            this.realRequestNotify(requestCode);
        } else {
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.type = PendingRequest.REQUEST_NOTIFY;
            pendingRequest.requestCode = requestCode;
            this.mPendingRequests.add(pendingRequest);
        }
    }

    @Override
    public void requestWriteSetting(@NonNull PermissionChecker2 checker, int requestCode) {
        if (isCreated) {
            this.realRequestWriteSetting(requestCode);
        } else {
            PendingRequest pendingRequest = new PendingRequest();
            pendingRequest.type = PendingRequest.REQUEST_WRITE_SETTING;
            pendingRequest.requestCode = requestCode;
            this.mPendingRequests.add(pendingRequest);
        }
    }

    /**
     * If the fragment has no context, nothing is launched and this call never produces an
     * onActivityResult, so RequestQueue gets nothing for this code.
     */
    private void realRequestAppDetails(int requestCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Builds a URI such as "package:com.example.app" so the screen opens on this app's own
        // details.
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        this.startActivityForResult(intent, requestCode);
    }

    private void realRequestInstall(int requestCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Below API 26 nothing is launched, so no result for requestCode reaches RequestQueue from
        // this call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            this.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Unlike the intent-based helpers, there is no context check here; the requester receives this
     * fragment wrapped in a FragmentHost.
     */
    private void realRequestOverlay(int requestCode) {
        new OverlayPermissionRequester(new FragmentHost(this)).request(requestCode);
    }

    private void realRequestAlertWindow(int requestCode) {
        new AlertWindowPermissionRequester(new FragmentHost(this)).request(requestCode);
    }

    private void realRequestNotify(int requestCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // As with the install screen, below API 26 this is a silent no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            this.startActivityForResult(intent, requestCode);
        }
    }

    private void realRequestWriteSetting(int requestCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        this.startActivityForResult(intent, requestCode);
    }

    /**
     * Record of one deferred call: type picks the branch in onCreate, requestCode is passed
     * through unchanged, and permissions is set only for REQUEST_PERMISSIONS.
     */
    public static class PendingRequest {
        /**
         * Type codes, one per public request method; they serve only as the switch labels in
         * onCreate and are unrelated to requestCode values.
         */
        public static final int REQUEST_APP_DETAILS = 1;
        public static final int REQUEST_PERMISSIONS = 2;
        public static final int REQUEST_INSTALL = 3;
        public static final int REQUEST_OVERLAY = 4;
        public static final int REQUEST_ALERT_WINDOW = 5;
        public static final int REQUEST_NOTIFY = 6;
        public static final int REQUEST_WRITE_SETTING = 7;

        @Nullable
        public String[] permissions;
        public int requestCode;
        public int type;
    }
}
