/*
 * Fetches the current user's skin description from the getACUserSkin service, makes sure the skin
 * archive is downloaded and unzipped, and publishes the unzipped directory to observers. The
 * request starts in the constructor, and its response is handled on the main thread and passed to
 * downloadSkin. That method either reuses an existing unzipped resource or downloads it first.
 * Both routes push a SkinItem into one BehaviorSubject, and skinPath exposes that subject after
 * dropping skins whose directory is incomplete.
 */
package com.dallevex.pitaya.home.model.impl

import androidx.lifecycle.ViewModel
import app.core.ServiceCenter2
import com.duowan.HUYA.ACSkinInfo
import com.duowan.HUYA.GetACUserSkinReq
import com.duowan.HUYA.GetACUserSkinRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.resinfo.ResType
import com.duowan.kiwi.base.resinfo.api.IResDownLoader
import com.duowan.kiwi.base.resinfo.api.IResinfoModule
import com.duowan.kiwi.base.resinfo.api.ResDownloadItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.io.File

class SkinInfoViewModel: ViewModel() {
    companion object {
        const val TAG = "SkinInfoViewModel"

        const val SKINID = 1246
    }

    private val skinResourceList = listOf(
        "add_panel_open_live.png",
        "add_panel_publish_Moment.png",
        "hide_rocket.json",
        "home_header.png",
        "show_rocket.json",
        "tabbar_add.json",
        "tabbar_add_bg.png",
        "tabbar_add_icon.png",
        "tabbar_bg.png",
        "tabbar_home.json",
        "tabbar_live.json",
        "tabbar_message.json",
        "tabbar_mine.json")

    /**
     * info may be null, which gives a null URL; downloadSkin checks the URL before it builds one
     * of these.
     */
    class SkinDownloadItem(info: ACSkinInfo?) : ResDownloadItem(SKINID, info?.sUrl, PropType.BASIC, "/.acskininfo") {
        override fun resType(): ResType {
            return ResType.Default
        }
    }

    data class SkinItem(
        val skinFile: File? = null,
        val path: String = "",
        val extra: Map<String, String>? = null
    )

    /**
     * Starts empty, so subscribers see nothing until a skin is pushed; after that each new
     * subscriber receives the latest SkinItem.
     */
    private val mutableSkinInfoPath = BehaviorSubject.create<SkinItem>()

    // Only emits skins whose directory contains every required resource file
    @get:SchedulerSupport("mainThread")
    val skinPath: Observable<SkinItem> = mutableSkinInfoPath.observeOn(Schedulers.computation()).filter {
        /**
         * A null skinFile makes list() yield null, so the comparison is false and the item is
         * dropped; names are trimmed on both sides before matching.
         */
        skinResourceList.all { name-> it.skinFile?.list()?.any { it.trim() == name.trim() } == true }
    }

    init {
        // Runs the network request once per ViewModel instance.
        requestSkinInfo()
    }

    private fun downloadSkin(rsp: GetACUserSkinRsp) {
        // A null tInfo or a blank URL stops here, so skinPath never emits.
        if (rsp.tInfo?.sUrl.isNullOrEmpty()) {
            return
        }

        val item = SkinDownloadItem(rsp.tInfo)

        // An item already stored locally skips the download and is emitted at once.
        if (!ServiceCenter2.getService(IResinfoModule::class.java).isResItemExist(item)) {
            ServiceCenter2.getService(IResinfoModule::class.java).downloadResItem(item, object : IResDownLoader.DownloadResListener<SkinDownloadItem>() {
                override fun onQueueFinished(
                    successList: MutableList<IResDownLoader.Success<SkinDownloadItem>>?,
                    failureList: MutableList<IResDownLoader.Failure<SkinDownloadItem>>?
                ) {
                    KLog.info(TAG, "success size: ${successList?.size}" + "failure size: ${failureList?.size}")
                    successList?.firstOrNull()?.let {
                        // Only the first success is inspected; if unzipping failed, nothing is
                        // emitted.
                        if (!it.mUnzipSucceed) {
                            return
                        }

                        val skinFile = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileDir(item, false)

                        mutableSkinInfoPath.onNext(SkinItem(skinFile, skinFile.path, rsp.tInfo?.mpContext))
                    }
                }
            })
        } else {
            val skinFile = ServiceCenter2.getService(IResinfoModule::class.java).getResItemUnzipFileDir(item, false)

            mutableSkinInfoPath.onNext(SkinItem(skinFile, skinFile.path, rsp.tInfo?.mpContext))
        }
    }

    private fun requestSkinInfo() {
        val req = GetACUserSkinReq()
        req.tId = WupHelper.getUserId()
        val task = sendRequest(
            "pitaya_ui",
            "getACUserSkin",
            req,
            GetACUserSkinRsp()
        )
        // On failure the error is only logged and the subject stays empty.
        task.observeOn(AndroidSchedulers.mainThread())
            .subscribe { rsp: GetACUserSkinRsp?, e ->
                if (rsp != null) {
                    downloadSkin(rsp)
                } else {
                    KLog.error(TAG, e.message)
                }
            }
    }
}
