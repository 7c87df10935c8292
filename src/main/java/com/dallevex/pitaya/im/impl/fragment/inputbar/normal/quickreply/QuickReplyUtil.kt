/*
 * Shows a list of quick-reply messages for one chat partner in a RecyclerView and hides it once
 * replies become too frequent. The list comes from a server request (getQuickReplyList →
 * showReplyList → initReplyList). Per-uid click timestamps come from a companion cache that is
 * loaded from the database once, in the background. When that load finishes, a posted event
 * re-runs initReplyList. onCreate must run before the load completes, or onQueryReplyStamp never
 * receives that event. Each click stores its time in the uid's record and saves the record, so the
 * hiding carries over to later sessions.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.normal.quickreply

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ServiceCenter2
import com.duowan.HUYA.GetACQuickMessageListReq
import com.duowan.HUYA.GetACQuickMessageListRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.sql.SqlHelper
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.wup.pitayaui.PitayaUIFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.logwrapper.KLog
import com.dallevex.pitaya.im.impl.ui.viewbinder.IMReplyViewBinder
import com.j256.ormlite.dao.Dao
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.schedulers.Schedulers
import me.drakeet.multitype.MultiTypeAdapter
import java.util.LinkedList

class QuickReplyUtil constructor(val onLayoutChange: (run: () -> Unit) -> Unit) {

    companion object {
        const val GREET = "greet"
        const val REJECT = "reject"
        const val REPLY = "reply"
        const val TAG = "QuickReplyUtil"
        const val TALK = "talk"

        /**
         * Set to true once the load has started, so later reads of mReplyCountInfos do not start
         * it again.
         */
        var query:Boolean = false

        // Reading this starts a one-time async load from the database
        private var mReplyCountInfos:MutableList<QuickReplyCountInfo>? = null
            get() {
                if (field == null && !query) {
                    query = true
                    asyncQuery()
                }
                return field
            }

        private fun asyncQuery() {
            // The load runs on the RxJava io scheduler, so callers only see the cached list after
            // the event below has been posted.
            Schedulers.io().scheduleDirect {
                try {
                    val dao: Dao<QuickReplyCountInfo, Any> =
                        SqlHelper.dao(
                            BaseApp.gContext,
                            QuickReplyCountInfo::class.java
                        )
                    dao.queryBuilder()
                    mReplyCountInfos = dao.queryForAll() ?: mutableListOf()
                } catch (e: Exception) {
                    KLog.error(TAG, e.message + "\n" + e.stackTrace)
                } finally {
                    // If the query fails, the cache becomes an empty list rather than staying
                    // null, so initReplyList can still proceed.
                    if (mReplyCountInfos == null)
                        mReplyCountInfos = mutableListOf()
                }
                // Posted with uid 0 and no timestamps purely as a signal; onQueryReplyStamp
                // ignores the payload.
                ArkUtils.send(QuickReplyCountInfo(0L, null))
            }
        }
    }

    var onReplyClicked: ((reply: String) -> Unit)? = null
    private var mLastReplyTime: LinkedList<Long> =
        LinkedList()
    var mQuickReplyCountInfo: QuickReplyCountInfo?=null
    var mUid:Long = 0
    var mContainer: RecyclerView? = null
    private var list: List<QuickReply?>? = null

    /**
     * Returns whether this click is the third within one hour. Before adding the current time, the
     * list is trimmed to its two newest entries. Example: clicks at 0, 10 and 20 minutes; on the
     * third click the list holds [0, 10], the oldest is 0, and 20 min < 1 h, so the result is
     * true.
     */
    private fun countReply(): Boolean {
        var frequent = false
        if (mLastReplyTime.size >= 2) {
            while (mLastReplyTime.size >= 3) {
                mLastReplyTime.removeFirst()
            }
            val last = mLastReplyTime.peekFirst()
            val current = System.currentTimeMillis()
            // one hour
            frequent = current - last!! < 3600000L
        }
        mLastReplyTime.add(System.currentTimeMillis())
        // mLastReplyTime is the same list object as mQuickReplyCountInfo.timestamp, so saving the
        // record also saves the new time. This requires initReplyList to have set
        // mQuickReplyCountInfo already.
        SqlHelper.asyncCreateOrUpdate(
            BaseApp.gContext,
            mQuickReplyCountInfo!!
        )
        return frequent
    }

    private fun getQuickReplyList(uid: Long) {
        val req = GetACQuickMessageListReq()
        req.lUid = uid
        object : PitayaUIFunction.GetQuickMsgList(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
            }

            override fun onResponse(response: GetACQuickMessageListRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                showReplyList(
                    response?.vMessage?.map {
                        // Server messages carry no category, so each one gets an empty type.
                        QuickReply("", it.vText)
                    })
            }
        }.execute()
    }

    private fun onItemClicked(item: String) {
        val frequent: Boolean = countReply()
        onReplyClicked?.invoke(item)
        if (frequent) mContainer?.visibility = View.GONE
    }

    /**
     * Only counts as frequent once three times are stored and the oldest is less than an hour old,
     * matching what countReply just recorded.
     */
    private fun isFrequent(): Boolean {
        var frequent = false
        if (mLastReplyTime.size >= 3) {
            val last = mLastReplyTime.peekFirst()
            val current = System.currentTimeMillis()
            // one hour
            frequent = current - last!! < 3600000L
        }
        return frequent
    }

    private fun showReplyList(list: List<QuickReply?>?) {
        this.list = list
        // The list is kept even without a container, so a later initReplyList call with a
        // container can use it.
        if (mContainer == null || list == null) {
            return
        }
        initReplyList(null, mUid)
    }

    fun initReplyList(
        container: RecyclerView? =null,
        uid:Long
        ) {
        if (container != null) {
            mUid = uid
            mContainer = container
        }
        // Because the && short-circuits, reading mReplyCountInfos here only starts the database
        // load when a non-empty list exists. Until that load finishes, the branch is skipped and
        // the event re-enters it later.
        if (list?.isNotEmpty() == true && mReplyCountInfos != null) {
            mQuickReplyCountInfo = mReplyCountInfos?.find {
                it.uid == uid
            }
            if (mQuickReplyCountInfo == null) {
                // A new uid gets a fresh record that shares mLastReplyTime as its timestamp list;
                // the record is added to the shared cache.
                mLastReplyTime =
                    LinkedList()
                mQuickReplyCountInfo =
                    QuickReplyCountInfo(
                        uid,
                        mLastReplyTime
                    )
                mReplyCountInfos?.add(mQuickReplyCountInfo!!)
            } else if (mQuickReplyCountInfo?.timestamp == null) {
                mLastReplyTime =
                    LinkedList()
                mQuickReplyCountInfo!!.timestamp = mLastReplyTime
            } else {
                mLastReplyTime = mQuickReplyCountInfo!!.timestamp!!
            }
            val frequent = isFrequent()
            if (frequent) {
                mContainer?.visibility = View.GONE
                return
            }
            mContainer?.let {view->
                onLayoutChange.invoke {
                    val adapter = MultiTypeAdapter()
                    adapter.register(QuickReply::class.java, IMReplyViewBinder(this::onItemClicked))
                    list?.let {
                        adapter.items = it.filterNotNull()
                        if (adapter.items.size > 0) {
                            ServiceCenter2.getService(IReportModule::class.java).event("sys/pageshow/quickmessage")
                        }
                    }
                    view.adapter = adapter
                }
            }
        } else if (list == null) {
            getQuickReplyList(uid)
        }
    }

    fun onCreate() {
        ArkUtils.register(this)
    }

    fun onDestroy() {
        ArkUtils.unregister(this)
    }

    fun onOrderStateChanged(orderState: Boolean, master: Boolean) {
        // Equivalent to !master || orderState: the list is fetched again unless master is true and
        // orderState is false.
        if (!master || (orderState && master)) {
            getQuickReplyList(mUid)
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onQueryReplyStamp(info:QuickReplyCountInfo){
        if(mContainer !=null) BaseApp.runOnMainThread {
            initReplyList(null, mUid)
        }}

    fun onResume() {
        // Re-checks on return to the screen; this only hides the list and never shows it again.
        if (isFrequent())
            mContainer?.visibility = View.GONE
    }
}
