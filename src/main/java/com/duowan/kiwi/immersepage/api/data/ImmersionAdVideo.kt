/*
 * Mutable pair of AdInfo and ImmersionVideoAd, both nullable and null by default.
 */
package com.duowan.kiwi.immersepage.api.data

import com.duowan.HUYA.AdInfo
import com.duowan.HUYA.ImmersionVideoAd

data class ImmersionAdVideo(
    var adInfo: AdInfo? = null,
    var immersionVideoAd: ImmersionVideoAd? = null
)
