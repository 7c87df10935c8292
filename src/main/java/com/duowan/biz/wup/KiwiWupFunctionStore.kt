/*
 * Stores JCE structs as byte files in the app cache directory and reads them back as RxJava
 * streams. jceCacheFile builds the path under cacheDir/wup, with a "debug_" prefix in the test
 * environment. jceWriteToFile serializes and writes, and jceReadFromFile fills the given struct
 * instance in place. Neither picks a scheduler, so the work runs on the subscribing thread, except
 * in jceWriteToFileIgnoreResult, which subscribes on the io scheduler and drops any error.
 */
package com.duowan.biz.wup

import androidx.annotation.AnyThread
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.taf.jce.JceInputStream
import com.duowan.taf.jce.JceStruct
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

@SchedulerSupport(SchedulerSupport.NONE)
fun <RSP : JceStruct> jceWriteToFile(data: RSP, targetFile: File): Completable =
    Completable.create { emitter ->
        if (targetFile.isDirectory) {
            emitter.tryOnError(IOException("$targetFile must not be a directory!"))
        } else {
            // Parent directories are created only when the file is new, so writeBytes can succeed
            // for a fresh path.
            if (!targetFile.exists()) targetFile.parentFile?.mkdirs()

            val bs = data.toByteArray()

            targetFile.writeBytes(bs)
            emitter.onComplete()
        }
    }

@SchedulerSupport(SchedulerSupport.NONE)
fun <RSP : JceStruct> jceReadFromFile(data: RSP, srcFile: File): Maybe<RSP> =
    Maybe.create<RSP> { emitter ->
        if (!srcFile.isFile) {
            emitter.onComplete()
        } else {
            val bs = srcFile.readBytes()
            // The caller's instance is filled and emitted, not a copy.
            val rsp = data
            rsp.readFrom(JceInputStream(bs))
            emitter.onSuccess(rsp)
        }
    }.onErrorComplete()

fun jceCacheFile(serverName: String, functionName: String) =
    File(
        File(BaseApp.gContext.cacheDir, "wup"),
        "${if (ArkValue.isTestEnv()) "debug_" else ""}${serverName}_${functionName}.bin"
    )

@AnyThread
fun <RSP : JceStruct> jceWriteToFileIgnoreResult(data: RSP, targetFile: File) {
    jceWriteToFile(data, targetFile)
        .subscribeOn(Schedulers.io())
        .onErrorComplete()
        .subscribe()
}
