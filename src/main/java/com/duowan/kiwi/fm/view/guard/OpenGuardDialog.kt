/*
 * Bottom-anchored dialog that shows guard actions for a radio room, switching between a high-guard
 * panel and a default panel. The tabs built in onViewCreated decide which panel initView fills:
 * tab 0 means high guard, any other tab means default. The current PrivilegeLevel arrives through
 * a binding registered in onCreate and released in onDestroy. Each update stores guardType and,
 * once the tab layout exists, re-runs initView for the selected tab. Button taps are passed to the
 * caller's callbacks and then dismiss the dialog.
 */
package com.duowan.kiwi.fm.view.guard

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.core.ColorUtils3
import app.core.PrivilegeLevel
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.google.android.material.tabs.TabLayout
import com.dallevex.kiwiui.widget.KiwiText

class OpenGuardDialog : DialogFragment() {

    //绑定的守护状态变化时更新，tabLayout存在时重新initView
    var guardType: PrivilegeLevel = PrivilegeLevel.NO_PRIVILEGE

    /**
     * Index of the tab selected after the tabs are built: 0 opens the high-guard panel, 1 the
     * default panel. An index with no tab selects nothing here, so the panels stay as inflated
     * until a guard update arrives.
     */
    var defaultPosition = 0
    /**
     * Receives the tapped view, whether the high-guard panel was showing, and guardType at tap
     * time.
     */
    var onClickApplySeatBtn: ((View, Boolean,PrivilegeLevel) -> Unit)? = null//申请高级守护/上麦
    var onClickContinueGuardBtn: ((View) -> Unit)? = null//续费守护

    companion object {
        const val TAG = "OpenGuardDialog"
    }

    /**
     * Fills one of the two panels from isHighGuard and the current guardType, and hides the other.
     * It runs again on every tab selection and guard update, so each call sets the texts,
     * visibility and click listeners afresh and replaces the earlier listeners.
     */
    private fun initView(isHighGuard: Boolean) {
        KLog.info(TAG, "initView highGuard = $isHighGuard, guardType = $guardType")
        if (isHighGuard) {
            view!!.findViewById<View>(R.id.guard_open_layout).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.guard_open_default).visibility = View.GONE
            // Only the highest level sees the continue button and the "申请上麦" text. Every other
            // level, NO_PRIVILEGE included, gets the open prompt.
            if (guardType == PrivilegeLevel.HIGH_GUARD_PRIVILEGE) {
                view!!.findViewById<KiwiText>(R.id.continue_guard).visibility = View.VISIBLE
                view!!.findViewById<KiwiText>(R.id.guard_open_text).text = "申请上麦"
                view!!.findViewById<KiwiText>(R.id.guard_open_tip).text = "您已成为主持的高级守护，申请上麦试试吧"
            } else {
                view!!.findViewById<KiwiText>(R.id.continue_guard).visibility = View.GONE
                view!!.findViewById<KiwiText>(R.id.guard_open_text).text = "立即开通"
                view!!.findViewById<KiwiText>(R.id.guard_open_tip).text = "为主持开通守护尊享高级守护专属特权"
            }

            // Set even when the button is hidden, so tapping can only happen at the high-guard
            // level.
            view!!.findViewById<KiwiText>(R.id.continue_guard).setOnClickListener {
                onClickContinueGuardBtn?.invoke(it)
                dismissAllowingStateLoss()
            }
        } else {
            view!!.findViewById<View>(R.id.guard_open_layout).visibility = View.GONE
            view!!.findViewById<View>(R.id.guard_open_default).visibility = View.VISIBLE
            // In the default panel either guard level gets "申请上麦". Every other level gets the
            // reward prompt.
            if (guardType == PrivilegeLevel.GUARD_PRIVILEGE || guardType == PrivilegeLevel.HIGH_GUARD_PRIVILEGE) {
                view!!.findViewById<KiwiText>(R.id.guard_open_text).text = "申请上麦"
                view!!.findViewById<KiwiText>(R.id.guard_open_default_tip).text = "为主持开通守护尊享高级守护专属特权"
            } else {
                view!!.findViewById<KiwiText>(R.id.guard_open_text).text = "立即打赏"
                view!!.findViewById<KiwiText>(R.id.guard_open_default_tip).text = "打赏任意付费礼物即可上麦守护"
            }
        }

