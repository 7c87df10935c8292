/*
 * Shows the user's barrage suffix decorations for the current presenter in a grid and lets the
 * user choose which one is worn. While attached to a window, the view gets bus events and
 * live-info dispatches. Each dispatch, login, logout or onVisibleToUser call fetches the
 * decoration list, and the response is passed to the main thread to refill the adapter and show or
 * hide the bar. A click sends a wear-state request whose response starts a new fetch, so the
 * markers follow the server's answer rather than local edits.
 */
package com.duowan.kiwi.inputbar.impl.view.barragesuffix

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.GetUserDecoListReq
import com.duowan.HUYA.GetUserDecoListRsp
import com.duowan.HUYA.SetDecoWearStateReq
import com.duowan.HUYA.SetDecoWearStateRsp
import com.duowan.HUYA.UserDecoDetailInfo
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.event.EventLogin.LoginOut
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.GridSpaceItemDecoration
import com.duowan.kiwi.inputbar.impl.wup.BarrageWupFunction
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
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

class BarrageSuffixStyleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ILiveInfoModule.ILiveInfoDispatcher {

    /**
     * The String entry clears the worn suffix by sending id 0 with wear false. A decoration entry
     * sends its own id and asks to wear it only if it is not worn now.
     */
    private val barrageAdapter = MultiTypeAdapter().apply {
        register(String::class.java, TitleItemViewBinder {
            requestSetDecoWearState(0, false)
        })

        register(UserDecoDetailInfo::class.java, DecoSuffixItemViewBinder { _, userDecoDetailInfo ->
            requestSetDecoWearState(
                userDecoDetailInfo?.tBaseInfo?.lId ?: 0,
                userDecoDetailInfo?.iWear == 0
            )
        })
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.barrage_suffix_style_bar, this)
        // If the inflated layout has no such RecyclerView, the adapter is never attached and the
        // bar stays empty.
        findViewById<RecyclerView>(R.id.barrage_colors)?.let { recyclerView ->
            recyclerView.adapter = barrageAdapter
            recyclerView.addItemDecoration(
                GridSpaceItemDecoration(
                    4,
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.space_8dp),
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.space_14dp),
                    false
                )
            )
        }
        orientation = VERTICAL
    }

    interface BarrageSuffixStyleBarVisibleCallback {
        fun visible(visible: Boolean)
    }

    private var listener: BarrageSuffixStyleBarVisibleCallback? = null

    fun setBarrageSuffixStyleBarVisibleCallback(listener: BarrageSuffixStyleBarVisibleCallback?) {
        this.listener = listener
    }

    /**
     * Must run on the main thread because it changes the adapter and visibility. A null list
     * leaves the items as they were. An empty list sets only the title entry. In both cases the
     * bar is hidden.
     */
    private fun onGetUserDecoListResponse(response: GetUserDecoListRsp?) {
        val vDeco = response?.vDeco
        if (vDeco != null) {
            // Example: with three decorations, one of them worn, the items become "title" followed
            // by those three.
            barrageAdapter.setItems(
                mutableListOf<Any>().apply {
                    // the title entry is "title" while a suffix is worn, empty otherwise
                    ListUtils.add(this, vDeco.any { it.iWear == 1 }.so("title") ?: "")
                    ListUtils.addAll(this, vDeco, false)
                }
            )
            barrageAdapter.notifyDataSetChanged()
        }
        if (!FP.empty(response?.vDeco)) {
            visibility = View.VISIBLE
        } else {
            visibility = View.GONE
        }
        // The callback gets the same answer that set the visibility, so callers can lay out around
        // the bar.
        listener?.visible(!FP.empty(response?.vDeco))
    }

    private fun requestGetUserDecoList() {
        // Skips the fetch when logged out or when no presenter id above zero is known. The bar
        // then keeps whatever it showed last.
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) return
        if (ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid <= 0)
            return
        GetUserDecoListReq().apply {
            tId = WupHelper.getUserId()
            lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
            iDecoType = 1
        }.let { req ->
            object : BarrageWupFunction.GetUserDecoList(req) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                }

                override fun onResponse(response: GetUserDecoListRsp?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    // Fetches can start from background event threads, and this handler changes
                    // views, so it is posted to the main thread.
                    ThreadUtils.runOnMainThread { onGetUserDecoListResponse(response) }
                }
            }.apply { execute() }.let { ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(it) }
        }
    }

    /**
     * Checks only login, not the presenter id. A response starts a new fetch instead of editing
     * items locally. On error nothing is refreshed.
     */
    private fun requestSetDecoWearState(decoId: Long, wear: Boolean) {
        if (!ServiceCenter2.getService(ILoginComponent::class.java).loginModule.isLogin) return
        SetDecoWearStateReq().apply {
            tId = WupHelper.getUserId()
            lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
            iWear = wear.so(1) ?: 0
            lDecoId = decoId
            iDecoType = 1
        }.let { req ->
            object : BarrageWupFunction.SetDecoWearState(req) {
                override fun onError(error: DataException?, fromCache: Boolean) {
                    super.onError(error, fromCache)
                }

                override fun onResponse(response: SetDecoWearStateRsp?, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    requestGetUserDecoList()
                }
            }.execute()
        }
    }

    /**
     * Reflects only this view's own flag, not whether its parents are shown.
     */
    fun isVisible() = visibility == View.VISIBLE

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Both registrations are undone in onDetachedFromWindow, so a detached bar stops fetching.
        // Removal there passes the same priority used here.
        ArkUtils.register(this)
        ServiceCenter2.getService(ILiveInfoModule::class.java).addLiveInfoDispatcher(
            this,
            ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal,
            ILiveInfoModule.ILiveInfoDispatcher.WorkThread.Child,
            "弹幕尾缀：BarrageSuffixStyleBar"
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        ArkUtils.unregister(this)
        ServiceCenter2.getService(ILiveInfoModule::class.java).removeLiveInfoDispatcher(
            this,
            ILiveInfoModule.ILiveInfoDispatcher.Priority.Normal
        )
    }

    override fun onLivingInfoDispatched(
        event: LiveChannelEvent.GetLivingInfoEvent,
        priority: ILiveInfoModule.ILiveInfoDispatcher.Priority
    ) {
        // Every living-info dispatch fetches again, using the presenter id current at that moment.
        requestGetUserDecoList()
    }

    /**
     * Both login events only fetch again. The login check inside the fetch decides whether a
     * request is sent.
     */
    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onLoginIn(event: LoginResult?) {
        requestGetUserDecoList()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    fun onLoginOut(loginOut: LoginOut?) {
        requestGetUserDecoList()
    }

    fun onVisibleToUser() {
        requestGetUserDecoList()
    }

    fun setTextColor(color: Int) {
        findViewById<KiwiText>(R.id.title).setTextColor(color)
    }
}
