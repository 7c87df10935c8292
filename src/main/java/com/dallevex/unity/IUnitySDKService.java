/*
 * Gives access to an IUnityUI, which shows and hides fragments.
 */
package com.dallevex.unity;

public interface IUnitySDKService {
    public IUnityUI getUnityUI();
}
