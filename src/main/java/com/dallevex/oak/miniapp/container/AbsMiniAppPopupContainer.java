/*
 * Popup container base, a BaseFragment, whose add and remove hooks do nothing unless a subclass
 * overrides them.
 */
package com.dallevex.oak.miniapp.container;

import androidx.annotation.NonNull;

import com.dallevex.oak.miniapp.MiniAppInfo;
import com.dallevex.oak.miniapp.container.internal.BaseFragment;

public abstract class AbsMiniAppPopupContainer extends BaseFragment implements IMiniAppPopupContainer {

    public void addMiniAppPopup(@NonNull MiniAppInfo miniAppInfo) {}

    public void removeMiniAppPopup(@NonNull MiniAppInfo miniAppInfo) {}
}
