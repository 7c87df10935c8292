/*
 * Keeps the teenager mode state in a BehaviorSubject and syncs it with the server through repo.
 * Enter, exit and status queries call repo, and only on success or a changed server state switch
 * the local mode, which emits the new value and either tells the component UI or defers to the
 * parent class. Views bound with bindTeenagerModeState get each value on the main thread until
 * they are unbound or bound again.
 */
package com.duowan.kiwi.teenager.impl

import android.annotation.SuppressLint

import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.teenager.api.ITeenagerComponent
import com.duowan.kiwi.teenager.api.ITeenagerModule
import com.duowan.system.AppConstant

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.ConcurrentHashMap

import io.reactivex.disposables.Disposable
import app.core.MapUtils
import app.core.ServiceCenter2

@SuppressLint("ServiceCenterAnnotation")
class TeenagerModuleV2(private val repo: TeenagerV2Repo) : TeenagerModule() {
    /**
     * Has no initial value, so it holds nothing until the first onNext; isTeenagerModeOn reports
     * false until then.
     */
    private val teenagerModeOn = BehaviorSubject.create<Boolean>()
    /**
     * One subscription per bound target, so binding a target again replaces rather than adds.
     */
    private val teenagerModeOnViewBinder = ConcurrentHashMap<Any?, Disposable>()

    override fun <V> bindTeenagerModeState(target: V, viewBinder: ViewBinder<V, Boolean>?) {
        // Disposes any earlier binding of this target; a null viewBinder therefore just unbinds.
        MapUtils.remove(teenagerModeOnViewBinder, target)?.dispose()
        viewBinder?.let {
            // A BehaviorSubject replays its latest value, so a newly bound view is updated at once
            // when a state is known.
            val disposable = teenagerModeOn.observeOn(AndroidSchedulers.mainThread())
                .subscribe { isOn -> it.bindView(target, isOn) }
            teenagerModeOnViewBinder[target] = disposable
        }
    }

    override fun enterTeenagerMode(rawpsd: String?, callback: ITeenagerModule.TeenagerPsdCallback?) {
        // A null or blank password fails without calling repo; for null the message reads
        // "password can't be null".
        if (rawpsd.isNullOrBlank()) {
            callback?.onResult(false, "password can't be $rawpsd")
        } else {
            // Success is the absence of an error; only then is the mode switched locally, before
            // the callback runs.
            repo.openYouthMode(rawpsd).subscribe { _, e ->
                val success = e == null
                if (success) {
                    enterTeenagerModeLocal()
                }
                callback?.onResult(success, e?.message)
            }
        }
    }

    override fun enterTeenagerModeLocal() {
        // The new state is emitted before the UI switch, so bound views and isTeenagerModeOn
        // already see true.
        teenagerModeOn.onNext(true)
        if (AppConstant.pitaya) {
            ServiceCenter2.getService(ITeenagerComponent::class.java).ui?.enterTeenagerMode()
        } else {
            super.enterTeenagerModeLocal()
        }
    }

    override fun exitTeenagerMode(rawpsd: String?, callback: ITeenagerModule.TeenagerPsdCallback?) {
        // Only a null password uses the passwordless close; a blank string is still sent to
        // closeYouthMode.
        val single = if (rawpsd == null) {
            repo.closeYouthModeWithoutPassword()
        } else {
            repo.closeYouthMode(rawpsd)
        }
        single.subscribe { _, e ->
            val success = e == null
            if (success) {
                exitTeenagerModeLocal()
            }
            callback?.onResult(success, e?.message)
        }
    }

    override fun exitTeenagerModeLocal() {
        teenagerModeOn.onNext(false)
        if (AppConstant.pitaya) {
            ServiceCenter2.getService(ITeenagerComponent::class.java).ui?.quitTeenagerMode()
        } else {
            super.exitTeenagerModeLocal()
        }
    }

    /**
     * False both when the mode is off and when no state has been received yet.
     */
    override fun isTeenagerModeOn(): Boolean = teenagerModeOn.value ?: false

    override fun queryTeenagerStatusAsync() {
        repo.getYouthMode().subscribe { isOn, e ->
            isOn?.let {
                // The enter or exit path runs only on a change: a server value of true while the
                // local value is already true just re-emits true without touching the UI.
                if (it && teenagerModeOn.value != true) {
                    enterTeenagerModeLocal()
                } else if (!it && teenagerModeOn.value == true) {
                    exitTeenagerModeLocal()
                } else {
                    teenagerModeOn.onNext(it)
                }
            } ?: let {
                // A null result, for example on error, is treated as off, so bound views still get a
                // first value; an error while the mode is on keeps it on.
                if (e == null || teenagerModeOn.value != true) {
                    teenagerModeOn.onNext(false)
                }
            }
        }
    }

    override fun teenagerModeUID(): Long {
        // The teenager UID is the uid of the logged-in user from the login module.
        return ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().uid
    }

    override fun <V> unbindTeenagerModeState(target: V) {
        MapUtils.remove(teenagerModeOnViewBinder, target)?.dispose()
    }

    /**
     * Only checks the password with repo; the local mode state is left unchanged.
     */
    override fun verifyPsd(rawPsd: String?, callback: ITeenagerModule.TeenagerPsdCallback?) {
        if (rawPsd.isNullOrBlank()) {
            callback?.onResult(false, "password can't be $rawPsd")
        } else {
            repo.checkYouthMode(rawPsd).subscribe { _, e ->
                callback?.onResult(e == null, e?.message)
            }
        }
    }

}
