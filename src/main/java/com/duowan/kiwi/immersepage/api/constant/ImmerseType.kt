/*
 * Lists the immersive play modes and converts them to and from integer codes: Default is 0,
 * SingleTab is 1 and LandscapePlay is 2.
 */
package com.duowan.kiwi.immersepage.api.constant

import java.io.Serializable

enum class ImmerseType : Serializable{
    /**
     * 正常
     */
    Default,

    /**
     * 仅根据传参播放
     */
    SingleTab,

    /**
     * 横版
     */
    LandscapePlay;

    companion object {
        /**
         * Any integer other than 1 or 2, such as 0, 3 or -1, maps to Default, which
         * toImmerseTypeInt then returns as 0.
         */
        fun toImmerseType(immerseType: Int): ImmerseType {
            return when (immerseType) {
                1 -> SingleTab
                2 -> LandscapePlay
                else -> Default
            }
        }

        fun toImmerseTypeInt(immerseType: ImmerseType): Int {
            return when (immerseType) {
                SingleTab -> 1
                LandscapePlay -> 2
                else -> 0
            }
        }
    }
}
