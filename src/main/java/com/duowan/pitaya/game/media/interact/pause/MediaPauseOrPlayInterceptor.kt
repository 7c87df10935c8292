/*
 * A prioritized hook that is asked on each pause/play click. Returning true consumes the click,
 * and pendingToPlay is true when the click would resume.
 */
package com.duowan.pitaya.game.media.interact.pause

import android.content.Context
import com.duowan.pitaya.game.media.interact.HasPriority
import com.duowan.pitaya.game.room.GameRoom

interface MediaPauseOrPlayInterceptor : HasPriority<MediaPauseOrPlayInterceptor> {

    fun intercept(context: Context, room: GameRoom, pendingToPlay: Boolean): Boolean

}
