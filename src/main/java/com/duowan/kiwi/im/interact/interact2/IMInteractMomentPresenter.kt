/*
 * Loads moment interaction notifications for one uid page by page and turns them into list line
 * items for the view. replaceAll schedules a delayed query through the handler, and queryAllMsg
 * then requests from seed 0. loadMore requests at once from the seed saved from the last response.
 * Both callbacks end in onGetMsgMomentItem, which runs on the main thread: it replaces or appends
 * to mDataSet, updates the increasable flag and the seed, and pushes the whole set to the view.
 * The handler holds the presenter only weakly, and onDestroyView drops any query still waiting to
 * run.
 */
package com.duowan.kiwi.im.interact.interact2

import android.os.Handler
import android.os.Message
import android.os.Parcelable
import app.core.ComponentTypeKeys
import app.core.ItemClickCallback
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.GetMomentIntertactionListRsp
import com.duowan.HUYA.MomentIntertactionItem
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IMomentMessageModule
import com.duowan.kiwi.im.interact.IInteractView
import com.duowan.kiwi.im.interact.ImInteractPresenter
import com.duowan.kiwi.im.ui.components.IMInteractMomentComponent
import com.duowan.kiwi.listframe.component.LineItem
import com.duowan.kiwi.listline.components.EmptyViewComponent
import com.dallevex.mtp.utils.FP
import java.lang.ref.WeakReference

class IMInteractMomentPresenter : ImInteractPresenter {

    /**
     * Paging cursor. It takes the last response's lSeed, is reset to 0 when the response is null,
     * and is sent by loadMore.
     */
    private var mSeed = 0L
    private val mView: IInteractView
    /**
     * Holds every page shown so far. It is changed only inside the main-thread block of
     * onGetMsgMomentItem.
     */
    private val mDataSet = ArrayList<LineItem<out Parcelable, out ItemClickCallback>>()
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that creates this
     * presenter.
     */
    private val mHandler = InteractionFragmentHandler(this)

    constructor(view: IInteractView, uid: Long): super(view,uid){
        mView = view
    }

    private fun buildEmptyItem(): LineItem<EmptyViewComponent.EmptyViewBean, ItemClickCallback> {
        val bean = EmptyViewComponent.EmptyViewBean(EmptyViewComponent.EmptyViewObjectType.EMPTY, R.string.user_interaction)
        return LineItem(ComponentTypeKeys.getViewTypeFromClass(EmptyViewComponent::class.java), bean, -1)
    }

    override fun markSessionRead() {

    }

    private fun buildMomentNotifyItemByMsgItem(msgItem: MomentIntertactionItem): LineItem<IMInteractMomentComponent.ViewObject, ItemClickCallback> {
        val voMom = IMInteractMomentComponent.ViewObject()
        voMom.mItemData = msgItem
        voMom.mMomNotifyUid = uid

        return LineItem(ComponentTypeKeys.getViewTypeFromClass(IMInteractMomentComponent::class.java), voMom, -1)
    }

    private fun changeMomentMsgItemToListLineItem(rsp: GetMomentIntertactionListRsp?): MutableList<LineItem<IMInteractMomentComponent.ViewObject, ItemClickCallback>> {
        // A null response or a null item list gives an empty list. During a full reload, that
        // empty list becomes the single empty-view item.
        if (rsp == null || rsp.vItems == null) {
            return ArrayList()
        }
        val lineItemList = ArrayList<LineItem<IMInteractMomentComponent.ViewObject, ItemClickCallback>>()
        for (itemData in rsp.vItems!!) {
            ListUtils.add(lineItemList, buildMomentNotifyItemByMsgItem(itemData))
        }
        return lineItemList
    }

    /**
     * Maps the notify uid of this presenter to the moment interaction list type.
     * @return
     */
    private val type: Int
        get() = when(uid) {
            // Any uid not listed here, 0 included, maps to type 0. For example, a presenter built
            // with 1860749853L queries type 2.
            1860462485L -> {
                1
            }
            1860749853L -> {
                2
            }
            1099531740257L -> {
                3
            }
            else -> {0}
        }

