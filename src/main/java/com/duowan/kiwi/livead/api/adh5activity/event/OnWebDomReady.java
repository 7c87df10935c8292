/*
 * Event that carries a long web view hash, used to match a DOM-ready signal to its view.
 */
package com.duowan.kiwi.livead.api.adh5activity.event;

public class OnWebDomReady {

    public long mWebHash;

    public OnWebDomReady(long webHash) {
        mWebHash = webHash;
    }

    public long getWebHash() {
        return mWebHash;
    }
}
