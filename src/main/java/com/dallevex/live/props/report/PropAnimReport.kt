/*
 * Declares one string constant, LIVE_TAG_PROP_ANIM, in a singleton object.
 */
package com.dallevex.live.props.report

object PropAnimReport {

    const val LIVE_TAG_PROP_ANIM = "LWDH"
}
