/*
 * Runs the chat screen between the logged-in user and an AI session: a pull-to-refresh list whose
 * rows are message items and new-message marker objects, an input bar, and a horizontal strip of
 * suggested prompt tags. A presenter is created in onCreate, attached in onViewCreated and
 * detached in onDestroy. It feeds data in through flushDataToView, onSendNewMsg,
 * notifyReceiveNewMessage and tryAddNewMsgTipLine. Event-bus handlers react to keyboard changes,
 * streamed AI output and AI reply permission. Rows that show a timestamp are tracked in
 * mShowTimeItemList, which is updated before the adapter is notified so that binding sees the new
 * set, and the send button switches between a normal state and a forced reload state that a
 * 60-second timer resets.
 */
package com.duowan.kiwi.im.ai

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.AbsListView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.MsgCommAction
import com.duowan.HUYA.MsgCommType
import com.duowan.HUYA.SessionNotifyType
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.widget.ArkAdapter
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.ui.LoadingView
import com.duowan.biz.ui.PullFragment
import com.duowan.biz.ui.PullListFragmentV4
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.common.mvpbase.BaseView
import com.duowan.kiwi.im.BottomAIGCUseHelper
import com.duowan.kiwi.im.adapter.AiMessageTagAdapter
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImExternalModule
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.events.IMMsgFlowOutputEvent
import com.duowan.kiwi.im.messagelist.IMMessageListHolderCreator
import com.duowan.kiwi.im.messagelist.IMMessageListItemBindFunc
import com.duowan.kiwi.im.messagelist.QuickOrderFilter
import com.duowan.kiwi.im.messagelist.TouchRelativeLayout
import com.duowan.kiwi.im.messagelist.holder.MsgCommViewBinder
import com.duowan.kiwi.im.ui.widgets.IMEmojiInputBar
import com.duowan.kiwi.pay.event.PayCallback
import com.duowan.kiwi.ui.DebouncingOnClickListener
import com.duowan.kiwi.ui.fagment.TimeOutProgressDialogProxy
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.dallevex.mtp.utils.FP
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import me.drakeet.multitype.MultiTypeAdapter
import app.core.DensityUtil4
import app.core.FlagHolder2
import app.core.MsgBatch
import app.core.MsgSessionViewBase
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.ViewInflater
import java.util.Arrays
import java.util.concurrent.TimeUnit
import java.util.stream.Collectors
import kotlin.math.abs

/**
 * Each list row is an Any?: usually an IImModel.MsgItem, or a TipWithLine marker inserted by
 * tryAddNewMsgTipLine. getItemType sorts each row into an ItemType, and that enum's ordinal is
 * used both as the adapter view type and as the index into getItemLayoutIds.
 */
class AIIMMessageListFragment : PullListFragmentV4<Any?>(), BaseView {

    private var mListView: ListView? = null
    /**
     * Created in onViewCreated with a 60,000 ms span and a 1,000 ms tick. Only onFinish does
     * anything: it puts the input back into its normal state. updateInputState restarts it, and
     * onDestroyView cancels it.
     */
    private var mCountDownTimer: CountDownTimer? = null

    private var mInputBar: IMEmojiInputBar? = null

    private var mAccompanyContainer: FrameLayout? = null

    /**
     * Built through the external IM module in findViews and bound to the host activity's support
     * action bar. It also shows the session title and badge.
     */
    private var mActionBarHelper: MsgSessionViewBase? = null

    /**
     * Header inflated without a parent. setHeader attaches it to the list or detaches it, and its
     * parent being null is what tells setHeader whether the header is currently attached.
     */
    private var mHeadView: View? = null

    private var mProgressView: KiwiAnimationView? = null

    /**
     * Created in onCreate and never replaced, so every !! use after onCreate relies on that one
     * instance.
     */
    private var mPresenter: AIIMMessageListPresenter? = null

    private var mNewMsgTipContainer: LinearLayout? = null

    private var mNewMsgTipTextView: TextView? = null

    private var mLoadingView: LoadingView? = null

    private var mContainer: TouchRelativeLayout? = null

    /**
     * Set when the user taps the out-of-range unread widget. tryAddNewMsgTipLine consumes it once
     * the unread position falls inside a loaded page and jumps there. A touch scroll while it is
     * set hides the widget.
     */
    private var mIsScrollingToFirstNewMsg: Boolean = false

    /**
     * Becomes true only in hideNewMsgWidget. From then on tryAddNewMsgTipLine returns at once, so
     * no further unread tip is added for this fragment instance.
     */
    private var mShownNewMsgTip: Boolean = false

    /**
     * Shown and dismissed only through setProgressDialogState, and created in onViewCreated with a
     * 5-second timeout.
     */
    private var mProgressDialogProxy: TimeOutProgressDialogProxy? = null
    /**
     * Assigned in onViewCreated. saveDraft dereferences it with !!, so it must not run before the
     * view exists.
     */
    private var mIMService: IImComponent? = null
    /**
     * Last keyboard state seen by onKeyboardStateChanged, kept so that repeated events carrying
     * the same state are ignored.
     */
    private var mKeyboardShowing: Boolean = false
    /**
     * Ordered set of messages that draw a time header. Its last element is the reference point for
     * the 5-minute gap check, and isShowTime is a membership test against it.
     */
    private val mShowTimeItemList: MutableList<IImModel.MsgItem> = mutableListOf()

    // while the last AI message is still being output, sending stays disabled
    private var mLastMsgOutputFinish: Boolean=true;

    //set aigc tag
    private var mInputTagAdapter: AiMessageTagAdapter? = null
    private var mInputTagRecyclerView: RecyclerView? = null
    /**
     * Id of the newest type-0 message from history or push. Only the AI row whose msgId or
     * localMsgId equals it gets playAnimation; null or 0 means no row animates.
     */
    private var mLastAIMessageId: Long? = null
    /**
     * msgId of the newest type-0 message that arrived by push. onIMMsgFlowOutputEvent drops events
     * for any other id, so only that message's streaming state is tracked.
     */
    private var mLastReceiveComMagId: Long? = null
    /**
     * Set from a pushed AIResponsedEvent. When streaming of the tracked message finishes, a true
     * value re-enables input, and the flag is then reset to false.
     */
    private var mAIMsgRecommendTag = false
    /**
     * NOTHING after each view creation, SEND_MESSAGE after a send and RECEIVE_MESSAGE after a
     * push. onInVisibleToUser checks it to decide whether to adjust the sync key.
     */
    private var mLastActionState: LastActionState? = null

