/*
 * Drives a screen where the user picks chat messages from one session to report. initData reads
 * the session, the selection limit and any preselected messages from the arguments, and it must
 * run before startRefresh because it builds the parser that turns message pages into list rows.
 * startRefresh fetches the pages. The two click handlers send selection toggles through
 * onItemSelected, and mSelectedMap alone decides both the rows' pick states and what
 * onConfirmClicked sends. Depending on AppConstant.pitaya, confirming either reports the messages
 * directly or stores a sorted list that onDestroy passes to GetChatListEvent.notifyJsChatRecords.
 */
package com.duowan.kiwi.im.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import com.duowan.HUYA.MsgCenterReportRsp
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.im.api.GetMessageRes
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.events.GetChatListEvent
import com.duowan.kiwi.im.ui.components.ChatOtherMsgComponent
import com.duowan.kiwi.im.ui.components.ChatSelfMsgComponent
import com.duowan.kiwi.im.ui.components.ImMessageParserHelper
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.system.AppConstant
import com.dallevex.mtp.utils.TimeUtil
import app.core.BaseLifeCycleComponent
import app.core.ItemClickCallback
import app.core.ParseUtil2
import app.core.ServiceCenter2

class ImReportPresenter(val mView: ImReportFragment) : BaseLifeCycleComponent() {

    private val TAG = "ImReportPresenter"

    private val mImComponentService = ServiceCenter2.getService(IImComponent::class.java)
    private val mMessageModule = mImComponentService.messageModule


    private lateinit var mImMessageParserHelper: ImMessageParserHelper

    /**
     * Keeps startRefresh to one page request at a time; it is cleared on the main thread when the
     * request ends.
     */
    private var mIsRefreshing = false
    /**
     * Next page index to request; it is reset to 0 on a full replace and advanced only after a
     * non-empty page.
     */
    private var mPagePosition = 0

    // params start
    private var mMsgSession = IImModel.MsgSession()
    /**
     * Upper bound on selected messages; the arguments can replace it.
     */
    private var mMaxReportCount = 100
    private val mOtherChatEvent = ReportOtherChatEvent(this)
    private val mSelfChatEvent = ReportSelfChatEvent(this)

    // selected start
    private val mSelectedMap: MutableMap<String/* msg id*/, GetChatListEvent.GetChatResult> = mutableMapOf()

    /**
     * The selection in timestamp order; it is set in initData and refreshed again only by a
     * confirm when AppConstant.pitaya is true.
     */
    var confirmSelectedContentList: List<GetChatListEvent.GetChatResult> = emptyList()

    // end region


    @SuppressLint("NewApi")
    fun initData(args: Bundle) {
        val msgSession = args.getParcelable<IImModel.MsgSession>("im_msg_session")
        if (msgSession != null) {
            mMsgSession = msgSession
        }

        mMaxReportCount =
            args.getInt("im_msg_max_report_count", mMaxReportCount)

        val selectedList = args.getParcelableArrayList<GetChatListEvent.GetChatResult>("im_msg_selected_chat_list")
        selectedList?.forEach {
           // Entries that share a msgId collapse into one, and the later one wins.
           mSelectedMap.put(it.msgId, it)
        }

        confirmSelectedContentList = mSelectedMap.values.sortedBy { chatResult ->
            chatResult.timestamp
        }

        // Built last so it captures the session read above and the two click handlers that call
        // back into this presenter.
        mImMessageParserHelper = ImMessageParserHelper(
            mMsgSession,
            mOtherChatEvent,
            mSelfChatEvent
        )
    }



    fun startRefresh(refreshType: Int) {

        if (mIsRefreshing) {
            return
        }

        if (refreshType == RefreshType.REPLACE_ALL) {
            mPagePosition = 0
        }

        mIsRefreshing = true

        // Pages are requested in descending order, and a LOAD_MORE page is later put at the head
        // of the list.
        mMessageModule.getImMsgItemByPage(mMsgSession.msgSessionId, mPagePosition, "desc", object : DataCallback<GetMessageRes>() {
            override fun onError(callbackError: CallbackError) {
                KLog.error(TAG, "getImMsgItemByPage error")

                ThreadUtils.runOnMainThread {
                    mIsRefreshing = false
                    // Re-enables loading so the user can retry the same page.
                    mView.setIncreasable(true)
                }
            }

            override fun onResponse(result: GetMessageRes?, extra: Any?) {
                ThreadUtils.runOnMainThread {
                    if (result != null) {
                        if (result.msgList.isEmpty()) {
                            KLog.info(TAG, "getImMsgItemByPage get empty msg list")
                            // An empty page ends loading and leaves mPagePosition unchanged.
                            mView.setIncreasable(false)
                        } else {
                            KLog.info(TAG, "getImMsgItemByPage success,has more:${result.hasMore}")

                            mView.setIncreasable(result.hasMore)
                            onGetMsgListSuccess(result.msgList, result.hasMore, refreshType)
                            // Advanced only after the rows are shown, so a failed or empty request
                            // retries the same page.
                            ++ mPagePosition
                        }
                    }

                    // Runs for every response, including a null result, which changes nothing
                    // else.
                    mIsRefreshing = false
                }
            }

        })
    }


