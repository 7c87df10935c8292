package com.duowan.ark.preference;

import com.dallevex.mtp.utils.Config;

/**
 * Stand-in for the ark framework's StringPreference (com.duowan.ark.preference), an in-house
 * library no registry serves: a string kept under a mark in the app's Config.
 */
public class StringPreference extends Preference<String> {

    public StringPreference(String defaultValue, String mark) {
        super(defaultValue, mark);
    }

    @Override
    public String getConfigValue(Config config, String mark, String defaultValue) {
        return config.getString(mark, defaultValue);
    }

    @Override
    public void updateConfig(Config config, String mark, String value) {
        config.setString(mark, value);
    }
}
