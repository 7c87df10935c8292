/*
 * Reads and writes a user's background media wall through the "pitaya_ui" service and supplies
 * upload details to the MediaPublisher base. Fetching turns server wall items into MediaEntity
 * values, as videos or images. Posting turns entities that have an online path back into wall
 * items and wraps a callback-based request in a Single. The nested getter builds the upload URI
 * from the login token and HOST_URL.
 */
package com.duowan.kiwi.userinfo.publisher

import android.net.Uri

import com.duowan.HUYA.BackgroundWallItem
import com.duowan.HUYA.GetUserBackgroundWallReq
import com.duowan.HUYA.GetUserBackgroundWallRsp
import com.duowan.HUYA.SetUserBackgroundWallReq
import com.duowan.HUYA.SetUserBackgroundWallRsp
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.pitayaui.PitayaUIFunction
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.upload.api.FileUploadHelper
import com.duowan.kiwi.huyamedia.api.protocol.MediaPublisher
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.wup.WupError

import io.reactivex.Single

import app.core.AppUtils3
import app.core.CommonParams
import app.core.MediaFileType
import app.core.ServiceCenter2

/**
 * The singleton hands a fresh PersonalMediaInfoGetter to the base class, so uploads started
 * through it use this file's URI and login data.
 */
object PersonalMediaPublisher : MediaPublisher(PersonalMediaPublisher.PersonalMediaInfoGetter()) {

    const val TAG = "PersonalMediaPublisher"

    /**
     * 拉取个人背景视频墙
     */
    fun getPersonalMediaWall(uid: Long): Single<List<MediaEntity>> {
        KLog.info(TAG, "  --> getPersonalMediaWall()")
        // The target uid is the wall being viewed; tId carries the caller's own WUP user id.
        val request = GetUserBackgroundWallReq().apply {
            lAimUid = uid
            tId = WupHelper.getUserId()
        }

        return sendRequest<GetUserBackgroundWallReq, GetUserBackgroundWallRsp>(
                "pitaya_ui",
                "getUserBackgroundWall",
                request,
                GetUserBackgroundWallRsp()
        ).map {
            val list = it.vItem?.map { item ->
                MediaEntity().apply {
                    // A null play URL also differs from "", so it takes this video branch. A video
                    // item whose status is not 0 still yields an entity, with its type and paths
                    // left at their defaults.
                    if (item.sVideoPlayUrl != "") {
                        // 视频
                        if (item.iStatus == 0) {
                            fileType = MediaFileType.ofVideo()
                            onlinePath = item.sVideoPlayUrl ?: ""
                            onlineThumbnailPath = item.sAbstractCover ?: ""
                        }
                    } else {
                        // 封面图
                        fileType = MediaFileType.ofImage()
                        onlinePath = item.sOriginalCover ?: ""
                        onlineThumbnailPath = item.sAbstractCover ?: ""
                    }
                }
            }
            // A response with no item vector maps to an empty list instead of failing the Single.
            list.orEmpty()
        }
    }

    /**
     * 提交 个人背景视频墙 到服务器
     */
    fun postPersonalMediaCgi(medias: List<MediaEntity>): Single<SetUserBackgroundWallRsp> {
        KLog.info(TAG, "  --> postPersonalMediaCgi()")
        // The request is built and executed inside create, so each subscription sends its own
        // request and nothing is sent before subscribing.
        return Single.create { emitter ->
            val req = SetUserBackgroundWallReq()
            // Entries with a blank online path are dropped, so only media with a remote location
            // reach the server.
            val mediasUpload = medias.filter { it.onlinePath.isNotBlank() }
            val items = mediasUpload.map {  item ->
                BackgroundWallItem().apply {
                    if (item.fileType == MediaFileType.ofVideo()) {
                        sFileMD5 = item.fileMd5
                        sVideoPlayUrl = item.onlinePath
                        sAbstractCover = item.onlineThumbnailPath
                        // For videos the thumbnail also fills the original cover field, since the
                        // entity has no separate full-size cover.
                        sOriginalCover = item.onlineThumbnailPath
                        // Integer division drops the remainder, so a duration of 15500 becomes 15.
                        iDurationOrSize = (item.duration / 1000).toInt()
                        lVid = item.vid
                    } else {
                        sFileMD5 = item.fileMd5
                        sOriginalCover = item.onlinePath
                        sAbstractCover = item.onlineThumbnailPath
                    }
                }
            }
            req.vItem = ArrayList(items)

            object : PitayaUIFunction.SetUserBackgroundWall(req) {
                override fun onError(dataException: DataException, isFromCache: Boolean) {
                    super.onError(dataException, isFromCache)
                    val wupError = AppUtils3.getWupError(dataException)
                    // If the error carries no response of this type, the cast yields null and the
                    // fixed fallback message is emitted.
                    val rsp = wupError?.mResponse as? SetUserBackgroundWallRsp
                    emitter.onError(WupError(rsp?.sMsg ?: "操作失败"))
                }

                // The base handler runs first, then the raw response is passed on unchanged as the
                // Single's value.
                override fun onResponse(response: SetUserBackgroundWallRsp, isFromCache: Boolean) {
                    super.onResponse(response, isFromCache)
                    emitter.onSuccess(response)
                }
            }.execute()
        }
    }

    @JvmField
    val HOST_URL: String = if (ArkValue.isTestEnv()) {
        "https://q-webtest.media-upload.example/yy/index.php?m=FileUploadApi&do=uploadDynamicFile"
    } else {
        "https://q.media-upload.example/yy/index.php?m=FileUploadApi&do=uploadDynamicFile"
    }

    class PersonalMediaInfoGetter : FileUploadHelper.UploadInfoGetter {

        override fun getUid(): Long {
            return ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid()
        }

        override fun isLogin(): Boolean {
            return ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().isLogin()
        }

        override fun getUploadUri(isNeedCompress: Boolean): Uri {
            // The token is read again on every call, using the current server port.
            val token = ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getToken(CommonParams.getServerPort())
            // Adds the token, its type, the token's uid and the compression flag ("1" or "0") as
            // query parameters to HOST_URL.
            return Uri.parse(HOST_URL)
                    .buildUpon()
                    .appendQueryParameter("token", token.token)
                    .appendQueryParameter("tokenType", token.tokenType.toString())
                    .appendQueryParameter("uid", token.uid.toString())
                    .appendQueryParameter("isNeedCompress", if (isNeedCompress) "1" else "0")
                    .build()
        }
    }
}