    private fun onGetMsgListSuccess(msgList: List<IImModel.MsgItem>, hasMore: Boolean, refreshType: Int) {
        val lineItemList = mImMessageParserHelper.parse(msgList, hasMore)

        // Marks rows that are already selected before they reach the adapter, so preselected
        // messages show as picked.
        updateSelectedLineItemList(lineItemList)

        if (refreshType == RefreshType.REPLACE_ALL) {
            mView.adapter.replaceAndNotify(lineItemList)
            // A full replace shows the newest messages, hence the scroll to the bottom.
            mView.scrollToBottom()
        } else {
            mView.appendItemToHead(lineItemList)
        }

        mView.setConfirmEnable(!mSelectedMap.isEmpty())
    }

    private fun updateSelectedLineItemList(lineItemList: List<LineItem<out Parcelable, out ItemClickCallback>>) {
        lineItemList.forEach {
            val lineItem = it.lineItem
            if (lineItem is ChatOtherMsgComponent.ViewObject) {
                val localMsgId = lineItem.mExtraBundle.getLong("bundle_report_item_logcal_id", 0)
                // A missing id reads as 0, which matches no key in the map, so that row shows as
                // unselected.
                lineItem.mPickView.setSelected(mSelectedMap.containsKey(localMsgId.toString()))
            } else if (lineItem is ChatSelfMsgComponent.ViewObject) {
                val localMsgId = lineItem.mExtraBundle.getLong("bundle_report_item_logcal_id", 0)
                lineItem.mImChatItemPickIndicatorParams.setSelected(mSelectedMap.containsKey(localMsgId.toString()))
            }
        }
    }

    fun onItemSelected(
        localMsgId: Long,
        msgContent: String,
        time: Long,
        nickName: String,
        sendUid: Long
    ) {
        val msgIdStr = localMsgId.toString()
        // A successful remove means the message was selected, so this tap deselects it;
        // deselecting ignores the limit.
        if (mSelectedMap.remove(msgIdStr) == null) { // 不存在，新加入
            // For example, with the limit at 100 and 100 messages selected, tapping a new message
            // shows the toast and changes nothing.
            if (mSelectedMap.size >= mMaxReportCount) {
                val format = BaseApp.gContext.resources.getString(R.string.biz_im_report_select_too_much, mMaxReportCount)
                ToastUtil.showToast(format)
                return
            }

            mSelectedMap.put(msgIdStr, GetChatListEvent.GetChatResult(
                msgIdStr,
                msgContent,
                sendUid.toString(),
                nickName,
                time
            ))
        }

        // Every row's pick state is recomputed from the map, then the whole list is redrawn.
        updateSelectedLineItemList(mView.adapter.realLineItemList)
        mView.setConfirmEnable(!mSelectedMap.isEmpty())

        mView.adapter.notifyDataSetChanged()
    }

    fun onConfirmClicked() {
        KLog.info(TAG, "onConfirmClicked")

        if (!AppConstant.pitaya) {
            val reportList = mutableListOf<String>()
            mSelectedMap.forEach {
                // Each message becomes its content, a colon and its formatted time; a timestamp
                // that does not parse is formatted as time 0, and the entries are joined with "|".
                val timestamp = it.value.timestamp.toLongOrNull() ?: 0
                val timeStr = TimeUtil.parseTimeWithGMT(timestamp, TimeUtil.DATE_FORMAT_YMD_HMS)
                reportList.add(it.value.msgContent + ":" + timeStr)
            }

            mMessageModule.reportImMsg(
                mMsgSession.msgSessionId,
                reportList.joinToString("|"),
                mSelectedMap.keys.map { ParseUtil2.parseLong(it, 0L) },
                object : DataCallback<MsgCenterReportRsp>() {
                    override fun onResponse(
                        result: MsgCenterReportRsp?,
                        extra: Any?
                    ) {
                        ThreadUtils.runOnMainThread {
                            ToastUtil.showToastResId(R.string.biz_im_report_success)
                            mView.activity?.finish()
                            ServiceCenter2.getService(IReportModule::class.java).event("Click/HuyaLetterSession/Setting/ReportSuccess")
                        }
                    }

                    override fun onError(callbackError: CallbackError) {
                        ToastUtil.showToastResId(R.string.biz_im_report_fail)
                    }
                }
            )
            return
        } else {
            // Stored instead of sent; onDestroy passes this list on when the closed screen is torn
            // down.
            confirmSelectedContentList = mSelectedMap.values.sortedBy { chatResult ->
                chatResult.timestamp
            }

            mView.activity?.finish()
        }
    }

    override fun onDestroy() {
        if (AppConstant.pitaya) {
            // If confirm was never pressed, this is still the list built from the arguments in
            // initData.
            GetChatListEvent.notifyJsChatRecords(
                mMsgSession.msgSessionId,
                confirmSelectedContentList,
            )
        }

        super.onDestroy()
    }

}
