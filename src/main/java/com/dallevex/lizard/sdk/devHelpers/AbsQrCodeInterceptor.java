/*
 * Base class for handlers that claim scanned QR code strings: a subclass returns true from
 * intercept when it handles the string, and it can show toasts and reach the SDK application
 * context.
 */
package com.dallevex.lizard.sdk.devHelpers;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.dallevex.lizard.sdk.LizardSdk;
import com.dallevex.lizard.sdk.utils.ThreadUtils;

public abstract class AbsQrCodeInterceptor {
    public abstract boolean intercept(@NonNull String qrCodeUrl);

    /**
     * Posting to the main handler lets this be called from any thread, such as an HTTP callback
     * thread.
     */
    public static void showToast(final Context context, final String content) {
        ThreadUtils.mainHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, content, Toast.LENGTH_LONG).show();
            }
        });
    }

    public Context getApplicationContext() {
        return LizardSdk.getApplication();
    }
}
