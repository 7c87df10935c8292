package com.dallevex.mobile.biz.clipboarddialog.impl

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.duowan.HUYA.GetPopupWindowReq
import com.duowan.HUYA.GetPopupWindowRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ClipboardUtils
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.dallevex.mobile.biz.clipboarddialog.impl.dialog.DialogPerformanceFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * 首页运营弹窗：首页每次回到前台时，把剪贴板里新出现的内容交给服务端，按返回的弹窗类型展示
 */
class OperatingDialogManager {
    companion object {
        private const val TAG = "OperatingDialogManager"
        // 剪贴板来源的弹窗请求
        private const val SOURCE_CLIPBOARD = 2
        // 已经问过服务端的剪贴板内容，同一内容不重复请求
        private var lastClipboard: String? = null
    }

    fun registerMainFragmentLifecycle(fragment: Fragment) {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                tryShowDialog(fragment)
            }
        })
    }

    private fun tryShowDialog(fragment: Fragment) {
        val clipboard = ClipboardUtils.getClipboardContent()
        if (clipboard.isNullOrBlank() || clipboard == lastClipboard) {
            return
        }
        lastClipboard = clipboard
        val req = GetPopupWindowReq()
        req.tId = WupHelper.getUserId()
        req.eSource = SOURCE_CLIPBOARD
        req.sClipboard = clipboard
        sendRequest("wupui", "getPopupWindow", req, GetPopupWindowRsp())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rsp ->
                val context = fragment.context
                if (context != null && fragment.isResumed) {
                    DialogPerformanceFactory.create(rsp).show(context)
                }
            }, { e ->
                KLog.error(TAG, "tryShowDialog error:${e.message}")
            })
    }
}
