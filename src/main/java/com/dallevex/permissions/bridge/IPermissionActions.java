package com.dallevex.permissions.bridge;

import androidx.annotation.NonNull;

import app.core.PermissionChecker2;

/**
 * 中转Fragment能发起的请求，结果通过 RequestQueue.send(requestCode) 回传
 */
public interface IPermissionActions {
    void requestAppDetails(@NonNull PermissionChecker2 checker, int requestCode);

    void requestPermissions(@NonNull PermissionChecker2 checker, int requestCode, @NonNull String[] permissions);

    void requestInstall(@NonNull PermissionChecker2 checker, int requestCode);

    void requestOverlay(@NonNull PermissionChecker2 checker, int requestCode);

    void requestAlertWindow(@NonNull PermissionChecker2 checker, int requestCode);

    void requestNotify(@NonNull PermissionChecker2 checker, int requestCode);

    void requestWriteSetting(@NonNull PermissionChecker2 checker, int requestCode);
}
