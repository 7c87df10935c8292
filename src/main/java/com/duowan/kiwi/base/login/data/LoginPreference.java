/*
 * Stores a LoginInfo as JSON in its own PreferenceFile instead of the Config that the Preference
 * base hands in; both overrides ignore that config parameter. The file is created on first read or
 * write and cached in mInnerFile, and each read or write holds that file's monitor. A read returns
 * defaultValue when the file cannot be created or gives empty content, and both paths log
 * exceptions instead of throwing them.
 */
package com.duowan.kiwi.base.login.data;

import com.duowan.ark.ArkValue;
import com.duowan.ark.preference.Preference;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.utils.Config;
import com.dallevex.mtp.utils.FP;
import com.brisaria.login.LoginInfo;

import app.core.PreferenceFile;

public abstract class LoginPreference extends Preference<LoginInfo> {

    public final String TAG = "LoginPreference";
    public PreferenceFile mInnerFile;

    public LoginPreference(LoginInfo defaultValue, String name) {
        super(defaultValue, name);
    }

    /**
     * Synchronized on this, so concurrent first calls create a single PreferenceFile; a null key
     * or a missing app context returns null, and each caller logs the failure.
     */
    private synchronized PreferenceFile createInnerFileIfNotExist(String key) {
        if (key == null || ArkValue.gContext == null) {
            return null;
        }

        if (mInnerFile == null) {
            mInnerFile = new PreferenceFile(ArkValue.gContext, key);
        }
        return mInnerFile;
    }


    @Override
    public LoginInfo getConfigValue(Config config, String key, LoginInfo defaultValue) {
        // The return value replaces mInnerFile, so a null result here also drops any file created
        // earlier.
        mInnerFile = createInnerFileIfNotExist(key);
        String json = null;
        if (mInnerFile != null) {
            synchronized (mInnerFile) {
                try {
                    json = mInnerFile.get();
                } catch (Exception e) {
                    e.printStackTrace();
                    KLog.error(TAG, "method->getConfigValue,error reason: " + e.getMessage());
                }
            }
        } else {
            KLog.error(TAG, "fail to create innerFile");
        }

        if (ArkValue.debuggable()) {
            // the stored json holds credentials, so only its size is logged
            KLog.debug(TAG, "method->getConfigValue,json length: " + (json == null ? 0 : json.length()));
        }
        // Empty content gives defaultValue, for example when get threw and json stayed null, so
        // the LoginInfo passed to the constructor comes back.
        return !FP.empty(json) ? LoginInfo.fromJson(json) : defaultValue;
    }

    @Override
    public void updateConfig(Config config, String key, LoginInfo value) {

        mInnerFile = createInnerFileIfNotExist(key);
        if (mInnerFile != null) {
            synchronized (mInnerFile) {
                try {
                    // Serialisation is inside the try, so a null value or a failing toJson is
                    // logged and nothing is saved.
                    String json = value.toJson();
                    mInnerFile.save(json);
                    if (ArkValue.debuggable()) {
                        KLog.info(TAG, "method->getConfigValue,json length: " + (json == null ? 0 : json.length()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    KLog.error(TAG, "method->updateConfig,error reason: " + e.getMessage());
                }
            }
        } else {
            KLog.error(TAG, "fail to create innerFile");
        }
    }
}
