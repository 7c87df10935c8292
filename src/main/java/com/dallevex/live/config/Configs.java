/*
 * One typed, persisted setting: its key is mMark plus a suffix from IConfigs, and the runtime
 * class of the default value picks which Config getter or setter is used. get reads with the
 * default as fallback, set writes, and reset writes the default back. Only String, Boolean,
 * Integer, Long and Float are handled; any other type is reported through BaseApi.crashIfDebug.
 */
package com.dallevex.live.config;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;
import com.dallevex.live.common.api.BaseApi;

import app.core.UserIdConfig;

/**
 * config 的 key 由两部分组成： mMark 和 getKeySuffix() 函数。
 */

public class Configs<T> {
    public static final String TAG = "Configs";

    public T mDefaultValue;
    public String mMark;
    /**
     * Supplies the key suffix; when this is null, getKeySuffix returns an empty suffix and the key
     * is just mMark.
     */
    public IConfigs mIConfigs = new UserIdConfig();

    public static Config config() {
        return Config.getInstance(ArkValue.gContext);
    }

    /**
     * 默认使用 UserIdConfig 提供 config Key 后缀
     *
     * @param defaultValue 默认值
     * @param mark         key
     */
    public Configs(T defaultValue, String mark) {
        this.mMark = mark;
        this.mDefaultValue = defaultValue;
        // Construction still completes; get then always returns null, and reset returns false.
        if (defaultValue == null) {
            BaseApi.crashIfDebug("Configs Configs_default_null:" + this);
        }
    }

    public Configs(T defaultValue, String mark, IConfigs iConfigs) {

        this.mMark = mark;
        this.mDefaultValue = defaultValue;
        this.mIConfigs = iConfigs;
        if (defaultValue == null) {
            BaseApi.crashIfDebug("Configs Configs_default_null:" + this);
        }
    }

    // 支持 String、Boolean、Integer、Long、Float
    public synchronized <T> T get() {
        if (mDefaultValue == null) {
            return null;
        }
        // The method's own T shadows the class T, so the result is cast to the default value's
        // runtime class. For example, with default 5, mark "vol" and suffix "_42", it reads
        // getInt("vol_42", 5).
        Class<T> cls = (Class<T>) mDefaultValue.getClass();
        T ttt = null;
        if (mDefaultValue instanceof String) {
            ttt = cls.cast(config().getString(mMark + getKeySuffix(), (String) mDefaultValue));
        } else if (mDefaultValue instanceof Boolean) {
            ttt = cls.cast(config().getBoolean(mMark + getKeySuffix(), (Boolean) mDefaultValue));
        } else if (mDefaultValue instanceof Integer) {
            ttt = cls.cast(config().getInt(mMark + getKeySuffix(), (Integer) mDefaultValue));
        } else if (mDefaultValue instanceof Long) {
            ttt = cls.cast(config().getLong(mMark + getKeySuffix(), (Long) mDefaultValue));
        } else if (mDefaultValue instanceof Float) {
            ttt = cls.cast(config().getFloat(mMark + getKeySuffix(), (Float) mDefaultValue));
        } else {
            // 未知类型会走到这里
            BaseApi.crashIfDebug("Configs get_not_type:" + this + " mDefaultValue: " + mDefaultValue);
            // An unsupported type returns the default without reading storage.
            ttt = cls.cast(mDefaultValue);
        }
        return ttt;
    }

    public String getKeySuffix() {
        return mIConfigs != null ? mIConfigs.getKeySuffix() : "";
    }

    public boolean reset() {
        // Writes the default under the current key; with a null default, nothing is written and
        // false is returned.
        return set(mDefaultValue);
    }

    public synchronized boolean set(T t) {
        // The runtime type of t picks the setter; a null t falls through to the else branch.
        if (t instanceof String) {
            config().setString(mMark + getKeySuffix(), (String) t);
        } else if (t instanceof Boolean) {
            config().setBoolean(mMark + getKeySuffix(), (Boolean) t);
        } else if (t instanceof Integer) {
            config().setInt(mMark + getKeySuffix(), (Integer) t);
        } else if (t instanceof Long) {
            config().setLong(mMark + getKeySuffix(), (Long) t);
        } else if (t instanceof Float) {
            config().setFloat(mMark + getKeySuffix(), (Float) t);
        } else {
            // 未知类型会走到这里
            BaseApi.crashIfDebug("Configs set_not_type:" + this + " value: " + t);
            // Nothing is stored for an unsupported type or null.
            return false;
        }
        return true;
    }
}
