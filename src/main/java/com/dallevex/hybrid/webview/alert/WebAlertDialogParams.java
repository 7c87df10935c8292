/*
 * Holds the text, optional custom view and listeners for a web alert dialog, and is filled only
 * through the nested Builder. Callers chain Builder setters, then call build, which copies every
 * Builder field into a fresh params object for an IWebAlertBuilder. If no setter is called,
 * strings default to empty and the view and listeners to null.
 */
package com.dallevex.hybrid.webview.alert;

import android.content.DialogInterface;
import android.view.View;

public class WebAlertDialogParams {
    public String mMessage;
    public String mNegative;
    public DialogInterface.OnCancelListener mOnCancelListener;
    public DialogInterface.OnClickListener mOnClickListener;
    public DialogInterface.OnDismissListener mOnDismissListener;
    public String mPositive;
    public String mTitle;
    public View mCustomView;

    /**
     * Private, so instances come only from Builder.build.
     */
    private WebAlertDialogParams() {
    }

    public static class Builder {
        /**
         * String fields start as empty strings rather than null, so an unset title, message or
         * button label reaches the dialog builder as "".
         */
        public String mTitle = "";
        public String mMessage = "";
        public String mPositive = "";
        public String mNegative = "";
        /**
         * The custom view and all three listeners stay null unless set.
         */
        public View mCustomView;
        public DialogInterface.OnClickListener mOnClickListener;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnDismissListener mOnDismissListener;

        /**
         * Each call makes a new params object from the Builder's current values. Later setter
         * calls reassign Builder fields only and do not change objects already built.
         */
        public WebAlertDialogParams build() {
            WebAlertDialogParams params = new WebAlertDialogParams();

            params.mTitle = mTitle;
            params.mMessage = mMessage;
            params.mPositive = mPositive;
            params.mNegative = mNegative;
            params.mOnClickListener = mOnClickListener;
            params.mOnCancelListener = mOnCancelListener;
            params.mOnDismissListener = mOnDismissListener;
            params.mCustomView = mCustomView;
            return params;
        }

        /**
         * Every setter stores its argument as given, null included, and returns this for chaining.
         */
        public Builder customView(View customView){
            this.mCustomView = customView;
            return this;
        }

        public Builder message(String message){
            this.mMessage = message;
            return this;
        }

        public Builder negative(String negative){
            this.mNegative = negative;
            return this;
        }

        public Builder onCancelListener(DialogInterface.OnCancelListener onCancelListener){
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        public Builder onClickListener(DialogInterface.OnClickListener onClickListener){
            this.mOnClickListener = onClickListener;
            return this;
        }

        public Builder onDismissListener(DialogInterface.OnDismissListener onDismissListener){
            this.mOnDismissListener = onDismissListener;
            return this;
        }

        public Builder positive(String positive){
            this.mPositive = positive;
            return this;
        }

        public Builder title(String title){
            this.mTitle = title;
            return this;
        }
    }
}
