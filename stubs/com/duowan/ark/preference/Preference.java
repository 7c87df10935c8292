package com.duowan.ark.preference;

import com.duowan.ark.ArkValue;
import com.dallevex.mtp.utils.Config;

/**
 * Stand-in for the ark framework's Preference (com.duowan.ark.preference), an in-house library no
 * registry serves: one value kept under a mark in the app's default Config; subclasses choose how
 * it is read and written.
 */
public abstract class Preference<T> {

    public final T mDefaultValue;
    public final String mMark;

    public Preference(T defaultValue, String mark) {
        mDefaultValue = defaultValue;
        mMark = mark;
    }

    public abstract T getConfigValue(Config config, String mark, T defaultValue);

    public abstract void updateConfig(Config config, String mark, T value);

    public T get() {
        return getConfigValue(Config.getInstance(ArkValue.gContext), mMark, mDefaultValue);
    }

    public void set(T value) {
        updateConfig(Config.getInstance(ArkValue.gContext), mMark, value);
    }

    /**
     * True while nothing has been stored under the mark, so get() gives the default.
     */
    public boolean isDefault() {
        return !Config.getInstance(ArkValue.gContext).contains(mMark);
    }

    public void reset() {
        set(mDefaultValue);
    }
}
