/*
 * Holds locale parts as public mutable strings on one lazily created shared instance.
 */
package com.dallevex.lizard.utils;

import android.content.Context;

public class LZI18n {

    public volatile static LZI18n sInstance = null;


    public LZI18n(Context context) {

    }


    /**
     * Double-checked locking on a volatile field creates at most one instance; later calls return
     * it and ignore their context argument.
     */
    public static LZI18n instance(Context context) {
        if (null == sInstance) {
            synchronized (LZI18n.class) {
                if (null == sInstance) {
                    sInstance = new LZI18n(context);
                }
            }
        }
        return sInstance;
    }


    /**
     * The constructor sets none of these fields, so each stays null until code outside this class
     * assigns it.
     */
    public String mLanguageCode;

    public String mScriptCode;

    public String mCountryCode;

    public String mLanguageCountry;

    public String mLanguageScriptCountry;

    public String mLanguageScript;
}
