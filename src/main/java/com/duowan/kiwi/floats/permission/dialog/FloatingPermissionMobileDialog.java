/*
 * Mobile variant of the floating-permission dialog that changes only its layout and fallback
 * cover, and keeps its own cached instance apart from the base class's.
 */
package com.duowan.kiwi.floats.permission.dialog;

import com.duowan.kiwi.floatingvideocoreimpl.R;

public class FloatingPermissionMobileDialog extends FloatingPermissionDialog {
    /**
     * Hides the base class field of the same name, so the two classes cache separate dialogs.
     * dismiss() clears both.
     */
    public static FloatingPermissionDialog sDialog;

    public static FloatingPermissionDialog getNewInstance() {
        // Returns a new dialog each time and leaves sDialog unset. The shared mShown flag still
        // allows only one visible dialog.
        return new FloatingPermissionMobileDialog();
    }

    public static FloatingPermissionDialog newInstance() {
        if (null == sDialog) {
            sDialog = new FloatingPermissionMobileDialog();
        }
        return sDialog;
    }

    public void dismiss() {
        super.dismiss();
        sDialog = null;
    }

    public int getLayoutResId() {
        return 2131493512;
    }

    @Override
    public int getDefaultImgResId() {
        return R.drawable.bg_jp_mobile_floating_permission_cover;
    }
}
