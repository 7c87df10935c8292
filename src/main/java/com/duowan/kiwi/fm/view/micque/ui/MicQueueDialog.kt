package com.duowan.kiwi.fm.view.micque.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.ApplyUser
import com.duowan.kiwi.base.barrage.IPubReportModule
import com.duowan.kiwi.fm.R
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.dallevex.kiwiui.widget.KiwiText
import com.google.android.material.tabs.TabLayout
import app.core.ServiceCenter2

/**
 * 排麦列表弹窗：列出排麦用户，管理入口下可抱上麦(6)或拒绝(5)。
 * Tabs come from [tabs]; with none the tab bar stays hidden and the whole queue is listed.
 */
open class MicQueueDialog : DialogFragment() {
    open val tabs: List<String> = emptyList()

    /** Opened from the admin entrance by a room manager: rows get the action buttons. */
    var adminMode = false

    var openUserInfoCard: ((Long) -> Unit)? = null

    var onVisibleChanged: ((Boolean) -> Unit)? = null

    open var onTabChange: (TabLayout.Tab) -> Unit = {}

    val micQueueAdapter = MicQueueAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fm_mic_queue_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<RecyclerView>(R.id.mic_queue_list)
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        list.adapter = micQueueAdapter
        val tabLayout = view.findViewById<TabLayout>(R.id.tab_layout)
        tabLayout.visibility = if (tabs.isEmpty()) View.GONE else View.VISIBLE
        tabs.forEach {
            val tab = tabLayout.newTab().setCustomView(R.layout.fm_mic_queue_tab)
            tab.customView?.findViewById<KiwiText>(R.id.tv_mic_queue)?.text = it
            tabLayout.addTab(tab)
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                onTabChange(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        val micQueue = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.micQueueList ?: arrayListOf()
        setApplyUsers(micQueue, ServiceCenter2.getService(IPubReportModule::class.java).isRoomManager)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onVisibleChanged?.invoke(false)
    }

    open fun setApplyUsers(applyUsers: ArrayList<ApplyUser>, administrator: Boolean) {
        micQueueAdapter.setAdministrator(administrator)
        updateApplyUserList(applyUsers)
    }

    open fun updateApplyUserList(applyUsers: ArrayList<ApplyUser>) {
        micQueueAdapter.userList = applyUsers
        val empty = applyUsers.isEmpty()
        view?.findViewById<LinearLayout>(R.id.tv_empty_queue)?.visibility = if (empty) View.VISIBLE else View.GONE
        view?.findViewById<RecyclerView>(R.id.mic_queue_list)?.visibility = if (empty) View.GONE else View.VISIBLE
    }

    inner class MicQueueAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var userList: List<ApplyUser> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        private var administrator = false

        fun setAdministrator(administrator: Boolean) {
            if (this.administrator != administrator) {
                this.administrator = administrator
                notifyDataSetChanged()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val itemView = FMRoomMicQueueItemView(parent.context)
            itemView.layoutParams = RecyclerView.LayoutParams(-1, -2)
            itemView.setListener(object : FMRoomMicQueueItemView.MicQueueItemViewListener {
                override fun onRefuseApply(uid: Long) {
                    ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.meetingUserAction(uid, 5)
                }

                override fun onApplyMic(uid: Long) {
                    ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.meetingUserAction(uid, 6)
                }

                override fun onItemClick(applyUser: ApplyUser) {
                    openUserInfoCard?.invoke(applyUser.lUid)
                }
            })
            return object : RecyclerView.ViewHolder(itemView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as FMRoomMicQueueItemView).bindData(position, userList[position], administrator && adminMode)
        }

        override fun getItemCount(): Int = userList.size
    }
}
