/*
 * Adds game events to IUnityCallback: load finish with resource presence, progress, exit, service
 * disconnect, kill.
 */
package com.duowan.kiwi.ar.api;

public interface IUnityGameCallback extends IUnityCallback{
    void onLoadUnityGameFinish(boolean isResourceExist);

    void onLoadUnityGameProgress(float progress);

    void onUnityGameExit();

    void onUnityServiceDisconnected();

    void onKillUnityGame();
}
