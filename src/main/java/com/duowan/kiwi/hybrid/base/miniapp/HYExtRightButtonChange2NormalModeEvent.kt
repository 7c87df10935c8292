package com.duowan.kiwi.hybrid.base.miniapp

import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment

/**
 *  HYExtRight默认窗
 */
class HYExtRightButtonChange2NormalModeEvent(@JvmField var mPopupFragment: MiniAppPopupFragment)
