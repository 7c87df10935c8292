/*
 * Declares two string constants that callers share as keys for dynamic configuration entries.
 */
package com.dallevex.pitaya.home.dynamic;

import com.duowan.auk.NoProguard;

/**
 * 动态配置接口
 */
public interface DynamicConfigInterface extends NoProguard {

    String KEY_HOME_CENTER_DIALOG = "key_home_center_dialog";

    String KEY_HOME_CENTER_ICON_ANIM = "key_home_center_icon_anim";

}
