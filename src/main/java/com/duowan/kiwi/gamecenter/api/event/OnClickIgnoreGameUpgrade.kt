package com.duowan.kiwi.gamecenter.api.event

import com.duowan.GameCenter.GameUpdatePushInfo

// 忽略游戏升级事件
data class OnClickIgnoreGameUpgrade(val upgradeInfo: GameUpdatePushInfo?);
