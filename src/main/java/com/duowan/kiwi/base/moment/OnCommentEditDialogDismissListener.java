/*
 * A callback with one method, onDismiss, which takes no arguments.
 */
package com.duowan.kiwi.base.moment;

public interface OnCommentEditDialogDismissListener {
    void onDismiss();
}
