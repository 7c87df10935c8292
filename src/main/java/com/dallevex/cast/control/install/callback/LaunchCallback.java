/*
 * Reports whether launching an application succeeded, or why it failed.
 */
package com.dallevex.cast.control.install.callback;

import com.dallevex.cast.control.install.operate.OperateException;

public interface LaunchCallback {
    void onSuccess();

    void onFailure(OperateException e);
}
