package com.duowan.auk.asignal;

import android.text.TextUtils;

import com.duowan.auk.asignal.notify.PropertySet;

import java.util.Map;

/**
 * 带名字（mark）的属性：值变化时经 SignalCenter 通知 @IASlot(mark = 名字) 的方法（PropertySet）。
 * 有名字的属性同时接收动态配置，子类在 onConfigGetImpl 中从配置取值。
 */
public class Property<T> implements DynamicConfigProperty.IDynamicConfigCallback {

    public volatile T mValue;
    public final T mDefaultValue;
    public final String mGroup;
    public final String mDynamicMark;

    public Property(T defaultValue) {
        this(defaultValue, "", "");
    }

    public Property(T defaultValue, String dynamicMark) {
        this(defaultValue, "", dynamicMark);
    }

    public Property(T defaultValue, String group, String dynamicMark) {
        mValue = defaultValue;
        mDefaultValue = defaultValue;
        mGroup = group;
        mDynamicMark = dynamicMark;
        if (!TextUtils.isEmpty(dynamicMark)) {
            DynamicConfigProperty.i().addCallback(this);
        }
    }

    public T get() {
        return mValue;
    }

    /**
     * 值有变化时更新并通知
     *
     * @return 值是否有变化
     */
    public boolean set(T value) {
        T old = mValue;
        if (old == value || (old != null && old.equals(value))) {
            return false;
        }
        mValue = value;
        sendNotify(new PropertySet<>(old, value));
        return true;
    }

    /**
     * 不论值是否变化都通知
     */
    public void setAndNotify(T value) {
        T old = mValue;
        mValue = value;
        sendNotify(new PropertySet<>(old, value));
    }

    public void reset() {
        set(mDefaultValue);
    }

    public boolean isDefault() {
        return java.util.Objects.equals(mValue, mDefaultValue);
    }

    public String getDynamicMark() {
        return mDynamicMark;
    }

    public void sendNotify(Object notify) {
        if (!TextUtils.isEmpty(mDynamicMark)) {
            SignalCenter.send(mDynamicMark, notify);
        }
    }

    @Override
    public void onConfigGet(Map<String, String> config, long gameId, boolean fromCache) {
        set(onConfigGetImpl(config, gameId, fromCache));
    }

    /**
     * 从动态配置中取值，默认保持当前值
     */
    public T onConfigGetImpl(Map<String, String> config, long gameId, boolean fromCache) {
        return mValue;
    }
}
