/*
 * Declares one no-argument callback, onPayWupFinished, for implementers to receive.
 */
package com.dallevex.live.hyext.ui.callback;

public interface HyExtPayWupListener {
    void onPayWupFinished();
}
