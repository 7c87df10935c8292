package com.duowan.ark.preference;

import com.dallevex.mtp.utils.Config;

/**
 * Stand-in for the ark framework's BooleanPreference (com.duowan.ark.preference), an in-house
 * library no registry serves: a boolean kept under a mark in the app's Config.
 */
public class BooleanPreference extends Preference<Boolean> {

    public BooleanPreference(Boolean defaultValue, String mark) {
        super(defaultValue, mark);
    }

    @Override
    public Boolean getConfigValue(Config config, String mark, Boolean defaultValue) {
        return config.getBoolean(mark, defaultValue);
    }

    @Override
    public void updateConfig(Config config, String mark, Boolean value) {
        config.setBoolean(mark, value);
    }
}
