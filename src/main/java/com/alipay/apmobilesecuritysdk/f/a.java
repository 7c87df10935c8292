/*
 * Stores and reads string values encrypted with CryptoUtil under the key from CryptoUtil.getKey(),
 * by two routes: one takes a Context and goes through PrefsUtil, the other reads a JSON object
 * through FileUtil4 and looks up one key. Both readers decrypt what they find and return null on
 * missing arguments, empty stored text or any thrown error, and both writers swallow every error.
 * The name-based reader and writer lock on the class object, so neither runs while the other is
 * inside its block.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.core.CryptoUtil;
import app.core.FileUtil4;
import app.core.PrefsUtil;
import app.core.StorageUtil;
import app.core.StringUtils2;

public class a {

    /**
     * Looks the key up with an empty-string default, so a missing entry and an empty one both
     * return null before decryption is tried; a failed decryption is caught and also gives null.
     */
    public static String a(Context context, String name, String key) {
        String result = null;
        if (!(context == null || StringUtils2.isEmpty(name) || StringUtils2.isEmpty(key))) {
            try {
                String stored = PrefsUtil.getString(context, name, key, "");
                if (StringUtils2.isEmpty(stored)) {
                    return result;
                }
                result = CryptoUtil.decrypt(CryptoUtil.getKey(), stored);
            } catch (Throwable ignored) {
            }
        }
        return result;
    }

    public static String a(String name, String key) {
        String result = null;
        synchronized (a.class) {
            if (!(StringUtils2.isEmpty(name) || StringUtils2.isEmpty(key))) {
                try {
                    String content = FileUtil4.read(name);
                    if (StringUtils2.isEmpty(content)) {
                        return null;
                    } else {
                        // getString throws when the key is absent, and parsing throws when the
                        // content is not a JSON object; the catch turns either case into a null
                        // result.
                        String string = new JSONObject(content).getString(key);
                        if (StringUtils2.isEmpty(string)) {
                            return null;
                        } else {
                            result = CryptoUtil.decrypt(CryptoUtil.getKey(), string);
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
        return result;
    }


    /**
     * Passes a one-entry map holding the encrypted value to PrefsUtil.putStrings, and writes
     * nothing when the context is null or the name or key is empty.
     */
    public static void a(Context context, String name, String key, String value) {
        if (!(StringUtils2.isEmpty(name) || StringUtils2.isEmpty(key) || context == null)) {
            try {
                String encrypted = CryptoUtil.encrypt(CryptoUtil.getKey(), value);
                Map<String, String> values = new HashMap<>();
                values.put(key, encrypted);
                PrefsUtil.putStrings(context, name, values);
            } catch (Throwable ignored) {
            }
        }
    }

    public static void a(String name, String key, String value) {
        synchronized (a.class) {
            if (!StringUtils2.isEmpty(name) && !StringUtils2.isEmpty(key)) {
                try {
                    String content = FileUtil4.read(name);
                    JSONObject json = new JSONObject();
                    // Content that cannot be parsed is replaced by an empty object, so the new key
                    // is still set and the call does not fail at this point.
                    if (StringUtils2.isNotEmpty(content)) {
                        try {
                            json = new JSONObject(content);
                        } catch (Exception e) {
                            json = new JSONObject();
                        }
                    }
                    json.put(key, CryptoUtil.encrypt(CryptoUtil.getKey(), value));
                    json.toString();
                    try {
                        // The system property named by name is cleared inside its own try, so a
                        // failure there does not skip the external storage step below.
                        System.clearProperty(name);
                    } catch (Throwable ignored) {
                    }
                    if (StorageUtil.isExternalStorageAvailable()) {
                        String path = ".SystemConfig" + File.separator + name;
                        try {
                            if (StorageUtil.isExternalStorageAvailable()) {
                                File file = new File(Environment.getExternalStorageDirectory(), path);
                                // Deletes only an existing regular file at .SystemConfig/name
                                // under the external storage root; a directory with that name is
                                // left in place.
                                if (file.exists() && file.isFile()) {
                                    file.delete();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
