/*
 * Yoga layout node for the Lizard view. It lets RN compute the view's size before the native view
 * is measured. The config prop stores the url, data and global variables. The measure function
 * asks a Lizard node context to calculate the content size from them.
 */
package com.duowan.kiwi.hybrid.common.biz.react.views.lizard

import com.facebook.react.bridge.Dynamic
import com.facebook.react.uimanager.LayoutShadowNode
import com.facebook.react.uimanager.annotations.ReactProp
import com.facebook.yoga.YogaMeasureOutput
import com.dallevex.lizard.sdk.context.ILZNodeContext
import com.dallevex.lizard.sdk.manager.LZNodeContextManager
import com.dallevex.lizard.utils.LZSize
import com.dallevex.mtp.utils.FP

@Suppress("UNCHECKED_CAST")
class RNLizardShadowNode : LayoutShadowNode() {
    var mData: Any? = null
    var mGlobalVars: Map<String, Any?>? = null
    var mUrl: String? = null

    @ReactProp(name = "config")
    fun setConfig(config: Dynamic) {
        // The url is resolved with the same rules as the view manager: url first, else "?_name="
        // plus the name.
        val rnConfig = config.asMap()
        mUrl = rnConfig.getString("url")
        if (FP.empty(mUrl)) {
            val name = rnConfig.getString("name")
            if (!FP.empty(name)) {
                mUrl = "?_name=${name}"
            }
        }
        // Without a url, the previous data and global variables are kept.
        if (FP.empty(mUrl)) {
            return
        }
        mData = rnConfig.getMap("data")?.run {
            this.toHashMap()
        }
        mGlobalVars = rnConfig.getMap("globalVariables")?.run {
            this.toHashMap()
        }

        config.recycle()
    }

    var mLZContext: ILZNodeContext? = null

    init {
        // Returns 0 by 0 until a url is known. The node context is created on first measure and
        // reused after that. Yoga's width, height and modes are ignored; the size is calculated
        // within bounds 0 to Double.MAX_VALUE.
        setMeasureFunction { node, width, widthMode, height, heightMode ->
            if (mUrl == null) {
                return@setMeasureFunction YogaMeasureOutput.make(0, 0)
            }
            if (mLZContext == null) {
                mLZContext = LZNodeContextManager.instance().nodeContextWithURL(themedContext, mUrl, null)
            }
            val result =
                mLZContext?.calculateSize(
                    mData,
                    mGlobalVars,
                    LZSize(0.0, 0.0),
                    LZSize(Double.MAX_VALUE, Double.MAX_VALUE)
                )
            // Sizes are truncated by toInt, so 120.7 becomes 120. A null result gives 0.
            YogaMeasureOutput.make(
                result?.mWidth?.toInt() ?: 0,
                result?.mHeight?.toInt() ?: 0
            )
        }
    }
}
