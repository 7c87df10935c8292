/*
 * Runs three device checks the first time the activity window gains focus. For each check that
 * reports a problem, it shows a dialog offering to exit or continue. Each check runs on an IO
 * thread through runInIOThread, and it either emits true to trigger its dialog or completes to
 * stay silent. All three subscriptions share one CompositeDisposable, which is disposed when the
 * activity reaches ON_DESTROY. The dynamic config key "CheckSecurityInHomePage" turns the whole
 * feature off, and it defaults to true.
 */
package com.dallevex.pitaya.home.security

import android.content.Context
import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.kiwi.ui.widget.KiwiAlert
import com.dallevex.mobile.security.MobileSecurity
import com.duowan.ark.util.thread.ThreadUtils
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.core.ServiceCenter2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.system.exitProcess

class HomePageSecurity(private val context: ComponentActivity) {

    /**
     * This is cleared on the first focus gain, so the checks and the lifecycle observer are
     * registered at most once per instance.
     */
    private var firstFocus = true

    /**
     * Wraps a check in an Observable that is subscribed on Schedulers.io and observed on the main
     * thread. Every onNext builds and shows one alert with the given message, so a source that
     * emits repeatedly, like the inject listener, can show several dialogs.
     */
    private fun runInIOThread(context: Context, message: String, function: (ObservableEmitter<Boolean>) -> Unit): Disposable {
        return Observable.create<Boolean> { emitter ->
            function.invoke(emitter)
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                KiwiAlert.Builder(context).apply {
                    setMessage(message)
                    setPositiveButton("退出", true)
                    setNegativeButton("继续", true)
                    setOnClickListener { _, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            KLog.info("HomePageSecurity", "exit app cause kiwi be modified!!!")
                            // Logs are flushed on a background thread before the process exits
                            // with status 0.
                            ThreadUtils.runAsync { KLog.flushToDisk();exitProcess(0) }
                        }
                    }
                }.create().show()
            }

    }

    @MainThread
    fun onWindowFocusChange(hasFocus: Boolean) {
        if (ServiceCenter2.getService(IDynamicConfigModule::class.java).getBoolean("CheckSecurityInHomePage", true)) {
            if (firstFocus && hasFocus) {
                firstFocus = false
                val disposable = CompositeDisposable()
                disposable.add(runInIOThread(context, "您的设备已经被ROOT，请注意小鹿账号安全") { emitter ->
                    if (MobileSecurity.getInstance().isRooted) {
                        emitter.onNext(true)
                    } else {
                        emitter.onComplete()
                    }
                })

                disposable.add(
                    runInIOThread(context, "您正在使用非官方正版的应用，请更新到官方版本应用") { emitter ->
                        if (!ArkValue.debuggable() && !MobileSecurity.isSignValid()) {
                            emitter.onNext(true)
                        } else {
                            emitter.onComplete()
                        }
                    }
                )

                disposable.add(
                    runInIOThread(context, "监测到代码注入行为，请注意安全!") { emitter ->
                        MobileSecurity.setInjectListener {
                            emitter.onNext(true)
                        }
                        // Because the listener is cleared on cancel, disposing the
                        // CompositeDisposable at ON_DESTROY detaches it from MobileSecurity.
                        emitter.setCancellable { MobileSecurity.setInjectListener(null) }
                    }
                )
                context.lifecycle.addObserver(object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun destroy() {
                        disposable.dispose()
                    }
                })
            }
        }
    }
}
