/*
 * Installs global RxJava hooks. The IO and computation schedulers are backed by coroutine
 * dispatchers, and a global error handler triages uncaught errors. Run it before either scheduler
 * is first used, since init handlers apply only when the schedulers are created.
 */
package com.dallevex.pitaya.launch

import app.core.BaseRunnable
import io.reactivex.plugins.RxJavaPlugins
import com.duowan.ark.ArkUtils
import com.duowan.ark.util.KLog
import com.dallevex.pitaya.mvp.rx.CoroutineScheduler
import io.reactivex.exceptions.UndeliverableException
import kotlinx.coroutines.Dispatchers
import java.io.IOException
import java.net.SocketException
import java.util.concurrent.CancellationException

class RxJavaInitAction : BaseRunnable() {

    companion object {
        const val TAG = "RxJavaInitAction"
    }

    override fun run() {
        RxJavaPlugins.setInitIoSchedulerHandler {
            CoroutineScheduler(Dispatchers.IO)
        }
        RxJavaPlugins.setInitComputationSchedulerHandler {
            CoroutineScheduler(Dispatchers.Default)
        }
        RxJavaPlugins.setErrorHandler { err ->
            val isUndeliverable = err is UndeliverableException
            // Unwraps an UndeliverableException so its cause can be checked for programming
            // errors.
            val th = if (isUndeliverable) err.cause else err

            // These are rethrown. For example, an undeliverable error wrapping a
            // NullPointerException is rethrown as that NullPointerException.
            when (th) {
                is NullPointerException,
                is IllegalArgumentException,
                is IllegalStateException -> throw th
            }

            // Tests the original err rather than th, so any remaining undeliverable error is
            // logged and dropped, whatever its cause.
            if (isUndeliverable || err is IOException || err is SocketException || err is InterruptedException
                || err is CancellationException) {
                KLog.error("RxJava", "Can't handle exception = $err")
                return@setErrorHandler
            }

            // Every other error goes to crashIfDebug along with its message.
            ArkUtils.crashIfDebug(err, "handle the exception:${err.message}")
        }
    }

}
