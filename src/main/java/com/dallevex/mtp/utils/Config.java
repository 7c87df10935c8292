package com.dallevex.mtp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按文件名缓存的键值配置，存储实现由 init 注入（默认用系统 SharedPreferences）
 */
public class Config {

    public interface IConfig {
        SharedPreferences getSpImpl(Context context, String name, boolean multiProcess);
    }

    public static final String DEFAULT_NAME = "Config";

    public static IConfig sConfigImpl;

    public static final Map<String, Config> sInstances = new ConcurrentHashMap<>();

    public final SharedPreferences mSp;

    public Config(SharedPreferences sp) {
        mSp = sp;
    }

    /**
     * 只影响之后首次打开的文件，已缓存的实例及其取值保留
     */
    public static void init(Context context, IConfig config) {
        sConfigImpl = config;
    }

    public static Config getInstance(Context context) {
        return getInstance(context, DEFAULT_NAME);
    }

    /**
     * 丢弃缓存的实例，下次 getInstance 重新打开
     */
    public static void clearConfigMap() {
        sInstances.clear();
    }

    public static Config getInstance(Context context, String name) {
        return getInstance(context, name, false);
    }

    /**
     * multiProcess 交给 IConfig 打开跨进程的 SharedPreferences；实例按 name 缓存，首次打开时的取值生效
     */
    public static Config getInstance(Context context, String name, boolean multiProcess) {
        Config config = sInstances.get(name);
        if (config == null) {
            synchronized (sInstances) {
                config = sInstances.get(name);
                if (config == null) {
                    SharedPreferences sp = sConfigImpl != null ? sConfigImpl.getSpImpl(context, name, multiProcess)
                            : context.getSharedPreferences(name, Context.MODE_PRIVATE);
                    config = new Config(sp);
                    sInstances.put(name, config);
                }
            }
        }
        return config;
    }

    public boolean contains(String key) {
        return mSp.contains(key);
    }

    public boolean getBoolean(String key, boolean def) {
        return mSp.getBoolean(key, def);
    }

    public void setBoolean(String key, boolean value) {
        mSp.edit().putBoolean(key, value).apply();
    }

    public void setBooleanSync(String key, boolean value) {
        mSp.edit().putBoolean(key, value).commit();
    }

    public void setBooleanAsync(String key, boolean value) {
        setBoolean(key, value);
    }

    public String getString(String key, String def) {
        return mSp.getString(key, def);
    }

    public void setString(String key, String value) {
        mSp.edit().putString(key, value).apply();
    }

    public void setStringAsync(String key, String value) {
        setString(key, value);
    }

    public int getInt(String key, int def) {
        return mSp.getInt(key, def);
    }

    public void setInt(String key, int value) {
        mSp.edit().putInt(key, value).apply();
    }

    public void setIntAsync(String key, int value) {
        setInt(key, value);
    }

    public long getLong(String key, long def) {
        return mSp.getLong(key, def);
    }

    public void setLong(String key, long value) {
        mSp.edit().putLong(key, value).apply();
    }

    public void setLongAsync(String key, long value) {
        setLong(key, value);
    }

    public float getFloat(String key, float def) {
        return mSp.getFloat(key, def);
    }

    public void setFloat(String key, float value) {
        mSp.edit().putFloat(key, value).apply();
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return mSp.getStringSet(key, def);
    }

    public void setStringSet(String key, Set<String> value) {
        mSp.edit().putStringSet(key, value).apply();
    }

    public void remove(String key) {
        mSp.edit().remove(key).apply();
    }

    public void clearAllSync() {
        mSp.edit().clear().commit();
    }
}
