package com.dallevex.pitaya.im.impl.fragment

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ListUtils
import app.core.MsgBatch
import app.core.ServiceCenter2
import com.duowan.HUYA.ACUserOnlineState
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.api.IRelation
import com.duowan.kiwi.im.messagelist.ItemType
import com.duowan.kiwi.im.messagelist.TipWithLine
import com.duowan.kiwi.im.messagelist.gamecard.presenter.IMAcGameCardPresenter
import com.duowan.kiwi.im.messagelist.gamecard.ui.IMAcGameCardUi
import com.duowan.kiwi.ui.utils.onSingleClick
import com.dallevex.mtp.utils.FP
import com.dallevex.pitaya.im.impl.R
import com.dallevex.pitaya.im.impl.card.gamecard.IMACGameCardReceiverViewBinder
import com.dallevex.pitaya.im.impl.card.gamecard.IMACGameCardSenderViewBinder
import com.dallevex.pitaya.im.impl.card.momentcard.IMMomentCard
import com.dallevex.pitaya.im.impl.card.momentcard.ui.IMMomentCardViewBinder
import com.dallevex.pitaya.im.impl.card.officialLabel.IMEndorse
import com.dallevex.pitaya.im.impl.card.officialLabel.IMEndorseReceiverViewBinder
import com.dallevex.pitaya.im.impl.card.officialLabel.IMEndorseViewBinder
import com.dallevex.pitaya.im.impl.card.officialLabel.IMOfficialLabel
import com.dallevex.pitaya.im.impl.card.officialLabel.IMOfficialLabelViewBinder
import com.dallevex.pitaya.im.impl.card.personalcard.IMPersonalCard
import com.dallevex.pitaya.im.impl.card.personalcard.IMPersonalCardType
import com.dallevex.pitaya.im.impl.card.personalcard.ui.IMInfoCardViewBinder
import com.dallevex.pitaya.im.impl.card.personalcard.ui.IMInfoCardWithAvatarViewBinder
import com.dallevex.pitaya.im.impl.fragment.inputbar.IMMessageInputBar
import com.dallevex.pitaya.im.impl.fragment.inputbar.IMMessageInputBarFactory
import com.dallevex.pitaya.im.impl.picture.IMPictureOtherMessageViewBinder
import com.dallevex.pitaya.im.impl.picture.IMPictureSelfMessageViewBinder
import com.dallevex.pitaya.im.impl.share.IMShareMomentOtherViewBinder
import com.dallevex.pitaya.im.impl.share.IMShareMomentSelfViewBinder
import com.dallevex.pitaya.im.impl.speaker.IMVoiceOtherMessageViewBinder
import com.dallevex.pitaya.im.impl.speaker.IMVoiceSelfMessageViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMACOrderNotifyViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMACSeekingMasterViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMAccompanyInvitationViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMDefaultViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMHeaderViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMMessageViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMMsgDivider
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMMsgDividerViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMRushForOrderViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMSelfMsgViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMShareOtherMessageViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMShareSelfMessageViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMTipMsgViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMTipWithLineViewBinder
import com.dallevex.pitaya.im.impl.ui.viewbinder.MsgItemHeader
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

/**
 * 私信聊天页：[IMMessageListPresenter] 从 IM 本地库按页取消息（最新一页在底部，下拉取更早的），
 * 卡片（个人卡片、动态卡片、官方标签、订阅提示）由各自的 presenter 插入到数据里；
 * 底部输入栏由 [IMMessageInputBarFactory] 按会话类型创建。
 */
class IMMessageListFragment : MvpFragment<IMMessageListPresenter>() {

    companion object {
        const val TAG = "IMMessageListFragment"
    }

    lateinit var mAdapter: MultiTypeAdapter
        private set

