package com.duowan.live.settingboard;

/**
 * Empty interface with no preference keys declared.
 */
public interface SettingPreferenceKey {

}
