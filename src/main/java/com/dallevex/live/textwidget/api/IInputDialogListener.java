/*
 * Lets a caller ask an input dialog's host to hide it.
 */
package com.dallevex.live.textwidget.api;

public interface IInputDialogListener {
    void hideDialog();
}
