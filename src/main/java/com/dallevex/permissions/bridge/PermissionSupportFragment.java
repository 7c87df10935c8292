/*
 * androidx counterpart of PermissionFragment that implements the same IPermissionActions calls but
 * runs each one immediately, with no created flag and no pending list. The intent-based methods
 * return quietly when the fragment has no context, so a call made before attachment is dropped,
 * not deferred. Overlay and alert-window requests wrap this fragment in FragmentPermissionSource
 * for the shared requesters. Both result callbacks forward only the request code to RequestQueue.
 */
package com.dallevex.permissions.bridge;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.duowan.auk.util.L;

import app.core.AlertWindowPermissionRequester;
import app.core.FragmentPermissionSource;
import app.core.OverlayPermissionRequester;
import app.core.PermissionChecker2;
import app.core.RequestQueue;

/**
 * 权限请求的中转Fragment
 */
public final class PermissionSupportFragment extends Fragment implements IPermissionActions {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are discarded; the queue is told only which request finished.
        RequestQueue.getInstance().send(requestCode);
    }

    /**
     * Only retains the instance; with no queue to drain, nothing is replayed here.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        L.info("PermissionSupportFragment", "PermissionSupportFragment onCreate");
        //旋转不销毁, 否则方法调用将无效
        setRetainInstance(true);
    }




    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        RequestQueue.getInstance().send(requestCode);
    }

    @Override
    public void requestPermissions(@NonNull PermissionChecker2 checker, int requestCode, @NonNull String[] permissions) {
        // The (String[], int) argument order resolves to the androidx Fragment.requestPermissions
        // overload, not back to this method.
        this.requestPermissions(permissions, requestCode);
    }


    @Override
    public void requestInstall(@NonNull PermissionChecker2 checker, int requestCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        // Below API 26 nothing starts, so no result is sent for this requestCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            this.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void requestOverlay(@NonNull PermissionChecker2 checker, int requestCode) {
        new OverlayPermissionRequester(new FragmentPermissionSource(this)).request(requestCode);
    }

    @Override
    public void requestAlertWindow(@NonNull PermissionChecker2 checker, int requestCode) {
        new AlertWindowPermissionRequester(new FragmentPermissionSource(this)).request(requestCode);
    }

    @Override
    public void requestNotify(@NonNull PermissionChecker2 checker, int requestCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            this.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * The annotation covers only this method; there is no runtime version check before the intent
     * is launched.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void requestWriteSetting(@NonNull PermissionChecker2 checker, int requestCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public void requestAppDetails(@NonNull PermissionChecker2 checker, int requestCode) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        // Uses the same "package:<name>" URI as the platform fragment, so both open the same
        // details screen.
        this.startActivityForResult(intent, requestCode);
    }
}
