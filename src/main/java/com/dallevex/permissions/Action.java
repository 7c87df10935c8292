package com.dallevex.permissions;

import androidx.annotation.Nullable;

/**
 * 权限请求结果的回调（授予、拒绝、逐个权限的结果）
 */
public interface Action<T> {
    void onAction(@Nullable T data);
}