    private var mHasMore = true
    private var mListView: RecyclerView? = null
    private var mRefreshLayout: SmartRefreshLayout? = null
    private var mTitleView: TextView? = null
    private var mOnlineView: TextView? = null
    private var mNotifyOffView: View? = null
    private var mWarnTipView: View? = null
    private var mSubscribeTipView: View? = null
    private var mNewMsgTipView: TextView? = null
    private var mProgressView: View? = null
    private var mInputBar: IMMessageInputBar? = null

    /** 未读提示条只出现一次 */
    private var mShownNewMsgTip = false

    /** 游戏卡片 presenter 通过这个接口取列表数据和生命周期 */
    private val gameCardUi = object : IMAcGameCardUi {
        override val childFragmentManager: FragmentManager
            get() = this@IMMessageListFragment.childFragmentManager
        override val viewLifecycleOwner: LifecycleOwner
            get() = this@IMMessageListFragment.viewLifecycleOwner

        override fun getLifecycle(): Lifecycle = this@IMMessageListFragment.lifecycle

        override fun currentDataSource(): List<Any>? = mAdapter.items?.filterNotNull()

        override fun notifyDataSetChanged() {
            mAdapter.notifyDataSetChanged()
        }
    }

    override fun createPresenter(): IMMessageListPresenter = IMMessageListPresenter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        mAdapter = MultiTypeAdapter()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_pitaya_im_message_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        val session = presenter.msgSession
        mTitleView = view.findViewById(R.id.im_message_title)
        mOnlineView = view.findViewById(R.id.im_message_online)
        mNotifyOffView = view.findViewById(R.id.im_message_notify_off)
        mWarnTipView = view.findViewById(R.id.im_message_warn_tip)
        mSubscribeTipView = view.findViewById(R.id.im_message_subscribe_tip)
        mNewMsgTipView = view.findViewById(R.id.im_message_new_msg_tip)
        mProgressView = view.findViewById(R.id.im_message_progress)
        view.findViewById<View>(R.id.im_message_back).onSingleClick { activity.onBackPressed() }
        view.findViewById<View>(R.id.im_message_setting).onSingleClick {
            RouterHelper.startIMMessagesSetting(activity, presenter.msgSession)
        }
        mSubscribeTipView?.onSingleClick { presenter.subscribe() }

