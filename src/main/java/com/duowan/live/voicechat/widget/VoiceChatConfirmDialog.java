/*
 * Shows a confirm dialog with a message and up to two buttons, cancel and confirm, built either
 * directly or through the nested Builder. The constructor inflates the layout and wires both
 * buttons: each click first dismisses the dialog and then runs the callback registered for that
 * button, if one is set. The Builder collects texts, colors and callbacks, and build() applies
 * them to a new dialog through the dialog's own setters, so callers do not need to touch the
 * views.
 */
package com.duowan.live.voicechat.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

/**
 *
 * 语音房一些通用弹窗
 */


public class VoiceChatConfirmDialog extends Dialog {

    public TextView mTvContent;
    public TextView mTvCancel;
    public TextView mTvConfirm;

    public OnClickCallback mCancelListener;
    public OnClickCallback mConfirmListener;

    public interface OnClickCallback {
        /**
         * Neither click handler in this class reads the returned boolean.
         */
        boolean onClick2();
    }

    public VoiceChatConfirmDialog(@NonNull Context context) {
        // Theme 0 lets Dialog use the default dialog theme of the given context.
        this(context, 0);
    }

    /**
     * The listener is read at click time, not when the button is wired, so a callback set after
     * construction (as build() does) is still used.
     */
    public static OnClickCallback getConfirmListener(VoiceChatConfirmDialog dialog) {
        return dialog.mConfirmListener;
    }

    public static OnClickCallback getCancelListener(VoiceChatConfirmDialog dialog) {
        return dialog.mCancelListener;
    }


    public VoiceChatConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.voice_chat_layout_normal_dialog);
        // Must run after setContentView, because findViewById searches the inflated layout and
        // would return null before it.
        initViews();
    }

    public final void initViews() {
        mTvContent = findViewById(R.id.tv_content);
        mTvCancel = findViewById(R.id.tv_cancel);
        mTvConfirm = findViewById(R.id.tv_confirm);


        mTvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs, so it is already closing even
                // if the callback opens another dialog or throws.
                dismiss();
                // With no listener set, a click only closes the dialog.
                if (getConfirmListener(VoiceChatConfirmDialog.this) != null) {
                    getConfirmListener(VoiceChatConfirmDialog.this).onClick2();
                }
            }
        });

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (getCancelListener(VoiceChatConfirmDialog.this) != null) {
                    getCancelListener(VoiceChatConfirmDialog.this).onClick2();
                }
            }
        });

    }


    // setter
    public void onCancel(OnClickCallback cancelCallback) {
        mCancelListener = cancelCallback;
    }

    public void onConfirm(OnClickCallback confirmCallback) {
        mConfirmListener = confirmCallback;
    }


    public void setContentMsg(String msg) {
        mTvContent.setText(msg);
    }

    public void setCancelText(String msg) {
        // Null or empty text hides the button with GONE, so setCancelText(null) leaves only the
        // confirm button visible; any non-empty text shows it again.
        mTvCancel.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        mTvCancel.setText(msg);
    }


    public void setConfirmlText(String msg) {
        mTvConfirm.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        mTvConfirm.setText(msg);
    }

    public void setCancelTextColor(@ColorInt int mCancelTextColor) {
        mTvCancel.setTextColor(mCancelTextColor);
    }

    public void setConfirmTextColor(@ColorInt int mConfirmTextColor) {
        mTvConfirm.setTextColor(mConfirmTextColor);
    }


    public static class Builder {

        public Context context;
        public String contentMsg;
        public String cancelText;
        public String confirmText;
        public OnClickCallback cancelCallback;
        public OnClickCallback confirmCallback;
        public int cancelTextColor;
        public int confirmTextColor;

        public Builder(Context ctx) {
            this.context = ctx;
        }


        public Builder setCancelText(String msg) {
            this.cancelText = msg;
            return this;
        }

        public Builder setConfirmText(String msg) {
            this.confirmText = msg;
            return this;
        }

        public Builder setContentMsg(String msg) {
            this.contentMsg = msg;
            return this;
        }

        public Builder content(@StringRes int msg) {
            // Resolved through the builder's context at call time, so this overload needs a
            // non-null context while setContentMsg does not.
            this.contentMsg = context.getString(msg);
            return this;
        }

        public Builder cancelText(@StringRes int msg) {
            this.cancelText = context.getString(msg);
            return this;
        }

        public Builder cancelTextColor(@ColorInt int color) {
            this.cancelTextColor = color;
            return this;
        }

        public Builder confirmText(@StringRes int msg) {
            this.confirmText = context.getString(msg);
            return this;
        }

        public Builder confirmTextColor(@ColorInt int color) {
            this.confirmTextColor = color;
            return this;
        }


        public Builder onCancel(OnClickCallback callback) {
            this.cancelCallback = callback;
            return this;
        }

        public Builder onConfirm(OnClickCallback callback) {
            this.confirmCallback = callback;
            return this;
        }

        /**
         * Builder fields left unset stay at Java defaults: null texts hide both buttons, and an
         * unset color is 0, which keeps the layout's color.
         */
        public VoiceChatConfirmDialog build() {

            VoiceChatConfirmDialog dialog = new VoiceChatConfirmDialog(context, R.style.chat_Theme);
            // An empty or null message leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(contentMsg)) {
                dialog.setContentMsg(contentMsg);
            }
            // Called unconditionally, so a builder with no cancel or confirm text produces a
            // dialog with that button hidden.
            dialog.setCancelText(cancelText);
            dialog.setConfirmlText(confirmText);
            // Applied only when set, so a button color never set on the builder (0) keeps the
            // style default.
            if (cancelTextColor != 0) {
                dialog.setCancelTextColor(cancelTextColor);
            }
            if (confirmTextColor != 0) {
                dialog.setConfirmTextColor(confirmTextColor);
            }
            // Null callbacks are passed through as well, leaving those buttons only dismissing the
            // dialog.
            dialog.onCancel(cancelCallback);
            dialog.onConfirm(confirmCallback);
            return dialog;
        }

        public void show() {
            // Each call builds a new dialog from the builder's current values, so calling show()
            // twice opens two separate dialogs.
            build().show();
        }

    }


}
