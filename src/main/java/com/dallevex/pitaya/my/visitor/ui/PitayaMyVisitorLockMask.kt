/*
 * Covers the locked part of a visitor list with a mask that is laid over the row at maskPosition
 * once that row has been laid out. updateView hides the mask, returns if unlocked, then waits for
 * the row, sizes a placeholder and the mask's title and gradient from the row's screen position
 * and height, and shows the mask. It then subscribes to visitor red-dot changes to update the
 * title text, and wires two image clicks to routed pages. The subscription is kept in
 * bindVisitorsChange so the next call can dispose it.
 */
package com.dallevex.pitaya.my.visitor.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Placeholder
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.ui.utils.onSingleClick
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.dallevex.pitaya.my.visitor.model.PitayaMyVisitorRedDot
import com.dallevex.pitaya.my.visitor.statistic.PitayaMyVisitorStatistic
import com.noober.background.view.BLView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlin.math.max

class PitayaMyVisitorLockMask(val fragment: Fragment) {

    companion object {
        /**
         * Evaluates to 2, so the mask aligns with the third layout position.
         */
        @JvmField
        val maskPosition = Math.max(0, 2)
    }

    /**
     * Disposed before each rebind so repeated updateView calls do not stack subscribers.
     */
    @JvmField
    var bindVisitorsChange: Disposable? = null

    /**
     * Requires the view to already have layout params; reassigning them makes the view request a
     * new layout.
     */
    private fun View.setLayoutHeight(height: Int) {
        val layoutParams: ViewGroup.LayoutParams = getLayoutParams()
        layoutParams.height = height
        setLayoutParams(layoutParams)
    }

    // Polls every 10 ms until the item at maskPosition is laid out, giving up after retryTime attempts.
    private fun waitForLayout(recyclerView: RecyclerView, retryTime: Int, callback: (itemView: View) -> Unit) {
        // With 5 retries at 10 ms each, the wait gives up after about 50 ms without calling back,
        // leaving the mask hidden.
        if (retryTime > 0) {
            recyclerView.postDelayed({
                val re = recyclerView.findViewHolderForLayoutPosition(maskPosition)?.itemView
                if (re != null) {
                    callback.invoke(re)
                } else {
                    waitForLayout(recyclerView, retryTime - 1, callback)
                }
            }, 10)
        }
    }

    fun updateView(lockMask: View, recyclerView: RecyclerView, unlock: Boolean) {
        // Hidden first, so both the unlocked case and a failed layout wait end with no mask.
        lockMask.visibility = View.GONE
        if (unlock) {
            return
        }
        waitForLayout(recyclerView, 5) { itemView ->
            if (fragment.isAdded) {
                lockMask.visibility = View.VISIBLE
                val height = itemView.measuredHeight
                val location = IntArray(2)
                itemView.getLocationOnScreen(location)
                val placeholder = lockMask.findViewById<Placeholder>(R.id.visitors_placeholder)
                val statusHeight = ImmersionBar.getStatusBarHeight(fragment)
                val headerDrawerHeight =
                    fragment.view?.findViewById<RelativeLayout>(R.id.header_drawer_layout)?.measuredHeight ?: 0

                // The placeholder pushes the mask content down to the row's top, e.g. row y 600,
                // status bar 60, header 140 gives 400 px.
                placeholder.setLayoutHeight(location[1] - statusHeight - headerDrawerHeight)

                // The title and gradient take the row's height so they cover exactly that row.
                lockMask.findViewById<TextView>(R.id.visitors_mask_title).setLayoutHeight(height)
                lockMask.findViewById<BLView>(R.id.visitors_mask_linear_gradient).setLayoutHeight(height)

                bindVisitorsChange?.dispose()
                // The subscription is tied to the view lifecycle's ON_DESTROY, and results are
                // observed on the main thread because they set view text.
                bindVisitorsChange = LifecycleConvert.bindLifecycle(
                    PitayaMyVisitorRedDot.onChange()
                        .observeOn(AndroidSchedulers.mainThread()),
                    fragment.viewLifecycleOwner,
                    Lifecycle.Event.ON_DESTROY
                )
                    .subscribe {
                        // Four visitors are subtracted and the result is clamped at zero, e.g. 10
                        // gives 6 and 3 gives 0.
                        val visitorCount = max(0, it.iVisitor - 4)
                        val tips = fragment.getString(R.string.visitors_tips, visitorCount)
                        lockMask.findViewById<TextView>(R.id.visitors_mask_title).text = tips
                    }

                lockMask.findViewById<ImageView>(R.id.visitors_mask_bg_way1).onSingleClick {
                    KRouterCore.builderFromString("?hyaction=jumptotab&tabname=home")
                        .navigate(it.context)
                    PitayaMyVisitorStatistic.clickUpgrade()
                }

                lockMask.findViewById<ImageView>(R.id.visitors_mask_bg_way2).onSingleClick {
                    val config = ServiceCenter2.getService(IDynamicConfigModule::class.java)
                    // The flag defaults to false when no config value is set; when true, hideBar=1
                    // is appended as a query parameter.
                    val hideBar = config.getBoolean("key_master_skill_need_hide_bar", false)
                    // The URL is chosen by environment before the hideBar flag is applied.
                    val url = if (ArkValue.isTestEnv()) {
                        "http://test-portal.example/auth_h5/app/test/master.html"
                    } else {
                        "https://portal.example/auth_h5/app/master.html"
                    }
                    KRouterCore.builderFromString(if (hideBar) "${url}?hideBar=1" else url).navigate(it.context)
                    PitayaMyVisitorStatistic.clickBeMaster()
                }
            }
        }
    }
}
