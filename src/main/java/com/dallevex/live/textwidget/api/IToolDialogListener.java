/*
 * Single callback that fires when a tool dialog is destroyed.
 */
package com.dallevex.live.textwidget.api;

public interface IToolDialogListener {
    void onDialogDestroy();
}
