/*
 * Gives access to the unpack feature's module and UI.
 */
package com.duowan.kiwi.unpack.api;

public interface IUnPackComponent {
    IUnPackModule getUnPackModule();

    IUnPackUI getUnPackUI();
}
