/*
 * Hosts a Lizard item inside a React Native screen and acts as its own Lizard delegate, so Lizard
 * calls come back into this view. When Lizard reports a timing name through triggerEventAtTime,
 * the view dispatches a matching direct event to JS through UIManagerModule. Lizard actions go
 * through handleActionWithEvent and reach JS as global device events. For sizing, isSetHeight and
 * isSetWidth record whether JS gave explicit dimensions. onMeasure and requestLayout then call
 * reMeasure, which measures the content and pushes its size back into RN's layout.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.lizard

import android.content.Context
import android.util.AttributeSet
import com.duowan.kiwi.lizard.LZCommonItem
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.UIManagerModule
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegateForRN
import com.dallevex.lizard.type.operation.function.BaseLZFunction

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class HYRNLizardView(context: Context, attributeSet: AttributeSet?) :
    LZCommonItem(context, attributeSet), ILZNodeContextDelegateForRN {
    /**
     * Set by hasSetHeight when the manager receives a height prop. A zero EXACTLY height is
     * accepted only when this is true, and reMeasure then keeps the height EXACTLY.
     */
    var isSetHeight = false
    var isSetWidth = false
    private fun onBindData() {
        // The context must be a ReactContext; the manager creates this view with a
        // ThemedReactContext, so the cast holds there.
        val uiManager =
            (context as ReactContext).getNativeModule(UIManagerModule::class.java)
        // The event carries this view's id as its tag, so JS receives it on the onBindData prop of
        // this specific element.
        uiManager?.eventDispatcher?.dispatchEvent(object : LizardViewEvent(id) {
            /**
             * 获取事件名
             */
            override fun getEventName(): String {
                return LizardViewEvent.EVENT_NAME_ON_BIND_DATA
            }
        })
    }

    private fun onFrameSet() {
        val uiManager =
            (context as ReactContext).getNativeModule(UIManagerModule::class.java)
        uiManager?.eventDispatcher?.dispatchEvent(object : LizardViewEvent(id) {
            /**
             * 获取事件名
             */
            override fun getEventName(): String {
                return LizardViewEvent.EVENT_NAME_ON_FRAME_SET
            }
        })
    }

    private fun onSetState() {
        val uiManager =
            (context as ReactContext).getNativeModule(UIManagerModule::class.java)
        uiManager?.eventDispatcher?.dispatchEvent(object : LizardViewEvent(id) {
            /**
             * 获取事件名
             */
            override fun getEventName(): String {
                return LizardViewEvent.EVENT_NAME_ON_SET_STATE
            }
        })
    }

    override fun bindData(data: Any?, globalVars: Map<String, Any?>?) {
        super.bindData(data, globalVars)
    }

    /**
     * A null event name is dropped. Otherwise the event is emitted globally by name, not to this
     * view's props.
     */
    override fun handleActionWithEvent(event: String?, data: Any?) {
        if (event != null) {
            var sendData = data
            // Maps and lists are converted to native bridge collections so they can cross to JS.
            // Any other value, including null, is emitted unchanged.
            if (data is Map<*, *>)
            {
                sendData = Arguments.makeNativeMap(data as Map<String?, Any?>?)
            }
            else if(data is List<*>)
            {
                sendData = Arguments.makeNativeArray(data as List<Any?>?)
            }
            (context as ReactContext).getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                .emit(event, sendData)
        }
    }

    override fun triggerEventAtTime(time: String?) {
        // Any other time value, including null, is ignored.
        when (time) {
            LizardViewEvent.EVENT_NAME_ON_BIND_DATA -> {
                onBindData()
            }
            LizardViewEvent.EVENT_NAME_ON_FRAME_SET -> {
                onFrameSet()
            }
            LizardViewEvent.EVENT_NAME_ON_SET_STATE -> {
                onSetState()
            }
        }
    }

    override fun customGlobalVariables(): MutableMap<String, Any?>? {
        return null
    }

    override fun customGlobalFunctions(): MutableList<Class<out BaseLZFunction>>? {
        return null
    }

    override fun defaultLocaleID(): String? {
        return null
    }

    override fun localeID(): String? {
        return null
    }

    fun hasSetHeight() {
        isSetHeight = true
    }

    fun hasSetWidth() {
        isSetWidth = true
    }

    override fun init(context: Context) {
        super.init(context)
        // Assigned after super.init so this view becomes the delegate that triggerEventAtTime and
        // handleActionWithEvent are called on.
        mDelegate = this
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var needReMeasure = false
        // Example: a spec of EXACTLY 0 for height with no height prop means RN has no content size
        // yet, so needReMeasure becomes true. If JS did set the height, a 0 is taken as intended.
        if (heightSize == 0 && heightMode == MeasureSpec.EXACTLY && !isSetHeight) {
            needReMeasure = true
        }
        if (widthSize == 0 && widthMode == MeasureSpec.EXACTLY && !isSetWidth) {
            needReMeasure = true
        }
        if (needReMeasure) {
            reMeasure()
        }
    }

    // Re-measures this view and reports the Lizard root view's size to the RN layout.
    fun reMeasure() {
        // Posting queues the work on the UI thread after the current pass, so measuredWidth and
        // measuredHeight hold this pass's results.
        post {
            // Nothing happens while there is no Lizard context or root view. Inside run,
            // unqualified measuredWidth and measuredHeight refer to the root view; this view's own
            // sizes are qualified with this@HYRNLizardView.
            mLZContext?.rootView()?.run {
                // A dimension JS did not set gets AT_MOST so the content can size itself within
                // the current measured size. For example, with measuredWidth 300 and no width
                // prop, the spec is AT_MOST 300. A measured size of 0 gets UNSPECIFIED instead.
                val widthMode = if (isSetWidth) MeasureSpec.EXACTLY else if (this@HYRNLizardView.measuredWidth == 0) MeasureSpec.UNSPECIFIED else MeasureSpec.AT_MOST
                val heightMode = if (isSetHeight) MeasureSpec.EXACTLY else if (this@HYRNLizardView.measuredHeight == 0) MeasureSpec.UNSPECIFIED else MeasureSpec.AT_MOST
                val widthSpec = MeasureSpec.makeMeasureSpec(this@HYRNLizardView.measuredWidth, widthMode)
                val heightSpec = MeasureSpec.makeMeasureSpec(this@HYRNLizardView.measuredHeight, heightMode)
                this@HYRNLizardView.measure(widthSpec, heightSpec)
                // Lays out again at the unchanged bounds so children are placed for the new
                // measurement without moving this view.
                this@HYRNLizardView.layout(
                    this@HYRNLizardView.left,
                    this@HYRNLizardView.top,
                    this@HYRNLizardView.right,
                    this@HYRNLizardView.bottom
                )
                (this@HYRNLizardView.context as ReactContext).runOnNativeModulesQueueThread {
                    val uiManager = (this@HYRNLizardView.context as ReactContext).getNativeModule(UIManagerModule::class.java)
                    if (uiManager != null) {
                        uiManager.updateNodeSize(
                            this@HYRNLizardView.id, measuredWidth, measuredHeight
                        )
                    }
                }
            }
        }
    }

    /**
     * Each layout request, for example from Lizard content changing, also schedules reMeasure, so
     * the new content size reaches RN.
     */
    override fun requestLayout() {
        super.requestLayout()
        reMeasure()
    }
}
