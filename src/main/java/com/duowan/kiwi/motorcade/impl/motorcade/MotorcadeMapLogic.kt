/*
 * Connects MotorcadeMap to the motorcade module. onAttach binds three streams: latest gather, list
 * size and response status. It caches the count and the response flag and pushes them to the view
 * through updateUI, and onDetach unbinds all three. A tap passes a click throttle, a login prompt
 * and a network check, then either sends a direct gather response or posts an event that opens the
 * motorcade panel. mAttached makes repeated onAttach or onDetach calls no-ops.
 */
package com.duowan.kiwi.motorcade.impl.motorcade

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.MotorcadeGatherDetail
import com.duowan.HUYA.ResponseMotorcadeGatheringReq
import com.duowan.HUYA.ResponseMotorcadeGatheringRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.http.v2.HttpFunction
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.common.event.MotorcadeEvent
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.motorcade.api.IMotorcadeComponent
import com.duowan.kiwi.motorcade.impl.R
import com.duowan.kiwi.motorcade.impl.wupfunction.WupFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.NetworkUtils
import app.core.AppUtils3
import app.core.ClickThrottle
import app.core.ServiceCenter2

class MotorcadeMapLogic(val mActivity: Activity?, val mMapContainer: MotorcadeMap) {

    private var mAttached = false

    /**
     * True from the start of a request until onError or onResponse runs; it blocks a second
     * request in the meantime.
     */
    private var mIsResponding = false
    /**
     * Changed only by the status stream, never by a successful request here.
     */
    private var mHasResponse = false
    /**
     * Last list size from the module; read by click handling and sent to the view.
     */
    private var mCurrentListCount = 0

    private val mClickInterval = ClickThrottle(800L, 257)

    init {
        // Replaces any click listener already on the view; each tap runs onButtonClick only when
        // mClickInterval.isAllowed returns true.
        mMapContainer.setOnClickListener {
            if (mClickInterval.isAllowed) {
                onButtonClick()
            }
        }
    }

    /**
     * 处理最新的车队集结信息
     */
    private fun handleLatestMotorcadeGather(notice: MotorcadeGatherDetail) {
        KLog.info(TAG, "[handleLatestMotorcadeGather] current motorcade notice = $notice")
        // The view redraws the name and icon first, then updateUI refreshes the image and badge
        // with the cached count and flag.
        mMapContainer.handleLatestMotorcadeGather(notice)
        // update ui
        updateUI()
    }

    /**
     * 处理获取到的车队列表
     */
    private fun handleMotorcadeGatherList(size: Int) {
        KLog.info(TAG, "[handleMotorcadeGatherList] current list count = $size")
        mCurrentListCount = size
        updateUI()
    }

    /**
     * 处理车队响应状态
     */
    private fun handleMotorcadeGatherStatus(status: Int) {
        // Only 0 and 1 change the flag; any other value keeps the previous flag but still
        // refreshes the view.
        when(status) {
            0 -> {
                mHasResponse = false
            }

            1 -> {
                mHasResponse = true
            }
        }
        updateUI()
    }

