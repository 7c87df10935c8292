/*
 * Supplies the current top Activity from the host.
 */
package com.dallevex.oak.miniapp.delegate;

import android.app.Activity;

public interface IMiscDelegate {
    Activity getTopActivity();
}
