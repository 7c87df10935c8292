/*
 * Wraps one GeneralGameNotice as a marquee item; createView builds a LiveRoomMarqueeItemView bound
 * to it and yields null when binding fails.
 */
package com.duowan.kiwi.anchorlabel.impl.marquee

import android.content.Context
import androidx.annotation.NonNull
import com.duowan.HUYA.GeneralGameNotice
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView

class LiveRoomMarqueeItem(@NonNull private val mMarqueeData: GeneralGameNotice) : IMarqueeItem {
    override fun createView(@NonNull context: Context): IMarqueeItemView? {
        return LiveRoomMarqueeItemView(context).with(mMarqueeData)
    }
}
