package com.dallevex.permissions;

import android.content.Context;

/**
 * 向用户说明为什么需要权限，由实现决定继续 {@link Request#proceed()} 还是取消 {@link Request#cancel()}
 */
public interface Rationale<T> {
    void showRationale(Context context, T data, Request executor);
}
