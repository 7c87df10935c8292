/*
 * Shares a moment to another user as an IM message. A tap shows a progress dialog and asks the
 * server to create the share message. That message and an updated conversation are then written
 * into the local IM database, after which the chat with the recipient opens and the host activity
 * finishes. Failures show the server's message or a default text, and the request is disposed when
 * a ComponentActivity host is destroyed.
 */
package com.duowan.kiwi.im.share

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.core.ServiceCenter2
import app.core.AppUtils3
import com.duowan.HUYA.MsgItem
import com.duowan.HUYA.ShareMomentToMsgReq
import com.duowan.HUYA.ShareMomentToMsgRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.moment.api.IMomentModule
import com.duowan.kiwi.base.moment.data.MomentType
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.im.api.IImComponent
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.im.db.table.MsgItemDao
import com.duowan.kiwi.im.db.table.MsgSessionDao
import com.duowan.kiwi.im.ui.components.SimpleSubscribeComponent
import com.duowan.kiwi.ui.fagment.ProgressDialogFragment
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport

class MomentCardShareModule(
    val view: IMShareFragment,
    val momentId: Long,
    @MomentType
    val momentType: Int
) : IMShareModule {

    /**
     * Emits the insert result code and stored items once MsgItemDao calls back. The conversation
     * update runs in its own callback and is not awaited, so the Single's success does not depend
     * on it.
     */
    @SchedulerSupport("none")
    private fun insertToDb(
        msg: MsgItem,
        myUid: Long,
        viewData: SimpleSubscribeComponent.SimpleSubscribeViewData
    ): Single<Pair<Int,List<IImModel.MsgItem>>>{
        return Single.create{
            emittor ->
            ServiceCenter2.getService(IImComponent::class.java)
                .obtainImConversationById(viewData.uid,viewData.title,viewData.iconUrl,viewData.userRelation,0,
                    object : IImModel.MsgCallBack<IImModel.MsgSession>(){
                        override fun callBack(responseCode: Int, session: IImModel.MsgSession?) {
                            // A null session skips the update. Otherwise its latest-message fields
                            // are filled from the shared message, with a null vData stored as an
                            // empty array, and the session is saved for this user pair.
                            session?.apply {
                                this.latestMsgType = 1001
                                this.latestMsgId = msg.lMsgId
                                this.recentMsgTime = msg.lTime
                                this.latestMsgDes = msg.vData ?: byteArrayOf()
                                this.msgSent = 1
                                MsgSessionDao.getsInstance().
                                insertOrUpdateMsgSession(this,viewData.uid,myUid,null)
                            }
                        }
                    })
            MsgItemDao.getsInstance().insertMsgItems(myUid,viewData.uid, listOf(msg)){
                code, msgItems ->
                emittor.onSuccess(Pair(code,msgItems))
            }
        }
    }

    /**
     * Calls pitaya_ui shareMomentToMsg for the recipient and moment and keeps only the message
     * item from the response.
     */
    private fun shareToIm(uid: Long, momentId: Long): Single<MsgItem> {
        return sendRequest(
            "pitaya_ui",
            "shareMomentToMsg",
            ShareMomentToMsgReq().also {
                it.tId = WupHelper.getUserId()
                it.lUid = uid
                it.lMid = momentId
            },
            ShareMomentToMsgRsp()
        ).map { rsp ->
            rsp.tMsgItem
        }
    }

    override fun clickShareToUser(viewData: SimpleSubscribeComponent.SimpleSubscribeViewData) {
        val activity = view.activity
        ProgressDialogFragment.showProgress(
            TAG,
            activity,
            "正在分享",
            false,
            false,
            null
        )
        val myUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        // The server call must finish before the database write, because the message written is
        // the one the server returned. The result is observed on the main thread for the UI work
        // below.
        val disposable = shareToIm(viewData.uid,momentId).flatMap {
            insertToDb(it,myUid,viewData)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe { pair, throwable ->
            if(pair != null){
                val code = pair.first
                KLog.info(TAG, "shareToMsg = ${pair.second}")
                // A code other than 200 only adds a toast; navigation, reporting and the moment
                // module call still run.
                if(code != 200){
                    ToastUtil.showToast("写入数据库失败")
                }
                RouterHelper.startIMMessageList(activity, viewData.uid, viewData.title, viewData.iconUrl, viewData.userRelation,"unknown")
                activity?.finish()
                IMShareCardStatistic.shareCard(momentId,momentType)
                ServiceCenter2.getService(IMomentModule::class.java).shareMoment(momentId)
            }else{
                val err = AppUtils3.getWupError(throwable)
                // Uses sMessage when the error carries a ShareMomentToMsgRsp; a null or blank
                // value falls back to the default failure text.
                var errMsg = (err?.mResponse as? ShareMomentToMsgRsp)?.sMessage
                if(errMsg.isNullOrBlank()){
                    errMsg = "分享失败"
                }
                KLog.error(TAG,errMsg)
                ToastUtil.showToast(errMsg)
                activity?.finish()
            }
        }
        // Only a ComponentActivity host gets this destroy observer tied to the subscription.
        if(activity is ComponentActivity){
            activity.lifecycle.addObserver(object : LifecycleObserver{
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onDestroy() {
                    disposable.dispose()
                }
            })
        }
    }

    companion object {
        private const val TAG = "MomentCardShareModule"
    }

}
