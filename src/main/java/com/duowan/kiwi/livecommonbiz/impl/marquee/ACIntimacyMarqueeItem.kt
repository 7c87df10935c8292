/*
 * Wraps one intimacy level-upgrade marquee message as a marquee item; each createView call builds
 * a new ACIntimacyMarqueeItemView filled with that message.
 */
package com.duowan.kiwi.livecommonbiz.impl.marquee

import android.content.Context
import com.duowan.HUYA.ACIntimacyLevelUpgradeMarquee
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItemView

class ACIntimacyMarqueeItem(marquee: ACIntimacyLevelUpgradeMarquee): IMarqueeItem {
    @JvmField
    val data: ACIntimacyLevelUpgradeMarquee = marquee

    override fun createView(context: Context): IMarqueeItemView {
        return ACIntimacyMarqueeItemView(context).setupData(data)
    }
}
