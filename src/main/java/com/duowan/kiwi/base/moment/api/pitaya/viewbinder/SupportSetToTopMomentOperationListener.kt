/*
 * Wraps another OnMomentOperationListener and forwards every member to it through Kotlin
 * delegation, except onBindMoreMenu, which opens a menu dialog built from MomentMenu items. When
 * the logged-in uid equals the moment's author uid, a pin or unpin entry is added at the end.
 * Choosing that entry calls MomentRepository.setMomentTop and shows the outcome as a toast on the
 * main thread. On success it also calls refreshAllData so the host can reload.
 */
package com.duowan.kiwi.base.moment.api.pitaya.viewbinder

import android.annotation.SuppressLint
import android.view.View

import com.duowan.HUYA.MomentInfo
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.moment.MomentRepository
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.MomentMenu
import com.duowan.kiwi.base.moment.data.momentAuthorUid
import com.duowan.kiwi.ui.fagment.MenuDialogFragment
import com.duowan.kiwi.ui.utils.onSingleClick

import io.reactivex.android.schedulers.AndroidSchedulers

import app.core.ServiceCenter2

class SupportSetToTopMomentOperationListener(
    @JvmField val actual: OnMomentOperationListener,
    val refreshAllData:() -> Unit,
    ) : OnMomentOperationListener by actual {

    private fun setToTopItem(momentInfo: MomentInfo): MenuDialogFragment.Item {
        // An iTopStatus of 0 counts as not pinned, so the entry pins. Any other value makes it
        // unpin: for example, 1 gives the unpin title and calls setMomentTop(false, momentInfo).
        val pendingTop = momentInfo.iTopStatus == 0
        return MenuDialogFragment.Item(
            title = if(pendingTop) "置顶" else "取消置顶",
        ) { dialog, _ ->
            MomentRepository.setMomentTop(pendingTop, momentInfo)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data, throwable ->
                    if (throwable != null) {
                        ToastUtil.showToast(throwable.message)
                    } else {
                        ToastUtil.showToast("${if (pendingTop) "置顶" else "取消置顶"}成功")
                        refreshAllData()
                    }
                }
            // Closes the dialog right after subscribing, without waiting for the request; the
            // result is reported only through the toasts.
            dialog.dismissAllowingStateLoss()
        }
    }

    @SuppressLint("JceGetterSetter")
    override fun onBindMoreMenu(view: View, item: MomentInfo) {
        if (item !is ErrorMomentInfo) {
            view.onSingleClick {
                val menuDialogFragment = MenuDialogFragment()
                // the moment's author also gets the pin / unpin entry
                val items = if (item.momentAuthorUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid){
                    MomentMenu.getItems(item) + setToTopItem(item)
                } else{
                    MomentMenu.getItems(item)
                }
                menuDialogFragment.items = items
                menuDialogFragment.show(context.supportFragmentManager, "MenuDialogFragment")
            }
        } else {
            // Error moments keep whatever more-menu binding the wrapped listener applies.
            actual.onBindMoreMenu(view, item)
        }

    }
}
