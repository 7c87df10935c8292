/*
 * Declares one callback, notifyStateChanged, taking a boolean named isInternalUrl.
 */
package com.duowan.kiwi.oakweb;

public interface IWebViewParent {

    public void notifyStateChanged(boolean isInternalUrl);
}
