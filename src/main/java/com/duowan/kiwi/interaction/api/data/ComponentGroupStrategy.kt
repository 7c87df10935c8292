/*
 * Integer constants for how components are grouped for display.
 */
package com.duowan.kiwi.interaction.api.data

class ComponentGroupStrategy {

    companion object {
        const val NO_GROUP = 0//没有组概念
        const val GROUP_ONLY = 1//唯一组
        const val GROUP_TAKE = 2//取组内的一个 显示
    }
}
