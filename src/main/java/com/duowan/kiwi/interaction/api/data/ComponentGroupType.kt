/*
 * Integer constants for which kind of group a component belongs to.
 */
package com.duowan.kiwi.interaction.api.data

class ComponentGroupType {

    companion object {
        const val DEFAULT = 0//默认策略
        const val S_LEVEL = 1//s级组
        const val ACTIVE = 2//活动组
        const val PLATFORM = 3//平台组
    }
}
