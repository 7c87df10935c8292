/*
 * Presenter for the My page. After the view is created, it forwards visitor red-dot changes to the
 * UI on the main thread. On every resume, refreshData zips the getACMyTabInfo response with a
 * recharge package entrance query. It maps the result into MyWallet and MyMainInfo, pushes the
 * user base to IUserInfoModule, then updates the UI. Both subscriptions are bound until
 * DESTROY_VIEW, and v is called with ?. so updates are dropped while it is null.
 */
package com.dallevex.pitaya.my.my.presenter

import android.annotation.SuppressLint
import com.duowan.HUYA.GetACMyTabInfoReq
import com.duowan.HUYA.GetACMyTabInfoRsp
import com.duowan.HUYA.UserBase
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.pay.api.IExchangeModule
import com.duowan.kiwi.pay.entity.RechargePackageEntrance
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import com.dallevex.pitaya.my.my.MyPage
import com.dallevex.pitaya.my.my.model.MyMainInfo
import com.dallevex.pitaya.my.my.model.MyMasterAcademyInfo
import com.dallevex.pitaya.my.my.model.MyWallet
import com.dallevex.pitaya.my.visitor.model.PitayaMyVisitorRedDot
import app.core.ServiceCenter2
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

@SuppressLint("CheckResult")
class PitayaMyPresenter:RxMvpPresenter<MyPage.Ui>(), MyPage.Presenter {
     companion object {
         const val TAG = "PitayaMy"
     }
    private fun subscribeVisitorsChange() {
        PitayaMyVisitorRedDot.onChange()
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
            .subscribe {
                // Subscribed in onViewCreated, so each created view gets its own stream until
                // DESTROY_VIEW.
                v?.updateVisitors(it)
            }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes on every resume, not just the first.
        refreshData()
    }

    override fun onViewCreated() {
        super.onViewCreated()
        subscribeVisitorsChange()
    }

    override fun refreshData(onFinish: (() -> Unit)?) {

        val request =
            sendRequest("pitaya_ui", "getACMyTabInfo",
                GetACMyTabInfoReq().apply { tId = WupHelper.getUserId() },
                GetACMyTabInfoRsp()
            )
        // A failed entrance query becomes an empty RechargePackageEntrance, so only a failed tab
        // info request fails the zip and reaches the else branch.
        Single.zip(request,
            ServiceCenter2.getService(IExchangeModule::class.java)
                .queryRechargePackageEntrance(3).onErrorReturnItem(
                    RechargePackageEntrance(0, null, null, null)
                )
        ) { rsp, entrance ->
            rsp to entrance
        }
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
            .subscribe { pair, throwable ->
                if (pair != null) {
                    val (rsp, entrance) = pair
                    // Only the value 1 means master.
                    val isMaster = rsp.iIsMaster == 1
                    // A missing tAccount leaves every balance and count at zero.
                    val myWallet = MyWallet(
                        rsp.iIsMaster == 1,
                        rsp.tAccount?.lHyCoinBalance ?: 0L,
                        rsp.tAccount?.iCouponNum ?: 0,
                        rsp.tAccount?.lPaymentOfTheMonth ?: 0L,
                        rsp.tAccount?.lCommissionBalance ?: 0L
                    )
                    // Profile level is passed only for masters. The master score is kept only when
                    // above zero, else null.
                    val myMainInfo = MyMainInfo(
                        rsp.tProfile?.tUserBase ?: UserBase(),
                        isMaster,
                        rsp.tUserLevel,
                        if (isMaster) rsp.tProfile?.tLevel else null,
                        rsp.tProfile?.vSkill?.filter {
                            // Keeps a skill only if its id maps to status 1. A skill with no base
                            // is looked up as -1. For example, ids 5 and 7 with statuses 1 and 0
                            // keep only skill 5. A null vSkill gives an empty list.
                            rsp.mpSkill2Status?.get(it.tBase?.iId ?: -1)?.iStatus == 1
                        } ?: listOf(),
                        rsp.tMasterScore?.takeIf { it.lScore > 0 },
                        rsp.vFastEntry,
                        MyMasterAcademyInfo.fromJce(rsp)
                    )
                    // 个人信息 - 刷新
                    ServiceCenter2.getService(IUserInfoModule::class.java)
                        .setUserbase(myMainInfo.userInfo)

                    // On this path throwable is null, since the zip succeeded.
                    v?.updateMainInfo(myMainInfo, throwable)
                    v?.updateWallet(myWallet, entrance, throwable)
                } else {
                    // On failure both views get null data plus the error.
                    v?.updateMainInfo(null, throwable)
                    v?.updateWallet(null, null, throwable)
                }
                // Runs after either branch, so the caller's finish callback fires on success and
                // on failure.
                onFinish?.invoke()
            }

    }
}
