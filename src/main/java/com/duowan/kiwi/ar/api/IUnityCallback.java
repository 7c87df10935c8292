/*
 * Reports whether loading Unity succeeded or failed; IUnityGameCallback extends it.
 */
package com.duowan.kiwi.ar.api;

public interface IUnityCallback {
    void onLoadUnitySuccess();
    void onLoadUnityError();
}
