/*
 * Shows a two-button download confirmation alert and sends the tap to optional callbacks. The
 * positive button calls the confirm listener and the negative button calls the cancel listener.
 */
package com.duowan.kiwi.common.helper;

import android.content.Context;
import android.content.DialogInterface;

import com.duowan.kiwi.ui.widget.KiwiAlert;

public final class DownloadConfirmHelper {

    public interface OnCancelListener { public void onCancel(); }

    public interface OnConfirmListener { public void onConfirm(); }

    public static void showDownloadConfirm(Context context, String appName, final OnConfirmListener confirmListener, final OnCancelListener cancelListener) {
        KiwiAlert.Builder kiwiAlertBuilder = new KiwiAlert.Builder(context);
        kiwiAlertBuilder.setTitle("下载提示");
        kiwiAlertBuilder.setMessage("是否确认开始下载该应用？");
        kiwiAlertBuilder.setPositiveButton("确认");
        kiwiAlertBuilder.setNegativeButton("取消");

        // Both listeners may be null. A null listener means a tap on that button triggers no
        // callback.
        kiwiAlertBuilder.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if(confirmListener != null) {
                        confirmListener.onConfirm();
                    }
                } else if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if(cancelListener != null) {
                        cancelListener.onCancel();
                    }
                }
            }
        });
        // The callbacks run later, from the click listener, not during this call.
        kiwiAlertBuilder.show();
    }

    // Receives the measured dialog height and hands it back unchanged.
    public static int dialogHeight(int height) {
        return height;
    }
}
