/*
 * Reports extension-list loading as done, or failed with a message.
 */
package com.dallevex.live.hyext.api;

public interface OnLoadExtListListener {
    void onLoaded();

    void onError(String message);
}
