/*
 * Holds one mutable MiniAppPopupFragment reference, exposed to Java as a plain field.
 */
package com.duowan.kiwi.hybrid.base.miniapp

import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment

class HYExtRightTopWindowChange2NormalModeEvent(@JvmField var mPopupFragment: MiniAppPopupFragment)