        // guard_open_text serves both panels. The isHighGuard passed to the callback is the value
        // this initView call was made with.
        view!!.findViewById<KiwiText>(R.id.guard_open_text).setOnClickListener {
            onClickApplySeatBtn?.invoke(it, isHighGuard,guardType)
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before any view exists. Updates that come before onCreateView only store
        // guardType, because the view lookup below returns null.
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.bindGuardStateInRadioRoom(this,
            object : ViewBinder<OpenGuardDialog, PrivilegeLevel>() {
                override fun bindView(listener: OpenGuardDialog?, level: PrivilegeLevel?): Boolean {
                    KLog.info(TAG, "guardType=$level")
                    guardType = level ?: PrivilegeLevel.NO_PRIVILEGE
                    if (view?.findViewById<TabLayout>(R.id.guard_dialog_tab) != null) {
                        // Takes the panel from the tab that is currently selected, so a guard
                        // change keeps the user's tab.
                        initView(view?.findViewById<TabLayout>(R.id.guard_dialog_tab)!!.selectedTabPosition == 0)
                    }
                    return false
                }
            })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Must be requested before the content view is set, which happens after onCreateView
        // returns.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)

        val window = dialog!!.window
        if (window != null) {
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM  //设置在底部
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT

            window.attributes.windowAnimations = R.style.exp_rank_list_dialog_anim  //设置动画
            window.attributes = layoutParams
        }
        // attachToRoot is false because the DialogFragment places the returned view into the
        // dialog itself.
        val rootView = inflater.inflate(R.layout.layout_talent_guard_open_tip, container, false)

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counterpart of the binding made in onCreate, so no updates reach this fragment after it
        // is destroyed.
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule
            .unbindGuardStateInRadioRoom(this)
    }

    override fun onStart() {
        super.onStart()
        // dimAmount 0 leaves the content behind the dialog undimmed. The null background below
        // lets the inflated layout's own background show at full width.
        dialog!!.window?.run {
            attributes = attributes.apply {
                dimAmount = 0.0f
            }
        }
        dialog!!.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog!!.window?.setBackgroundDrawable(null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = this.view?.findViewById<TabLayout>(R.id.guard_dialog_tab)
        if (tabLayout != null) {
            // Order sets the tab positions: index 0 is the high-guard tab that initView treats as
            // true.
            val tabs = listOf("高级守护", "守护")
            tabs.let {
                for (tab in it) {
                    val tabItem = tabLayout.newTab()
                    val childView =
                        LayoutInflater.from(view.context)
                            .inflate(R.layout.layout_fit_mode_wheat_item, tabLayout, false)
                    childView.findViewById<KiwiText>(R.id.mWheatName)?.let { ktv ->
                        ktv.text = tab
                    }
                    tabItem.customView = childView
                    // The first addTab auto-selects tab 0 before the listener below is attached,
                    // so no selection callback fires for it.
                    tabLayout.addTab(tabItem)
                }
            }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    changeTabStyle(tab, true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    changeTabStyle(tab, false)
                }

                // Treated like a selection so that select() on the already selected tab 0 still
                // styles it and runs initView.
                override fun onTabReselected(tab: TabLayout.Tab) {
                    changeTabStyle(tab, true)
                }

                private fun changeTabStyle(tab: TabLayout.Tab, isSelect: Boolean) {
                    tab.customView?.findViewById<TextView>(R.id.mWheatName)?.setTypeface(if (isSelect) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL))
                    tab.customView?.findViewById<TextView>(R.id.mWheatName)?.setTextColor(if (isSelect) ColorUtils3.getColor(R.color.orange_fa6400) else ColorUtils3.getColor(
                        R.color.color_gray_dark_08
                    ))
                    // The colored indicator shows only when there is more than one tab. A lone tab
                    // has its indicator hidden.
                    if(tabLayout.tabCount > 1) {
                        tab.customView?.findViewById<View>(R.id.indicate_view)?.setBackgroundColor(if (isSelect) Color.parseColor("#FFA900") else Color.TRANSPARENT)
                    } else {
                        tab.customView?.findViewById<View>(R.id.indicate_view)?.visibility = View.GONE
                    }
                    if (isSelect) {
                        initView(tab.position == 0)
                    }
                }
            })

            // Example: with defaultPosition 0 the tab is already selected, so onTabReselected runs
            // initView(true). With defaultPosition 1, tab 0 is unselected and tab 1 is selected,
            // which runs initView(false).
            tabLayout.getTabAt(defaultPosition)?.select()
        }

    }
}
