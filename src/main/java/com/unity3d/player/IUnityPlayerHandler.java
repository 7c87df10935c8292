/*
 * Forwards soft-input text and selection reports to the UnityManager singleton without changing
 * them.
 */
package com.unity3d.player;

import app.core.UnityManager;

public class IUnityPlayerHandler {
    public void reportSoftInputStr(String inputText, int statue, boolean isCanceled) {
        UnityManager.getInstance().reportSoftInputStr(inputText, statue, isCanceled);
    }

    public void reportSoftInputSelection(int selStart, int len) {
        UnityManager.getInstance().reportSoftInputSelection(selStart, len);
    }
}
