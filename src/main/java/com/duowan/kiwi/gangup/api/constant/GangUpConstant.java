/*
 * String keys shared by the gang-up feature: a config key for the reboot switch and keys for
 * screen type, presenter uid, source type and whether a reboot is needed.
 */
package com.duowan.kiwi.gangup.api.constant;

public class GangUpConstant {

    public static final String CONFIG_KEY_GANG_UP_REBOOT_ENABLE = "config_key_gang_up_reboot_enable" ;

    public static final String KEY_GANGUP_SCREEN_TYPE = "gangup_screen_type" ;
    public static final String KEY_GANGUP_PRESENTER_UID = "gangup_presenter_uid" ;
    public static final String KEY_GANGUP_SOURCE_TYPE = "gangup_source_type" ;

    public static final String KEY_GANGUP_NEED_REBOOT = "gangup_need_reboot";

}
