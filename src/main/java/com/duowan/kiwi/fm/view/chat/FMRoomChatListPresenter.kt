/*
 * Abstract presenter that connects an FM room's chat list to a message transmitter and to room,
 * subscribe, privilege and link-mic events. Messages pushed through mTransmitter are inserted into
 * mChatList. The first access to mChatList runs initView, which inflates the chat stub and wires
 * clicks, a divider, list-state callbacks and the privilege-based margin. register() must run
 * before messages flow, since it activates the transmitter and subscribes to events; unregister()
 * reverses those steps. The pull-tips view is shown while the list is locked and a page is filled,
 * and hidden once the list unlocks.
 */
package com.duowan.kiwi.fm.view.chat

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import androidx.fragment.app.Fragment
import app.core.DividerResources
import app.core.FmRoomMessageTransmitter
import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.kiwi.accompany.api.IAccompanyComponent
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.fm.chatlist.message.FmGuideInfoMessage
import com.duowan.kiwi.fm.chatlist.message.FmSubscribeMessage
import com.duowan.kiwi.fm.chatlist.message.FmSystemMessage
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.meeting.api.MeetingEvent
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory
import com.duowan.kiwi.ui.widget.recycler.ListItemDivider
import com.duowan.pubscreen.api.IPubscreenComponent
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.AbsOnChatItemClickListener
import com.duowan.pubscreen.api.view.ChatListView
import com.duowan.pubscreen.api.view.OnChatItemClickListener
import com.duowan.pubscreen.api.view.UltraChatList
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import kotlin.LazyThreadSafetyMode

