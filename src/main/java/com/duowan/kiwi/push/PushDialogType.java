/*
 * Lists the push dialog variants; their ordinals are passed around as the dialog type.
 */
package com.duowan.kiwi.push;

public enum PushDialogType {
    NO_USED,
    PUSH_DIALOG_DEFAULT,
    PUSH_DIALOG_DIFF_SCENES,
    PUSH_DIALOG_DIFF_NORMAL,
    PUSH_DIALOG_BOTTOM_WINDOW,
}
