/*
 * A float-window item that shows either a mini app popup's content or a web page for
 * actCommEnt.sUrlEnt. With a popup fragment, the fragment's contentContainer is taken from its
 * current parent and placed in this view's popup_fragment_container. resetToNormal moves it back
 * into the fragment's rootContainer, and setContentVisible makes it visible again.
 * HYExtRightTopWindowModeManager creates these views, and the popup's lifecycle listener asks that
 * manager to remove this item.
 */
package com.dallevex.kiwi.hyext.delegate.api

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.duowan.HUYA.ActCommEnt
import com.duowan.kiwi.passage.api.view.floatwindow.AbsFloatWindowItemView
import com.duowan.kiwi.passage.api.view.floatwindow.IFloatWindowContainer
import com.dallevex.oak.miniapp.container.internal.MiniAppPopupFragment

class FloatWindowItemView : AbsFloatWindowItemView {

    /**
     * The two branches are exclusive: a popup fragment selects the popup layout, and a null one
     * selects the web layout.
     */
    constructor(container: IFloatWindowContainer, popupFragment: MiniAppPopupFragment? = null, actCommEnt: ActCommEnt, index: Int) : super(container) {
        this.mPopupFragment = popupFragment
        this.mContainer = container
        this.actCommEnt = actCommEnt
        this.index = index
        if (popupFragment != null){
            // Inflates with the fragment's context and attaches the layout to this view.
            mRootView = LayoutInflater.from(popupFragment.context).inflate(R.layout.hyext_float_window_item_layout, this)
            initView(popupFragment)
        }

        if (popupFragment == null) {
            // Without a fragment the view's own context is used, and the page at sUrlEnt is loaded
            // straight away.
            mRootView = LayoutInflater.from(context).inflate(R.layout.hyext_float_window_web_item_view_layout, this)
            val webView = findViewById<OnlyClickWebView>(R.id.webview)
            initWebView(webView)
            webView.loadUrl(actCommEnt.sUrlEnt)
        }
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    var mRootView: View? = null
    var mPopupFragment: MiniAppPopupFragment? = null
    /**
     * Set only in initView, so addView must be called only on views built with a popup fragment.
     */
    private lateinit var mPopupFragmentContainer: FrameLayout
    var mContainer: IFloatWindowContainer
    var actCommEnt: ActCommEnt
    var index: Int

    private fun initView(popupFragment: MiniAppPopupFragment) {
        mPopupFragmentContainer = findViewById<FrameLayout>(R.id.popup_fragment_container)
        addView(popupFragment)
        // When the fragment's lifecycle callback fires, this item is dropped from its container,
        // the manager's map and the uuid list.
        popupFragment.registerLifecycleListener {
            HYExtRightTopWindowModeManager.instance().removeExtRightTopWindowMode(this)
        }
    }

    /**
     * Makes the web view transparent and non-scrolling, and consumes long presses so no default
     * long-press action runs.
     */
    private fun initWebView(webView: OnlyClickWebView) {
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.isScrollContainer = false
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        webView.setBackgroundColor(0)
        webView.background.alpha = 0
        webView.isLongClickable = false
        webView.setOnLongClickListener { true }
    }

    /**
     * Places the popup at (0, 0) with the right-top window size, then reparents its content into
     * this view. If the content has no ViewGroup parent, nothing is moved. The manager also calls
     * this to re-attach content for a view it already holds.
     */
    fun addView(popupFragment: MiniAppPopupFragment) {
        popupFragment.setPosition(0, 0, false, 0L)
        popupFragment.setSize(HYExtRightTopWindowModeManager.RIGHT_TOP_WINDOW_MODE_WIDTH, HYExtRightTopWindowModeManager.RIGHT_TOP_WINDOW_MODE_HEIGHT)
        if(popupFragment.contentContainer?.parent is ViewGroup){
            (popupFragment.contentContainer?.parent as ViewGroup).removeView(popupFragment.contentContainer)
            mPopupFragmentContainer.addView(popupFragment.contentContainer, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            popupFragment.contentContainer?.visibility = View.VISIBLE
            popupFragment.contentContainer?.alpha = 1f
        }
    }

    //使用悬浮窗后，恢复小程序页面原状态
    fun resetToNormal(){
        mPopupFragment?.apply {
            if (contentContainer?.parent is ViewGroup) {
                (contentContainer?.parent as ViewGroup).removeView(contentContainer)
            }
            // Index 0 makes the content the first child of rootContainer.
            if(contentContainer != null) rootContainer?.addView(contentContainer, 0)
        }
    }

    /**
     * Does nothing when there is no popup fragment or no content container.
     */
    fun setContentVisible() {
        mPopupFragment?.apply {
            if(contentContainer != null){
                contentContainer?.visibility = View.VISIBLE
            }
        }
    }

}
