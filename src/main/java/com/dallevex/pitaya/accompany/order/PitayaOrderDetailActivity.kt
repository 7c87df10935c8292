/*
 * Hosts PitayaOrderDetailFragment in a single-fragment activity that is reached through its router
 * path, and gives it a custom action bar and a white status bar. initFragment builds the fragment
 * from the intent's extras. initActionBar replaces the default bar with an inflated layout that
 * holds a back button, a title and an optional link. onStart reapplies the light status bar each
 * time the activity becomes visible.
 */
package com.dallevex.pitaya.accompany.order

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.fragment.app.Fragment
import com.duowan.HUYA.GetAccompanyVipLevelPrivilegeRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.ui.BaseSingleFragmentActivity
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.accompany.impl.order.CTActionProxy
import com.duowan.kiwi.base.share.biz.api.utils.ShareUtils
import com.duowan.kiwi.common.helper.RouterHelper
import com.dallevex.mtp.utils.DensityUtil
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "accompanyPitaya/orderDetailPitaya")
class PitayaOrderDetailActivity : BaseSingleFragmentActivity() {
    override fun getFragmentTag(): String {
        return PitayaOrderDetailFragment::class.java.name
    }

    override fun initFragment(data: Intent): Fragment {
        return Fragment.instantiate(
            this,
            PitayaOrderDetailFragment::class.java.name,
            data.extras
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The title extra is added before super.onCreate runs, so it is already in the intent
        // while the base class creates the screen.
        intent.putExtra("title", "组队详情")
        super.onCreate(savedInstanceState)
    }


    override fun initActionBar() {
        supportActionBar?.apply {
            // A value of zero under this mask clears the logo, home-as-up, show-home and title
            // options, which leaves the bar to the custom view set below.
            setDisplayOptions(
                0,
                ActionBar.DISPLAY_USE_LOGO or ActionBar.DISPLAY_HOME_AS_UP or ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_SHOW_TITLE
            )
        }
        val view = layoutInflater.inflate(R.layout.combat_member, null)
        view.findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
        // The link button becomes visible only when the response carries a non-blank action URL.
        // Errors are ignored, so the button keeps the state it has in the layout. The view change
        // is posted to the main thread because the callback does not say which thread it arrives
        // on.
        CTActionProxy.acGetVipServicePrivilege(object :
            DataCallback<GetAccompanyVipLevelPrivilegeRsp>() {
            override fun onResponse(rsp: GetAccompanyVipLevelPrivilegeRsp?, extra: Any?) {
                ThreadUtils.runOnMainThread {
                    val moreUrl = rsp?.tPrivilege?.sServiceActionUrl
                    if (moreUrl != null && moreUrl.isNotBlank()) {
                        view.findViewById<TextView>(R.id.more).run {
                            visibility = View.VISIBLE
                            setOnClickListener {
                                RouterHelper.web(
                                    this.context,
                                    moreUrl
                                )
                            }
                        }
                    }
                }
            }

            override fun onError(callbackError: CallbackError) {}
        })
        view.findViewById<TextView>(R.id.title).text = "组队详情"
        supportActionBar?.setDisplayShowCustomEnabled(true)
        // The custom view spans the full width and is 45dp high, converted to pixels for the
        // screen's density.
        supportActionBar?.setCustomView(
            view, ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(this, 45f)
            )
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to ShareUtils after the base handling, so share flows started here
        // receive their outcome.
        ShareUtils.onActivityResult(this, requestCode, resultCode, data)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the white bar with dark icons is applied again each time the
        // screen becomes visible.
        updateStatusBarColorForM(false)
    }
    /**
     * 设置6.0状态栏颜色及前景图标颜色
     * 仅适用于6.0以上版本
     *
     * @param isDark true为暗色，false为亮色
     */
    private fun updateStatusBarColorForM(isDark: Boolean) {
        // Below API 23 the method does nothing. When isDark is false, the light-status-bar bit is
        // ORed in, which gives dark icons on the white bar. When isDark is true, the inverted flag
        // masks that bit out. In both cases all other visibility bits keep their values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = window
            //取消设置透明状态栏,使内容不能填充到状态栏，状态栏的颜色根据你设置为主
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            //设置状态栏需要绘制所有背景(FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏颜色
            window.statusBarColor =
                BaseApp.gContext.getColor(if (isDark) android.R.color.black else R.color.white)
            //设置亮色、暗色
            val decorView = window.decorView
            var systemUI = decorView.systemUiVisibility
            systemUI = if (isDark) {
                systemUI and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUI or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            decorView.systemUiVisibility = systemUI
        }
    }
}
