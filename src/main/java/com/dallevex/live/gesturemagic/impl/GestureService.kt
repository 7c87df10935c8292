/*
 * Sends gesture choices to a beauty stream and keeps a caller-owned map from gesture name to path.
 * setAiGesture applies one gesture event and updates that map. setLastAIGestures walks every known
 * gesture and looks up each saved path for the current user and state value. It caches the
 * non-empty paths and reapplies them as disabled unless paused. The panel and report methods hand
 * off to GesturePanel and FeaturesReportApi.
 */
package com.dallevex.live.gesturemagic.impl

import android.content.Context
import android.text.TextUtils

import com.dallevex.live.beauty.base.api.IBeautyStream
import com.dallevex.live.common.api.BaseApi
import com.dallevex.live.common.api.features.FeaturesReportApi
import com.dallevex.live.gesture.api.IGestureDismissListener
import com.dallevex.live.gesture.api.IGestureService
import com.dallevex.live.gesture.event.AiGestureEvent
import com.dallevex.live.service.InitServiceType

import java.util.concurrent.ConcurrentHashMap

import app.core.GestureMagic
import app.core.GesturePanel
import app.core.MagicsStateHolder
import app.core.ScreenLifecycle

@InitServiceType(type = "ASYN")
class GestureService : ScreenLifecycle(), IGestureService {

    override fun setAiGesture(
        stream: IBeautyStream?,
        setAiGesturePath: AiGestureEvent.GestureInfoEvent,
        cacheAiGesturePathBeanMap: ConcurrentHashMap<String, String>
    ) {
        val info = setAiGesturePath.info
        // A null info makes the whole call a no-op.
        if (info != null) {
            // A null stream returns before the map is touched, so the cache is left unchanged for
            // this event.
            stream ?: return
            stream.switchAiDetect()
            stream.setAiGesture(
                GestureMagic.getGestureId(info.name),
                info.path, info.enabled) //联动手势开关, 设置当前手势

            // An enabled gesture is removed from the cache, while a disabled one stores its path;
            // for example, gesture a disabled with path p leaves map[a] = p.
            if (info.enabled) {
                cacheAiGesturePathBeanMap.remove(info.name)
            } else {
                cacheAiGesturePathBeanMap[info.name] = info.path
            }
        }
    }

    override fun setLastAIGestures(
        iBeautyStream: IBeautyStream?,
        cacheAiGesturePathBeanMap: ConcurrentHashMap<String, String>,
        pauseAIGesture: Boolean
    ){

        val ou = MagicsStateHolder.getInstance()
        // The holder's value is converted to Int and passed, together with the user id, to
        // getPathAt to select the saved path.
        val value = ou.value.toInt()
        val currentUid: Long = BaseApi.getUserId().lUid
        for (gestureName in GestureMagic.gestureNames) {
            val gesturePath = GestureMagic.getPathAt(
                gestureName,
                currentUid,
                value
            )
            val gestureId = GestureMagic.getGestureId(gestureName)
            // Null or empty paths are skipped entirely, so they are neither cached nor applied.
            if (!TextUtils.isEmpty(gesturePath)) {
                cacheAiGesturePathBeanMap[gestureName] = gesturePath
                // When paused, paths are cached but not sent to the stream.
                if (!pauseAIGesture) {
                    // Moves on to the next gesture when the stream is null, so later gestures are
                    // still cached.
                    iBeautyStream ?: continue
                    iBeautyStream.setAiGesture(gestureId, gesturePath, false)
                }
            }
        }
    }

    override fun showGestureMagicPanel(
        context: Context,
        dismissListener: IGestureDismissListener?
    ) {
        // The wrapper lets dismissListener be null while the panel still gets a non-null listener.
        GesturePanel.show(context, object : IGestureDismissListener {
            override fun onDismiss() {
                dismissListener?.onDismiss()
            }
        })
    }

    override fun useGestureMagicReport() {
        // No report is sent if the API lookup returns null.
        BaseApi.getApi(FeaturesReportApi::class.java)?.run {
            report("SSMF", false)
        }
    }

}
