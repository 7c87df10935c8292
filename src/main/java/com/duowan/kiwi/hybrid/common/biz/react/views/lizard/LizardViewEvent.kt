/*
 * Base class for the direct events HYRNLizardView sends to JS. Each subclass supplies only an
 * event name, and the payload is an empty map.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.lizard

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.events.Event

abstract class LizardViewEvent(viewTag: Int) : Event<LizardViewEvent>(viewTag) {
    /**
     * These names double as the Lizard time values matched in triggerEventAtTime and as the
     * registration names exported by the manager.
     */
    companion object {
        const val EVENT_NAME_ON_BIND_DATA = "onBindData"
        const val EVENT_NAME_ON_SET_STATE = "onSetState"
        const val EVENT_NAME_ON_FRAME_SET = "onFrameSet"
    }

    override fun getEventData(): WritableMap? {
        val args = Arguments.createMap()
        return args
    }
}
