/*
 * Connects the motorcade push channel and three WUP requests to an IMotorcade.IView. onCreate
 * registers this watcher for five push message types and onDestroy unregisters the same five.
 * onCastPush routes each type to a handler that passes the parsed notice to the view through
 * runOnMainThread. Each IPresenter call builds a request stamped with the current user id and runs
 * it on the RxJava io scheduler. Its reply reaches the view on the Android main thread, and errors
 * are only logged.
 */
package com.dallevex.live.motorcade.presenter

import android.util.Log

import com.duowan.HUYA.GetMotorcadeProfileReq
import com.duowan.HUYA.GetMotorcadeProfileRsp
import com.duowan.HUYA.MotorcadeGatherBeginNotice
import com.duowan.HUYA.MotorcadeGatherEndNotice
import com.duowan.HUYA.MotorcadeGatherResponseNotice
import com.duowan.HUYA.MotorcadePKNotice
import com.duowan.HUYA.QueryGatheringMotorcadeReq
import com.duowan.HUYA.QueryGatheringMotorcadeRsp
import com.duowan.HUYA.ResponseMotorcadeGatheringReq
import com.duowan.HUYA.ResponseMotorcadeGatheringRsp
import com.duowan.auk.util.L
import com.duowan.live.common.framework.BasePresenter
import com.duowan.networkmars.push.IPushWatcher
import com.duowan.networkmars.push.TransmitService
import com.duowan.taf.jce.JceParser
import com.dallevex.component.login.api.LoginApi
import com.dallevex.component.user.api.UserApi
import com.dallevex.live.motorcade.IMotorcade
import com.dallevex.live.motorcade.wup.IMotorcadeWup
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.mtp.hyns.NS

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MotorcadePresenter(view: IMotorcade.IView) : BasePresenter(), IPushWatcher, IMotorcade.IPresenter {

    private var mView: IMotorcade.IView? = view

    companion object {
        const val TAG = "MotorcadePresenter"
    }

    /**
     * Message types other than these five fall through the when with no action, so this list must
     * stay in step with the registrations in onCreate and onDestroy.
     */
    override fun onCastPush(msgType: Int, msg: ByteArray?) {
        when (msgType) {
            //战队集合开始
            2000001 -> onMotorcadeGatherBeginNotice(msg)

            //战队集合结束
            2000002 -> onMotorcadeGatherEndNotice(msg)

            2000003 -> onMotorcadeGatherResponseNotice(msg)

            2000021 -> onRaiseFlagNotice(msg)

            2000023 -> onMotorcadePKNotice(msg)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // If getInstance() returns null, no watcher is registered and no push reaches this
        // presenter.
        TransmitService.getInstance()?.let {
            it.registerWatcher(this, 2000001) //战队集合开始
            it.registerWatcher(this, 2000002)//战队集合结束
            it.registerWatcher(this, 2000003)//战队成员集合反馈
            it.registerWatcher(this, 2000021)//举旗成功
            it.registerWatcher(this, 2000023)//PK
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters exactly the types registered in onCreate, so pushes stop reaching this
        // presenter once it is destroyed.
        TransmitService.getInstance()?.let {
            it.unregisterWatcher(this, 2000001) //战队集合开始
            it.unregisterWatcher(this, 2000002)//战队集合结束
            it.unregisterWatcher(this, 2000003)//战队成员集合反馈
            it.unregisterWatcher(this, 2000021)//举旗成功
            it.unregisterWatcher(this, 2000023)//PK
        }
    }

    private fun onMotorcadeGatherBeginNotice(data: ByteArray?) {
        // The payload is parsed on the thread that delivered the push; only the view call is
        // handed to runOnMainThread.
        val resp = JceParser.parseJce(data, MotorcadeGatherBeginNotice())
        L.info(TAG, "onMotorcadeGatherBeginNotice:$resp")
        runOnMainThread(Runnable {
            // A notice without tDetailInfo shows nothing; otherwise the motorcade name, flag name
            // and app icon are forced non-null before being passed on.
            resp.tDetailInfo?.let {
                mView?.onMotorcadeGatherBegin(it.lMotorcadeId, it.lGatherId, it.sMotorcadeName!!, it.tFlag!!.sName!!, it.sAppIcon!!, it.lGatherUid)
            }
        })
    }

    private fun onMotorcadeGatherEndNotice(data: ByteArray?) {
        val resp = JceParser.parseJce(data, MotorcadeGatherEndNotice())
        L.info(TAG, "onMotorcadeGatherEndNotice:$resp")
        runOnMainThread(Runnable {
            mView?.onMotorcadeGatherEnd(resp.lMotorcadeId)
        })
    }

    private fun onMotorcadeGatherResponseNotice(data: ByteArray?) {
        val resp = JceParser.parseJce(data, MotorcadeGatherResponseNotice())
        L.info(TAG, "onMotorcadeGatherResponseNotice:$resp")
        runOnMainThread(Runnable {
            // Responses from other members are ignored. A match with the logged-in uid is reported
            // as a successful response, the same callback the request path uses for iRetCode 0.
            if (resp.lResponseUid == LoginApi.getUid()) {
                mView?.onResponseGatherRes(resp.lMotorcadeId, true)
            }
        })
    }

    private fun onMotorcadePKNotice(data: ByteArray?) {
        L.info(TAG, "onMotorcadePKNotice")
        runOnMainThread(Runnable {
            // Unlike the other handlers, this one parses the payload inside the runnable handed to
            // runOnMainThread.
            val notice = JceParser.parseJce(data, MotorcadePKNotice())
            notice?.let {
                mView?.onPKNotice(it.iNoticeType)
            }
        })
    }


    private fun onRaiseFlagNotice(data: ByteArray?) {
        L.info(TAG, "onRaiseFlagNotice")
        runOnMainThread(Runnable {
            // The payload is not read; the arrival of the push alone triggers the view callback.
            mView?.onRaiseFlagSuccess()
        })
    }

    override fun queryGatheringMotorcade() {
        // tId and lPid identify the current user; the query carries no motorcade id.
        val req = QueryGatheringMotorcadeReq().apply {
            tId = UserApi.getUserId()
            lPid = LoginApi.getUid()
        }
        NS.get(IMotorcadeWup::class.java).queryGatheringMotorcade(req).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : WupObserver<QueryGatheringMotorcadeRsp>() {
                override fun onError(e: Throwable) {
                    L.error(TAG, Log.getStackTraceString(e))
                }

                override fun onNext(t: QueryGatheringMotorcadeRsp) {
                    L.info(TAG, "queryGatheringMotorcade:$t")
                    // A total count of zero or below means no motorcade is gathering, so
                    // placeholder values replace the detail fields.
                    if (t.iTotalCount <= 0) {
                        mView?.onQueryGatheringMotorcade(0L, 0, 0L, null, "", "", "", false, 0)
                    } else {
                        // response is true only when iResponse equals 1 (for example, 0 gives
                        // false), and status comes from tDetailInfo.iStatus.
                        mView?.onQueryGatheringMotorcade(t.tDetailInfo!!.lMotorcadeId, t.iTotalCount, t.tDetailInfo!!.lGatherId, t.tDetailInfo!!.tFlag, t.tDetailInfo!!.sMotorcadeName!!, t.tDetailInfo!!.tFlag!!.sName!!, t.tDetailInfo!!.sAppIcon!!, t.iResponse == 1, t.tDetailInfo!!.iStatus)
                    }

                }
            })
    }

    override fun responseMotorcadeGather(motorcadeId: Long, gatherId: Long) {
        val req = ResponseMotorcadeGatheringReq().apply {
            tId = UserApi.getUserId()
            lPid = LoginApi.getUid()
            lMotorcadeId = motorcadeId
            lGatherId = gatherId
        }
        NS.get(IMotorcadeWup::class.java).responseMotorcadeGathering(req).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : WupObserver<ResponseMotorcadeGatheringRsp>() {
                override fun onError(e: Throwable) {
                    L.error(TAG, Log.getStackTraceString(e))
                }

                override fun onNext(t: ResponseMotorcadeGatheringRsp) {
                    L.info(TAG, "responseMotorcadeGather iRetCode=" + t.iRetCode)
                    // Codes other than 0 and 905 produce no view callback, so the view hears
                    // nothing for them.
                    when (t.iRetCode) {
                        0 -> {
                            // motorcadeId is the caller's argument, captured by the closure, not a
                            // field read from the reply.
                            mView?.onResponseGatherRes(motorcadeId, true)
                        }

                        // already responded
                        905 -> {
                            mView?.onResponseGatherRes(motorcadeId, false)
                        }

                    }
                }
            })
    }

    override fun getMotorcadeDetail(id: Long) {
        val req = GetMotorcadeProfileReq().apply {
            tId = UserApi.getUserId()
            lMotorcadeId = id
        }
        NS.get(IMotorcadeWup::class.java).getMotorcadeProfile(req).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : WupObserver<GetMotorcadeProfileRsp>() {
                override fun onError(e: Throwable) {
                    L.error(TAG, Log.getStackTraceString(e))
                }

                override fun onNext(rsp: GetMotorcadeProfileRsp) {
                    // A missing detail, base info or name gives an empty string, so the view
                    // always receives a non-null name.
                    mView?.onGetMotorcadeDetail(rsp.tDetailInfo?.tBaseInfo?.sName ?: "")
                }
            })
    }


}
