package com.duowan.ark.preference;

import com.dallevex.mtp.utils.Config;

/**
 * Stand-in for the ark framework's LongPreference (com.duowan.ark.preference), an in-house
 * library no registry serves: a long kept under a mark in the app's Config.
 */
public class LongPreference extends Preference<Long> {

    public LongPreference(Long defaultValue, String mark) {
        super(defaultValue, mark);
    }

    @Override
    public Long getConfigValue(Config config, String mark, Long defaultValue) {
        return config.getLong(mark, defaultValue);
    }

    @Override
    public void updateConfig(Config config, String mark, Long value) {
        config.setLong(mark, value);
    }
}
