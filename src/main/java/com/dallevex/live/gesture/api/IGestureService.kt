/*
 * Contract for showing the gesture panel, reporting its use, and applying gestures to a beauty
 * stream.
 */
package com.dallevex.live.gesture.api

import android.content.Context

import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.gesture.event.AiGestureEvent

import java.util.concurrent.ConcurrentHashMap

interface IGestureService {
    fun showGestureMagicPanel(context: Context, dismissListener: IGestureDismissListener?)

    fun useGestureMagicReport()

    /**
     * The map is keyed by gesture name and holds gesture paths; it belongs to the caller, so it
     * persists across calls.
     */
    fun setAiGesture(stream: IBeautyStream?, setAiGesturePath: AiGestureEvent.GestureInfoEvent, cacheAiGesturePathBeanMap: ConcurrentHashMap<String, String>)

    fun setLastAIGestures(iBeautyStream: IBeautyStream?, cacheAiGesturePathBeanMap: ConcurrentHashMap<String, String>, pauseAIGesture: Boolean)
}
