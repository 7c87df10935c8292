/*
 * Shows a bind-phone prompt with a message and two buttons. Each button reports BUTTON_NEGATIVE or
 * BUTTON_POSITIVE to the optional click listener and then dismisses the dialog. The dialog
 * registers with the ArkUtils event bus when shown and unregisters when dismissed, so it receives
 * the logout event only while visible. On that event it dismisses itself if mLogoutDismiss is set.
 */
package com.duowan.kiwi.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.duowan.ark.ArkUtils;
import com.duowan.kiwi.base.login.event.EventLogin;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 绑定手机dialog
 */
public class BindPhoneDialog extends Dialog implements DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    public static BindPhoneDialog mBindPhoneAlert;

    public TextView mMessageTv;
    public DialogInterface.OnClickListener mOnClickListener;
    public boolean mLogoutDismiss = false;//注销登录之后是否强制取消dialog

    public BindPhoneDialog(@NonNull Context context) {
        super(context, R.style.StyleTransparentDialog);
        initView();
    }

    public final void initView() {
        setCancelable(true);
        setContentView(R.layout.dialog_bind_phone);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss, and the dialog closes whether or not a
                // listener is set.
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(BindPhoneDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
                dismiss();
            }
        });
        findViewById(R.id.btn_should_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(BindPhoneDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                dismiss();
            }
        });
        mMessageTv = findViewById(R.id.title);
        setOnDismissListener(this);
        setOnShowListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        //解绑
        ArkUtils.unregister(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        //注册事件
        ArkUtils.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onLogOut(EventLogin.LoginOut loginOut) {
        // Dismissal on logout must be turned on through setLogoutDismiss; the flag starts as
        // false.
        if (isShowing() && mLogoutDismiss) {//登录注销自动取消dialog
            dismiss();
        }
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.mOnClickListener = listener;
    }

    public void setLogoutDismiss(boolean canceled) {
        this.mLogoutDismiss = canceled;
    }

    public final void show(String content) {
        // Null or empty content falls back to the go_bind_phone_tip string.
        if (!TextUtils.isEmpty(content)) {
            mMessageTv.setText(content);
        } else {
            mMessageTv.setText(R.string.go_bind_phone_tip);
        }
        show();
    }

    /**
     * Builds a new dialog on each call and sets the content as given, without the empty-text
     * fallback of show(String). mLogoutDismiss stays false.
     */
    public static void show(Context context, String content, DialogInterface.OnClickListener listener) {
        BindPhoneDialog dialog = new BindPhoneDialog(context);
        dialog.mMessageTv.setText(content);
        dialog.setOnClickListener(listener);
        dialog.show();
    }
}
