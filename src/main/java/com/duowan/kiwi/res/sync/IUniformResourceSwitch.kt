/*
 * Declares the switch for the new prop on-wall feature.
 */
package com.duowan.kiwi.res.sync

interface IUniformResourceSwitch {

    /**
     * 新的道具上墙功能是否开启
     */
    fun enablePropsFeature(): Boolean

}
