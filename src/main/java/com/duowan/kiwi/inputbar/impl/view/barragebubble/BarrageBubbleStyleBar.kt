/*
 * Shows the user's content-bubble styles for the live room's presenter as a grid of tiles and lets
 * the user wear or take off a bubble. A list request runs when the view is made visible, when live
 * info is dispatched, and on login or logout. Its response is applied on the main thread to
 * rebuild the adapter's items and set this bar's visibility. Tapping a tile sends a wear request,
 * and on success the list is fetched again, so the shown state always comes from the server.
 */
package com.duowan.kiwi.inputbar.impl.view.barragebubble

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.GetUserContentBubbleListReq
import com.duowan.HUYA.GetUserContentBubbleListRsp
import com.duowan.HUYA.UserContentBubbleBase
import com.duowan.HUYA.WearContentBubbleReq
import com.duowan.HUYA.WearContentBubbleRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin.LoginOut
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.GridSpaceItemDecoration
import com.duowan.kiwi.inputbar.impl.wup.BarrageWupFunction
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.Priority
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule.ILiveInfoDispatcher.WorkThread
import com.duowan.kiwi.liveinfo.api.LiveChannelEvent
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.thread.ThreadUtils

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

import me.drakeet.multitype.MultiTypeAdapter

import app.core.LoginResult
import app.core.ListUtils
import app.core.ServiceCenter2

@SuppressLint("NotifyDataSetChanged")
class BarrageBubbleStyleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), ILiveInfoModule.ILiveInfoDispatcher {

    /**
     * Holds mixed item types: a Long title row for the worn or none state, and one
     * UserContentBubbleBase per bubble tile.
     */
    private val barrageAdapter = MultiTypeAdapter()
    /**
     * Told after each list response whether the bar is shown, so the host can react to the bar
     * hiding itself.
     */
    private var mVisibleCallback: BarrageBubbleStyleBarVisibleCallback? = null

    interface BarrageBubbleStyleBarVisibleCallback {
        fun visible(visible: Boolean)
    }

