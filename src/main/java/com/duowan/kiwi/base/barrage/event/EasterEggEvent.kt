/*
 * Groups event payload types: two wrap an EasterEgg for separate effects, and one wraps a toast
 * notice.
 */
package com.duowan.kiwi.base.barrage.event

import com.duowan.HUYA.MessageEasterEggToastNotice

class EasterEggEvent {

    class EasterEggVapEffect(val easterEgg: EasterEgg)

    class EasterEggFallingEffect(val easterEgg: EasterEgg)

    class EasterEggBarrage(val easterEgg: MessageEasterEggToastNotice)

}
