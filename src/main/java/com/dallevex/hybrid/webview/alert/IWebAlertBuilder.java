/*
 * Contract for turning a WebAlertDialogParams bundle into a ready Android Dialog.
 */
package com.dallevex.hybrid.webview.alert;

import android.app.Dialog;
import android.content.Context;

public interface IWebAlertBuilder {
    Dialog buildDialog(Context context, WebAlertDialogParams params);
}
