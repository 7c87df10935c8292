/*
 * Unsubscribes from a presenter and asks for confirmation only when isAnchor is true. unSubscribe
 * is unSubscribeWithConfirm without a listener. The boolean result reports whether a confirmation
 * dialog was shown. When true, the actual unsubscribe happens later and only if the positive
 * button is pressed.
 */
package com.duowan.kiwi.basesubscribe.impl.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Build;

import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent;
import com.duowan.kiwi.ui.widget.KiwiAlert;

import app.core.ServiceCenter2;

public class UnSubscribeUtil {


    /**
     * Called only from the confirmation dialog's click handler, so it never fires on the immediate
     * path or the skipped path.
     */
    public interface OnSelectionListener {

        /**
         * 选择结果，确定==>true，取消==>false
         */
        void onSelected(boolean isPositive);
    }
    
    /**
     * 取消订阅
     */
    public static boolean unSubscribe(Activity activity, long presenterUid, boolean isAnchor) {
        return unSubscribeWithConfirm(activity, presenterUid, isAnchor, null);
    }

    public static boolean unSubscribeWithConfirm(Activity activity, long presenterUid, boolean isAnchor, OnSelectionListener selectListener) {
        // The non-anchor path unsubscribes at once, returns false and never calls selectListener.
        if (!isAnchor) {//不需要确认
            ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().unSubscribeWithUid(presenterUid, null);
            return false;   
        } else if (activity != null && !activity.isFinishing() 
                && (Build.VERSION.SDK_INT < 17 || !activity.isDestroyed()))  {
            KiwiAlert.Builder builder = new KiwiAlert.Builder(activity);
            builder.setTitle(R.string.unsubscribe_alert);
            builder.setMessage(R.string.unsubscribe_desc);
            builder.setNegativeButton(R.string.cancel);
            builder.setPositiveButton(R.string.str_dlg_ok, false);
            builder.setOnClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Any button other than the positive one, for example cancel, leaves the
                    // subscription unchanged, and the listener receives false.
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        ServiceCenter2.getService(ISubscribeComponent.class).getSubscribeModule().unSubscribeWithUid(presenterUid, null);
                    }
                    if (selectListener != null) {
                        selectListener.onSelected(which == DialogInterface.BUTTON_POSITIVE);
                    }
                }
            });
            builder.show();
            return true;
        } else {
            return false;
        }
    }    
}
