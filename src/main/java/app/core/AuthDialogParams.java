/*
 * Holds dialog settings (texts, click and dismiss listeners, and an authentication URL) that can
 * only be filled through the nested Builder. Builder collects values with chained setters, and
 * build copies them into a fresh AuthDialogParams through its private setters. authUrl has no
 * setter, so build assigns it directly. The params object exposes only getters, so code outside
 * this class cannot change a built instance.
 */
package app.core;

import android.content.DialogInterface;

import com.duowan.ark.app.BaseApp;

/**
 * Dialog参数
 */

public class AuthDialogParams {
    private String title;
    private CharSequence message;
    private String positiveText;
    private String negativeText;
    private String neutralText;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * 认证页地址, opened from the positive button
     */
    private String authUrl;

    public String getAuthUrl() {
        return authUrl;
    }

    public String getNeutralText() {
        return neutralText;
    }

    public String getPositiveText() {
        return positiveText;
    }


    public String getNegativeText() {
        return negativeText;
    }

    public DialogInterface.OnClickListener getPositiveListener() {
        return positiveListener;
    }

    public CharSequence getMessage() {
        return message;
    }

    public String getTitle() {
        return title;
    }

    public DialogInterface.OnDismissListener getDismissListener() {
        return dismissListener;
    }

    public static class Builder {
        private String title;
        private CharSequence message;
        private String positiveText;
        private String negativeText;
        private String neutralText;
        private DialogInterface.OnClickListener positiveListener;
        private DialogInterface.OnDismissListener dismissListener;
        private String authUrl;

        public Builder() {
            // Preloads the OK and cancel labels from resources through the static
            // BaseApp.gContext, so that context must be set before any Builder is constructed;
            // later positiveText or negativeText calls replace these defaults, and passing null
            // clears them.
            positiveText(BaseApp.gContext.getString(R.string.dialog_ok));
            negativeText(BaseApp.gContext.getString(R.string.dialog_cancel));
        }


        /**
         * Neutral text has no default, so it stays null unless this is called.
         */
        public Builder neutralText(String text) {

            this.neutralText = text;

            return this;

        }

        /**
         * Each call creates a new params object from the Builder's current values, so one Builder
         * can build several instances and later Builder changes do not alter fields of ones
         * already built.
         */
        public AuthDialogParams build() {
            AuthDialogParams params = new AuthDialogParams();
            params.setTitle(title);
            params.setMessage(message);
            params.setPositiveText(positiveText);
            params.setNegativeText(negativeText);
            params.setNeutralText(neutralText);
            params.setPositiveListener(positiveListener);
            params.setDismissListener(dismissListener);
            // authUrl has no private setter, so it is written straight into the field; the
            // enclosing class's private members are visible to this nested Builder.
            params.authUrl = authUrl;
            return params;
        }

        public Builder authUrl(String url) {
            this.authUrl = url;
            return this;
        }

        public Builder positiveText(String text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(String text) {
            this.negativeText = text;
            return this;
        }

        public Builder positiveListener(DialogInterface.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder dismissListener(DialogInterface.OnDismissListener listener) {
            this.dismissListener = listener;
            return this;
        }

        public Builder message(CharSequence message) {
            this.message = message;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

    }

    /**
     * Setters are private, so only build can fill a params object.
     */
    private void setTitle(String title) {
        this.title = title;
    }

    private void setMessage(CharSequence message) {
        this.message = message;
    }

    private void setPositiveText(String text) {
        positiveText = text;
    }

    private void setNegativeText(String text) {
        negativeText = text;
    }

    private void setNeutralText(String text) {

        neutralText = text;

    }

    private void setPositiveListener(DialogInterface.OnClickListener listener) {
        positiveListener = listener;
    }

    private void setDismissListener(DialogInterface.OnDismissListener listener) {
        this.dismissListener = listener;
    }

}