    override fun replaceAll() {
        KLog.info(TAG, "replace all")
        // Removing a pending query before posting a new one collapses repeated calls into one
        // query, run 300 ms after the last call.
        if (mHandler.hasMessages(QUERY_FIRST)) {
            mHandler.removeMessages(QUERY_FIRST)
        }
        mHandler.sendEmptyMessageDelayed(QUERY_FIRST, QUERY_FIRST_DELAY)
    }

    private fun queryAllMsg() {
        KLog.info(TAG, "queryAllMsg")
        ServiceCenter2.getService(IImComponent::class.java).messageModule.momentMessageModule.getMomentIntertactionList(
            0, type,
            object : IMomentMessageModule.MomentInteractionListCallBack {
                override fun onCallBack(rspOk: Boolean, rsp: GetMomentIntertactionListRsp?) {
                    // Paging stays on only when the request succeeded, items are present and the
                    // returned seed is not -2.
                    val hasMore = rspOk && rsp != null && rsp.vItems != null && rsp.lSeed != -2L
                    onGetMsgMomentItem(hasMore, rsp, true)
                }
            })
    }

    private fun onGetMsgMomentItem(hasMore: Boolean, rsp: GetMomentIntertactionListRsp?, isGetAll: Boolean) {
        // Switching to the main thread means mDataSet, mSeed and the view are only changed there,
        // whatever thread the callback arrives on.
        ThreadUtils.runOnMainThread {
            val momentList = changeMomentMsgItemToListLineItem(rsp)
            if (isGetAll && FP.empty(momentList)) {
                ListUtils.add(momentList, buildEmptyItem())
            }
            // A full reload clears the list before adding, while load-more appends. For example,
            // 10 items plus a page of 5 gives 15 items sent to the view.
            if (isGetAll) {
                ListUtils.clear(mDataSet)
                ListUtils.addAll(mDataSet, momentList, false)
            } else {
                ListUtils.addAll(mDataSet, momentList, false)
            }
            if (hasMore) {
                mView.setIncreasable(true)
            } else {
                mView.setIncreasable(false)
            }
            // The seed is taken from any non-null response, even when rspOk is false, so the next
            // loadMore continues from it.
            if (rsp != null) {
                mSeed = rsp.lSeed
            } else {
                mSeed = 0
            }

            // The whole accumulated list is passed on, not just the new page.
            mView.endRefreshLineItem(mDataSet)
        }
    }

    override fun loadMore() {
        KLog.info(TAG, "load more")

        // Unlike replaceAll, this request is neither delayed nor merged with other calls.
        ServiceCenter2.getService(IImComponent::class.java).messageModule.momentMessageModule.getMomentIntertactionList(
            mSeed, type,
            object : IMomentMessageModule.MomentInteractionListCallBack {
                override fun onCallBack(rspOk: Boolean, rsp: GetMomentIntertactionListRsp?) {
                    val has_more = rspOk && rsp != null && rsp.vItems != null && rsp.lSeed != -2L

                    onGetMsgMomentItem(has_more, rsp, false)
                }
            })
    }

    /**
     * The weak reference stops a pending message from keeping the presenter alive. If the
     * presenter has already been collected, the message does nothing.
     */
    class InteractionFragmentHandler internal constructor(presenter: IMInteractMomentPresenter) : Handler() {
        private val mWRPresenter: WeakReference<IMInteractMomentPresenter> = WeakReference(presenter)
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                QUERY_FIRST -> {
                    mWRPresenter.get()?.queryAllMsg()
                }
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the queued message stops a delayed queryAllMsg from starting after the view is
        // gone.
        if (mHandler.hasMessages(QUERY_FIRST)) {
            mHandler.removeMessages(QUERY_FIRST)
        }
    }

    companion object {
        const val QUERY_FIRST = 1
        /**
         * Delay in milliseconds before a full reload runs, used with sendEmptyMessageDelayed.
         */
        const val QUERY_FIRST_DELAY = 300L
        const val TAG = "IMInteractMomentPresenter"
    }

}
