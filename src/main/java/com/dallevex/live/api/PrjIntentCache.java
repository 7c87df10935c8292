/*
 * Holds one Intent for the whole process behind a singleton that is created when PrjHodler is
 * first touched. Callers store, read and clear the intent, and each set and clear is logged.
 * clearPrjIntentIfNeed drops the intent only while the LiveProperties.intentNoCache flag is on.
 */
package com.dallevex.live.api;

import android.content.Intent;

import com.duowan.auk.util.L;
import com.dallevex.liveconfig.api.LiveProperties;

public class PrjIntentCache {

    public static class PrjHodler{
        public static PrjIntentCache sInstance = new PrjIntentCache();
    }

    public static PrjIntentCache getInstance(){
        return PrjHodler.sInstance;
    }

    public Intent mPrjIntent;

    public Intent getPrjIntent() {
        return mPrjIntent;
    }

    public void setPrjIntent(Intent prjIntent) {
        mPrjIntent = prjIntent;
        L.info("PrjIntentCache", "setPrjIntent null:" + (prjIntent == null));
    }

    public void clearPrjIntent() {
        mPrjIntent = null;
        L.info("PrjIntentCache", "clearPrjIntent");
    }

    public void clearPrjIntentIfNeed() {
        if (LiveProperties.intentNoCache.get()) {
            mPrjIntent = null;
            clearPrjIntent();
        }
    }
}
