/*
 * Hosts ImReportFragment in a single-fragment activity, asks the login component to ensure a login
 * when the activity is constructed, and builds a custom action bar with back, title and confirm
 * views. The confirm view starts disabled and only shows a toast; setConfirmEnable swaps its
 * colour and click handler, and once enabled a tap is forwarded to the fragment's
 * onConfirmClicked.
 */
package com.duowan.kiwi.im.ui

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.core.content.res.ResourcesCompat
import app.core.ServiceCenter2
import com.duowan.biz.ui.BaseSingleFragmentActivity
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.draviria.krouter.annotation.RouterPath

@RouterPath(path = "im/imReport", desc = "私信举报")
class ImReportActivity : BaseSingleFragmentActivity() {
    var mTvConfirm: TextView? = null

    /**
     * Runs during construction, before onCreate and before any view exists.
     */
    init {
        ServiceCenter2.getService(ILoginComponent::class.java).loginEnsureHelper.ensureLogin(this)
    }

    private fun onConfirmClicked() {
        // Forwards only when the hosted fragment is an ImReportFragment; otherwise the tap does
        // nothing.
        val fragment = fragment
        if (fragment is ImReportFragment) {
            (fragment as ImReportFragment).onConfirmClicked()
        }
    }


    override fun initActionBar() {
        val actionBar = supportActionBar ?: return
        // A value of 0 with this mask clears all four flags, so home, title and logo are hidden
        // and only the custom view below shows.
        actionBar.setDisplayOptions(0, ActionBar.DISPLAY_SHOW_HOME or ActionBar.DISPLAY_SHOW_TITLE or ActionBar.DISPLAY_USE_LOGO or ActionBar.DISPLAY_HOME_AS_UP)
        val inflater = layoutInflater
        val v = inflater.inflate(R.layout.im_report_action_bar, null)
        v?.findViewById<View>(R.id.actionbar_back)?.setOnClickListener { finish() }
        mTvConfirm = v?.findViewById<TextView>(R.id.actionbar_confirm)
        // Confirm starts disabled, so the listener set just below is replaced by an identical one
        // here.
        setConfirmEnable(false)
        mTvConfirm?.setOnClickListener {
            ToastUtil.showToastResId(R.string.im_report_confirm_disabled_tip)
        }
        v?.findViewById<TextView>(R.id.actionbar_title)?.setText(R.string.im_report_title)
        actionBar.setDisplayShowCustomEnabled(true)
        actionBar.customView = v
    }

    fun setConfirmEnable(isEnable: Boolean) {
        if (isEnable) {
            val color = ResourcesCompat.getColor(resources, R.color.im_report_confirm_enabled, theme)
            mTvConfirm?.setTextColor(color)
            // Each call replaces the previous listener, so a view holds only the handler of the
            // latest state.
            mTvConfirm?.setOnClickListener { onConfirmClicked() }
        } else {
            val color = ResourcesCompat.getColor(resources, R.color.im_report_confirm_disabled, theme)
            mTvConfirm?.setTextColor(color)
            mTvConfirm?.setOnClickListener { ToastUtil.showToastResId(R.string.im_report_confirm_disabled_tip) }
        }
    }

    override fun initFragment(data: Intent?): ImReportFragment {
        // A null launch Intent is swapped for an empty one, so newInstance never receives null.
        return ImReportFragment.newInstance(data ?: Intent())
    }

    override fun getFragmentTag(): String {
        return TAG
    }

    companion object {
        /**
         * Also used as the fragment tag.
         */
        const val TAG = "ImReportActivity"
    }
}
