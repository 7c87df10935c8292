/*
 * View callbacks that receive guard state: whether the switch is enabled, with an optional notify
 * flag, plus the guard level and type.
 */
package com.duowan.kiwi.userinfo.base.api.usererinfo.view

interface IGuardInfoView {

    /**
     * 守护开关
     * @param enable
     */
    fun onUserGuardEnable(enable: Boolean)

    /**
     * 守护开关是否显示
     */
    fun onUserGuardEnable(enable: Boolean, notifyChange: Boolean)

    /**
     * 守护等级
     */
    fun onUserGuardLevel(level: Int)

    /**
     * 守护类型
     */
    fun onUserGuardType(type: Int)

}
