/*
 * Holds an easter egg message together with a report flag and optional report data.
 */
package com.duowan.kiwi.base.barrage.event

import com.duowan.HUYA.MessageEasterEgg

class EasterEgg(val easterEgg: MessageEasterEgg, val report: Boolean,
                val reportData: String?)
