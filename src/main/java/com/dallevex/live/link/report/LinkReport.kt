/*
 * Holds a single compile-time tag constant, LM, for link reports.
 */
package com.dallevex.live.link.report

object LinkReport {

    /**
     * 连麦
     */
    const val LIVE_TAG_LINK = "LM"
}
