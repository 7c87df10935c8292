/*
 * Builds prop-receiver anchors from a StrollObject and posts a send-props-page event on the
 * ArkUtils bus.
 */
package com.duowan.kiwi.poke.impl.ktx

import com.duowan.ark.ArkUtils
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.poke.impl.data.StrollObject
import com.duowan.kiwi.props.api.bean.PropAnchors
import com.duowan.kiwi.props.api.events.PropsEvents

/**
 * The anchors hold only this object's uid, and the flag is 1 for a guest and 0 otherwise.
 */
fun StrollObject.propAnchors() =
    PropAnchors(
        longArrayOf(uid),
        so(isGuest) { 1 } ?: 0,
        false,
    )

fun sendPropsPage(
    itemType: Int,
    ppNumber: Int = 1,
    fromType: Int = 0,
    sendFrom: String = "poke",
    receiver: PropAnchors? = null,
    mapParam: Map<String, String>? = null,
) {
    // The arguments are passed through to SendPropsPage unchanged, and a null receiver is passed
    // on as null.
    ArkUtils.send(
        PropsEvents.SendPropsPage(
            receiver,
            itemType,
            ppNumber,
            fromType,
            sendFrom,
            mapParam,
        ),
    )
}

/**
 * This overload's receiver defaults to the anchors built from strollObject, though an explicit
 * receiver overrides it.
 */
fun sendPropsPage(
    strollObject: StrollObject,
    itemType: Int,
    ppNumber: Int = 1,
    fromType: Int = 0,
    sendFrom: String = "poke",
    receiver: PropAnchors? = strollObject.propAnchors(),
    mapParam: Map<String, String>? = null,
) {
    ArkUtils.send(
        PropsEvents.SendPropsPage(
            receiver,
            itemType,
            ppNumber,
            fromType,
            sendFrom,
            mapParam,
        ),
    )
}
