package com.duowan.ark.preference;

import com.dallevex.mtp.utils.Config;
import com.google.gson.Gson;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stand-in for the ark framework's JsonPreference (com.duowan.ark.preference), an in-house library
 * no registry serves: the value is kept as JSON. It is made as an anonymous subclass, whose type
 * argument gives the type to read back.
 */
public abstract class JsonPreference<T> extends Preference<T> {

    private static final Gson GSON = new Gson();

    public JsonPreference(T defaultValue, String mark) {
        super(defaultValue, mark);
    }

    private Type valueType() {
        return ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    @Override
    public T getConfigValue(Config config, String mark, T defaultValue) {
        String json = config.getString(mark, "");
        if (json == null || json.isEmpty()) {
            return defaultValue;
        }
        try {
            T value = GSON.fromJson(json, valueType());
            return value == null ? defaultValue : value;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    @Override
    public void updateConfig(Config config, String mark, T value) {
        config.setString(mark, GSON.toJson(value));
    }
}
