/*
 * Once the user is logged in, fetches a list of game package names from the server and falls back
 * to a built-in list if that fails. It then reports which of those packages are installed on the
 * device. WaitForLogin runs the action at once if the user is already logged in, and again on
 * every later LoginResult event. run chains the two Maybe requests on the IO scheduler and drops
 * any error.
 */
package com.dallevex.pitaya.launch

import android.content.Context
import app.core.AppUtils3
import app.core.BaseRunnable
import app.core.LoginResult
import app.core.ServiceCenter2
import com.duowan.HUYA.ACGetAllSchemeListReq
import com.duowan.HUYA.ACGetAllSchemeListRsp
import com.duowan.HUYA.ACReportGameSchemeListReq
import com.duowan.HUYA.ACReportGameSchemeListRsp
import com.duowan.ark.ArkUtils
import com.duowan.biz.wup.accompany.AccompanyWupFunction
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.dallevex.mtp.data.exception.DataException
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

class ReportGameListAction(context: Context) : BaseRunnable(context) {

    /**
     * Built-in package list, used only when the server list request fails.
     */
    private val gameApps = arrayOf(
        "com.tencent.tmgp.sgame",
        "com.tencent.tmgp.pubgmhd",
        "com.tencent.tmgp.speedmobile",
        "com.tencent.tmgp.WePop",
        "com.netease.mrzh",
        "com.blizzard.wtcg.hearthstone",
        "com.netease.dwrg",
        "com.ztgame.bob"
    )

    /**
     * Runs the action immediately when already logged in, then registers itself. Each LoginResult
     * delivered afterwards runs the action again on a background thread.
     */
    class WaitForLogin(val action: () -> Unit) {
        init {
            if (ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin) {
                action()
            }
            ArkUtils.register(this)
        }

        @Suppress("unused")
        @Subscribe(threadMode = ThreadMode.BackgroundThread)
        fun onLoginSuccess(
            @Suppress("UNUSED_PARAMETER") ed: LoginResult?
        ) {
            action()
        }
    }

    override fun run() {
        WaitForLogin {
            val getGameAppsList = getGameAppsList
                .observeOn(Schedulers.io())
            getGameAppsList
                .flatMap { rsp ->
                    reportInstalledGame(rsp.vSchemeList ?: listOf())
                }.onErrorComplete().subscribe()
        }
    }

    // Falls back to the built-in game list when the server request fails
    private val getGameAppsList: Maybe<ACGetAllSchemeListRsp> = Maybe.create<ACGetAllSchemeListRsp> { emitter ->
        val req = ACGetAllSchemeListReq()
        // Bridges the request callbacks into the Maybe. A response emits success; a DataException
        // is emitted as an error, which onErrorReturn below replaces with the built-in list.
        object : AccompanyWupFunction.ACGetAllSchemeList(req) {

            override fun onResponse(response: ACGetAllSchemeListRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                emitter.onSuccess(response)
                // This has no effect, because a Maybe has already ended at onSuccess.
                emitter.onComplete()
            }

            override fun onError(e: DataException, fromCache: Boolean) {
                super.onError(e, fromCache)
                emitter.onError(e)
            }
        }.execute()
    }.onErrorReturn {
        // Copies the built-in array into a new ArrayList for the response's scheme list.
        ACGetAllSchemeListRsp().apply {
            vSchemeList = ArrayList<String>().apply {
                addAll(gameApps)
            }
        }
    }

    /**
     * The parameter shadows the property, so the list passed in is the server's list or the
     * fallback.
     */
    private fun reportInstalledGame(gameApps: List<String>): Maybe<ACReportGameSchemeListRsp> {
        return Maybe.create { emitter ->
            val req = ACReportGameSchemeListReq()
            val schemes = AppUtils3.getApps(mContext)
            // Keeps only the map entries whose key is in gameApps, and only those keys are sent.
            val permissions = schemes.run {
                filter { gameApps.contains(it.key) }
            }
            req.vSchemeList = ArrayList(permissions.keys)
            object : AccompanyWupFunction.ACReportGameSchemeList(req) {

                override fun onResponse(response: ACReportGameSchemeListRsp, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    emitter.onSuccess(response)
                    emitter.onComplete()
                }

                override fun onError(e: DataException, fromCache: Boolean) {
                    super.onError(e, fromCache)
                    emitter.onError(e)
                }
            }.execute()
        }
    }

}
