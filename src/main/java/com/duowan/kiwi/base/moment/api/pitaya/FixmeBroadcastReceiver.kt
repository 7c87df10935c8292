/*
 * Event-bus subscriber that shows toasts for set-top and cancel-top results only while the page is
 * visible. A success also calls notifyUpdate whatever the visibility. The class does not register
 * itself on the bus.
 */
package com.duowan.kiwi.base.moment.api.pitaya

import app.core.CommentEntry
import app.core.SizedTag
import com.duowan.biz.util.ToastUtil
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class FixmeBroadcastReceiver(
    val isVisibleToUser: () -> Boolean,
    val notifyUpdate: () -> Unit
) {

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSetTopFailed(event: SizedTag) {
        if (isVisibleToUser.invoke()) {
            // A size of 1 means setting top failed. Any other size means cancelling failed.
            if (event.size == 1) {
                ToastUtil.showToast("置顶失败")
            } else {
                ToastUtil.showToast("取消置顶失败")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSetTopSuccess(success: CommentEntry) {
        notifyUpdate()
        if (isVisibleToUser.invoke()) {
            if (success.position == 1) { //TODO position同时表示置顶和取消置顶
                ToastUtil.showToast("置顶成功")
            } else {
                ToastUtil.showToast("取消置顶成功")
            }
        }
    }

}