        val gameCardPresenter = IMAcGameCardPresenter(gameCardUi)
        mAdapter.register(MsgItemHeader::class.java, IMHeaderViewBinder())
        mAdapter.register(TipWithLine::class.java, IMTipWithLineViewBinder())
        mAdapter.register(IMMsgDivider::class.java, IMMsgDividerViewBinder())
        mAdapter.register(IMMomentCard::class.java, IMMomentCardViewBinder(session))
        mAdapter.register(IMOfficialLabel::class.java, IMOfficialLabelViewBinder())
        mAdapter.register(IMEndorse::class.java, IMEndorseViewBinder())
        val cardBinders = arrayOf<ItemViewBinder<IMPersonalCard, *>>(
                IMInfoCardWithAvatarViewBinder(), IMInfoCardViewBinder(session))
        mAdapter.register(IMPersonalCard::class.java)
                .to(*cardBinders)
                .withClassLinker { _, card ->
                    when (IMPersonalCardType.getItemType(card)) {
                        IMPersonalCardType.WITH_AVATAR -> IMInfoCardWithAvatarViewBinder::class.java
                        IMPersonalCardType.NO_AVATAR -> IMInfoCardViewBinder::class.java
                    }
                }
        // 聊天消息按 ItemType 分到各自的 binder
        val binders = linkedMapOf<ItemType, ItemViewBinder<IImModel.MsgItem, *>>(
                ItemType.OTHER_PEOPLE_MSG to IMMessageViewBinder(activity, session),
                ItemType.SELF_MSG to IMSelfMsgViewBinder(activity, session),
                ItemType.TIP_MSG to IMTipMsgViewBinder(activity),
                ItemType.SHARE_NORMAL_OTHER to IMShareOtherMessageViewBinder(activity, session),
                ItemType.SHARE_NORMAL_SELF to IMShareSelfMessageViewBinder(activity, session),
                ItemType.SHARE_MOMENT_OTHER to IMShareMomentOtherViewBinder(session),
                ItemType.SHARE_MOMENT_SELF to IMShareMomentSelfViewBinder(),
                ItemType.ACCOMPANY_INVITATION to IMAccompanyInvitationViewBinder(activity, session),
                ItemType.ACCOMPANY_ORDER_NOTIFY to IMACOrderNotifyViewBinder(activity, session),
                ItemType.ACCOMPANY_SEEKING_MASTER to IMACSeekingMasterViewBinder(activity, session),
                ItemType.ACCOMPANY_RUSH_FOR_ORDER to IMRushForOrderViewBinder(activity, session),
                ItemType.ACCOMPANY_GAME_CARD_SENDER to IMACGameCardSenderViewBinder(gameCardPresenter),
                ItemType.ACCOMPANY_GAME_CARD_RECEIVER to IMACGameCardReceiverViewBinder(session),
                ItemType.ACCOMPANY_FIND_MASTER to IMEndorseReceiverViewBinder(),
                ItemType.VOICE_OTHER to IMVoiceOtherMessageViewBinder(session),
                ItemType.VOICE_SELF to IMVoiceSelfMessageViewBinder(),
                ItemType.PICTURE_OTHER to IMPictureOtherMessageViewBinder(session),
                ItemType.PICTURE_SELF to IMPictureSelfMessageViewBinder(),
                ItemType.DEFAULT to IMDefaultViewBinder()
        )
        val binderList = binders.values.distinct()
        mAdapter.register(IImModel.MsgItem::class.java)
                .to(*binderList.toTypedArray())
                .withLinker { _, item ->
                    // 会话提示、撤回与提示消息共用提示样式；其余没有专门样式的走默认样式
                    val type = when (val itemType = ItemType.getItemType(item)) {
                        ItemType.TIP_SESSION_NOTIFY, ItemType.IM_MSG_TYPE_REVOKE -> ItemType.TIP_MSG
                        else -> if (binders.containsKey(itemType)) itemType else ItemType.DEFAULT
                    }
                    binderList.indexOf(binders[type])
                }

        mListView = view.findViewById<RecyclerView>(R.id.im_message_list).apply {
            layoutManager = LinearLayoutManager(view.context)
            adapter = mAdapter
        }
        mRefreshLayout = view.findViewById<SmartRefreshLayout>(R.id.im_message_refresh).apply {
            setRefreshHeader(PitayaRefreshHeader(view.context), RecyclerView.LayoutParams.MATCH_PARENT,
                    (80 * Resources.getSystem().displayMetrics.density).toInt())
            setEnableLoadMore(false)
            setEnableRefresh(mHasMore)
            // 下拉取更早的一页消息
            setOnRefreshListener {
                presenter.startRefresh()
            }
        }

