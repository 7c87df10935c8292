/*
 * Holds the LIVE_TAG_VIP_STREAM string constant in one shared object.
 */
package com.dallevex.live.noble

object VipStreamReport {
    const val LIVE_TAG_VIP_STREAM = "ZJ"
}
