package com.duowan.pitaya.game.media.interact.refresh

import android.content.Context
import com.duowan.pitaya.game.media.interact.HasPriority
import com.duowan.pitaya.game.room.GameRoom

/**
 * 拦截游戏直播流刷新事件
 */
interface MediaRefreshInterceptor: HasPriority<MediaRefreshInterceptor> {

    /**
     * 是否拦截
     */
    fun intercept(context: Context, room: GameRoom): Boolean

}