        mInputBar = IMMessageInputBarFactory.create(this, presenter, view)
        refreshViewWithSession(presenter.msgSession)
        // 列表先按顶部不让位刷出数据；陪玩订单卡片拿到订单后再按它的高度让位（拿不到则不会通知）
        presenter.setPullViewTopOffset(false, false, 0)
    }

    override fun onResume() {
        // 未登录则关闭页面
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) {
            activity?.finish()
        }
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        mInputBar?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroyView() {
        mInputBar = null
        mListView = null
        mRefreshLayout = null
        mTitleView = null
        mOnlineView = null
        mNotifyOffView = null
        mWarnTipView = null
        mSubscribeTipView = null
        mNewMsgTipView = null
        mProgressView = null
        super.onDestroyView()
        ServiceCenter2.getService(IImComponent::class.java).clearAllOutputMsg()
    }

    fun onBackPressed(): Boolean = mInputBar?.onBackPressed() ?: false

    fun onKeyboardStateChanged() {
        mInputBar?.onKeyboardStateChanged()
    }

    fun onOrderStateChanged(orderState: Boolean, master: Boolean) {
        mInputBar?.onOrderStateChanged(orderState, master)
    }

    fun saveDraft(onFinish: ((draft: String) -> Unit)? = null) {
        val inputBar = mInputBar
        if (inputBar == null) {
            onFinish?.invoke("")
        } else {
            inputBar.saveDraft(onFinish)
        }
    }

    fun refreshViewWithSession(session: IImModel.MsgSession) {
        mTitleView?.text = session.msgTitle ?: ""
        refreshNotifySwitch(session.notifySwitch)
        updateStrangerSubscribeTip(session)
    }

    /**
     * 免打扰（非 0）时标题旁显示免打扰图标
     */
    fun refreshNotifySwitch(notifySwitch: Int) {
        mNotifyOffView?.visibility = if (notifySwitch != 0) View.VISIBLE else View.GONE
    }

    /**
     * 陌生人（未订阅对方，且不是官方、群聊或自己的会话）时显示订阅提示
     */
    fun updateStrangerSubscribeTip(session: IImModel.MsgSession) {
        val tip = mSubscribeTipView ?: return
        val loginUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        val hide = session.sessionType == 1 || session.sessionType == 4
                || loginUid == session.msgSessionId
                || IRelation.RelationType.isSubscribeTo(session.userRelation)
        tip.visibility = if (hide) View.GONE else View.VISIBLE
    }

    fun refreshWarnTip(needShow: Boolean) {
        mWarnTipView?.visibility = if (needShow) View.VISIBLE else View.GONE
    }

    fun setUserOnline(state: ACUserOnlineState?) {
        val online = mOnlineView ?: return
        when {
            state == null -> online.visibility = View.GONE
            state.iIsLiving == 1 -> {
                online.visibility = View.VISIBLE
                online.setText(R.string.im_user_living)
            }
            state.iIsOnline == 1 -> {
                online.visibility = View.VISIBLE
                online.setText(R.string.im_user_online)
            }
            else -> online.visibility = View.GONE
        }
    }

    fun setProgressDialogState(isShow: Boolean) {
        mProgressView?.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setPullViewMargin(margin: Int) {
        val refresh = mRefreshLayout ?: return
        val params = refresh.layoutParams as ViewGroup.MarginLayoutParams
        if (params.topMargin != margin) {
            params.topMargin = margin
            refresh.layoutParams = params
        }
    }

    fun addAccompanyFragmentToContainer(fragment: Fragment) {
        childFragmentManager.beginTransaction()
                .replace(R.id.accompany_container, fragment)
                .commitAllowingStateLoss()
    }

    fun setMHasMore(hasMore: Boolean) {
        mHasMore = hasMore
        mRefreshLayout?.setEnableRefresh(hasMore)
    }

    /**
     * 一页数据到达：替换列表数据，结束下拉
     */
    fun flushDataToView(data: MutableList<Any>, notify: Boolean) {
        mAdapter.items = data
        if (notify) {
            mAdapter.notifyDataSetChanged()
        }
        mRefreshLayout?.finishRefresh()
    }

    /**
     * 刷新前选中的消息：滚回到它；没有则滚到底部
     */
    fun setSelectPos(fromItem: Any?) {
        val list = mListView ?: return
        val layoutManager = list.layoutManager as? LinearLayoutManager ?: return
        if (fromItem == null) {
            if (mAdapter.itemCount > 0) {
                layoutManager.scrollToPosition(mAdapter.itemCount - 1)
            }
        } else {
            val pos = mAdapter.items.indexOf(fromItem)
            if (pos >= 0) {
                layoutManager.scrollToPositionWithOffset(pos, 0)
            }
        }
    }

    fun addItemToView(item: Any) {
        val items = mutableItems()
        ListUtils.add(items, item)
        mAdapter.notifyItemInserted(items.size - 1)
        scrollToBottom()
    }

    /**
     * 自己发出的消息（或其发送状态更新）：去掉同一条本地消息的旧状态，加到末尾
     */
    fun onSendNewMsg(msgItem: IImModel.MsgItem, isSelf: Boolean) {
        val items = mutableItems()
        items.removeAll { it is IImModel.MsgItem && it.localMsgId == msgItem.localMsgId && it.msgType != -9999 }
        TimestampsUtil.updateTimestampsFromSend(msgItem)
        ListUtils.add(items, msgItem)
        mAdapter.notifyDataSetChanged()
        scrollToBottom()
    }

    /**
     * 收到新消息：之前停在底部时跟着滚到底部
     */
    fun notifyReceiveNewMessage(batch: MsgBatch) {
        val items = mutableItems()
        if (ListUtils.containsAll(items, batch.messages, false) && !batch.hasMore) {
            KLog.error(TAG, "notifyReceiveNewMessage not work because msg item contains")
            return
        }
        val atBottom = isAtBottom()
        TimestampsUtil.updateTimestampFromReceive(batch.messages)
        if (!batch.hasMore) {
            items.addAll(batch.messages)
        } else {
            items.removeAll(batch.messages)
        }
        mAdapter.notifyDataSetChanged()
        if (atBottom) {
            scrollToBottom()
        }
    }

    /**
     * 第一次拿到数据时，若有未读消息，在第一条未读消息前插入分隔提示，并显示未读条数提示条
     */
    fun tryAddNewMsgTipLine(data: MutableList<Any>, items: List<IImModel.MsgItem>, hasMore: Boolean) {
        val newMsgCount = presenter.msgSession.newMsgCount
        if (FP.empty(items) || mShownNewMsgTip || newMsgCount <= 0 || data.any { it is TipWithLine }) {
            return
        }
        if (newMsgCount > items.size) {
            // 第一条未读消息还没加载到，等下一页
            if (!hasMore) {
                KLog.error(TAG, "tryAddNewMsgTipLine want more but no more data")
            }
            return
        }
        val firstUnread = items[items.size - newMsgCount]
        val position = data.indexOf(firstUnread)
        if (position < 0) {
            return
        }
        ListUtils.add(data, position, TipWithLine())
        mShownNewMsgTip = true
        mNewMsgTipView?.apply {
            visibility = View.VISIBLE
            text = newMsgCount.toString()
            onSingleClick {
                visibility = View.GONE
                mListView?.smoothScrollToPosition(position)
            }
        }
    }

    fun scrollToBottom() {
        val list = mListView ?: return
        if (mAdapter.itemCount > 0 && !isAtBottom()) {
            list.scrollToPosition(mAdapter.itemCount - 1)
        }
    }

    /**
     * 运行会改变布局的动作（如快捷回复栏出现），之前停在底部的列表在布局后仍停在底部
     */
    fun keepScrollingBottom(action: () -> Unit) {
        val atBottom = isAtBottom()
        action()
        if (atBottom) {
            mListView?.post { scrollToBottom() }
        }
    }

    private fun isAtBottom(): Boolean {
        val layoutManager = mListView?.layoutManager as? LinearLayoutManager ?: return false
        val last = layoutManager.findLastVisibleItemPosition()
        return last == RecyclerView.NO_POSITION || last >= mAdapter.itemCount - 1
    }

    @Suppress("UNCHECKED_CAST")
    private fun mutableItems(): MutableList<Any> {
        val items = mAdapter.items
        // 适配器初始的列表不可改，先换成可改的副本
        if (items is ArrayList<*>) {
            return items as MutableList<Any>
        }
        val copy = ArrayList<Any>(items.filterNotNull())
        mAdapter.items = copy
        return copy
    }
}
