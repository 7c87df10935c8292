/*
 * Groups event types; the nested event exposes a read-only extUuid that has no constructor or
 * setter to change it.
 */
package com.duowan.kiwi.luckybag.api.event

class LuckyBagEvent {

    class OpenLuckyBagMiniApp {
        val extUuid: String? = ""
    }
}
