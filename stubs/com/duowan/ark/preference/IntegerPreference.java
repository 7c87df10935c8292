package com.duowan.ark.preference;

import com.dallevex.mtp.utils.Config;

/**
 * Stand-in for the ark framework's IntegerPreference (com.duowan.ark.preference), an in-house
 * library no registry serves: an int kept under a mark in the app's Config.
 */
public class IntegerPreference extends Preference<Integer> {

    public IntegerPreference(Integer defaultValue, String mark) {
        super(defaultValue, mark);
    }

    @Override
    public Integer getConfigValue(Config config, String mark, Integer defaultValue) {
        return config.getInt(mark, defaultValue);
    }

    @Override
    public void updateConfig(Config config, String mark, Integer value) {
        config.setInt(mark, value);
    }
}
