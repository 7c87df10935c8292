/*
 * Stands in as a selection header before the real one is chosen: each FmSelectionHeader call is
 * forwarded to the current inner header, if any, and its argument is also recorded in a field.
 * onAttach subscribes to the meeting module's room mode, and a delivered mode may build a new
 * inner header. playBackHeader then replays the recorded state onto that header, so callers keep
 * using one object across swaps. The recorded fields and the callback list are the state shared by
 * the forwarding path and the swap path.
 */
package com.duowan.kiwi.fm.view.props.header

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.props.api.bean.PropAnchors
import com.duowan.kiwi.props.api.fragment.api.FmSelectionHeader
import com.duowan.kiwi.props.api.fragment.api.IAnchorInfo
import com.duowan.kiwi.props.api.fragment.api.OnSelectionCallback
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 这里生成一个虚假的 header 返回，先不进行数据的展示和操作，等到数据回调后再替换掉内部的真实 Header
 */
@SuppressLint("AvoidJavaCollection")

class FMMutableHeader(
    val context: Activity?
) : FmSelectionHeader {

    /**
     * Inner header that receives forwarded calls; it stays null until a room mode other than -1
     * arrives while context is non-null, and until then calls are only recorded.
     */
    private var actual: FmSelectionHeader? = null

    /**
     * Set by onAttach before the room-mode binder is registered, so each swap replays the latest
     * uid; replay passes it through onAttach, even when it last came from setTargetUid.
     */
    private var tUid = 0L
    /**
     * Cleared by removeFromParent, so a header swapped in after that is not added to any parent.
     */
    private var viewParent: ViewGroup? = null
    // 是否调用过 onPositionChange
    private var onPositionChange: Boolean? = null
    // 当前是否设置了可见性
    private var visible: Int? = null
    /**
     * Copy-on-write, so the replay loop can iterate while callbacks are added or removed;
     * addIfAbsent keeps each callback once, so a new header is given each one only once.
     */
    private var callbacks = CopyOnWriteArrayList<OnSelectionCallback>()
    // 是否显示过的标志
    private var onViewVisible: Boolean? = null
    /**
     * Null means never set, and the new header then keeps its own default.
     */
    private var excludeAllMicUsers: Boolean? = null

    /**
     * Retires the old header first (callbacks cleared, detached, removed from its parent) so it
     * stops firing events and frees its slot. It then brings the new one up in this order: parent,
     * uid, position, visibility, callbacks, exclusion flag, shown or hidden. Each step runs only
     * if its field was recorded. onPositionChange is only ever recorded as true, so one call is
     * replayed however many were made. The new header is returned for the caller to assign to
     * actual.
     */
    @SuppressLint("NewApi")
    // 播放回放，让 header 到达对应的状态
    private fun playBackHeader(oldHeader: FmSelectionHeader?, newHeader: FmSelectionHeader): FmSelectionHeader {
        // 1. 清空旧 header 的 回调
        oldHeader?.clearOnSelectionCallback()
        // 2. 被移除后把之前的卸载掉
        oldHeader?.onDetach()
        // 3. 从 parent 中移除
        oldHeader?.removeFromParent()
        // 4. 绑定 parent
        viewParent?.let { newHeader.addToParent(it) }
        // 5. 绑定 uid
        newHeader.onAttach(tUid)
        // 6. 位置
        onPositionChange?.let { newHeader.onPositionChange() }
        // 7. visible
        visible?.let { newHeader.setVisibility(it) }
        // 8. 交互回调
        callbacks.forEach {
            newHeader.addOnSelectionCallback(it)
        }
        // 9. 全麦用户可见性
        excludeAllMicUsers?.let { newHeader.setExcludeAllMicUsers(it) }
        // 10. view 是否可见
        onViewVisible?.let {
            if (it) {
                newHeader.onViewVisible()
            } else {
                newHeader.onViewHidden()
            }
        }
        return newHeader
    }

    /**
     * A callback added before any inner header exists still reaches it on the first swap.
     */
    override fun addOnSelectionCallback(callback: OnSelectionCallback?) {
        callback?.let {
            actual?.addOnSelectionCallback(it)
            callbacks.addIfAbsent(it)
        }
    }

    override fun addToParent(parent: ViewGroup) {
        actual?.addToParent(parent)
        viewParent = parent
    }

    /**
     * Clearing the record too means later swaps carry no callbacks.
     */
    override fun clearOnSelectionCallback() {
        callbacks.clear()
        actual?.clearOnSelectionCallback()
    }

    /**
     * Both getters return null until an inner header exists.
     */
    override fun getAnchorInfo(): IAnchorInfo? {
        return actual?.getAnchorInfo()
    }

    override fun getCurAnchorInfo(): PropAnchors? {
        return actual?.getCurAnchorInfo()
    }

    override fun onAttach(targetUid: Long) {
        tUid = targetUid
        actual?.onAttach(targetUid)
        // Each delivered mode picks the header class: 1 or 2 gives OrderCompoundSelectionHeader,
        // -1 keeps the current one, and any other value gives CompoundSelectionHeader. A swap
        // happens only when the current header is of a different class and context is non-null.
        // For example, modes 1 then 2 keep one header, while 1 then 3 replace it and replay the
        // state.
        ServiceCenter2.getService(IMeetingComponent::class.java).getMeetingModule().bindRoomMode(this, object : ViewBinder<FMMutableHeader, Int>(){
            override fun bindView(view: FMMutableHeader?, newVal: Int): Boolean {
                val old = actual
                val activity = context
                // 模式 1、2 使用 OrderCompoundSelectionHeader
                if (newVal == 1 || newVal == 2) {
                    if (old !is OrderCompoundSelectionHeader && activity != null) {
                        actual = playBackHeader(old, OrderCompoundSelectionHeader(activity))
                    }
                } else if (newVal != -1){
                    // -1 时不改变当前 header，其它模式使用 CompoundSelectionHeader
                    if (old !is CompoundSelectionHeader && activity != null) {
                        actual = playBackHeader(old, CompoundSelectionHeader(activity))
                    }
                }
                return false
            }
        })
    }

    override fun onDetach() {
        // Unbinding stops further swaps; actual is kept, so calls made later are still forwarded
        // to it.
        ServiceCenter2.getService(IMeetingComponent::class.java).getMeetingModule().unBindRoomMode(this)
        actual?.onDetach()
    }

    override fun onPositionChange() {
        actual?.onPositionChange()
        onPositionChange = true
    }

    override fun onViewHidden() {
        actual?.onViewHidden()
        onViewVisible = false
    }

    override fun onViewVisible() {
        actual?.onViewVisible()
        onViewVisible = true
    }

    override fun removeFromParent() {
        actual?.removeFromParent()
        viewParent = null
    }

    override fun removeOnSelectionCallback(callback: OnSelectionCallback?) {
        callback?.let {
            callbacks.remove(it)
            actual?.removeOnSelectionCallback(callback)
        }
    }

    override fun setExcludeAllMicUsers(exclude: Boolean) {
        actual?.setExcludeAllMicUsers(exclude)
        excludeAllMicUsers = exclude
    }

    override fun setTargetUid(targetUid: Long) {
        actual?.setTargetUid(targetUid)
        tUid = targetUid
    }

    override fun setVisibility(visibility: Int) {
        actual?.setVisibility(visibility)
        visible = visibility
    }

}
