/*
 * Bundles a popup fragment, its MiniAppInfo and a pair of an ActCommEnt with an Int into one
 * holder; all three fields are mutable and exposed to Java as plain fields.
 */
package com.duowan.kiwi.hybrid.base.miniapp

import com.duowan.HUYA.ActCommEnt
import com.dallevex.oak.miniapp.MiniAppInfo
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment

import kotlin.Pair

class HYExtRightTopWindowModeEvent(@JvmField var mPopupFragment: MiniAppPopupFragment,
                                   @JvmField var miniAppInfo: MiniAppInfo,
                                   @JvmField var data: Pair<ActCommEnt, Int>)
