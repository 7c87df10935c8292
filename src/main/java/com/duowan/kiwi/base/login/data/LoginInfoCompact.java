/*
 * Reads and writes the saved auto-login LoginInfo while moving data from two older storage formats
 * into the newest one. get checks which files exist in the app's files directory: the newest file
 * wins outright; otherwise the intermediate JSON preference is tried, then the oldest preference,
 * then a direct parse of the oldest file. A non-empty result found in an older format is written
 * into the newest store and read back from it. set and reset touch only the newest store, and this
 * class never writes the older ones.
 */
package com.duowan.kiwi.base.login.data;

import androidx.annotation.NonNull;

import com.duowan.ark.app.BaseApp;
import com.duowan.ark.preference.JsonPreference;
import com.duowan.ark.util.KLog;
import com.google.gson.JsonObject;
import com.dallevex.mtp.utils.DecimalUtils;
import com.dallevex.mtp.utils.FP;
import com.dallevex.mtp.utils.json.JsonUtils;
import com.brisaria.login.LoginInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class LoginInfoCompact {
    public static final String TAG = "LoginInfoCompact";
    public static final String MARK_OLD_AUTO_LOGIN_INFO = "yyLoginInfo";
    public static final String MARK_AUTO_LOGIN_INFO = "autoLoginInfo";
    public static final String NEO_MARK_AUTO_LOGIN_INFO = "newAutoLoginInfo";
    public final JsonPreference<LoginInfo> oldAutoLoginInfo = new JsonPreference<LoginInfo>(new LoginInfo(), MARK_OLD_AUTO_LOGIN_INFO) {
    };
    public final JsonPreference<LoginInfo> autoLoginInfo = new JsonPreference<LoginInfo>(new LoginInfo(), MARK_AUTO_LOGIN_INFO) {
    };
    /**
     * LoginPreference is abstract, so the trailing braces create the anonymous subclass needed to
     * instantiate it.
     */
    public final LoginPreference neoAutoLoginInfo = new LoginPreference(new LoginInfo(), NEO_MARK_AUTO_LOGIN_INFO) {
    };


    /**
     * Only checks whether a file with this key's name exists under getFilesDir; its contents are
     * not read.
     */
    private boolean isNeoAutoFileSettled() {
        File file = new File(BaseApp.gContext.getFilesDir(), NEO_MARK_AUTO_LOGIN_INFO);
        return file.exists();
    }

    private boolean isNewAutoFileSettled() {
        File file = new File(BaseApp.gContext.getFilesDir(), MARK_AUTO_LOGIN_INFO);
        return file.exists();
    }

    /**
     * Parses the first line of the oldest file as JSON, mapping keys a to e onto account, uid,
     * password, loginType and lastLoginIsCredit. If reading or parsing throws, the error is logged
     * and the fields set before it are kept, with the rest at LoginInfo defaults.
     */
    private LoginInfo transformOldFileToLoginInfo() {
        LoginInfo loginInfo = new LoginInfo();
        File file = new File(BaseApp.gContext.getFilesDir(), MARK_OLD_AUTO_LOGIN_INFO);
        if (!file.exists()) {
            KLog.error(TAG, "transform error");
            return loginInfo;
        }

        InputStream is = null;
        try {
            is = BaseApp.gContext.openFileInput(MARK_OLD_AUTO_LOGIN_INFO);
            BufferedReader reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(is)));
            String text = reader.readLine();
            JsonObject jsonObject = JsonUtils.parseJson(text, JsonObject.class);
            loginInfo.account = jsonObject.get("a").getAsString();
            // A value that does not parse gives 0 instead of throwing.
            loginInfo.uid = DecimalUtils.safelyParseLong(jsonObject.get("b").toString(), 0);
            loginInfo.password = jsonObject.get("c").getAsString();
            loginInfo.loginType = DecimalUtils.safelyParseInt(jsonObject.get("d").toString(), 0);
            loginInfo.lastLoginIsCredit = Boolean.parseBoolean(jsonObject.get("e").toString());
            reader.close();
        } catch (Exception e) {
            KLog.error(TAG, e);
        } finally {
            // Closing the stream here also covers the case where parsing threw before the reader
            // was closed.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    KLog.error(TAG, e);
                }
            }
        }
        return loginInfo;
    }

    @NonNull
    public LoginInfo get() {
        // The newest store is returned as read, with no emptiness check.
        if (isNeoAutoFileSettled()) {
            KLog.info(TAG, "return neo auto login info");
            return neoAutoLoginInfo.get();
        }
        if (isNewAutoFileSettled()) {
            LoginInfo newInfo = autoLoginInfo.get();
            KLog.info(TAG, "return auto login info");
            if (newInfo == null) {
                return new LoginInfo();
            }

            // An intermediate record with uid <= 0 and no password or account is returned without
            // being copied into the newest store.
            if (newInfo.uid <= 0 && FP.empty(newInfo.password) && FP.empty(newInfo.account)) {
                return newInfo;
            }

            KLog.info(TAG, "set login info by old file :" + MARK_AUTO_LOGIN_INFO);
            neoAutoLoginInfo.set(newInfo);
            // Returns what the newest store reads back rather than newInfo itself.
            return neoAutoLoginInfo.get();
        } else {
            LoginInfo oldInfo = oldAutoLoginInfo.get();
            if (oldInfo == null) {
                return new LoginInfo();
            }

            // An empty record from the oldest preference falls back to parsing the oldest file
            // directly.
            if (oldInfo.uid <= 0 && FP.empty(oldInfo.password) && FP.empty(oldInfo.account)) {
                //根据旧文件创建文件
                LoginInfo transInfo = transformOldFileToLoginInfo();
                // If that parse is empty too, for example when the file is missing and only
                // defaults came back, a fresh LoginInfo is returned and nothing is written.
                if (transInfo.uid <= 0 && FP.empty(transInfo.password) && FP.empty(transInfo.account)) {
                    return new LoginInfo();
                }

                KLog.info(TAG, "set login info by transform file:" + MARK_OLD_AUTO_LOGIN_INFO);
                neoAutoLoginInfo.set(transInfo);
                return neoAutoLoginInfo.get();
            }
            KLog.info(TAG, "set login info by old file :" + MARK_OLD_AUTO_LOGIN_INFO);
            neoAutoLoginInfo.set(oldInfo);
            return neoAutoLoginInfo.get();
        }
    }

    public void set(@NonNull LoginInfo loginInfo) {
        // @NonNull is only an annotation, so a null argument is replaced by an empty LoginInfo,
        // which then overwrites the stored record.
        if (loginInfo == null) {
            loginInfo = new LoginInfo();
        }
        neoAutoLoginInfo.set(loginInfo);
    }

    public void reset() {
        neoAutoLoginInfo.reset();
    }
}
