/*
 * Drives an on-screen inspector panel that shows the node path, props, margins, padding, size and
 * screen position of a selected view. updateInterface finds the window's content view and builds a
 * data map through processBindedData. It then loads the panel's node context once through the
 * registered LoadNodeContextListener, attaches it and binds the data and state. The template calls
 * back into close and selectView, and turnOffDebugInspector detaches and disposes the panel.
 * mCurrNodes keeps the path from the last fresh selection so that later index-based selections can
 * reuse it.
 */
package com.dallevex.lizard.devtools

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import app.core.MapUtils
import com.dallevex.lizard.component.manager.LZComponent
import com.dallevex.lizard.component.manager.LZRootView
import com.dallevex.lizard.nodemanager.ILZNodeContextDelegate
import com.dallevex.lizard.nodemanager.LZNode
import com.dallevex.lizard.nodemanager.LZNodeContext
import com.dallevex.lizard.nodemanager.LZRootNode
import com.dallevex.lizard.type.operation.function.BaseLZFunction
import com.dallevex.lizard.utils.PixelUtil

import kotlin.LazyThreadSafetyMode
import kotlin.math.roundToInt

class LZDebugInspector : ILZNodeContextDelegate {
    companion object {
        /**
         * Template address passed to the listener when the panel's context is first created.
         */
        const val TPL_URL =
            "?_name=LZDebugInspector&_ver=9&_url=https%3A%2F%2Fstatic.example%2Flizard%2FLZDebugInspector%2F9%2FLZDebugInspector.android.lzc&_md5=edf3a748c310dde2b39008e8909314ff"

        /**
         * Single shared inspector created on first access; synchronized lazy initialization stops
         * concurrent first calls from creating two instances.
         */
        val instance: LZDebugInspector by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LZDebugInspector() }
    }

    /**
     * Set by turnOnDebugInspector, cleared by turnOffDebugInspector, and exposed read-only as
     * isSwitch.
     */
    private var mSwitch = false
    private var mLoadNodeContextListener:LoadNodeContextListener? = null
    /**
     * Panel context, created once in updateInterface and kept until turnOffDebugInspector disposes
     * it.
     */
    private var mNodeContext: LZNodeContext? = null

    val isSwitch: Boolean
        get() = mSwitch

    /**
     * Path from the selected node up to the root, leaf first, with the LZRootNode itself excluded.
     */
    var mCurrNodes: MutableList<LZNode>? = null

    fun setLoadNodeContextListener(loadNodeContextListener: LoadNodeContextListener) {
        mLoadNodeContextListener = loadNodeContextListener
    }

    /**
     * With selectedIndex -1 this records a fresh path from node; any other index reuses the stored
     * path and shows the props of that entry. A null node yields only isTop false and no
     * curSelectIndex.
     */
    private fun processBindedData(node: LZNode?, selectedIndex: Int = -1): Map<String, Any?> {
        val data = mutableMapOf<String, Any?>()
        data["isTop"] = false
        if (node == null) {
            return mapOf("data" to data)
        }
        if (selectedIndex == -1) {
            mCurrNodes = ArrayList()
            var tmp: LZNode = node
            // Each non-root node on the way up must have mSuperNode set, or the !! throws.
            while (tmp !is LZRootNode) {
                mCurrNodes?.add(tmp)
                tmp = tmp.mSuperNode!!
            }
        }
        if (mCurrNodes == null) {
            return mapOf("data" to data)
        }

        // Reversed so the list starts at the root end; a node whose __autoConvert prop is 1 gets a
        // (View) suffix, and a missing prop counts as 0.
        data["nodeInfos"] = mCurrNodes?.reversed()?.map {
            val autoConvert = MapUtils.get(it.props, "__autoConvert", 0)
            mapOf(
                "nodeName" to if ((autoConvert as Number).toInt() == 1) (it).mName + "(View)" else (it).mName,
                "nodeId" to (it).mNodeId,
                "node" to it
            )
        }

        val selectedNode = if (selectedIndex != -1) {
            // The index counts from the root end of the displayed list; e.g. with 4 stored nodes,
            // index 0 maps to stored position 3, the node nearest the root.
            mCurrNodes!![mCurrNodes!!.size - selectedIndex - 1]
        } else {
            node
        }

        data["props"] = selectedNode.props?.map {
            mapOf(
                "key" to it.key,
                "value" to it.value
            )
        } ?: mutableListOf<Any>()
        // Margin, padding, size and origin are taken from node, not from the entry chosen by
        // index.
        data["margin"] = getMarginFromNodeDp(node)
        data["padding"] = getPaddingFromNodeDp(node)
        val view = node.component.view
        data["size"] = mapOf(
            "width" to (view?.width ?: 0),
            "height" to (view?.height ?: 0)
        )
        val loc = intArrayOf(0, 0)
        view?.getLocationOnScreen(loc)
        data["origin"] = mapOf(
            "x" to loc[0],
            "y" to loc[1]
        )
        // isTop becomes true when the view's top lies below mid-screen, e.g. y 1500 with a screen
        // height of 2400.
        if (loc[1] > PixelUtil.getScreenHeight() / 2f) {
            data["isTop"] = true
        }
        return mapOf(
            "data" to data,
            "curSelectIndex" to if (selectedIndex == -1) mCurrNodes!!.size - 1 else selectedIndex
        )
    }

    private fun turnOffDebugInspector(context: Context) {
        mSwitch = false
        // The panel is removed from its parent before the context is disposed; a synchronous local
        // broadcast then asks receivers to clear any overlay.
        mNodeContext?.rootView()?.apply {
            if (parent is ViewGroup) {
                (parent as ViewGroup).removeView(this)
            }
        }
        mNodeContext?.dispose()
        mNodeContext = null
        LocalBroadcastManager.getInstance(context).sendBroadcastSync(Intent("clearDebugOverlay"))
    }

    // Edges: 0 left, 1 top, 2 right, 3 bottom
    private fun getMarginFromNodeDp(node: LZNode): Rect {
        // Each edge is rounded to whole pixels before px2dp and the dp result is rounded again;
        // e.g. 10.6 becomes 11 before conversion.
        with(node.mShadowView) {
            return Rect(
                PixelUtil.px2dp(this.getMargin(0).roundToInt()).roundToInt(),
                PixelUtil.px2dp(this.getMargin(1).roundToInt()).roundToInt(),
                PixelUtil.px2dp(this.getMargin(2).roundToInt()).roundToInt(),
                PixelUtil.px2dp(this.getMargin(3).roundToInt()).roundToInt()
            )
        }
    }

    private fun getPaddingFromNodeDp(node: LZNode): Rect {
        with(node.mShadowView) {
            return Rect(
                PixelUtil.px2dp(this.getPadding(0).roundToInt()).roundToInt(),
                PixelUtil.px2dp(this.getPadding(1).roundToInt()).roundToInt(),
                PixelUtil.px2dp(this.getPadding(2).roundToInt()).roundToInt(),
                PixelUtil.px2dp(this.getPadding(3).roundToInt()).roundToInt()
            )
        }
    }

    /**
     * Raw edges truncated toward zero, with no dp conversion.
     */
    fun getMarginFromNode(node: LZNode): Rect { 
        with(node.mShadowView) {
            return Rect(
                this.getMargin(0).toInt(),
                this.getMargin(1).toInt(),
                this.getMargin(2).toInt(),
                this.getMargin(3).toInt()
            )
        }
    }

    fun getPaddingFromNode(node: LZNode): Rect { 
        with(node.mShadowView) {
            return Rect(
                this.getPadding(0).toInt(),
                this.getPadding(1).toInt(),
                this.getPadding(2).toInt(),
                this.getPadding(3).toInt()
            )
        }
    }

    fun close(data: Any?, context: LZNodeContext, component: LZComponent<*>) {
        turnOffDebugInspector(context.context)
    }

    fun selectView(data: Any?, context: LZNodeContext, component: LZComponent<*>) {
        if (data is Map<*, *>) {
            // Expects the node object that the panel received in nodeInfos; selectedIndex defaults
            // to -1 when it is absent.
            val node: LZNode = MapUtils.get(data as Map<Any?, Any?>, "node", null) as LZNode
            val selectedIndex: Int = (MapUtils.get(data as Map<Any?, Any?>, "selectedIndex", -1) as Number).toInt()
            // The hit goes through the node's own root view, which must be an LZRootView or the
            // cast throws.
            val rootView = node.mLZNodeContext.rootNode.component.view as LZRootView
            rootView.hitNode(node, selectedIndex)
        }
    }

    fun turnOnDebugInspector(view: View) {
        mSwitch = true
        updateInterface(view.context, null, view)
    }

    @JvmOverloads
    fun updateInterface(context: Context, node: LZNode?, view: View? = null, selectedIndex: Int = -1) {
        // Uses the content view of the node's window and falls back to that of the passed view; if
        // neither is found, the method returns without doing anything.
        val compector = (node?.component?.view?.rootView)?.findViewById<ViewGroup>(android.R.id.content) ?:
            (view?.rootView?.findViewById<ViewGroup>(android.R.id.content) ?: return)

        val pair = processBindedData(node, selectedIndex)
        val bindData = pair["data"]
        val curSelectIndex = (pair as MutableMap<String, Any?>)["curSelectIndex"]

        if (null == mNodeContext) {
            //update tpl
            mNodeContext = mLoadNodeContextListener?.loadContext(context, TPL_URL, this)
            mNodeContext?.setInspectorView(true)
        }

        // Attaches only when the target content view differs from the panel's current parent.
        if ((mNodeContext?.rootView()?.parent) != compector) {
            mNodeContext?.attachToParent(compector)
        }

        // curSelectIndex falls back to 0 when the data map has none, as for a null node.
        mNodeContext?.bindData(bindData, mapOf("curSelectIndex" to (curSelectIndex ?: 0)))

        // hasSelectedLayout tells the panel whether a node was passed.
        mNodeContext?.setState(mapOf("hasSelectedLayout" to (node != null)))
    }

    interface LoadNodeContextListener {
        /**
         * The host builds the panel's context from the template address and passes this inspector
         * as the delegate.
         */
        fun loadContext(context:Context, url:String, ilzNodeContextDelegate: ILZNodeContextDelegate): LZNodeContext
    }

    /**
     * These delegate hooks return null, so the panel gets no locale, custom global functions or
     * global variables.
     */
    override fun defaultLocaleID(): String? {
        return null
    }

    override fun localeID(): String? {
        return null
    }

    override fun customGlobalFunctions(): List<Class<out BaseLZFunction>?>? {
        return null
    }

    override fun customGlobalVariables(): Map<String, Any?>? {
        return null
    }
}
