/*
 * Holds one shared StringProperty named motorcadeExt, reachable statically from Java.
 */
package com.dallevex.live.motorcade

import com.duowan.auk.asignal.StringProperty

object MotorcadeProperties {

    @JvmStatic
    val motorcadeExt = StringProperty("", "motorcadeExt")
}
