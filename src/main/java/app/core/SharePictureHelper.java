/*
 * Static holder for sharePicture, whose body is empty, so its listener, dialog and view are left
 * untouched.
 */
package app.core;

import android.app.Dialog;
import android.view.View;

import com.duowan.kiwi.base.share.api2.listener.SharePictureListener;

public final class SharePictureHelper {

    public static void sharePicture(SharePictureListener listener,Dialog dialog,View view) {
    }
}
