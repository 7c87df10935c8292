/*
 * Builds a centered, non-cancelable dialog from a fixed layout and fills it only when shown. The
 * constructor creates the Dialog at once. The setters and public fields collect the title,
 * message, button texts and listeners. show reads those values and wires the click and dismiss
 * handlers just before it displays the dialog. Values changed after show take effect only on the
 * next show call. The confirm listener can keep the dialog open by returning true, while cancel
 * always dismisses first and then notifies its listener.
 */
package com.dallevex.live.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.duowan.ark.ArkValue;
import com.duowan.auk.util.L;
import com.dallevex.mtp.utils.DensityUtil;

public class CommonDialog {
    /**
     * Log tag used by the cancel and dismiss handlers in show.
     */
    public static final String TAG;

    static {
        TAG = "CommonDialog";
    }

    /**
     * Read by show: null or empty hides the title view, otherwise the view is shown with this
     * text.
     */
    public String title;
    public String message;
    public ConfirmClickListener confirmClickListener;
    /**
     * Applied by show only when non-empty; otherwise the button keeps its layout text.
     */
    public String confirmText;
    public CancelClickListener cancelClickListener;
    public String cancelText;
    public DismissListener dismissListener;
    public Context context;
    /**
     * Replaced by each initDialog call; show and dismiss do nothing while it is null.
     */
    public Dialog dialog;

    /**
     * The Dialog is built here, so the context must be able to host a dialog already at
     * construction time.
     */
    public CommonDialog(Context context) {
        this.context = context;
        initDialog();
    }

    /**
     * 初始化
     */
    public static CommonDialog create(Context context) {
        return new CommonDialog(context);
    }

    /**
     * 消失
     */
    public void dismiss() {
        // The isShowing check makes repeated calls, such as from both a button and a caller,
        // harmless no-ops.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 设置确认按钮点击事件（如果函数内部返回true，关闭不由该对象处理）
     */
    public CommonDialog setConfirmClickListener(ConfirmClickListener confirmClickListener) {
        // When the listener returns true, the click handler skips its own dismiss, so the caller
        // must close the dialog itself.
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    /**
     * 初始化对象
     */
    public final void initDialog() {
        // Closes a dialog that is already on screen before it is replaced, so a second initDialog
        // call does not leave the old window visible.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
        // A fresh Dialog has none of the texts or listeners; only show applies them again.
        dialog = new Dialog(context);
        // Android requires window features to be requested before setContentView, so this order
        // must be kept.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.e_i_view_common_dialog);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.CENTER);
        // The back key and outside touches will not close it; only the buttons or dismiss() do.
        dialog.setCancelable(false);
        window.setBackgroundDrawableResource(R.drawable.e_i_white_rectangle_radius_8);
        lp.width = DensityUtil.dip2px(ArkValue.gContext, 280);
        lp.height = DensityUtil.dip2px(ArkValue.gContext, 143);
    }

    /**
     * 显示对象
     */
    public void show() {
        // If dialog is null, show returns without doing anything.
        if (dialog != null) {
            // 设置Title的值
            TextView titleTv = dialog.findViewById(R.id.id_dialog_title);
            // TextUtils.isEmpty treats null and "" alike, so both hide the title rather than show
            // a blank line.
            if (!TextUtils.isEmpty(title)) {
                if (titleTv != null) {
                    titleTv.setVisibility(View.VISIBLE);
                    titleTv.setText(title);
                }
            } else {
                if (titleTv != null) {
                    titleTv.setVisibility(View.GONE);
                }
            }

            // 设置Message的值
            TextView messageTv = dialog.findViewById(R.id.id_dialog_message);
            if (!TextUtils.isEmpty(message)) {
                if (messageTv != null) {
                    messageTv.setVisibility(View.VISIBLE);
                    messageTv.setText(message);
                }
            } else {
                if (messageTv != null) {
                    messageTv.setVisibility(View.GONE);
                }
            }

            // 确认操作
            TextView sure = dialog.findViewById(R.id.id_btn_dialog_ok);
            if (sure != null) {
                // setOnClickListener replaces the earlier handler, so repeated show calls do not
                // stack confirm actions.
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is consulted only if set; a true result stops here and
                        // leaves the dialog open.
                        if (confirmClickListener != null && confirmClickListener.onClick(v)) {
                            return;
                        }

                        dismiss();
                    }
                });
                if (!TextUtils.isEmpty(confirmText)) {
                    sure.setText(confirmText);
                }
            }
            // 取消操作
            TextView cancel = dialog.findViewById(R.id.id_btn_dialog_cancel);
            if (cancel != null) {
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        L.info(TAG, "onCancel");
                        // Unlike confirm, cancel dismisses unconditionally and only then calls the
                        // listener, which cannot keep the dialog open.
                        dismiss();
                        if (cancelClickListener != null) {
                            cancelClickListener.onCancel(v);
                        }
                    }
                });
                if (!TextUtils.isEmpty(cancelText)) {
                    cancel.setText(cancelText);
                }
            }
            // Attached on every show, so dismissListener is read at dismissal time, not at the
            // time it was set.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    L.info(TAG, "onDismiss");
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                }
            });
            try {
                dialog.show();
            } catch (Exception e) {
                // 显示失败时忽略
            }
        }
    }

    /**
     * 设置Title
     */
    public CommonDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Notified after the cancel button has dismissed the dialog.
     */
    public interface CancelClickListener {
        void onCancel(View v);
    }

    public interface DismissListener {
        void onDismiss();
    }

    /**
     * Return true to keep the dialog open and handle closing yourself; false lets the confirm
     * handler dismiss it.
     */
    public interface ConfirmClickListener {
        boolean onClick(View v);
    }
}
