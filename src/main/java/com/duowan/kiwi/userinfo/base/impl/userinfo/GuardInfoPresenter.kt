/*
 * Relays guard level and guard type values from the IGuardInfo service to a weakly held view, and
 * opens the service's guard H5 URL through the router. bindValue registers two binders with this
 * presenter as owner, and unbindValue removes both by the same owner, so the two calls should come
 * in pairs. The view is fetched again on each callback, so once it is collected, updates do
 * nothing.
 */
package com.duowan.kiwi.userinfo.base.impl.userinfo

import android.content.Context
import app.core.KRouterCore
import app.core.ServiceCenter2
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.userinfo.base.api.usererinfo.IGuardInfo
import com.duowan.kiwi.userinfo.base.api.usererinfo.presenter.IGuardInfoPresenter
import com.duowan.kiwi.userinfo.base.api.usererinfo.view.IGuardInfoView
import java.lang.ref.WeakReference

class GuardInfoPresenter(val viewRef: WeakReference<IGuardInfoView>) : IGuardInfoPresenter {

    /**
     * Holds the last guard level other than -1 that the level binder delivered. It starts at -1
     * and keeps its old value when -1 arrives.
     */
    private var mGuardLevel = -1

    override fun bindValue() {
        ServiceCenter2.getService(IGuardInfo::class.java).bindGuardLevel(this, object : ViewBinder<GuardInfoPresenter?, Int>() {
            override fun bindView(presenter: GuardInfoPresenter?, vo: Int): Boolean {
                // A level of -1 turns guard display off on the view. Any other value, e.g. 3, goes
                // to onUserGuardLevel and is recorded in mGuardLevel.
                when (vo) {
                    -1 -> {
                        viewRef.get()?.onUserGuardEnable(false)
                    }
                    else -> {
                        viewRef.get()?.onUserGuardLevel(vo)
                        mGuardLevel = vo
                    }
                }
                return false
            }
        })

        ServiceCenter2.getService(IGuardInfo::class.java).bindGuardType(this, object : ViewBinder<GuardInfoPresenter?, Int>() {
            override fun bindView(presenter: GuardInfoPresenter?, vo: Int): Boolean {
                viewRef.get()?.onUserGuardType(vo)
                return false
            }
        })
    }

    override fun goToGuard(context: Context) {
        // The URL is fetched from the service on every call and started with the caller's context.
        KRouterCore.builderFromString(ServiceCenter2.getService(IGuardInfo::class.java).getGuardH5UrlInLive()).start(context)
    }

    override fun unbindValue() {
        // Both unbinds pass this presenter, the same owner given to the binders in bindValue.
        ServiceCenter2.getService(IGuardInfo::class.java).unbindGuardLevel(this)
        ServiceCenter2.getService(IGuardInfo::class.java).unbindGuardType(this)
    }

}
