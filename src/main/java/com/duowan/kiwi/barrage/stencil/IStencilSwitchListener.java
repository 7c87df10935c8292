/*
 * Callback pair signalling that stencil masking was enabled or disabled.
 */
package com.duowan.kiwi.barrage.stencil;

public interface IStencilSwitchListener {
    void onStencilEnabled();

    void onStencilDisabled();
}
