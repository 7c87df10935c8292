/*
 * Declares a request taking a mini app, a FragmentManager and the view ID of a dialog container.
 */
package com.dallevex.oak.miniapp.delegate;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

import app.core.MiniAppBase;

public interface IRequestInternalDialogDelegate {
    void doRequest(MiniAppBase miniAppBase, FragmentManager fragmentManager, @IdRes int dialogContainerId);
}
