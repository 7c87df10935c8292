/*
 * Shows a grid of barrage send modes in an inflated vertical layout and keeps the chosen mode in
 * Config under "send_barrage_mode". The constructor reads the stored mode and the super-fans-plus
 * flag once, builds the adapter with two mode items and wires its callbacks; picking a mode passes
 * it to IPubTextModule and saves it. While attached, the view subscribes to the badge module's
 * super-plus flag and pushes each non-null value into the adapter, and it unsubscribes on detach.
 * onVisibleToUser reads the stored mode and the flag again, so the grid matches changes made
 * elsewhere.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.barragemode

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.core.ServiceCenter2

import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.badge.IBadgeComponent
import com.duowan.kiwi.badge.IBadgeInfo
import com.duowan.kiwi.base.barrage.IPubTextModule
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.GridSpaceItemDecoration
import com.duowan.kiwi.kotlinext.so
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.utils.Config

import java.util.ArrayList

class MessageBarrageModeBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "MessageBarrageModeBar"
        const val DEFAULT_SPAN_COUNT = 5
        const val MODE_NORMAL = "普通"
        const val MODE_HOVER = "悬停"
    }

    /**
     * This is read only once, at construction, with a default of 0. Later refreshes read Config
     * again instead of this field.
     */
    private var barrageSavedMode = Config.getInstance(ArkValue.gContext).getInt("send_barrage_mode",0)
    private val messageBarrageModeAdapter: MessageBarrageModeAdapter

    init {
        LayoutInflater.from(context).inflate(R.layout.almond_message_barrage_mode_bar, this)

        val savedMode = barrageSavedMode
        KLog.info(TAG, "init() savedMode ->$barrageSavedMode ")
        // isSuperFansPlus is a getter, so this asks the badge service at construction time. The
        // adapter's copy is updated later by isSuperFanPlusReturn and onVisibleToUser.
        messageBarrageModeAdapter = MessageBarrageModeAdapter(savedMode,isSuperFansPlus,getData()) {

            onSelectItem({ barrageMode ->
                ServiceCenter2.getService(IPubTextModule::class.java).setBarrageMode(barrageMode)
                // This saves under the same key that the constructor and onVisibleToUser read, so
                // the choice is restored when the bar is shown again.
                Config.getInstance(ArkValue.gContext).setInt("send_barrage_mode",barrageMode)
                KLog.info(TAG, "KEY_SAVED_SEND_BARRAGE_MODE ->$barrageMode ")

            })

            onSelectedHoverBarrage {selected ->
                if (selected){
                    ToastUtil.showToast("悬停弹幕已开启，你发送的弹幕会在画面上方停留2s再移动消失～")
                }else{
                  ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeUI().showBadgeDialog(context)

                }
            }
        }
        val consolemessagebarragemodeRcycleView = findViewById<RecyclerView>(R.id.consolemessagebarragemode_rcycleView)
        // With five spans and two items, both modes sit on the first row and leave three columns
        // empty.
        consolemessagebarragemodeRcycleView.layoutManager = GridLayoutManager(context, DEFAULT_SPAN_COUNT)
        consolemessagebarragemodeRcycleView.adapter = messageBarrageModeAdapter
        consolemessagebarragemodeRcycleView.addItemDecoration(
            GridSpaceItemDecoration(
                DEFAULT_SPAN_COUNT,
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.hy_dimens_26),
                BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.hy_dimens_54),
                false
            )
        )
        // Turning off nested scrolling keeps the grid out of nested scrolling with any scrolling
        // parent.
        consolemessagebarragemodeRcycleView.isNestedScrollingEnabled = false
        orientation = VERTICAL
    }

    /**
     * Each item pairs a display label with an integer mode: normal is 0 and hover is 1. The normal
     * mode's 0 matches the Config default.
     */
    private fun getData(): ArrayList<BarrageModeItem> {
        val modeList = ArrayList<BarrageModeItem>()
        modeList.add(BarrageModeItem(MODE_NORMAL,0))
        modeList.add(BarrageModeItem(MODE_HOVER,1))
        return modeList
    }


    /**
     * The flag is fetched from the service on every access and is never cached.
     */
    private val isSuperFansPlus: Boolean
        get() {
            KLog.info(TAG, "getIsSuperFansPlus() ->${ServiceCenter2.getService(IBadgeInfo::class.java).isSuperFansPlus} ")
            return ServiceCenter2.getService(IBadgeInfo::class.java).isSuperFansPlus
        }


    private fun isSuperFanPlusReturn(isSuperPlus:Boolean){
        KLog.info(TAG, "isSuperFanPlusReturn() - isSuperPlus ->${ServiceCenter2.getService(IBadgeInfo::class.java).isSuperFansPlus} ")
        messageBarrageModeAdapter.isSuperFansPlus = isSuperPlus
        // notifyDataSetChanged rebinds every row, so items that depend on the flag redraw.
        messageBarrageModeAdapter.notifyDataSetChanged()
    }



    val isVisible: Boolean
        get() {

            return visibility == VISIBLE
        }

    override fun onAttachedToWindow() {
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().bindIsSuperPlus(this, object : ViewBinder<MessageBarrageModeBar, Boolean?>() {
            override fun bindView(view: MessageBarrageModeBar, vo: Boolean?): Boolean {
                // Null values from the binder are ignored, and the adapter keeps its previous
                // flag.
                vo?.let {
                    isSuperFanPlusReturn(vo)
                }
                return false
            }

        })
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        // This mirrors the bind in onAttachedToWindow and uses this view as the key.
        ServiceCenter2.getService(IBadgeComponent::class.java).getBadgeModule().unbindIsSuperPlus(this)
        super.onDetachedFromWindow()
    }

    /**
     * Call this when the bar becomes visible. Both the flag and the saved mode are read fresh
     * before a full rebind.
     */
    fun onVisibleToUser() {

        KLog.info(TAG, "getIsSuperFansPlus() ->${ServiceCenter2.getService(IBadgeInfo::class.java).isSuperFansPlus} ")
        KLog.info(TAG, "----savedMode ->${Config.getInstance(ArkValue.gContext).getInt("send_barrage_mode",0)} ")
        messageBarrageModeAdapter.isSuperFansPlus = ServiceCenter2.getService(IBadgeInfo::class.java).isSuperFansPlus
        // 更新当前选中模式
        messageBarrageModeAdapter.savedMode = Config.getInstance(ArkValue.gContext).getInt("send_barrage_mode",0)
        messageBarrageModeAdapter.notifyDataSetChanged()

    }

    /**
     * A true argument shows the bar. Hiding uses GONE rather than INVISIBLE, so the bar takes no
     * layout space.
     */
    fun setBarrageModeEnable(visible: Boolean){
        (!visible).so {
            visibility = GONE
            this
        } ?: run {
            visibility = VISIBLE
        }
    }

    fun setTextColor(color: Int){
        // Only the title text changes color; the grid items are left as they are.
        findViewById<KiwiText>(R.id.barrage_mode_title_tv).setTextColor(color)
    }
}
