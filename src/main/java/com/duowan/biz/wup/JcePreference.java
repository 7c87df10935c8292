/*
 * Persists a JCE-serializable value in config storage as a Base64 string of its JCE encoding,
 * written and read under tag 0.
 */
package com.duowan.biz.wup;

import android.util.Base64;

import com.duowan.ark.preference.Preference;
import com.duowan.ark.util.KLog;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.dallevex.mtp.utils.Config;

public class JcePreference<T> extends Preference<T> {

    public static final String TAG = "JcePreference";

    public JcePreference(T defaultValue, String mark) {
        super(defaultValue, mark);
    }

    @Override
    public T getConfigValue(Config config, String mark, T defaultValue) {
        String str = config.getString(mark, "");
        // A missing or empty string, a decode or read error, or a null read result all fall back
        // to the given default value.
        if (null != str && !"".equals(str)) {
            T value = null;
            try {
                byte result[] = Base64.decode(str.getBytes(), Base64.DEFAULT);
                JceInputStream is = new JceInputStream(result);
                value = is.read(defaultValue, 0, true);
            } catch (Exception e) {
                KLog.error(TAG, e);
            }
            if (null != value) {
                defaultValue = value;
            }
        }
        return defaultValue;
    }

    @Override
    public void updateConfig(Config config, String mark, T value) {
        JceOutputStream os = new JceOutputStream();
        try {
            os.write(value, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String str = new String(Base64.encode(os.toByteArray(), Base64.DEFAULT));
        config.setString(mark, str);
    }
}
