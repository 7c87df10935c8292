/*
 * Shows the prop shop web page in a KiwiWebView with back, close and my-package buttons. The
 * presenter reads the URL from the fragment arguments in onCreate, and onViewCreated loads it
 * after binding the views. Back presses from the activity and taps on the back button both go
 * through clickBackBtn, which walks back through the web history before it closes the activity.
 * The close button stays hidden until the first in-page back step.
 */
package com.duowan.kiwi.hybrid.activity.webview.huyaid

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import app.core.KRouterCore
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment
import com.duowan.kiwi.oakweb.KiwiWebView

class OakPropShopFragment : BaseMvpFragment<OakPropShopPresenter>(),
    IPropShopFragment {

    companion object {
        internal const val TAG = "OakPropShopFragment"
        internal const val MY_PACKAGE_HYACTION =
            "https://m.dallevex.com?hyaction=mypackage"
    }

    private lateinit var mPropShopWeb: KiwiWebView // 商店H5界面
    private lateinit var mBackBtn: ImageView
    private lateinit var mCloseBtn: ImageView
    private lateinit var mMyPackageBtn: TextView

    /**
     * Going back inside the web page reveals the close button, so the user can leave without
     * unwinding the rest of the history; with no history left, or on any exception, the activity
     * finishes.
     */
    private fun clickBackBtn() {
        KLog.info(TAG, "clickBackBtn")
        try {
            if (mPropShopWeb.canGoBack()) {
               mPropShopWeb.goBack()
               setClosButtonVisible(true)
            } else {
               activity?.finish()
            }
            hideSoftInputIfNeed()
        } catch (e: Exception) {
            activity?.finish()
        }
    }

    private fun hideSoftInputIfNeed() {
        // Hides any soft keyboard attached to the web view's window after each back step.
        val inputMgr = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "hideSoftInputIfNeed")
        }
        val rootView = mPropShopWeb
        inputMgr.hideSoftInputFromWindow(rootView.windowToken, 0)
    }

    private fun jumpToMyPackage() {
        // Opens the fixed hyaction URL through the router, using the application context rather
        // than the activity.
        KRouterCore.builderFromString(MY_PACKAGE_HYACTION).start(BaseApp.gContext)
    }

    private fun setClosButtonVisible(visible:Boolean) {
        mCloseBtn.visibility = if(visible) { View.VISIBLE} else {View.GONE}
    }
    override fun clickBack() {
        clickBackBtn()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so openUrl is already filled in when the page is loaded.
        mPresenter.handleArguments(arguments)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mPropShopWeb = findViewById(R.id.prop_shop_web)
        mBackBtn = findViewById(R.id.prop_shop_back)
        mCloseBtn = findViewById(R.id.prop_shop_close)
        mMyPackageBtn = findViewById(R.id.prop_shop_my_package)
        // Stays hidden until clickBackBtn first goes back in the web history.
        setClosButtonVisible(false)
        mPropShopWeb.showProgress(true)
        mPropShopWeb.loadUrl(mPresenter.openUrl)
        mBackBtn.setOnClickListener {
            clickBackBtn()
        }
        mCloseBtn.setOnClickListener {
            activity?.finish()
        }
        mMyPackageBtn.setOnClickListener {
            jumpToMyPackage()
        }
    }

    override fun createPresenter(): OakPropShopPresenter {
        return OakPropShopPresenter(this)
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_prop_sop
    }
}
