package com.dallevex.permissions.bridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.PermissionChecker2;

/**
 * 交给 RequestQueue 执行的一次中转请求；requestCode 即请求类型（见 PermissionFragment.PendingRequest）
 */
public final class BridgeRequest {

    public interface Callback {
        void onCallback();
    }

    @NonNull
    public final PermissionChecker2 source;
    public int requestCode;
    @Nullable
    public Callback callback;
    @Nullable
    public String[] permissions;
    public boolean cancelled;

    public BridgeRequest(@NonNull PermissionChecker2 source) {
        this.source = source;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    public void setCallback(@Nullable Callback callback) {
        this.callback = callback;
    }

    public void setPermissions(@Nullable String[] permissions) {
        this.permissions = permissions;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
