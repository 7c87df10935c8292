/*
 * Copies text to the system clipboard as plain text. It returns false only when the clipboard
 * service lookup yields null; otherwise it hands the clip to SystemInfoUtils.setPrimaryClip and
 * returns true.
 */
package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.duowan.ark.ArkValue;
import com.duowan.kiwi.utils.SystemInfoUtils;

public class ClipboardHelper {

    public static boolean copyText(String text) {
        ClipboardManager cmb = (ClipboardManager) ArkValue.gContext.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb == null) {
            return false;
        }
        ClipData mClipData = ClipData.newPlainText("ClipboardUtils", text);
        SystemInfoUtils.setPrimaryClip(cmb, mClipData);
        return true;
    }

}
