/*
 * Fetches the presenter's task list and tells a view whether any task exists. AnchorTaskPresenter
 * builds the request from user, login and last channel label values. It composes the call with
 * SchedulerUtils.io2main() and binds it to this presenter through RxLife. A successful reply also
 * writes the shared NewAnchorTaskProperties status, so later callers can skip the request.
 */
package com.live.living.anchortask

import com.duowan.HUYA.GetPresenterTaskInfoReq
import com.duowan.HUYA.GetPresenterTaskInfoRsp
import com.duowan.auk.util.L
import com.duowan.live.channelsetting.ChannelInfoConfig
import com.duowan.live.common.framework.AbsPresenter
import com.dallevex.component.login.api.LoginApi
import com.dallevex.component.user.api.UserApi
import com.dallevex.live.ns.rxjava.WupObserver
import com.dallevex.live.rxutils.SchedulerUtils
import com.dallevex.mtp.hyns.NS
import com.rxjava.rxlife.RxLife

import java.lang.ref.WeakReference

class IAnchorTaskContract {

    companion object {
        val TAG = "IAnchorTaskContract"
    }

    interface IView {
        /**
         * 是否显示新人任务
         */
        fun onCreateAnchorTask(isCreate: Boolean)
    }

    interface IPresenter {
        fun getAnchorTaskList()
    }

    class AnchorTaskPresenter(view: IView) : AbsPresenter(), IPresenter {
        /**
         * Held weakly so the pending request does not keep the view alive; once it is cleared, the
         * callbacks below do nothing.
         */
        val mView: WeakReference<IView> = WeakReference<IView>(view)

        override fun getAnchorTaskList() {
            val req = GetPresenterTaskInfoReq()
            req.tId = UserApi.getUserId()
            req.lPid = LoginApi.getUid()
            req.iGameType = ChannelInfoConfig.getLastLabelType().toLong()
            req.lGameId = ChannelInfoConfig.getLastLabelId().toLong()
            NS.get(IAnchorApi::class.java).getPresenterTaskInfos(req)
                .compose(SchedulerUtils.io2main())
                .`as`(RxLife.`as`(this))
                .subscribe(object : WupObserver<GetPresenterTaskInfoRsp>() {
                    // An error reports false but leaves the shared status as it was. If it was
                    // still -1, the manager's next onCreate requests again.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        L.info(TAG, "error getAnchorTaskList:", e.localizedMessage)
                        mView.get()?.onCreateAnchorTask(false)
                    }

                    override fun onNext(t: GetPresenterTaskInfoRsp) {
                        super.onNext(t)
                        L.info(TAG, "getAnchorTaskList:", t)
                        // Only return code 0 with at least one task group counts as having tasks.
                        // For example, code 0 with an empty list sets status 0 and reports false.
                        if (t.iReturnCode == 0 && t.vTaskGroups != null && t.vTaskGroups!!.size > 0) {
                            NewAnchorTaskProperties.get().mAnchorStatus = 1
                            mView.get()?.onCreateAnchorTask(true)
                        } else {
                            NewAnchorTaskProperties.get().mAnchorStatus = 0
                            mView.get()?.onCreateAnchorTask(false)
                        }
                    }
                })
        }
    }
}