abstract class FMRoomChatListPresenter(
    fragment: Fragment?,
    @JvmField val fmMode: Int
) : BaseFmViewPresenter(fragment) {

    companion object {
        const val TAG = "FMRoomChatListPresenter"
    }

    /**
     * Null input is ignored in all three callbacks. Only the single-message insert checks for the
     * pull tip; batch and top inserts never do.
     */
    private val mTransmitter: FmRoomMessageTransmitter = object : FmRoomMessageTransmitter() {
        override fun onAboutToInsert(message: IChatMessage<*>?) {
            if (message == null) {
                return
            }
            if (ArkValue.debuggable()) {
                KLog.debug("FmRoomTransmitter", "onAboutToInsert")
            }
            // Result codes 0, 1 and 2 lead to a pull-tip check; any other code leaves the tip
            // alone.
            when (mChatList.insertMessage(message)) {
                0, 1, 2 -> checkShowPullTips()
                else -> Unit
            }
        }

        override fun onAboutToInsertTop(list: List<IChatMessage<*>>?) {
            if (list == null) {
                return
            }
            if (ArkValue.debuggable()) {
                KLog.debug("FmRoomTransmitter", "onAboutToInsertTop")
            }
            mChatList.insertMessageTop(list)
        }

        override fun onAboutToInsert(list: List<IChatMessage<*>>?) {
            if (list == null) {
                return
            }
            if (ArkValue.debuggable()) {
                KLog.debug("FmRoomTransmitter", "onAboutToInsert")
            }
            mChatList.insertMessage(list)
        }
    }
    /**
     * ViewStub.inflate may only run once, so it stays behind lazy; LazyThreadSafetyMode.NONE has
     * no locking, so this must be read on one thread.
     */
    val chatView: View by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewStub>(R.id.chat_view_stub)!!.inflate()
    }
    private val mPullTipsView: View by lazy(LazyThreadSafetyMode.NONE) {
        chatView.findViewById(R.id.pull_tips)
    }
    /**
     * Any first touch of mChatList, including a transmitter insert, builds the list through
     * initView.
     */
    val mChatList: IChatListView<IChatMessage<*>> by lazy(LazyThreadSafetyMode.NONE, ::initView)
    /**
     * Stays null until initView runs; register() checks it to rebind the privilege margin only for
     * an already built list.
     */
    private var mListView: ChatListView? = null

    /**
     * A nickname tap opens the sender's user card and locks the list; a subscribe tap subscribes
     * to the given uid.
     */
    override val chatItemClickListener: OnChatItemClickListener =
        object : AbsOnChatItemClickListener() {
            override fun onClickNickname(
                senderId: Long,
                name: CharSequence?,
                message: CharSequence?,
                nobleLevel: Int,
                nobleLevelAttrType: Int,
                messageType: Int
            ) {
                showUserCard(senderId, name, message, nobleLevel, nobleLevelAttrType)
                mChatList.setListLocked()
            }

            override fun onClickSubscribe(uid: Long) {
                ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeActionModule
                    .subscribeUser(activity, uid, true, false, null)
            }
        }

    /**
     * Debuggable builds only: fmMode values 0 to 4 pick their own label, and any other value uses
     * the default. The label goes into an announcement system message.
     */
    private fun addDebugMessage() {
        if (ArkValue.debuggable()) {
            val text = when (fmMode) {
                0 -> "这是交友普通模版"
                1 -> "这是陪练派单模版"
                2 -> "这是陪练拍卖模版"
                3 -> "这是交友点唱模版"
                4 -> "这是交友电台模版"
                else -> "这是交友模版"
            }
            mChatList.insertMessage(
                FmSystemMessage(
                    "仅测试显示——$text",
                    FmSystemMessage.Type.ANNOUNCEMENT
                )
            )
        }
    }

    /**
     * Both conditions are required; a locked list whose page is not yet filled shows no tip.
     */
    private fun checkShowPullTips() {
        if (mChatList.isListLocked() && mChatList.isListPageFilled()) {
            mPullTipsView.visibility = View.VISIBLE
        }
    }

    private fun initView(): ChatListView {
        val listView = chatView.findViewById<ChatListView>(R.id.channel_chat_browser)
        // Tapping the tip cancels the lock; the listener below hides the tip once the list reports
        // it is unlocked.
        mPullTipsView.setOnClickListener {
            listView.cancelListLocked()
        }
        listView.setChatItemClickListener(chatItemClickListener)
        listView.addItemDecoration(ListItemDivider(DividerResources.chatListDivider))
        listView.setListStateListener(object : UltraChatList.ListStateListener {
            override fun onLockedStateChanged(locked: Boolean, trace: String) {
                if (!locked) {
                    mPullTipsView.visibility = View.GONE
                }
            }

            // Starting a scroll drops any selected item.
            override fun onScrollStart() {
                if (listView.isItemSelected) {
                    listView.cancelSelection()
                }
            }

        })
        mListView = listView
        // Binds the margin at first build; later register() calls rebind through mListView.
        bindPrivilege(listView)
        return listView
    }

    private fun bindPrivilege(listView: ChatListView) {
        // The list's right margin depends on whether the user has the dispatch privilege
        ServiceCenter2.getService(IAccompanyComponent::class.java).dispatchModule.bindHasPrivilege(
            this,
            object : ViewBinder<FMRoomChatListPresenter, Boolean>() {
                override fun bindView(
                    presenter: FMRoomChatListPresenter?,
                    hasPrivilege: Boolean
                ): Boolean {
                    // With the privilege the hide-send-button end space is used; without it, the
                    // show-send-button end space.
                    val rightSpaceResId = if (hasPrivilege) {
                        R.dimen.fm_chat_list_view_end_space_hide_send_btn_style
                    } else {
                        R.dimen.fm_chat_list_view_end_space_show_send_btn_style
                    }
                    val rightSpace = BaseApp.gContext.resources.getDimensionPixelOffset(rightSpaceResId)
                    val lp = listView.layoutParams
                    // Layout params that carry no margins are left unchanged.
                    if (lp is ViewGroup.MarginLayoutParams) {
                        // Params are reassigned only when the margin actually differs, which
                        // avoids a needless relayout.
                        if (lp.rightMargin != rightSpace) {
                            lp.rightMargin = rightSpace
                            listView.layoutParams = lp
                        }
                    }
                    return false
                }
            })
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onLeaveChannel(leaveLive: LiveChannelEvent.OnLeaveChannel) {
        KLog.info(TAG, "onLeaveChannel, event:%s", leaveLive)
        // Unless needRetain is set, leaving the channel clears both the messages and the pubscreen
        // decorations.
        if (leaveLive.needRetain) {
            KLog.info(TAG, "onLeaveChannel return, cause: needRetain == true")
            return
        }
        mChatList.clearMessage()
        val pubScreenComponent =
            ServiceCenter2.getService(IPubscreenComponent::class.java)
        pubScreenComponent.decorationUI.clear()
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onUserSubscribeAnchorSuccess(success: MeetingEvent.RemoveFmSubscribeNotice?) {
        // Removes every FmSubscribeMessage entry from the list.
        mChatList.removeMessage { entry -> entry is FmSubscribeMessage }
    }

    /**
     * Only FmGuideInfoMessage entries are notified, with the link-mic payload, so those rows
     * rebind just that part.
     */
    fun refreshGuideInfoMsg() {
        mChatList.notifyItemChanged(
            FmGuideInfoMessage.PAYLOAD_LINK_MIC_STATUS
        ) { entry -> entry is FmGuideInfoMessage }
    }

    override fun onCreate() = Unit

    override fun onDestroy() = Unit

    /**
     * Order: event-bus registration, a margin rebind if the list exists, transmitter activation
     * before reading its cache, the debug message, then link-mic binding. In debuggable builds,
     * addDebugMessage touches mChatList and so builds the list here.
     */
    override fun register() {
        ArkUtils.register(this)
        mListView?.let { bindPrivilege(it) }
        mTransmitter.activate()
        mTransmitter.obtainFromCache()
        addDebugMessage()
        ServiceCenter2.getService(IMeetingComponent::class.java)
            .meetingModule
            .bindLinkMicStatus(
                this,
                object : ViewBinder<FMRoomChatListPresenter, Int>() {
                    override fun bindView(
                        view: FMRoomChatListPresenter?,
                        vo: Int?
                    ): Boolean {
                        // Each link-mic status change refreshes the guide-info rows.
                        refreshGuideInfoMsg()
                        return true
                    }
                })
    }

    /**
     * Reads sid, subSid and presenterUid from the current live info, and turns null names or
     * messages into empty strings. The last argument is 402 when senderId equals presenterUid and
     * 401 otherwise.
     */
    fun showUserCard(
        senderId: Long,
        senderName: CharSequence?,
        message: CharSequence?,
        nobleLevel: Int,
        nobleLevelAttrType: Int
    ) {
        val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        ServiceCenter2.getService(ISpringBoard::class.java).iStart(
            activity,
            SpringBoardUriFactory.parseForUserCard(
                liveInfo.sid,
                liveInfo.subSid,
                liveInfo.presenterUid,
                senderId,
                "",
                senderName?.toString() ?: "",
                message?.toString() ?: "",
                nobleLevel,
                nobleLevelAttrType,
                if (senderId == liveInfo.presenterUid) 402 else 401
            )
        )
    }

    /**
     * Reverses register(): clears decorations, leaves the event bus, deactivates the transmitter,
     * and drops the privilege and link-mic binders.
     */
    override fun unregister() {
        val pubScreenComponent =
            ServiceCenter2.getService(IPubscreenComponent::class.java)
        pubScreenComponent.decorationUI.clear()
        ArkUtils.unregister(this)
        mTransmitter.deactivate()
        ServiceCenter2.getService(IAccompanyComponent::class.java).dispatchModule.unbindHasPrivilege(
            this
        )
        ServiceCenter2.getService(IMeetingComponent::class.java)
            .meetingModule
            .unBindLinkMicStatus(this)
    }
}
