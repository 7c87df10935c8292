/*
 * Dialog that asks an optional CancelInterceptor before cancelling. A true result swallows the
 * cancel; false or no interceptor falls through to the normal Dialog.cancel.
 */
package com.dallevex.live.hyext.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 *  支持拦截cancel的Dialog
 */
public class ReactRNDialog extends Dialog {

    public boolean cancelAllowDismiss = true;//默认为true
    public CancelInterceptor cancelInterceptor;

    public ReactRNDialog(@NonNull Context context) {
        super(context);
    }

    public ReactRNDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public ReactRNDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * 设置cancel时是否允许dismiss
     */
    public void requestCancelAllowDismiss(boolean cancelAllowDismiss){
        // Only stores the flag; cancel() decides using the interceptor alone.
        this.cancelAllowDismiss = cancelAllowDismiss;
    }

    @Override
    public void cancel() {
        // Back presses and touches outside a cancelable Dialog both reach cancel(), so the
        // interceptor sees both. A true return stops the dismiss and any OnCancelListener.
        if(cancelInterceptor != null && cancelInterceptor.intercept()){
            return;
        }
        super.cancel();
    }

    public void setCancelInterceptor(CancelInterceptor cancelInterceptor){
        this.cancelInterceptor = cancelInterceptor;
    }
}
