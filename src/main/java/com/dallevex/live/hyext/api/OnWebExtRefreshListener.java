/*
 * Refresh success callback, flagging whether the extension is a web extension.
 */
package com.dallevex.live.hyext.api;

public interface OnWebExtRefreshListener {
    void onSuccess(boolean isWebExt);
}
