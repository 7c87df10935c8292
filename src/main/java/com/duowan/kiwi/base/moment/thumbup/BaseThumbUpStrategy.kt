/*
 * Sends a like or unlike request for one moment through the moment module and reports the result
 * to an optional listener on the main thread. setMomId must be called before like or cancelLike,
 * otherwise the request is dropped with a log line. Both actions go through favorMoment, which
 * passes 1 for like and 0 for cancel.
 */
package com.duowan.kiwi.base.moment.thumbup

import app.core.FeedBaseStrategy
import app.core.ServiceCenter2
import com.duowan.HUYA.FavorMomentRsp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.thread.ThreadUtils
import com.duowan.biz.util.ToastUtil.showToast
import com.duowan.biz.util.ToastUtil.showToastResId
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.util.callback.DataCallback
import com.duowan.kiwi.base.moment.api.IMomentModule
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.dallevex.mtp.utils.FP

class BaseThumbUpStrategy : FeedBaseStrategy() {
    var callBack: CallBack? = null
    /**
     * -1 means no moment has been set, and favorMoment checks for it before sending anything.
     */
    private var mMomId: Long = -1

    override fun bindThumbUpBtn(thumbUpButton: ThumbUpButton?) {
        //默认实现
    }

    override fun setMomId(momId: Long) {
        mMomId = momId
    }

    override fun like() {
        favorMoment(1)
    }

    override fun cancelLike() {
        favorMoment(0)
    }

    private fun favorMoment(thumbUp: Int) {
        if (mMomId == -1L) {
            KLog.info(TAG, "mMomId is default")
            return
        }
        ServiceCenter2.getService(IMomentModule::class.java)
            .favorMoment(mMomId, thumbUp, 0, object : DataCallback<FavorMomentRsp>() {
                override fun onError(callbackError: CallbackError) {
                    // Both replies switch to the main thread before showing toasts and calling the
                    // listener.
                    ThreadUtils.runOnMainThread {
                        // The exception text is shown when there is one; otherwise a fixed string
                        // resource is shown.
                        if (FP.empty(callbackError.exception)) {
                            showToastResId(2131826180)
                        } else {
                            showToast(callbackError.exception)
                        }
                        callBack?.failed()
                    }
                }

                override fun onResponse(rsp: FavorMomentRsp?, extra: Any) {
                    ThreadUtils.runOnMainThread {
                        // A non-empty server message is shown on success as well as on failure.
                        if (rsp != null && !FP.empty(rsp.sMsg)) {
                            showToast(rsp.sMsg)
                        }
                        // The listener method depends on the requested direction, not on the
                        // response, so a null rsp still counts as success. For example, thumbUp 0
                        // calls cancel().
                        if (thumbUp == 1) {
                            callBack?.like()
                        } else {
                            callBack?.cancel()
                        }
                    }
                }
            })
    }

    interface CallBack {
        fun cancel()

        fun failed()

        fun like()
    }

    companion object {
        const val TAG = "BaseThumbUpStrategy"
    }
}
