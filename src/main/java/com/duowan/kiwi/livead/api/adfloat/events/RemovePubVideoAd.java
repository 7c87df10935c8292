/*
 * Event object that carries a template URL string, set once in the constructor.
 */
package com.duowan.kiwi.livead.api.adfloat.events;

public class RemovePubVideoAd {
    public String mTplUrl;

    public RemovePubVideoAd(String tplUrl) {
        mTplUrl = tplUrl;
    }

    public String getTplUrl() {
        return mTplUrl;
    }
}
