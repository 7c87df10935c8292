/*
 * Drives the new-presenter task flow for a live room. onCreate registers for two push types and,
 * while the shared status is still unrequested, asks the presenter for the task list. A positive
 * answer, or the delay push, schedules initMinApp. initMinApp may post the extension popup and
 * then, after 4 s, report onCreateTask to the callback. The finish push reports onFinishTask on
 * the main thread. onDestroy unregisters both pushes and removes both pending runnables, so no
 * delayed notice reaches the callback after teardown.
 */
package com.live.living.anchortask

import androidx.fragment.app.FragmentActivity

import app.core.ExtManager
import app.core.ServiceCenter

import com.duowan.MidExtQuery.ExtMain
import com.duowan.ark.ArkValue
import com.duowan.auk.util.L
import com.duowan.networkmars.push.IPushWatcher
import com.duowan.networkmars.push.TransmitService
import com.dallevex.live.hyext.api.IReactService
import com.dallevex.live.service.IManager

import java.lang.ref.WeakReference

class NewAnchorTaskManager(activity: FragmentActivity, callback: IAnchorTaskCallback) :
    IManager(),
    IPushWatcher,
    IAnchorTask,
    IAnchorTaskContract.IView {

    companion object {
        val TAG = "NewAnchorTaskManager"

        //调试包与正式包使用不同的小程序
        @JvmStatic
        val extUuid: String = if (ArkValue.debuggable()) "kmnmwjky" else "c8ypi3c6"

        /**
         * The id sent to the callback is derived from extUuid, so it follows the build-dependent
         * choice above.
         */
        val mComponentId: Int = extUuid.hashCode()
    }


    /**
     * Held weakly; openAnchorTaskExtDialog does nothing once the activity is gone.
     */
    private val mActivity: WeakReference<FragmentActivity?> =
        WeakReference<FragmentActivity?>(activity)

    private val mCallback: IAnchorTaskCallback = callback

     private var mPresenter: IAnchorTaskContract.AnchorTaskPresenter? = null


    private val delayInitMinAppRunnable: Runnable = object : Runnable {
        override fun run() {
            initMinApp(true)
        }
    }

    private val delayCreateTipsRunnable: Runnable = object : Runnable {
        override fun run() {
            L.info(TAG, "onCreateTask")
            mCallback.onCreateTask(mComponentId)
        }
    }


    /**
     * With status 1 it only schedules the create notice. Otherwise, when isNeedCreateApp is true
     * and extension info is found, it posts the popup and schedules the same notice. onCreate
     * passes false, so that call never posts the popup.
     */
    private fun initMinApp(isNeedCreateApp: Boolean){
            if(NewAnchorTaskProperties.get().mAnchorStatus == 1){
                L.info(TAG, "initMinApp mAnchorStatus is true")
                runOnMainThreadDelay(delayCreateTipsRunnable, 4000)
            }else if (isNeedCreateApp) {
                val reactService: IReactService? = ServiceCenter.getInstance().getService(IReactService::class.java)
                if (reactService != null ) {
                    val extMain: ExtMain? = reactService.getExtInfo(extUuid)
                    if (extMain != null) {
                        L.info(TAG, "extMain is not null")
                        ExtManager.popupLiveData.postValue(extMain)
                        runOnMainThreadDelay(delayCreateTipsRunnable, 4000)
                    }
                }
            }

    }


    /**
     * 7720：延迟初始化小程序；7721：通知任务完成
     */
    override fun onCastPush(msgType: Int, msg: ByteArray?) {
        L.info(TAG, "onCastPush msgType= $msgType")
        when (msgType) {
            // Uses the shared runnable instance, which is the one onDestroy passes to
            // removeRunnable.
            7720-> runOnMainThreadDelay(delayInitMinAppRunnable, 3000)

            7721 -> runOnMainThread(Runnable {
                mCallback.onFinishTask(mComponentId)
            })

        }
    }

    override fun onCreate() {
        super.onCreate()
        L.info(TAG, "onCreate")
        TransmitService.getInstance()?.registerWatcher(this, 7720)
        TransmitService.getInstance()?.registerWatcher(this, 7721)
        //第一次进入直播间请求新人任务接口
        if (NewAnchorTaskProperties.get().mAnchorStatus == -1) {
            mPresenter = IAnchorTaskContract.AnchorTaskPresenter(this)
            mPresenter?.getAnchorTaskList()
        }
        initMinApp(false)

    }

    /**
     * Only a true result schedules initMinApp with popup creation, 2 s later; false does nothing
     * here.
     */
    override fun onCreateAnchorTask(isCreate: Boolean) {
        if (isCreate) {
           runOnMainThreadDelay(delayInitMinAppRunnable, 2000)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        TransmitService.getInstance()?.unregisterWatcher(this, 7720)
        TransmitService.getInstance()?.unregisterWatcher(this, 7721)
        removeRunnable(delayInitMinAppRunnable)
        removeRunnable(delayCreateTipsRunnable)
    }

    override fun openAnchorTaskExtDialog() {
        L.info(TAG, "openAnchorTaskExtDialog")
        val activity = mActivity.get()
        if (activity != null)  {
            val reactService = ServiceCenter.getInstance().getService(IReactService::class.java)
            if (reactService != null ) {
                val extMain: ExtMain? = reactService.getExtInfo(extUuid)
                if (extMain != null) {
                    val extUuid = extMain.extUuid
                    reactService.openHYExt(extUuid, activity.supportFragmentManager)
                }
            }
        }

    }
}
