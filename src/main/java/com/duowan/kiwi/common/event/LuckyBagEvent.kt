/*
 * Outer class whose sole member is a nested event class with one property.
 */
package com.duowan.kiwi.common.event

class LuckyBagEvent {
    class OpenLuckyBagMiniApp{
        val extUuid: String? = ""
    }
}
