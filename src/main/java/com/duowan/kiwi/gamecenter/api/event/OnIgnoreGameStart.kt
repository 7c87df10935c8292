package com.duowan.kiwi.gamecenter.api.event

import com.duowan.GameCenter.GameUpdatePushInfo

/**
 * 忽略后启动 游戏。
 */
data class OnIgnoreGameStart(val upgradeInfo: GameUpdatePushInfo?)
