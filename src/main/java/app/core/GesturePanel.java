package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dallevex.live.gesture.api.IGestureDismissListener;

/**
 * The gesture magic panel that GestureService opens: a dialog over the live screen that tells the
 * caller's listener once it is dismissed.
 */
public class GesturePanel {

    public static Dialog show(Context context, final IGestureDismissListener listener) {
        Dialog dialog = new Dialog(context);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (listener != null) {
                    listener.onDismiss();
                }
            }
        });
        dialog.show();
        return dialog;
    }
}
