package com.duowan.pitaya.game.media.interact.bitrate

import android.content.Context
import com.duowan.pitaya.game.media.interact.HasPriority
import com.duowan.pitaya.game.room.GameRoom

/**
 * 拦截清晰度面板的打开
 */
interface BitratePanelInterceptor : HasPriority<BitratePanelInterceptor> {

    /**
     * 返回true表示拦截，面板不再打开
     */
    fun intercept(context: Context, room: GameRoom): Boolean
}