    init {
        // Inflating with this view as root must run before findViewById and setTextColor can find
        // rvBarrageBubbleStyle or tvTitle.
        LayoutInflater.from(context).inflate(R.layout.kiwi_bar_bubble, this)
        findViewById<RecyclerView>(R.id.rvBarrageBubbleStyle)?.apply {
            adapter = barrageAdapter
            addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    BaseApp.gContext.resources.getDimensionPixelSize(
                        R.dimen.margin_right_colorbarrage_item
                    ),
                    BaseApp.gContext.resources.getDimensionPixelSize(
                        R.dimen.margin_right_colorbarrage_item_last
                    ),
                    false
                )
            )
        }
        // The title row's data is a bubble id, and its click always asks to take that bubble off
        // (wearState false).
        barrageAdapter.register(Long::class.javaObjectType, TitleItemViewBinder { viewGroup, itemData ->
            requestSetDecoWearState(itemData, false)
        })
        // A tile click asks to wear the bubble when it is not worn (iWear 0). The binder already
        // ignores clicks on the worn tile, so this path only ever wears.
        barrageAdapter.register(UserContentBubbleBase::class.java, BubbleItemViewBinder { viewGroup, itemData ->
            requestSetDecoWearState(itemData?.tBubbleInfo?.lBubbleId ?: 0L, itemData?.iWear == 0)
        })
        orientation = VERTICAL
    }

    /**
     * 弹幕气泡
     */
    private fun onGetUserContentBubbleListRsp(response: GetUserContentBubbleListRsp?) {
        // 是否展示试戴气泡和历史气泡
        val showTry = (response?.tDefault?.tBubbleInfo?.lBubbleId ?: 0) > 0
        // The first item is either the trial default bubble itself or a Long title holding the
        // worn bubble's id. Example: tDefault id 0, and vBubble holds id 7 with iWear 1, gives
        // [7L, ...vBubble]. If nothing is worn, the title is 0L, and clicking it does nothing
        // because requestSetDecoWearState rejects ids ≤ 0.
        barrageAdapter.setItems(ArrayList<Any>().apply {
            if (showTry) {
                ListUtils.add(this, response?.tDefault)
            } else {
                // The worn bubble is looked for first in tDefault and then in vBubble.
                val iWear1 = if (response?.tDefault?.iWear == 1) {
                    response.tDefault
                } else {
                    response?.vBubble?.firstOrNull { it.iWear == 1 }
                }
                ListUtils.add(this, 0, iWear1?.tBubbleInfo?.lBubbleId ?: 0L)
            }
            if (response?.vBubble != null && !FP.empty(response.vBubble)) {
                ListUtils.addAll(this, response.vBubble, false)
            }
        })
        barrageAdapter.notifyDataSetChanged()

        val empty = FP.empty(response?.vBubble)
        // The bar is hidden only when there is no trial bubble and vBubble is null or empty.
        visibility = if (showTry || !empty) View.VISIBLE else View.GONE
        mVisibleCallback?.visible(showTry || !empty)
    }

    private fun requestGetUserContentBubbleList() {
        // Nothing is requested unless the user is logged in and a presenter uid is known. A logout
        // event therefore leaves the list as it was.
        if (ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin
            && ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid > 0L
        ) {
            val value = GetUserContentBubbleListReq().also { req ->
                req.tId = WupHelper.getUserId()
                req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
            }
            val function = object : BarrageWupFunction.GetUserContentBubbleList(value) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    KLog.error(TAG, "requestGetUserContentBubbleList", error)
                }

                override fun onResponse(response: GetUserContentBubbleListRsp?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    // Callbacks may arrive off the main thread, and callers include
                    // background-thread event handlers, so the adapter and view changes are posted
                    // to the main thread.
                    ThreadUtils.runOnMainThread { onGetUserContentBubbleListRsp(response) }
                }
            }
            function.execute()
            // The request is registered with the live-info module under the presenter uid it was
            // sent for.
            ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(value.lPid, function)
        }
    }

    private fun requestSetDecoWearState(bubbleId: Long, wearState: Boolean) {
        // Ids ≤ 0, such as the 0L title row shown when nothing is worn, are dropped before any
        // request is built.
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin
            || bubbleId <= 0L) {
            return
        }
        val req = WearContentBubbleReq()
        req.tId = WupHelper.getUserId()
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        req.iWear = wearState.so(1) ?: 2
        req.lBubbleId = bubbleId
        KLog.info(TAG, "requestSetDecoWearState bubbleId = $bubbleId, wear = $wearState")
        object : BarrageWupFunction.WearContentBubble(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                KLog.error(TAG, "requestSetDecoWearState", error)
            }

            // This reload runs on the callback thread. That works because
            // requestGetUserContentBubbleList posts its UI work to the main thread itself.
            override fun onResponse(response: WearContentBubbleRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // 佩戴颜色气泡成功后，重新请求气泡列表
                requestGetUserContentBubbleList()
            }
        }.execute()
    }

    fun onVisibleToUser() {
        requestGetUserContentBubbleList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on the event bus enables the login and logout subscribers below. It is
        // undone in onDetachedFromWindow, so the detached view gets no further events.
        ArkUtils.register(this)
        // Dispatches are received on a child work thread; the Priority here must match the one
        // passed to removeLiveInfoDispatcher.
        ServiceCenter2.getService(ILiveInfoModule::class.java)
            .addLiveInfoDispatcher(this, Priority.Normal, WorkThread.Child, "公屏气泡：BarrageBubbleStyleBar")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ServiceCenter2.getService(ILiveInfoModule::class.java)
            .removeLiveInfoDispatcher(this, Priority.Normal)
        ArkUtils.unregister(this)
    }

    override fun onLivingInfoDispatched(event: LiveChannelEvent.GetLivingInfoEvent,
                                        priority: Priority) {
        requestGetUserContentBubbleList()
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onLoginIn(event: LoginResult?) {
        requestGetUserContentBubbleList()
    }

    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onLoginOut(loginOut: LoginOut?) {
        requestGetUserContentBubbleList()
    }

    fun isVisible(): Boolean {
        return visibility == View.VISIBLE
    }

    fun setBarrageBubbleStyleBarVisibleCallback(listener: BarrageBubbleStyleBarVisibleCallback?) {
        mVisibleCallback = listener
    }

    fun setTextColor(color: Int) {
        findViewById<KiwiText>(R.id.tvTitle).setTextColor(color)
    }

    companion object {
        private const val TAG = "BarrageBubbleStyleBar"
    }
}
