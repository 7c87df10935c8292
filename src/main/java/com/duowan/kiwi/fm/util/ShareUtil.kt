/*
 * Holds one shared share callback that reports outcomes as toasts. Success stays silent for IM
 * shares. Failure names the missing app when it is not installed, and cancel always shows a toast.
 */
package com.duowan.kiwi.fm.util

import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.share.api2.KiwiShareType
import com.duowan.kiwi.base.share.api2.listener.KiwiShareListener
import com.brisaria.social.share.listener.OnShareListener
import app.core.KiwiShareParams

object ShareUtil {

    val shareListener = object : KiwiShareListener {
        override fun onStart(shareParams: KiwiShareParams) {

        }

        override fun onSuccess(shareParams: KiwiShareParams) {
            // IM shares get no success toast; every other type does.
            if(shareParams.type != KiwiShareType.IM) {
                ToastUtil.showToast("分享成功")
            }
        }

        override fun onFailed(
            shareParams: KiwiShareParams,
            shareErrorType: OnShareListener.ShareErrorType
        ) {
            if (shareErrorType == OnShareListener.ShareErrorType.NOT_INSTALL) {
                // QQ is the fallback label, so any type other than WeiXin, Circle or SinaWeibo is
                // reported as QQ missing.
                var type = "QQ"
                when (shareParams.type) {
                    KiwiShareType.WeiXin, KiwiShareType.Circle -> type = "微信"
                    KiwiShareType.SinaWeibo -> type = "微博"
                    else -> {
                        // qq
                    }
                }
                ToastUtil.showToast("你还没有安装$type")
            } else {
                // Both branches show the same failure text, so IM and other types are treated
                // alike here.
                if(shareParams.type == KiwiShareType.IM) {
                    ToastUtil.showToast("分享失败")
                } else {
                    ToastUtil.showToast("分享失败")
                }
            }
        }

        override fun onCancel(shareParams: KiwiShareParams) {
            if(shareParams.type == KiwiShareType.IM) {
                ToastUtil.showToast("分享取消")
            } else {
                ToastUtil.showToast("分享取消")
            }
        }
    }
}
