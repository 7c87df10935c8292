/*
 * Hosts a two-tab panel that switches between a VIP list and a guard rank list in the child
 * container fl_right_container, with tab headers that show live counts. onViewCreated finds the
 * views, binds the VIP and guard counts from IRankModule, wires the tab clicks and shows the VIP
 * list first. It then registers with ArkUtils so the subscriber methods receive hide and
 * guard-count events. Tapping a tab restyles both headers, swaps the child fragment and moves the
 * underline. Taps outside the count bar go to the listener from setOnMobileVipListListener, which
 * must be set before any click or hide event arrives.
 */
package com.duowan.kiwi.viplist.impl.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.duowan.HUYA.GuardianCountChangedNotice
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.ui.BaseFragment
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.kiwi.ranklist.api.HYLiveRankLisStyle
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent
import com.duowan.kiwi.ranklist.api.IRankModule
import com.duowan.kiwi.ranklist.api.listener.OnVisibleChangedListener
import com.duowan.kiwi.viplist.api.IVipListComponent
import com.duowan.kiwi.viplist.api.event.VipListEvent
import com.duowan.kiwi.viplist.api.frament.IBeautyVipAndGuardListFragment
import com.duowan.kiwi.viplist.api.listener.OnMobileVipListListener
import app.core.ServiceCenter2
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class BeautyVipAndGuardListFragment : BaseFragment(), IBeautyVipAndGuardListFragment {
    lateinit var mVisibleChangedListener: OnVisibleChangedListener

    // 四大布局
    var countLayout: ConstraintLayout? = null
    var vipLayout: ConstraintLayout? = null
    var guardLayout: ConstraintLayout? = null
    var middleView: View? = null

    var vipText: TextView? = null
    var vipCount: TextView? = null
    var guardText: TextView? = null
    var guardCount: TextView? = null
    var vipBottomView: View? = null
    var guardBottomView: View? = null

    /**
     * lateinit, so it must be set through setOnMobileVipListListener before the container is
     * tapped or a HideVipListEvent arrives, or the access throws.
     */
    lateinit var mListener: OnMobileVipListListener

    /**
     * Must run before the count bindings and the click wiring, which reach these fields through
     * safe calls and would do nothing while they are still null.
     */
    private fun findView(container: View) {
        countLayout = container.findViewById(R.id.clyt_count)
        vipLayout = container.findViewById(R.id.clyt_vip)
        guardLayout = container.findViewById(R.id.clyt_guard)
        middleView = container.findViewById(R.id.view_middle)
        vipText = container.findViewById(R.id.tv_vip)
        vipCount = container.findViewById(R.id.tv_vip_count)
        guardText = container.findViewById(R.id.tv_guard)
        guardCount = container.findViewById(R.id.tv_guard_count)
        vipBottomView = container.findViewById(R.id.view_vip_bottom)
        guardBottomView = container.findViewById(R.id.view_guard_bottom)
    }

    private fun initListener(container: View) {
        // A tap on the container's own area, outside any child that has a click handler, counts as
        // an outside click.
        container.setOnClickListener { onViewOutContainerClick(container) }
        // The empty handler makes the count bar consume taps, so they never reach the container's
        // outside-click handler.
        countLayout?.setOnClickListener {} // 只点击
        // 初始化页面状态
        vipText?.setTextColor(resources.getColor(R.color.c_ffffff))
        vipText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // Each tab handler makes its own label white and bold and the other grey and normal, swaps
        // the child fragment, and shows only its own underline.
        vipLayout?.setOnClickListener {
            vipText?.setTextColor(resources.getColor(R.color.c_ffffff))
            vipText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            guardText?.setTextColor(resources.getColor(R.color.c_c5c5c5))
            guardText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            showVipListFragment()
            vipBottomView?.visibility = View.VISIBLE
            guardBottomView?.visibility = View.GONE

        }
        guardLayout?.setOnClickListener {
            guardText?.setTextColor(resources.getColor(R.color.c_ffffff))
            guardText?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            vipText?.setTextColor(resources.getColor(R.color.c_c5c5c5))
            vipText?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            showGuardListFragment()
            vipBottomView?.visibility = View.GONE
            guardBottomView?.visibility = View.VISIBLE

        }
    }

    private fun initVipAndGuardCount() {
        // A null VIP count is passed on as 0, which updateVipCount renders as empty text.
        ServiceCenter2.getService(IRankModule::class.java).vipListModule.bindVipBarCount(this@BeautyVipAndGuardListFragment, object : ViewBinder<BeautyVipAndGuardListFragment, Int>() {
            override fun bindView(view: BeautyVipAndGuardListFragment?, newValue: Int?): Boolean {
                newValue?.run {
                    updateVipCount(newValue)
                } ?: updateVipCount(0) // 都可能字符串空固定值
                return false
            }
        })
        // The guard count uses the same binding; GuardianCountChangedNotice events also update it
        // through onUpdateGuardCount.
        ServiceCenter2.getService(IRankModule::class.java).bindGuardCount(this@BeautyVipAndGuardListFragment, object : ViewBinder<BeautyVipAndGuardListFragment, Int>() {
            override fun bindView(view: BeautyVipAndGuardListFragment?, newValue: Int?): Boolean {
                newValue?.run {
                    updateGuardCount(newValue)
                } ?: updateGuardCount(0) // 都可能字符串空固定值
                return false
            }
        })
    }

    /**
     * 页面点击空白
     */
    private fun onViewOutContainerClick(container: View) {
        mListener.onOutSideClick(container)
    }

    /**
     * 展示Guardlevellist
     */
    private fun showGuardListFragment() {
        // fragment is this fragment itself (see getFragment), so the list goes into its own child
        // fragment manager.
        val childFragmentManager = fragment.childFragmentManager
        // Hands the game style, the container id and the value 2 to the rank list component, which
        // places the list into fl_right_container.
        ServiceCenter2.getService(IHYLiveRankListComponent::class.java).ui.showFragmentWithStyle(
                HYLiveRankLisStyle.HYLiveRankLisStyleGame, childFragmentManager,
                R.id.fl_right_container, 2)
    }

    private fun showVipListFragment() {
        val childFragmentManager = fragment.childFragmentManager
        // do Fragment
        childFragmentManager.run {
            // 替换
            val mobileVIPList = ServiceCenter2.getService(IVipListComponent::class.java).ui.createMobileVipListFragment()
            this.beginTransaction().apply {
                replace(R.id.fl_right_container, mobileVIPList.fragment)
                setReorderingAllowed(true)
            }.commit()
        }
    }

    private fun updateGuardCount(count: Int) {
        // Positive counts are formatted with DecimalFormatHelper's W_PATTERN. Zero or a negative
        // count, such as the 0 used for a null binding, clears the label instead of showing a
        // number.
        if (count > 0) {
            guardCount?.text = DecimalFormatHelper.formatWithPattern(count,
                    DecimalFormatHelper.DecimalPattern.W_PATTERN).toString()
        } else {
            guardCount?.text = ""
        }
    }

    /**
     * Same rule as updateGuardCount, applied to the VIP count label.
     */
    private fun updateVipCount(count: Int) {
        if (count > 0) {
            vipCount?.text = DecimalFormatHelper.formatWithPattern(count,
                    DecimalFormatHelper.DecimalPattern.W_PATTERN).toString()
        } else {
            vipCount?.text = ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the system adds the returned view to container.
        return inflater.inflate(R.layout.fragment_mobile_vip_guard_list, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Stops event delivery to the subscriber methods registered in onViewCreated.
        ArkUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onHideViewList(event: VipListEvent.HideVipListEvent?) {
        // Acts only while the view exists, and passes the root view to the listener as if the user
        // had tapped outside.
        view?.run {
            mListener.onOutSideClick(this)
        }

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUpdateGuardCount(notice: GuardianCountChangedNotice) {
        // The notice's count is used as is, so a count of 0 or less clears the guard label.
        updateGuardCount(notice.iCount)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. Views come first because the count bindings and click listeners read
        // them, and the VIP list matches the initial tab styling. Registration comes last, so
        // incoming events find the views ready.
        findView(view)
        initVipAndGuardCount()
        initListener(view)
        showVipListFragment()
        ArkUtils.register(this@BeautyVipAndGuardListFragment)
    }

    override fun setOnMobileVipListListener(listener: OnMobileVipListListener) {
        mListener = listener
    }

    override fun setOnVisibleListener(listener: OnVisibleChangedListener?) {
        // A null listener is ignored, so any listener set earlier stays in place.
        if (null != listener) {
            mVisibleChangedListener = listener
        }
    }

    /**
     * 每个fragment不一样
     */
    override fun getFragment(): Fragment = this@BeautyVipAndGuardListFragment
}
