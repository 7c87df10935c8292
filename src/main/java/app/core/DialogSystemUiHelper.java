/*
 * Matches a Dialog's window to the Activity that hosts it. It copies the Activity decor's system
 * UI visibility flags onto the dialog decor and applies a grayscale filter when the debug flag is
 * on. It also keeps the dialog window unfocusable until it is shown. The dialog must not be shown
 * yet when this is called, and the call replaces any OnShowListener set earlier.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DialogSystemUiHelper {
    /**
     * 将Dialog的窗口尽量和该窗口显示的Activity的样式保持一致。
     */
    public static void applySystemVisibility(@Nullable Dialog dialog, @Nullable Context context) {
        // Any Context that is not an Activity is ignored, as is a null one.
        if (context != null && context instanceof Activity) {
            applySystemVisibility(dialog, (Activity) context);
        }
    }

    public static void applySystemVisibility(@Nullable Dialog dialog, @NonNull final Activity activity) {
        if (null == dialog) {
            return;
        }
        final Window dialogWindow = dialog.getWindow();
        Window contentWindow = activity.getWindow();
        // Returns silently if either window or decor view is missing, leaving the dialog
        // unchanged.
        if (null == dialogWindow || null == contentWindow) {
            return;
        }
        final View dialogDecor = dialogWindow.getDecorView();
        final View contextDecor = contentWindow.getDecorView();
        if (null == dialogDecor || null == contextDecor) {
            return;
        }
        if (DebugFlags.isGrayscaleEnabled()) {
            ColorFilterHelper.getInstance().applyGrayscale(dialogDecor);
        }
        // 显示前先禁止获取焦点，显示后再恢复
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        int sysui = contextDecor.getSystemUiVisibility();
        dialogDecor.setSystemUiVisibility(sysui);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                dialogWindow.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        });
    }
}
