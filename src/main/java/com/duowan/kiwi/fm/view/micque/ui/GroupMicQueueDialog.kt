/*
 * Base for mic queue dialogs that split applicants into tabs by seat type. Subclasses supply
 * groups, tab titles come from the group names, and selectedPos ties the active tab to one group.
 * setApplyUsers fixes the starting tab once, through findDefaultGroup when nothing was preset.
 * updateApplyUserList then filters the list for that tab and rewrites every tab's count, and a tab
 * change reruns the filter against the meeting module's current queue.
 */
package com.duowan.kiwi.fm.view.micque.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.ApplyUser
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.google.android.material.tabs.TabLayout
import com.dallevex.kiwiui.widget.KiwiText
import app.core.ServiceCenter2
import app.core.ListUtils
import app.core.MapUtils

abstract class GroupMicQueueDialog: MicQueueDialog() {
    abstract val groups: List<Group>

    override val tabs: List<String> by lazy(LazyThreadSafetyMode.NONE) {
        groups.map { it.groupName }
    }

    /**
     * -1 means no tab has been chosen yet; a presenter may set this before the dialog shows.
     */
    var selectedPos = -1

    override fun setApplyUsers(applyUsers: ArrayList<ApplyUser>, administrator: Boolean) {
        micQueueAdapter.setAdministrator(administrator)
        // Only the first call without a preset picks a default, so later queue updates keep the
        // tab the user is on.
        if (selectedPos < 0) {
            selectedPos = findDefaultGroup(applyUsers)
        }
        // Needs the dialog's view to exist. An index past the last tab yields no tab, so nothing
        // is selected.
        view?.findViewById<TabLayout>(R.id.tab_layout)!!.getTabAt(selectedPos)?.select()
        updateApplyUserList(applyUsers)
    }

    override var onTabChange: (TabLayout.Tab) -> Unit = {
        selectedPos = it.position
        val micQueue = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.micQueueList ?: arrayListOf()
        updateApplyUserList(micQueue)
    }

    @SuppressLint("SetTextI18n")
    override fun updateApplyUserList(applyUsers: ArrayList<ApplyUser>) {
        val micQueue = micQueueAdapter
        val userMap = applyUsers.groupBy { it.iSeatType }
        // An out-of-range selectedPos gives a null seat type and so an empty list.
        val seatType = ListUtils.get(groups, selectedPos, null)?.seatType
        micQueue.userList = MapUtils.get(userMap, seatType, null) ?: emptyList()
        if (micQueue.userList.isEmpty()) {
            view?.findViewById<LinearLayout>(R.id.tv_empty_queue)?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(R.id.mic_queue_list)?.visibility = View.GONE
        } else {
            view?.findViewById<LinearLayout>(R.id.tv_empty_queue)?.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.mic_queue_list)?.visibility = View.VISIBLE
        }

        view?.findViewById<TabLayout>(R.id.tab_layout)?.takeIf { it.tabCount > 0 }?.let { tabLayout ->
            for (i in 0 until tabLayout.tabCount) {
                val seatType = ListUtils.get(groups, i, null)?.seatType
                val micQueueTab = tabLayout.getTabAt(i)?.customView?.findViewById<KiwiText>(R.id.tv_mic_queue)
                // For example, three users of seat type 2 on a tab named X label it "X(3)"; groups
                // with no users show 0.
                micQueueTab?.text = "${ListUtils.get(tabs, i, null)}(${MapUtils.get(userMap, seatType, null)?.size ?: 0})"
            }
        }
    }

    /**
     * Order of preference: the group holding the current user, then in admin mode the last
     * applicant's group, then the first group with anyone queued, else 0. So a non-admin who is
     * not queued always starts on tab 0.
     */
    open fun findDefaultGroup(applyUsers: ArrayList<ApplyUser>): Int {
        val loginUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        val MicTypeMap = applyUsers.groupBy { it.iSeatType }
        groups.forEachIndexed { index, group ->
            //找到自己所在的位置
            MapUtils.get(MicTypeMap, group.seatType, null)?.find { it.lUid == loginUid }?.let {
                return index
            }
        }

        //否则找到最后一个上麦的人所属的类型
        if (adminMode) {
            // An empty list gives null, which matches no group.
            val user = applyUsers.lastOrNull()
            groups.forEachIndexed { index, group ->
                if (user?.iSeatType == group.seatType) {
                    return index
                }
            }

            //找到第一个在麦队列中的人
            groups.forEachIndexed { index, group ->
                MapUtils.get(MicTypeMap, group.seatType, null)?.takeIf {
                    it.isNotEmpty()
                }?.let {
                    return index
                }
            }
        }

        return 0
    }


    data class Group(val groupName: String,val seatType: Int)

}