    /**
     * 车队点击
     */
    private fun onButtonClick() {
        // The count is read once at the start, so the decision below works on a single snapshot.
        val responseNumCurrent = mCurrentListCount
        val activy = AppUtils3.getActivity(mMapContainer.context)
        // Login is checked only when the context resolves to a FragmentActivity; a false result
        // from loginAlert ends the click.
        if (activy is FragmentActivity) {
            if (!ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activy, R.string.motorcade_login_alert)) {
                return
            }
        }

        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtil.showLongToastResId(R.string.network_unavailable)
            return
        }
        val gatherInfo = ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule().getLatestMotorcadeGatherInfo()
        val status = gatherInfo?.iStatus
        // A direct response needs exactly one gathering in status 1. Count 1 with status 3, or
        // count 2 with status 1, opens the panel; count 0 with status 1 only logs.
        if (responseNumCurrent <= 1 && status == 1) {
            if (responseNumCurrent == 1) {
                // direct response
                responseMotorcadeGathering()
            } else {
                KLog.error(TAG, "[OnClickListener] list count error")
            }
        } else {
            // show the motorcade panel
            ArkUtils.send(MotorcadeEvent.ShowMotorcadePanel())
        }
    }

    /**
     * 进行车队响应
     */
    private fun responseMotorcadeGathering() {
        // A request in flight or an earlier response shows a toast and sends nothing.
        if (mIsResponding) {
            ToastUtil.showToastResId(R.string.motorcade_responding)
            return
        }
        if (mHasResponse) {
            ToastUtil.showToastResId(R.string.motorcade_has_responded)
            return
        }
        val gatherInfo = ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule().getLatestMotorcadeGatherInfo()
        // No gather info means no request and no feedback to the user.
        gatherInfo?.run {
            responseMotorcadeGathering(lMotorcadeId, lGatherId)
        }
    }

    /**
     * update ui
     */
    private fun updateUI() {
        mMapContainer.updateUI(mHasResponse, mCurrentListCount)
    }

    fun onAttach() {
        if (mAttached) {
            return
        }
        mAttached = true
        ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule()
            .bindLatestMotorcadeGather(this, object : ViewBinder<MotorcadeMapLogic, MotorcadeGatherDetail?>() {
                // A null latest gather hides the view without touching the cached count or flag.
                override fun bindView(viewModel: MotorcadeMapLogic?, vo: MotorcadeGatherDetail?): Boolean {
                    if (vo == null) {
                        mMapContainer.setViewDismiss()
                    } else {
                        handleLatestMotorcadeGather(vo)
                    }
                    return false
                }
            })

        ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule()
            .bindMotorcadeGatherList(this, object : ViewBinder<MotorcadeMapLogic, Int>() {
                override fun bindView(viewModel: MotorcadeMapLogic?, vo: Int): Boolean {
                    handleMotorcadeGatherList(vo)
                    return false
                }
            })

        ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule()
            .bindMotorcadeGatherStatus(this, object : ViewBinder<MotorcadeMapLogic, Int>() {
                override fun bindView(viewModel: MotorcadeMapLogic?, vo: Int?): Boolean {
                    // Null statuses are ignored, leaving mHasResponse and the view unchanged.
                    if (vo == null) {
                        return false
                    } else {
                        handleMotorcadeGatherStatus(vo)
                    }
                    return false
                }
            })
    }

    /**
     * Unbinds with the same owner passed to the three bind calls.
     */
    fun onDetach() {
        if (mAttached) {
            mAttached = false
            ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule().unbindLatestMotorcadeGather(this)
            ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule().unbindMotorcadeGatherList(this)
            ServiceCenter2.getService(IMotorcadeComponent::class.java).getModule().unbindMotorcadeGatherStatus(this)
        }
    }

    /** 车队响应请求
     * @param motorcadeId:  车队Id
     * @param gatherId:     车队集合Id
     */
    private fun responseMotorcadeGathering(motorcadeId: Long, gatherId: Long) {
        KLog.info(TAG, "[responseMotorcadeGathering] motorcadeId = $motorcadeId, gatherId = $gatherId")
        val req = ResponseMotorcadeGatheringReq()
        // The request carries the current user, the presenter uid of the live room and the two ids
        // from the latest gather info.
        req.tId = WupHelper.getUserId()
        req.lPid = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo().getPresenterUid()
        req.lMotorcadeId = motorcadeId
        req.lGatherId = gatherId
        // Set before execute, so a tap during the request hits the mIsResponding guard.
        mIsResponding = true
        val httpFunction: HttpFunction<ResponseMotorcadeGatheringRsp> =
            object : WupFunction.ResponseMotorcadeGathering(req) {
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                // Cleared on both outcomes; on error only a log line is written and the view is
                // not told.
                mIsResponding = false
                KLog.error(TAG, "[responseMotorcadeGathering] onError ${error?.message}")
            }

            override fun onResponse(response: ResponseMotorcadeGatheringRsp?, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                mIsResponding = false
                // The response, possibly null, goes to the view, which picks the join dialog or a
                // toast from iRetCode.
                mMapContainer.onMotorcadeResponseSuccess(response)
            }
        }
        httpFunction.execute()
        // Registered with the live-info module under the presenter uid after execution starts.
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(req.lPid, httpFunction)
    }

    companion object {
        const val TAG = "MotorcadeMapLogic"
    }
}
