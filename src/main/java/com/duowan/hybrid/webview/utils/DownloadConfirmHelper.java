/*
 * Shows a KiwiAlert dialog asking the user to confirm a download and routes the button pressed to
 * the matching callback. The positive button calls OnConfirmListener and the negative button calls
 * OnCancelListener. When the matching listener is null, that button does nothing here, and any
 * other button code is ignored.
 */
package com.duowan.hybrid.webview.utils;

import android.content.Context;
import android.content.DialogInterface;

import com.duowan.kiwi.ui.widget.KiwiAlert;

public final class DownloadConfirmHelper {

    /**
     * 展示下载确认框
     */
    public static void showDownloadConfirm(Context context,
       final String sourceUrl,final OnConfirmListener onConfirmListener,final OnCancelListener onCancelListener){
        new KiwiAlert.Builder(context).setTitle("下载提示")
                .setMessage("是否确认开始下载该应用？")
                .setPositiveButton("确认").setNegativeButton("取消")
                .setOnClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which holds the DialogInterface button constant, for example
                        // BUTTON_POSITIVE for the confirm button.
                        switch (which){
                            case DialogInterface.BUTTON_POSITIVE:
                                if (onConfirmListener != null) {
                                    onConfirmListener.onConfirm();
                                }
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                if (onCancelListener != null) {
                                    onCancelListener.onCancel();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * 确认下载后的回调
     */
    public interface OnConfirmListener{
        void onConfirm();
    }

    /**
     * 取消下载后的回调
     */
    public interface OnCancelListener{
        void onCancel();
    }
}
