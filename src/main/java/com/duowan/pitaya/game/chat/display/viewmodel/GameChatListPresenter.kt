/*
 * Wires the game room's chat list to its view and event sources over the owner's lifecycle.
 * onCreate queues inflation of the chat layout and registers the bus receiver. Once the layout
 * exists, whenGameListReady subscribes to orientation changes and to the buffered message stream,
 * both disposed on ON_DESTROY, and installs the pull-tips, divider, lock and click handlers. The
 * pull-tips banner appears when an insert leaves a locked, filled list and is hidden when the list
 * unlocks.
 */
package com.duowan.pitaya.game.chat.display.viewmodel

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.view.View

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import app.core.ServiceCenter2

import com.duowan.ark.ArkUtils
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameBinding
import com.duowan.kiwi.game.pitaya.databinding.PitayaFragmentGameChatListBinding
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.recycler.ListItemDivider
import com.duowan.pitaya.game.chat.display.task.InflateChatViewTask
import com.duowan.pitaya.game.room.GameRoom
import com.duowan.pubscreen.api.view.AbsOnChatItemClickListener
import com.duowan.pubscreen.api.view.UltraChatList
import com.dallevex.pitaya.mvp.rx.LifecycleConvert

import io.reactivex.android.schedulers.AndroidSchedulers

class GameChatListPresenter(
    private val room: GameRoom,
    private val activity: Activity,
    private val parentBinding: PitayaFragmentGameBinding) : DefaultLifecycleObserver {

    /**
     * Bound to the same room, so the events it parses land in the list this presenter displays.
     */
    private val broadcastReceiver = DeprecatedChatMessageReceiver(room)

    private fun checkShowPullTips(binding: PitayaFragmentGameChatListBinding) {
        // This only ever shows the banner; hiding is left to the lock-state listener.
        if (binding.chatList.run { isListLocked && isListPageFilled }) {
            binding.gamePullTipsView.root.visibility = View.VISIBLE
        }
    }

    private fun showUserCard(
        senderId: Long,
        senderName: CharSequence?,
        message: CharSequence?,
        nobleLevel: Int,
        nobleLevelAttrType: Int) {
        val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
        val service = ServiceCenter2.getService(ISpringBoard::class.java)
        // Null names or messages become empty strings. The final argument is 402 when senderId
        // equals liveInfo.presenterUid and 401 otherwise.
        service.iStart(
            activity,
            SpringBoardUriFactory.parseForUserCard(
                liveInfo.sid,
                liveInfo.subSid,
                liveInfo.presenterUid,
                senderId,
                "",
                senderName?.toString().orEmpty(),
                message?.toString().orEmpty(),
                nobleLevel,
                nobleLevelAttrType,
                if (senderId == liveInfo.presenterUid) 402 else 401))
    }

    private fun whenGameListReady(owner: LifecycleOwner, binding: PitayaFragmentGameChatListBinding) {
        LifecycleConvert.bindLifecycle(room.base.onOrientationChanged(), owner, Lifecycle.Event.ON_DESTROY).subscribe {
            // Portrait shows the chat layout; any other orientation hides it entirely.
            so(it == Configuration.ORIENTATION_PORTRAIT) {
                binding.root.apply { visibility = View.VISIBLE }
            } ?: run { binding.root.visibility = View.GONE }
        }
        // Requires room.chatList to be a DefaultGameChatListModel; any other implementation makes
        // this cast throw. Starting the queue ends buffering, so the history collected so far
        // arrives first.
        val messages = (room.chatList as DefaultGameChatListModel)
            .startMessageQueue()
            .observeOn(AndroidSchedulers.mainThread())
        LifecycleConvert.bindLifecycle(messages, owner, Lifecycle.Event.ON_DESTROY)
            .subscribe {
                // Only results 0, 1 and 2 lead to the pull-tips check; any other return value
                // leaves the banner as it is.
                when (binding.chatList.insertMessage(it)) {
                    0, 1, 2 -> checkShowPullTips(binding)
                }
            }

        binding.gamePullTipsView.root.onSingleClick {
            // Tapping the banner asks the list to drop its lock.
            binding.chatList.cancelListLocked()
        }

        // 6 dp is converted with the system density and truncated; for example, a density of 2.75
        // gives 16 px.
        binding.chatList.addItemDecoration(ListItemDivider(
            (6 * Resources.getSystem().displayMetrics.density).toInt()))
        binding.chatList.setListStateListener(object : UltraChatList.ListStateListener {
            override fun onLockedStateChanged(locked: Boolean, trace: String) {
                // Unlocking hides the banner; locking leaves it for checkShowPullTips to decide
                // after the next insert.
                if (!locked) {
                    binding.gamePullTipsView.root.visibility = View.GONE
                }
            }

            override fun onScrollStart() {}
        })

        binding.chatList.setChatItemClickListener(object : AbsOnChatItemClickListener() {

            override fun onClickApplyMic() {
            }

            override fun onClickSubscribe(uid: Long) {
                ServiceCenter2.getService(ISubscribeComponent::class.java)
                    .subscribeActionModule
                    .subscribeUser(activity, uid, true, false, null)
            }

            override fun onClickJumpMessage(pUid: Long, topSid: Long, subSid: Long, sourceType: Int, messageType: Int) {
            }

            override fun onClickNickname(
                senderId: Long,
                senderName: CharSequence?,
                message: CharSequence?,
                nobleLevel: Int,
                nobleLevelAttrType: Int,
                messageType: Int) {

                showUserCard(
                    senderId,
                    senderName,
                    message,
                    nobleLevel, nobleLevelAttrType)
                // Locks the list after opening the user card, which is one way the banner
                // condition can become true.
                binding.chatList.setListLocked()
            }

            override fun onClickOrder() {
            }
        })
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The chat layout is inflated through the room's task manager under the name PrepareMedia,
        // and whenGameListReady runs only once that task supplies the binding.
        room.taskManager
            .create(InflateChatViewTask(parentBinding) { binding: PitayaFragmentGameChatListBinding ->
                whenGameListReady(owner, binding)
            }, "PrepareMedia")
        ArkUtils.register(broadcastReceiver)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Stops the receiver's handlers; the stream subscriptions end on their own at ON_DESTROY.
        ArkUtils.unregister(broadcastReceiver)
    }
}
