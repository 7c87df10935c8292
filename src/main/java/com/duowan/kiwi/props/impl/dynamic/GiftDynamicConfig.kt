/*
 * Reads gift-panel and prop-resource download switches from the dynamic config module, with each
 * function looking up the service and its key afresh and falling back to a fixed default.
 * enableGiftSelectionManualExpansion builds on enableGiftPanelStyleV2, so both depend on the same
 * gift_reform value.
 */
package com.duowan.kiwi.props.impl.dynamic

import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import app.core.ServiceCenter2

/**
 * gift_reform 大于 0 时启用礼物面板新样式
 */
fun enableGiftPanelStyleV2(): Boolean {
    // Any positive value enables the new style, so gift_reform 2 turns on both the new style and
    // manual expansion.
    return ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("gift_reform", 0) > 0
}

/**
 * 礼物面板手动展开：未启用新样式，或 gift_reform 为 2
 */
fun enableGiftSelectionManualExpansion(): Boolean {
    // Worked through: gift_reform 0 or below gives true, 1 gives false, 2 gives true, and 3 or
    // above gives false.
    return !enableGiftPanelStyleV2() || ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("gift_reform", 0) == 2
}

fun enableNewUserDownloadPropResExtend(): Boolean {
    return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("enable_new_user_download_prop_res_extend", false)
}

fun enableNotLoginUserDownloadPropResExtend(): Boolean {
    // Unlike the new-user switch above, this one defaults to true.
    return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("enable_not_login_user_download_prop_res_extend", true)
}

fun enableMobileNetDownloadPropResExtend(): Boolean {
    return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("enable_mobile_net_download_prop_res_extend", true)
}

fun getNewInstallNotLoginUserDownloadCdTime(): Int {
    // Falls back to 12, which is twice the logged-in default below.
    return ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("new_install_not_login_user_download_cd_time", 12)
}

fun getNewInstallLoginUserDownloadCdTime(): Int {
    return ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("new_install_login_user_download_cd_time", 6)
}

fun enableNewPropDownloadStrategy(): Boolean {
    return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("enable_new_prop_download_strategy", true)
}

fun enableRemoveInvalidPropRes(): Boolean {
    return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("enable_remove_invalid_prop_res", true)
}

fun enableRemoveOffShelvesGifts(): Boolean {
    // Defaults to false, so this removal stays off unless the key is set.
    return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("off_shelves_delete_switcher", false)
}

fun enableGiftCustomInfoNewJson(): Boolean {
    return ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("enable_gift_custom_info_new_json", true)
}