    /**
     * Read from the login service on every access rather than cached, so a change of account is
     * seen right away. It is compared with sndrUid to tell own messages from the AI's.
     */
    private val loginUid: Long
        get() = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The presenter exists before any view does. Attaching waits until onViewCreated has found
        // the views, because presenter callbacks reach into them.
        mPresenter = AIIMMessageListPresenter()
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_ai_im_message_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        findViews()

        // Placed after findViews so that callbacks the presenter triggers on attach already find
        // the list, input bar and action bar set up.
        mPresenter!!.attachToView(this)

        mIMService = ServiceCenter2.getService(
            IImComponent::class.java)
        mLastActionState = LastActionState.NOTHING

        // When updateInputState(false) forces the reload state, this timer brings the input back
        // to normal after COUNT_DOWN_TIME (60,000 ms), unless something else calls
        // updateInputState(true) first.
        mCountDownTimer = object : CountDownTimer(COUNT_DOWN_TIME, KSECOND) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                KLog.info(TAG, "@@@### updateInputState timeout ")
                updateInputState(true)
            }
        }
        // Uses empty message text and a 5,000 ms timeout, with an empty timeout callback, so
        // nothing extra happens when the timeout passes.
        mProgressDialogProxy = TimeOutProgressDialogProxy(getActivity()!!,
            "",
            TimeUnit.SECONDS.toMillis(5)) { }
    }

    /**
     * Views are looked up in a fixed order. The input bar is assigned before setAiMessageTag runs,
     * so the tag click lambda can already reach it. Listeners set earlier that use mInputBar!!
     * only fire later, in response to user input.
     */
    private fun findViews() {
        mContainer = findViewById(R.id.container) as TouchRelativeLayout?
        mLoadingView = findViewById(R.id.msg_listview_loading_view) as LoadingView?

        mContainer?.setMAdapter(adapter)
        mAccompanyContainer = findViewById(R.id.accompany_container) as FrameLayout?

        val headViewContainer = LayoutInflater.from(activity).inflate(R.layout.im_message_list_head_container, null)
        // The same inflated view serves as the list header and holds the progress animation that
        // onDestroyView cancels.
        mHeadView = headViewContainer
        mProgressView = headViewContainer?.findViewById(R.id.im_progress)
        mActionBarHelper = ServiceCenter2.getService(
            IImExternalModule::class.java).createImActionBar(
            activity)
        // Casts the host to AppCompatActivity; any other host type throws a ClassCastException
        // here.
        mActionBarHelper?.setActionbar((getActivity() as AppCompatActivity).supportActionBar)
        mActionBarHelper!!.setRightVisibility(View.GONE)
        mActionBarHelper?.setOnAvatarClickListener(object : DebouncingOnClickListener() {
            override fun doClick(view: View) {
                mInputBar!!.clearFocus()
            }
        })
        mActionBarHelper?.setOnCloseClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                onBackBtnClicked()
            }
        })

        // TRANSCRIPT_MODE_NORMAL makes the ListView scroll to the bottom on a data change only
        // when the last item is already visible, so reading older messages is not interrupted.
        mListView = mPullView.get().refreshableView
        mListView?.transcriptMode = AbsListView.TRANSCRIPT_MODE_NORMAL
        // Returns false so the touch is not consumed and the list still scrolls; the touch only
        // clears input focus on the way.
        mListView?.setOnTouchListener { v, event ->
            mInputBar!!.clearFocus()
            false
        }
        mContainer?.setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                mInputBar!!.clearFocus()
            }
        })

        mInputBar = findViewById(R.id.im_input_bar) as IMEmojiInputBar?
        mInputBar?.hideEmojiBtn()

        // Colours the tag strip by how the input bar moved. If its top moved up (for example from
        // 1800 to 1200 px), the strip gets the grey tone; any other layout change, including one
        // with an unchanged top, restores the page background.
        mInputBar?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (top < oldTop) {
                setAiMessageTagBg(ContextCompat.getColor(BaseApp.gContext, R.color.FFF3F3F5))
            } else {
                setAiMessageTagBg(ContextCompat.getColor(BaseApp.gContext, R.color.im_message_page_bg))
            }
        }
        // 初始化并设置AI消息标签
        setAiMessageTag()

        mInputBar?.setMsgEditMargin(12)
        mInputBar?.addTextWatcher(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                KLog.info(TAG, "afterTextChanged" + s?.length)
                // Enforces LIMIT_WORDS_NUM. Pasting 160 characters keeps the first 150 and shows a
                // toast. Setting that text fires afterTextChanged again with length 150, which is
                // not over the limit, so it does not loop.
                if ((s?.length ?: 0) > LIMIT_WORDS_NUM) {
                    mInputBar?.let { inputBar ->
                        inputBar.setInputStringAndSelection(s.toString().substring(0, LIMIT_WORDS_NUM))
                    }
                    ToastUtil.showToast("最多只能输入${LIMIT_WORDS_NUM}个字哦~")
                }
            }
        })
        // The text is passed to send, which hands it to the presenter and returns the presenter's
        // result.
        mInputBar?.setOnSendClickListener { msg ->
            send(msg)
        }

        mNewMsgTipContainer = findViewById(R.id.msg_content_tip_new_msg_container) as LinearLayout?
        mNewMsgTipTextView = findViewById(R.id.msg_content_tip_new_msg_count) as TextView?

    }

    /**
     * Opens the messages settings page for the current session and reports a click event. It does
     * nothing once the fragment is detached from its activity.
     */
    private fun onSettingClicked(view: View?) {
        if (activity == null) {
            return
        }
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "onSettingClicked,session:${mPresenter!!.msgSession}")
        }
        RouterHelper.startIMMessagesSetting(activity, mPresenter!!.msgSession)

        ServiceCenter2.getService(IReportModule::class.java).event("Click/Homepage/More")
    }

    /**
     * Passes the current login uid and the session to the action bar, which decides what the
     * stranger subscribe tip shows.
     */
    fun updateStrangerSubscribeTip(msgSession: IImModel.MsgSession?) {
        mActionBarHelper!!.updateVisibility(loginUid, msgSession)
    }

    /**
     * Changes only the top padding and keeps the current left, right and bottom values.
     */
    fun setListViewPadding(padding: Int) {
        mListView!!.setPadding(mListView!!.paddingLeft, padding, mListView!!.paddingRight, mListView!!.paddingBottom)
    }

    /**
     * Uses the activity's fragment manager, not the child manager, to replace whatever occupies
     * accompany_container. commitAllowingStateLoss does not throw after state has been saved, but
     * then the change may not survive a restore. A null fragment throws at the !!.
     */
    fun addAccompanyFragmentToContainer(fragment: Fragment?) {
        val fragmentManager: FragmentManager = requireActivity().supportFragmentManager
        val mTransaction: FragmentTransaction = fragmentManager.beginTransaction()

        mTransaction.replace(R.id.accompany_container, fragment!!)
        mTransaction.commitAllowingStateLoss()
    }

    /**
     * After the base class adds the rows, each MsgItem among them is registered with
     * QuickOrderFilter. Marker rows such as TipWithLine are skipped.
     */
    override fun addAll(collection: Collection<*>?) {
        super.addAll(collection)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "addAll filter quickorder")
        }
        collection?.let { list ->
            for (o in list) {
                if (o is IImModel.MsgItem) {
                    KLog.info("MsgItemTracer", "addItem: $o")
                    QuickOrderFilter.add(o)
                }
            }
        }
    }

    fun addItemToView(item: Any?) {
        addItem(item)
    }

    fun getListAdapter(): ArkAdapter<Any?, ViewHolder>? {
        return adapter
    }

    /**
     * Refreshes when the page becomes visible only if the list holds no rows yet.
     */
    override fun needRefreshOnVisibleToUser(): Boolean {
        return isEmpty()
    }

    /**
     * Looks for a row by both localMsgId and content bytes. Arrays.equals treats two null arrays
     * as equal, so a null msgContent matches a row whose datas is null. It iterates the adapter's
     * copy, so the source list can change without affecting the loop.
     */
    private fun getMsgItem(localMsgId: Long, msgContent: ByteArray?): IImModel.MsgItem? {
        val dataSourceCopy = adapter.dataSourceCopy
        for (o in dataSourceCopy) {
            if (o is IImModel.MsgItem && o.localMsgId == localMsgId && Arrays.equals(msgContent, o.datas)) {
                return o
            }
        }
        return null
    }

    /**
     * Returns the indices in curList that were not in preList, then makes preList equal to
     * curList. Example: pre [0,1,2] and cur [2,3,4] return [3,4] and leave pre as [2,3,4]. An
     * empty pre returns cur itself after copying it. An empty cur returns an empty list and leaves
     * pre unchanged.
     */
    private fun diffArray(preList: MutableList<Int>, curList: List<Int>): List<Int> {
        KLog.info(TAG, "[reportVisibleTag] preList: $preList, curList: $curList")
        val retList = mutableListOf<Int>()
        if (FP.empty(curList)) return retList
        if (FP.empty(preList)) {
            ListUtils.addAll(preList, curList, false)
            return curList
        }
        for (intValue in curList) {
            if (!ListUtils.contains(preList, intValue)) {
                ListUtils.add(retList, intValue)
            }
        }
        ListUtils.clear(preList)
        ListUtils.addAll(preList, curList, false)
        return retList
    }

    /**
     * Tag positions that were already reported for the current tag set. updateAiMessageTag clears
     * it so that a new set is reported from scratch.
     */
    private val mPreTagReportList: MutableList<Int> = mutableListOf()
    /**
     * Reports exposure only for tags newly in view. The window runs from the first visible
     * position over childCount attached children; for first 1 and 3 children that is [1,2,3]. It
     * returns early when there are no children, the first position is unknown (negative), or the
     * window would run past itemCount. A missing text falls back to "" before the String cast.
     */
    private fun reportVisibleTag(layoutManager: RecyclerView.LayoutManager?) {
        if (layoutManager !is LinearLayoutManager) return
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        val visibleItemCount = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        if (visibleItemCount <= 0 || firstVisibleItemPosition < 0 || firstVisibleItemPosition + visibleItemCount > totalItemCount) return
        val visibleIndexList = mutableListOf<Int>()
        for (i in firstVisibleItemPosition until firstVisibleItemPosition + visibleItemCount) {
            ListUtils.add(visibleIndexList, i)
        }
        val reportList = diffArray(mPreTagReportList, visibleIndexList)
        reportList.forEach {
            KLog.info(TAG, "[reportVisibleTag]:report index: $it")
            val datalist = mInputTagAdapter?.dateList ?: return@forEach
            val text = ListUtils.get(datalist, it, "")
            BottomAIGCUseHelper.reportAiCueWordsShow(text as String)
        }
    }

    /**
     * A tag click fills the input with its text without sending it, and reports the click.
     * Exposure is reported each time the horizontal strip comes to rest (scroll idle).
     */
    private fun setAiMessageTag() {
        mInputTagRecyclerView = findViewById(R.id.im_tag_list) as RecyclerView?
        mInputTagAdapter = AiMessageTagAdapter { content ->
            mInputBar?.setInputString(content)
            BottomAIGCUseHelper.reportAiCueWordClick(content)
        }
        val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mInputTagRecyclerView?.layoutManager = layoutManager //setting MANAGER
        mInputTagRecyclerView?.adapter = mInputTagAdapter
        mInputTagRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportVisibleTag(recyclerView.layoutManager)
                }
            }
        })
    }


    private fun setAiMessageTagBg(@ColorInt colorInt: Int) {
        mInputTagRecyclerView?.setBackgroundColor(colorInt)
    }

    /**
     * Uses the same msgType value, 3, that getItemType maps to AI_QUICK_ASK_MSG.
     */
    fun isQuickAskItem(msgItem: IImModel.MsgItem?): Boolean {
        if (msgItem == null) return false
        return msgItem.msgType == 3
    }


    /**
     * The view type is the enum ordinal, which lines up with getItemLayoutIds because that method
     * fills its array in values() order.
     */
    override fun getItemViewType(position: Int): Int {
        return getItemType(getItem(position)).ordinal
    }

    /**
     * msgType 0 becomes SELF_MSG when the sender is the logged-in uid and AI_MSG otherwise; 3
     * becomes AI_QUICK_ASK_MSG, -9999 TIP_MSG and 2 TIP_SESSION_NOTIFY. Every other msgType, and
     * every non-MsgItem row such as TipWithLine, becomes DEFAULT.
     */
    private fun getItemType(msgItem: Any?): AIIMMessageListFragment.ItemType {
        var itemType = ItemType.DEFAULT
        if (msgItem is IImModel.MsgItem) {
            KLog.info(TAG, " getItemType: " + msgItem.msgType)
            if (msgItem.msgType == 0)
            {
                itemType = if (msgItem.sndrUid == loginUid) {
                    ItemType.SELF_MSG
                } else {
                    ItemType.AI_MSG
                }
            } else if (msgItem.msgType == 3) {
                itemType = ItemType.AI_QUICK_ASK_MSG
            } else if (msgItem.msgType == -9999) {
                itemType = ItemType.TIP_MSG
            } else if (msgItem.msgType == 2) {
                itemType = ItemType.TIP_SESSION_NOTIFY
            }
        }
        return itemType
    }

    /**
     * Shows or hides the progress dialog; it throws if called before onViewCreated has created the
     * proxy.
     */
    fun setProgressDialogState(show: Boolean) {
        if (show) {
            mProgressDialogProxy!!.showProgressing()
        } else {
            mProgressDialogProxy!!.dismissProgressing()
        }
    }

    /**
     * For a history page: clears the timestamp set and seeds it with the page's first item,
     * skipping the type check, so the oldest loaded row always shows its time. The remaining rows
     * then go through updateTimestampCommon.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    fun updateTimestampsFromHistory(dataList: List<IImModel.MsgItem>) {
        if (FP.empty(dataList)) return

        if (!FP.empty(mShowTimeItemList)) ListUtils.clear(mShowTimeItemList)
        ListUtils.add(mShowTimeItemList, ListUtils.get(dataList, 0, null))
        updateTimestampCommon(dataList)
    }

    /**
     * For pushed messages: seeds the set with the first new item only when the set is empty, so
     * existing timestamps are kept and new ones are measured against the last shown time.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private fun updateTimestampFromReceive(dataList: List<IImModel.MsgItem>) {
        if (FP.empty(dataList)) return
        if (FP.empty(mShowTimeItemList)) ListUtils.add(mShowTimeItemList, ListUtils.get(dataList, 0, null))
        updateTimestampCommon(dataList)
    }


    /**
     * Adds a message type item when it is more than SHOW_TIMESTAMP_GAP away from the last shown
     * item, not from the previous row. With the last shown time at 1,000,000 ms, an item at
     * 1,300,001 (gap 300,001) is added and becomes the new reference, while one at 1,300,000 is
     * not. Items already in the set and non-message types are skipped.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private fun updateTimestampCommon(dataList: List<IImModel.MsgItem>) {
        for (msgItem in dataList) {
            if (ListUtils.contains(mShowTimeItemList, msgItem)) continue
            if (isNeedShowTimeTipMsgItem(msgItem)) {
                val lastItem: IImModel.MsgItem = ListUtils.get(mShowTimeItemList, mShowTimeItemList.size - 1, null) ?: continue
                if (abs(msgItem.time - lastItem.time) > SHOW_TIMESTAMP_GAP) {
                    ListUtils.add(mShowTimeItemList, msgItem)
                }
            }
        }
    }

    /**
     * Only chat bubbles (self, AI and quick-ask) can carry a time header; tips and placeholders
     * never do.
     */
    private fun isNeedShowTimeTipMsgItem(item: IImModel.MsgItem): Boolean {
        val type: ItemType = getItemType(item)
        return (type == ItemType.SELF_MSG || type == ItemType.AI_MSG || type == ItemType.AI_QUICK_ASK_MSG)
    }


    /**
     * Applies the same gap rule to one sent item, and seeds the set with it when the set is empty.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    private fun updateTimestampsFromSend(item: IImModel.MsgItem) {
        if (!isNeedShowTimeTipMsgItem(item)) return
        if (FP.empty(mShowTimeItemList)) {
            ListUtils.add(mShowTimeItemList, item)
            return
        }
        val lastItem: IImModel.MsgItem? = ListUtils.get(mShowTimeItemList, mShowTimeItemList.size - 1, null)
        if (lastItem != null) {
            if (abs(item.time - lastItem.time) > SHOW_TIMESTAMP_GAP) {
                ListUtils.add(mShowTimeItemList, item)
            }
        }
    }

    private fun isShowTime(item: IImModel.MsgItem): Boolean {
        return ListUtils.contains(mShowTimeItemList, item)
    }

    /**
     * A SENDING_FAIL status puts the input back to normal; any other status switches to the forced
     * reload state and starts the 60-second timer. The timestamp is decided before replaceAll and
     * notify so that the new row binds with it. The whole list is then replaced with the
     * presenter's list and scrolled to the end.
     */
    fun onSendNewMsg(list: List<Any?>?, item: IImModel.MsgItem) {
        KLog.info(TAG, "@@@onSendNewMsg")
        mLastActionState = LastActionState.SEND_MESSAGE
        if (item.msgStatus == IImModel.MsgItem.Status.SENDING_FAIL.ordinal) {
            updateInputState(true)
        } else {
            updateInputState(false)
        }
        updateTimestampsFromSend(item)
        replaceAll(list)
        notifyDataSetChanged()
        scrollEnd()
    }

    /**
     * Forces the send button enabled before passing the content to the presenter, whose result is
     * returned to the input bar.
     */
    private fun send(content: String): Boolean {
        mInputBar?.setForceEnableSend(true)
        return mPresenter!!.sendMsg(content)
    }


    /**
     * The API level requirement comes from handleMsgExtendVerticalType, which uses
     * java.util.stream (API 24). A non-MsgItem row is replaced by an empty MsgItem so that the
     * branches below still get an object.
     */
    @RequiresApi(Build.VERSION_CODES.N)
    override fun onBindViewHolder(holder: ViewHolder?, info: Any?, position: Int) {
        val msgSession: IImModel.MsgSession = mPresenter!!.msgSession
        val msgData: IImModel.MsgItem = if (info is IImModel.MsgItem) {
            info
        } else {
            KLog.error(TAG, "@@@### error info$info")
            IImModel.MsgItem() // 防止空指针
        }
        KLog.info(TAG, "onBindViewHolder getItemType: ${getItemType(getItem(position))}")
        when (getItemType(getItem(position))) {
            ItemType.AI_MSG -> {
                if (holder is IMMessageListHolderCreator.IMMessageHolder) {
                    val aiMsgHolder = holder
                    handleMsgExtendVerticalType(aiMsgHolder, msgData)
                    aiMsgHolder.mAvatar?.setOnClickListener {
                        RouterHelper.goPersonalHome(activity,
                            msgSession.msgSessionId,
                            msgSession.msgTitle,
                            msgSession.msgIcon)
                    }
                    // The vertical action list and the avatar click are bound before this check,
                    // so a row with empty data keeps those but skips the main content binding.
                    if (msgData.datas == null || msgData.datas.size == 0) {
                        KLog.error(TAG, "@@@### msgData error " + msgData)
                        return
                    }

                    // Example: mLastAIMessageId 42 animates the row whose msgId is 42, or whose
                    // localMsgId is 42 when the server id is not set yet. An id of 0 never
                    // matches.
                    val playAnimation = mLastAIMessageId != null
                        && mLastAIMessageId != 0L
                        && (mLastAIMessageId == msgData.msgId
                        || mLastAIMessageId == msgData.localMsgId)

                    IMMessageListItemBindFunc.bindIMMessage(
                        activity, aiMsgHolder, msgData, msgSession,
                        isShowTime(msgData), playAnimation)
                }
            }
            ItemType.SELF_MSG -> {
                IMMessageListItemBindFunc.bindSelfMessage(activity,
                    holder as IMMessageListHolderCreator.IMSelfMessageHolder,
                    mPresenter!!.getLoginUserAvatar(),
                    msgData,
                    msgSession,
                    isShowTime(msgData))
            }
            ItemType.AI_QUICK_ASK_MSG -> {
                IMMessageListItemBindFunc.bindAIQuickAskIMMessage(activity,
                    holder as IMMessageListHolderCreator.IMAIQuickAskMessageHolder,
                    msgData,
                    msgSession,
                    isShowTime(msgData))
            }
            ItemType.TIP_MSG -> {
                var tipText = ""
                // The data bytes are decoded as UTF-8 text; when they are null, the tip is bound
                // with "".
                val datas = msgData.datas
                if (datas != null) {
                    tipText = String(datas, Charsets.UTF_8)
                }
                IMMessageListItemBindFunc.bindIMTipMessage(holder as IMMessageListHolderCreator.IMTipMsgHolder,
                    tipText)
            }
            ItemType.TIP_SESSION_NOTIFY -> {
                // Parses the data as a JCE SessionNotifyType. If parsing returns null, the row is
                // bound as an empty tip instead.
                val mSessionNotifyType: SessionNotifyType =
                    WupHelper.parseJce(msgData.datas, SessionNotifyType()) ?: run {
                        IMMessageListItemBindFunc.bindIMTipMessage(holder as IMMessageListHolderCreator.IMTipMsgHolder?,
                            "")
                        return
                    }
                IMMessageListItemBindFunc.bindSessionNotify(activity,
                    holder as IMMessageListHolderCreator.IMTipMsgHolder?,
                    mSessionNotifyType)
            }
            ItemType.DEFAULT -> {
                // bind 失败占位resvieHolder
            }
            else -> {}
        }
    }

    /**
     * Builds the holder from the item type at this position. TIP_MSG and TIP_SESSION_NOTIFY share
     * one holder kind, matching their shared layout in ItemType.
     */
    override fun onCreateViewHolder(view: View, position: Int): ViewHolder {
        KLog.info(TAG, "onCreateViewHolder: " + getItemType(getItem(position)))
        var viewHolder: ViewHolder? = null
        when (getItemType(getItem(position))) {
            ItemType.AI_MSG -> {
                viewHolder = IMMessageListHolderCreator.newMessageHolder(view)
            }
            ItemType.SELF_MSG -> {
                viewHolder = IMMessageListHolderCreator.newSelfMessageHolder(view)
            }
            ItemType.AI_QUICK_ASK_MSG -> {
                viewHolder = IMMessageListHolderCreator.newAIQuickAskMessageHolder(view)
            }
            ItemType.TIP_MSG, ItemType.TIP_SESSION_NOTIFY -> {
                viewHolder = IMMessageListHolderCreator.newTipMsgHolder(view)
            }
            ItemType.DEFAULT -> {
                // 占位resvieHolder
                viewHolder = IMMessageListHolderCreator.newDefaultHolder(view)
            }

            else -> {}
        }
        return viewHolder!!

    }

    override fun onItemClick(listItem: Any?) {
    }

    override fun adapterUseViewHolder(): Boolean {
        return true
    }

    override fun needEmptyView(): Boolean {
        return false
    }

    /**
     * Index i holds the layout of the ItemType whose ordinal is i, which is the view type
     * getItemViewType returns.
     */
    override fun getItemLayoutIds(): IntArray {
        val ret = IntArray(ItemType.values().size)
        for (i in 0 until ItemType.values().size) {
            ret[i] = ItemType.values()[i].resId
        }
        return ret
    }


    /**
     * A logged-out user closes the screen. The check runs before super.onResume, and super is
     * still called afterwards.
     */
    override fun onResume() {
        if (!ServiceCenter2.getService(
                ILoginComponent::class.java).loginModule.isLogin) {
            activity!!.finish()
        }
        super.onResume()
    }

    /**
     * Hides the keyboard before finishing the activity, so it does not stay on screen during the
     * transition.
     */
    fun onBackBtnClicked() {
        ViewInflater.hideKeyboard(view)
        getActivity()!!.finish()
    }

    /**
     * Returns true only when the emoji pager was showing, after clearing input focus; otherwise it
     * returns false and does nothing.
     */
    fun onBackPressed(): Boolean {
        val gone = mInputBar!!.isSmileViewPagerShown
        if (gone) {
            mInputBar!!.clearFocus()
        }
        return gone
    }

    /**
     * Returns early while the activity is finishing or destroyed. A sessionType of 1 hides the
     * input bar. A non-empty draft is restored with emoticons matched into spans; otherwise the
     * input is cleared. invalidateViews then redraws the visible rows.
     */
    fun refreshViewWithSession(msgSession: IImModel.MsgSession) {
        if (getActivity() == null || getActivity()!!.isFinishing || getActivity()!!.isDestroyed) return
        mActionBarHelper!!.setName(msgSession.msgTitle)
        mInputBar!!.visibility = if (msgSession.sessionType == 1) View.GONE else View.VISIBLE
        if (!FP.empty(msgSession.msgDraft)) {
            val inputText: SpannableString = ServiceCenter2.getService(
                IEmoticonComponent::class.java).module.matchText(BaseApp.gContext,
                msgSession.msgDraft)
            mInputBar!!.setInputSpanString(inputText)
        } else {
            mInputBar!!.setInputString("")
        }
        mListView!!.invalidateViews()
    }

    /**
     * Stores the current input text as the session draft. Result code 200 is logged as success and
     * any other code as an error.
     */
    fun saveDraft() {
        val draft: String = mInputBar!!.inputString
        mIMService!!.updateDraftMsgSession(draft,
            mPresenter!!.msgSession,
            object : IImModel.MsgCallBack<Boolean>() {
                override fun callBack(resultCode: Int, result: Boolean) {
                    if (resultCode == 200) {
                        KLog.info(TAG, "update draft done:$result")
                    } else {
                        KLog.error(TAG, "update draft error")
                    }
                }
            })
    }


    /**
     * Adds the header only while it has no parent, so repeated calls with true never add it twice;
     * false removes it.
     */
    fun setHeader(hasMore: Boolean) {
        if (hasMore) {
            if (mHeadView!!.parent == null) {
                mListView!!.addHeaderView(mHeadView)
            }
        } else {
            mListView!!.removeHeaderView(mHeadView)
        }
    }

    /**
     * With no remembered item, it jumps to the end using Int.MAX_VALUE, which the ListView clamps
     * to its last row. Otherwise it selects the item's data index plus the header count and places
     * it one header height below the top.
     */
    fun setSelectPos(lastSelectedItem: Any?) {
        if (lastSelectedItem == null) {
            if (count != 0) {
                mListView!!.setSelection(Int.MAX_VALUE)
            }
        } else {
            val pos: Int = ListUtils.indexOf(adapter.dataSource, lastSelectedItem)
            mListView!!.setSelectionFromTop(pos + mListView!!.headerViewsCount, mHeadView!!.measuredHeight)
        }
    }


    /**
     * After the base refresh, every MsgItem in the batch is registered with QuickOrderFilter, and
     * then one quick-state query is made for the whole batch.
     */
    override fun endRefresh(data: List<*>?, refreshType: PullFragment.RefreshType) {
        super.endRefresh(data, refreshType)
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "endRefresh filter quickorder")
        }
        data?.let { list ->
            for (o in list) {
                if (o is IImModel.MsgItem) {
                    QuickOrderFilter.add(o)
                }
            }
            QuickOrderFilter.queryQuickState()
        }
    }

    /**
     * Tracks the newest type-0 message for the reply animation, preferring msgId and falling back
     * to localMsgId when msgId is 0 (msgId 0, localMsgId 42 gives 42). With no type-0 message it
     * returns and the tracked id stays as it was. On ReplaceAll it stores an empty tag list when
     * none is cached, so later lookups for that id find a list.
     */
    fun flushDataToView(data: List<Any?>?, refreshType: PullFragment.RefreshType) {
        endRefresh(data, refreshType)
        if (data != null) {
            val lastMsgItem = data.findLast { o ->
                o is IImModel.MsgItem && o.msgType == 0
            } ?: return
            var lastId: Long = (lastMsgItem as? IImModel.MsgItem)?.msgId ?: 0L
            if (lastId == 0L) {
                lastId = (lastMsgItem as? IImModel.MsgItem)?.localMsgId ?: 0L
            }
            mLastAIMessageId = lastId
            if (refreshType == PullFragment.RefreshType.ReplaceAll
                && ServiceCenter2.getService(IImComponent::class.java).getSessionTagListNullable(lastId) == null) {
                ServiceCenter2.getService(IImComponent::class.java).setSessionTagList(lastId, ArrayList())
            }
        }
    }

    /**
     * Refresh is handled by the presenter, which later returns the data through flushDataToView.
     */
    public override fun startRefresh(refreshType: PullFragment.RefreshType) {
        mPresenter!!.startRefresh(refreshType)
    }

    /**
     * Reacts only to a change in keyboard state. When the keyboard opens and the last visible data
     * row is not the final row (for example row 17 of 20), it jumps to the end after a delay.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onKeyboardStateChanged(keyboardShowing: FlagHolder2) {
        if (keyboardShowing.enabled == mKeyboardShowing) return
        if (keyboardShowing.enabled) {
            if (mListView != null) {
                val last: Int = mListView!!.lastVisiblePosition - mListView!!.headerViewsCount - mListView!!.footerViewsCount
                if (last != count - 1 ) {
                    scrollToEndMaxValue()
                }
            }
        }
        mKeyboardShowing = keyboardShowing.enabled
    }

    /**
     * The 200 ms delay lets the layout settle after the keyboard change before jumping to the last
     * row.
     */
    private fun scrollToEndMaxValue() {
        mListView!!.postDelayed({ mListView!!.setSelection(Int.MAX_VALUE) }, 200)
    }

    /**
     * Closes the emoji pager once a recharge succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onRechargeSuccess(rechargeSuccess: PayCallback.OnGetEmotionPlayInfoResult?) {
        mInputBar!!.hideSmileViewPager()
    }

    /**
     * Does nothing while the presenter reports that it cannot refresh. At idle, if the first
     * visible row is at most one past the header's child index (header as child 0 gives a
     * threshold of 1), an older page is requested. Touch scrolling while a jump to the first new
     * message is pending hides the unread widget.
     */
    override fun onScrollStateChanged(scrollState: Int) {
        if (!mPresenter!!.isAbleToRefresh) {
            return
        }
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            if (mFirstVisibleItem <= mListView!!.indexOfChild(mHeadView) + 1) {
                startRefresh(PullFragment.RefreshType.ReplaceAll)
            }
        } else if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
            if (mIsScrollingToFirstNewMsg) {
                hideNewMsgWidget()
            }
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        mPresenter!!.markMessageRead()
    }


    /**
     * Adjusts the IM sync key on leaving the screen only when the last action was a send.
     */
    override fun onInVisibleToUser() {
        super.onInVisibleToUser()
        if (mLastActionState == LastActionState.SEND_MESSAGE) {
            ServiceCenter2.getService(IImComponent::class.java).adjustSyncKey()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPresenter!!.detachFromView()
    }

    /**
     * Clears the session tag map, streamed output and message report map held by the IM component,
     * stops the header animation and cancels the input timer. Those component maps therefore do
     * not outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ServiceCenter2.getService(IImComponent::class.java).clearSessionTagMap()
        ServiceCenter2.getService(IImComponent::class.java).clearAllOutputMsg()
        ServiceCenter2.getService(IImComponent::class.java).clearMessageReportMap()
        mProgressView!!.cancelAnimation()
        mCountDownTimer?.cancel()
    }

    /**
     * Besides hiding the widget, this sets mShownNewMsgTip, which stops tryAddNewMsgTipLine from
     * adding another tip.
     */
    private fun hideNewMsgWidget() {
        mNewMsgTipContainer!!.visibility = View.GONE
        mShownNewMsgTip = true
    }


    /**
     * Returns the data index where the tip line goes, or a sentinel. With 30 loaded items: 12
     * unread gives 18, 40 unread gives SCROLL_UNREAD_OUT_RANGE, and 5 unread gives
     * SCROLL_UNREAD_INVALID. Fewer than 10 loaded items always gives SCROLL_UNREAD_INVALID.
     */
    private fun findUnreadMsgPosition(newMsgCount: Int, msgItems: List<IImModel.MsgItem>): Int {
        return if (FP.empty(msgItems) || msgItems.size < MIN_SHOW_TIP_NEW_MSG_NUM) { // empty or few message
            SCROLL_UNREAD_INVALID
        } else if (newMsgCount > msgItems.size) {
            SCROLL_UNREAD_OUT_RANGE
        } else if (newMsgCount < MIN_SHOW_TIP_NEW_MSG_NUM || newMsgCount > msgItems.size) {
            SCROLL_UNREAD_INVALID
        } else {
            msgItems.size - newMsgCount
        }
    }

    /**
     * Used when the unread start lies before the loaded page. A tap sets mIsScrollingToFirstNewMsg
     * and scrolls to the top. When a later page puts the start in range, tryAddNewMsgTipLine jumps
     * to it.
     */
    private fun showNewMsgWidgetWhenOutRange() {
        mNewMsgTipContainer!!.visibility = View.VISIBLE
        mLoadingView!!.visibility = View.GONE
        mNewMsgTipTextView!!.text = mPresenter!!.msgSession.newMsgCount.toString()
        mNewMsgTipContainer!!.setOnClickListener {
            mIsScrollingToFirstNewMsg = true
            mListView!!.post { scrollStart() }
            ServiceCenter2.getService(
                IReportModule::class.java).event("Click/NoticeCenter/NoticeDetail/Unread")
        }
    }

    /**
     * A tap smooth-scrolls to the tip position. The header count is added because ListView
     * positions include header views.
     */
    private fun showNewMsgWidgetWhenInRange(addTipPosition: Int) {
        mNewMsgTipContainer!!.visibility = View.VISIBLE
        mLoadingView!!.visibility = View.GONE
        mNewMsgTipTextView!!.text = mPresenter!!.msgSession.newMsgCount.toString()
        mNewMsgTipContainer!!.setOnClickListener {
            mListView!!.post {
                mListView!!.smoothScrollToPosition(addTipPosition + headerViewsCount)
                ServiceCenter2.getService(
                    IReportModule::class.java).event("Click/NoticeCenter/NoticeDetail/Unread")
            }
        }
    }

    /**
     * Inserts a TipWithLine marker into the caller's addDataSet at the unread index, so the marker
     * is in place before that batch is shown. If the position is still out of range and more pages
     * exist, the widget shows, and a pending jump keeps scrolling to the top. Once the position is
     * in range, a pending jump is consumed: the widget is hidden and the list scrolls to the line.
     */
    fun tryAddNewMsgTipLine(
        addDataSet: List<Any>,
        loadedItems: List<IImModel.MsgItem>,
        hasMore: Boolean,
    ) {
        if (FP.empty(loadedItems))       return
        if (mShownNewMsgTip) return
        val findUnreadMsgPosition: Int = findUnreadMsgPosition(mPresenter!!.msgSession.newMsgCount, loadedItems)
        KLog.info(TAG, "tryAddNewMsgTipLine,add tip position :$findUnreadMsgPosition")
        if (findUnreadMsgPosition == SCROLL_UNREAD_INVALID) {
            KLog.info(TAG, "tryAddNewMsgTipLine ,don't need scroll")
        } else if (findUnreadMsgPosition == SCROLL_UNREAD_OUT_RANGE) {
            if (hasMore) {
                showNewMsgWidgetWhenOutRange()
                if (mIsScrollingToFirstNewMsg) {
                    mListView!!.post { scrollStart() }
                }
                /* 有数据 */
            } else {
                KLog.error(TAG, "tryAddNewMsgTipLine want more but no more data")
            }
        } else if (findUnreadMsgPosition < loadedItems.size) {
            showNewMsgWidgetWhenInRange(findUnreadMsgPosition) // 1. update UI

            ListUtils.add(addDataSet, findUnreadMsgPosition, TipWithLine()) // 2. add data

            if (mIsScrollingToFirstNewMsg) {
                mIsScrollingToFirstNewMsg = false
                mListView!!.post {
                    hideNewMsgWidget()
                    mListView!!.smoothScrollToPosition(findUnreadMsgPosition + headerViewsCount)
                }
            }

        }
    }

    /**
     * Ignores output events for any message other than the last pushed one. When that output
     * finishes and a pushed reply permission was recorded, input returns to normal and the record
     * is cleared. needScroll keeps the list at the bottom as text streams in.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onIMMsgFlowOutputEvent(event: IMMsgFlowOutputEvent) {
        val mLastReceiveComMagId = mLastReceiveComMagId
        val msgId = event.msgId

        if (mLastReceiveComMagId == null || mLastReceiveComMagId != msgId) return
        mLastMsgOutputFinish = event.isFinish
        if (mLastMsgOutputFinish) {
            if (mAIMsgRecommendTag) {
                updateInputState(true)
            }
            mAIMsgRecommendTag = false
        }

        if (event.needScroll) {
            mListView?.post(mScrollToLastItemRunnable)
        }
    }

    /**
     * Takes a snapshot of the rows and checks whether the list is at the bottom before changing
     * anything. With hasMore false, older rows sharing a msgId with an incoming type-0 message are
     * removed before the batch is appended, so an updated message replaces its earlier copy. With
     * hasMore true, the incoming items are only removed. While the container is recording, notify
     * and auto-scroll are held back.
     */
    @SuppressLint("AvoidExMethodDefaultNull")
    fun notifyReceiveNewMessage(notify: MsgBatch) {
        KLog.info(TAG, "@@@###notifyReceiveNewMessage")
        val data = getListAdapter()?.dataSourceCopy ?: mutableListOf()
        val newMsgItems = notify.messages
        if (notify.includeSelf) {
            for (item in newMsgItems) {
                item.isFromPush = true
                item.needPlayInteractiveEcomticon = true
            }
        }
        val lastMsgItem = newMsgItems.findLast { msgItem ->
            msgItem.msgType == 0
        }
        lastMsgItem?.let { item ->
            mLastAIMessageId = item.msgId
            mLastReceiveComMagId = item.msgId

            val tagList = ServiceCenter2.getService(IImComponent::class.java).getSessionTagList(item.msgId)
            updateAiMessageTag(tagList)
        }
        mLastActionState = LastActionState.RECEIVE_MESSAGE

        val lastVisiblePosition: Int = mListView!!.lastVisiblePosition - mListView!!.headerViewsCount - mListView!!.footerViewsCount
        val isAtLastPosition = lastVisiblePosition == count - 1

        // prepare time info for holder init
        updateTimestampFromReceive(newMsgItems)

        if (!notify.hasMore) {
            for (msgItem in newMsgItems) {
                if (msgItem.msgType == 0) {
                    for (item in data) {
                        if (item is IImModel.MsgItem && item.msgId == msgItem.msgId) {
                            getListAdapter()!!.remove(item)
                        }
                    }
                }
            }
            addAll(newMsgItems)
        } else {
            KLog.info("MsgItemTracer", "removeItem: " + ListUtils.get(newMsgItems, 0, null))
            for (msgItem in newMsgItems) {
                removeItem(msgItem)
            }
        }

        if (!mContainer!!.mRecording) {
            notifyDataSetChanged()
        } else {
            adapter.setNotifyOnChange(false)
        }

        if (isAtLastPosition && !mContainer!!.mRecording) {
            mListView!!.post(mScrollToLastItemRunnable)
        }
    }

    /**
     * A null event or one that forbids speaking puts the input into the forced reload state.
     * Otherwise input returns to normal only when the last streamed output has finished. The tag
     * strip is then refreshed from the tags of the last row when that row is a MsgItem.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onAIResponsedEvent(result: AIResponsedEvent?) {
        KLog.info(TAG, "@@@###onAIResponsedEvent canSpeak:" + result?.canSpeak + "  fromPush:" + result?.fromPush )
        if (result == null || !result.canSpeak) {
            updateInputState(false)
            return
        }
        if (result.fromPush) {
            mAIMsgRecommendTag = result.canSpeak
        }
        if (mLastMsgOutputFinish) {
            updateInputState(true)
        }
        val data = adapter.dataSourceCopy
        val lastMsgItem = data.lastOrNull()
        KLog.info(TAG, "@@@###onAIResponsedEvent msgItem $lastMsgItem")
        if (lastMsgItem != null && lastMsgItem is IImModel.MsgItem) {
            val tagList = ServiceCenter2.getService(IImComponent::class.java).getSessionTagList(lastMsgItem.msgId)
            updateAiMessageTag(tagList)
        }
    }

    /**
     * false forces the send button enabled, sets its text to the reload string, sets the badge to
     * 0 and restarts the 60-second timer from zero. true clears the forced state, restores the
     * send text and cancels the timer.
     */
    private fun updateInputState(success: Boolean) {
        if (!success) {
            mInputBar?.setForceEnableSend(true)
            mInputBar?.setSendBtnText(BaseApp.gContext.getString(R.string.reload))
            mActionBarHelper?.setBadgeCount(0)
            mCountDownTimer?.cancel()
            mCountDownTimer?.start()
        } else {
            mInputBar?.setForceEnableSend(false)
            mInputBar?.setSendBtnText(BaseApp.gContext.getString(R.string.im_send))
            mActionBarHelper?.setBadgeCount(View.GONE)
            mCountDownTimer?.cancel()
        }
    }

    /**
     * A non-empty list shows the strip, swaps in the tags, clears the exposure history and reports
     * what is visible. If no children are laid out yet, reportVisibleTag returns without
     * reporting. A null or empty list, or a missing layout manager, hides the strip.
     */
    private fun updateAiMessageTag(list: List<String>?) {
        KLog.info(TAG, "@@@###updateAiMessageTag list ${list?.toString()}")

        val layoutManager : RecyclerView.LayoutManager? = list?.takeIf { tagList-> tagList.isNotEmpty() }?.let {
            mInputTagRecyclerView?.visibility = View.VISIBLE
            mInputTagAdapter?.updateList(it)
            mPreTagReportList.clear()
            mInputTagAdapter?.notifyDataSetChanged()
            val manager = mInputTagRecyclerView?.layoutManager
            manager?.apply { reportVisibleTag(this) }

            manager
        }

        if (layoutManager == null) {
            mInputTagRecyclerView?.visibility = View.GONE
        }
    }

    /**
     * Hands the text to the input bar, which fills the input and sends it.
     */
    fun inputMsgAndSend(msg: String) {
        mInputBar?.inputMsgAndSend(msg)
    }


    companion object {
        const val TAG = "AIIMMessageListFragment"
        /**
         * 300,000 ms, the smallest gap between two shown timestamps, which must be strictly
         * exceeded.
         */
        val SHOW_TIMESTAMP_GAP: Long = TimeUnit.MINUTES.toMillis(5) /*  show the time stamps for gap > 5 min */
        /**
         * 60,000 ms, used together with the 1,000 ms KSECOND tick for the input reset timer.
         */
        const val  COUNT_DOWN_TIME = (60 * 1000).toLong()
        const val KSECOND = 1000L
        const val SCROLL_UNREAD_INVALID = -1
        const val LIMIT_WORDS_NUM = 150
        const val SCROLL_UNREAD_OUT_RANGE = -2
        /**
         * Fewer loaded items than this, or fewer unread than this, means no tip line is placed.
         */
        const val MIN_SHOW_TIP_NEW_MSG_NUM = 10 // 展示new tip line的最小阈值
        val limitAccountTextWidth: Int = DensityUtil4.dp2px(311.0)
        val limitNoAccountTextWidth: Int = DensityUtil4.dp2px(243.0)
    }

    /**
     * Declaration order sets each ordinal, which is both the view type and the index in
     * getItemLayoutIds, so reordering entries changes that mapping. The two tip types share one
     * layout.
     */
    enum class ItemType(var resId: Int) {
        AI_MSG(R.layout.item_list_msg_ai),
        SELF_MSG(R.layout.item_list_msg_self),
        AI_QUICK_ASK_MSG(R.layout.item_list_msg_ai_quick_ask),
        TIP_MSG(R.layout.item_list_message_tip),
        TIP_SESSION_NOTIFY(R.layout.item_list_message_tip),
        DEFAULT(R.layout.item_list_message_placeholder)
    }

    enum class LastActionState {
        NOTHING, SEND_MESSAGE, RECEIVE_MESSAGE,
    }

    // Used to indicate where the new-message line is added
    inner class TipWithLine
    /**
     * Scrolls to the data count plus the header and footer counts, so the smooth scroll ends at
     * the bottom of the list.
     */
    private val mScrollToLastItemRunnable = Runnable {
        mListView!!.smoothScrollToPosition(count + headerViewsCount + footerViewsCount)
    }

    /**
     * Binds the vertical action list when the message carries vAction and iExpandType == 2.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    private fun handleMsgExtendVerticalType(holder: IMMessageListHolderCreator.IMMessageHolder, msgData: IImModel.MsgItem) {
        // Only messages that parse as MsgCommType with a non-null action list and iExpandType 2
        // get the vertical list. Any other message returns before the holder's action list is
        // touched.
        val msgCommType: MsgCommType? = WupHelper.parseJce(msgData.datas, MsgCommType())
        // 列表样式
        if (msgCommType == null || msgCommType.vAction == null || msgCommType.iExpandType != 2) return
        if (activity == null || getActivity()?.isFinishing != false) {
            if (ArkValue.debuggable()) KLog.debug("bindIMMessage error: activity is invalid")
            return
        }
        // A new MultiTypeAdapter is built on every bind. Each action is wrapped with the message's
        // sender uid and msgId so that its view binder knows which message it belongs to.
        val adapter: MultiTypeAdapter = MultiTypeAdapter()
        adapter.register(MsgCommViewBinder.MsgCommViewBinderVO::class.java, MsgCommViewBinder(requireActivity()))
        holder.actionRv.setAdapter(adapter)
        val items: List<MsgCommViewBinder.MsgCommViewBinderVO> =
            msgCommType.vAction
                .stream().map { action: MsgCommAction -> MsgCommViewBinder.MsgCommViewBinderVO(action, msgData.sndrUid, msgData.msgId) }
                .collect(Collectors.toList())
        adapter.setItems(if (items.isEmpty()) ArrayList() else items)
        adapter.notifyDataSetChanged()
    }
}
