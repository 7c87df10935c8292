/*
 * Publishes a moment draft by chaining three asynchronous stages into one Single: compress the
 * local media, upload the compressed files, then post the moment with the returned remote URLs.
 * The draft is the shared state across every stage. Its medias list is replaced after compression,
 * its compressProgress and uploadProgress streams receive progress, and its errCode, errMsg and
 * remoteId record the outcome. After the chain ends, compressed copies are deleted. Separate
 * helpers convert a draft to and from ErrorMomentInfo, and both directions go through the same
 * attachment and @-mention converters.
 */
package com.dallevex.pitaya.moment

import android.annotation.SuppressLint
import android.text.TextUtils
import app.core.FileUtils2
import app.core.MathUtils2
import app.core.MediaFileType
import app.core.ServiceCenter2
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentAtContent
import com.duowan.HUYA.MomentAttachment
import com.duowan.HUYA.MomentUrl
import com.duowan.HUYA.PostMomentRsp
import com.duowan.HUYA.VideoInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.callback.CallbackError
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.moment.MomentRepository
import com.duowan.kiwi.base.moment.dao.po.PitayaMomentDraftContent
import com.duowan.kiwi.base.moment.data.AtBean
import com.duowan.kiwi.base.moment.data.DataConvertUtils
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.PitayaMomentDraft
import com.duowan.kiwi.base.moment.data.UploadItem
import com.duowan.kiwi.base.moment.util.FileUploadHelper
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.mtp.hyns.wup.WupError
import com.dallevex.mtp.utils.FileUtils
import com.dallevex.pitaya.moment.multi.util.MomentStatistic
import io.reactivex.Single
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/** 独立的用于处理动态发表, 包含视频压缩/上传, 图片压缩/上传, 纯文本动态发表 等等 **/

@SuppressLint("AvoidJavaCollection")
object MomentPublisher {

    const val TAG = "MomentPublisher"

    /**
     * Chosen once, when the object is first initialized, from ArkValue.isTestEnv(). It is handed
     * to FileUploadHelper for every upload.
     */
    val HOST_URL: String = if (ArkValue.isTestEnv())
            "https://q-webtest.moments.example/yy/index.php?m=FileUploadApi&do=uploadDynamicFile"
        else
            "https://q.moments.example/yy/index.php?m=FileUploadApi&do=uploadDynamicFile"

    /**
     * Being atomic, threads that read or claim this flag with compareAndSet see one consistent
     * value.
     */
    val isPublishing: AtomicBoolean = AtomicBoolean(false)

    /**
     * publish's doOnError copies errCode and errMsg into the draft. Instances come from failed
     * item uploads and from the false branch after the upload stage (-1, "upload fail").
     */
    class UploadError(val errCode: Int,
                      val errMsg: String): Exception()

    /**
     * Builds an ErrorMomentInfo with iType fixed to 3 and a single attachment made by
     * convertDraft2MomentAttachment. Nickname and portrait come from IUserInfoModule's
     * userBaseInfo, not from the draft, and stay unset when that is null.
     */
    fun convertDraft2ErrorMomentInfo(draft: PitayaMomentDraft): ErrorMomentInfo {
        val info = ErrorMomentInfo(draft.content.localId, draft.medias, draft.errMsg)
        info.iType = 3
        info.lUid = draft.content.authorUid
        val userBaseInfo = ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo
        if (userBaseInfo != null) {
            info.sNickName = userBaseInfo.nickName
            info.sIconUrl = userBaseInfo.portraitUrl
        }

        info.sContent = draft.content.text
        // Whole seconds, truncated: 1,700,000,000,999 ms becomes 1,700,000,000 s.
        info.iCTime = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toInt()

        info.tVideoInfo = VideoInfo()

        val attachment = convertDraft2MomentAttachment(draft)

        info.vMomentAttachment = arrayListOf(attachment)

        return info
    }

    /**
     * Reads only the first attachment. A null attachment list gives null ats and passes a null
     * sData to parseJce for the skill detail. Null content becomes "", and the draft keeps the
     * record's medias and draftLocalId.
     */
    fun convertErrorMomentInfo2Draft(momentInfo: ErrorMomentInfo): PitayaMomentDraft {
        val attachment = momentInfo.vMomentAttachment?.first()
        val draft = PitayaMomentDraft(
            PitayaMomentDraftContent(
                text = momentInfo.sContent ?: "",
                authorUid = momentInfo.lUid,
                ats = revertAts(attachment?.vAtContent),
                localId = momentInfo.draftLocalId,
                masterSkillDetail = WupHelper.parseJce(attachment?.sData, AccompanyMasterSkillDetail())
            ),
            medias = momentInfo.medias
        )
        return draft
    }

    /**
     * Inverse of convertAts, but an empty input gives an empty list here, while convertAts turns
     * an empty list into null.
     */
    private fun revertAts(ats: List<MomentAtContent>?): List<AtBean>? {
        if (ats == null) return null
        val atBeans = ArrayList<AtBean>(ats.size)
        for (at in ats) {
            val bean = AtBean(at.sAtNick, at.iBegin, at.iEnd)
            bean.atUid = at.lAtUid
            atBeans.add(bean)
        }
        return atBeans
    }

    /**
     * Any exception while hashing is logged and the MD5 is stored as "", so every entity gets a
     * fileMd5 value.
     */
    private fun setupFileMd5(mediaList: ArrayList<MediaEntity>) {
        for (mediaFile in mediaList) {
            val sourcefilepath = mediaFile.localPath
            var strFileData = ""
            try {
                strFileData = FileUtils2.computeMd5(File(sourcefilepath))
            } catch (ex: Exception) {
                KLog.info("getFileMD5 Excep. E:", ex)
            }
            KLog.info(TAG, "sourcefilepath:$sourcefilepath--sourcefileMd5:$strFileData")
            mediaFile.fileMd5 = strFileData
        }
    }

    /**
     * An error in compression, upload or posting skips the later flatMaps and goes straight to
     * doOnError. compressGif is passed only to image compression.
     */
    fun publish(draft: PitayaMomentDraft, compressGif: Boolean = true): Single<PostMomentRsp> {
        KLog.info(TAG, "start publish() id:${draft.content.localId}")
        val mediaEntities = DataConvertUtils.convertUploadItemList2MediaEntityList(draft.medias)
        return compressMediaFile(draft, mediaEntities, compressGif)
                .flatMap {
                    // From here on, uploadMediaFile, postMomentCgi and doFinally all work on the
                    // entities returned by compression, including their compressed paths.
                    draft.medias = DataConvertUtils.convertMediaEntityList2UploadItemList(it)
                    return@flatMap uploadMediaFile(draft, draft.medias)
                }
                .flatMap {
                    if (it) {
                        return@flatMap postMomentCgi(draft)
                    }
                    return@flatMap Single.error<PostMomentRsp>(UploadError(-1, "upload fail"))
                }
                .doOnSuccess {
                    KLog.info(TAG, "onPublishDone() !!")
                    // -100 marks the draft as published. remoteId falls back to "" when the
                    // response has no moment id.
                    draft.errCode = -100
                    draft.remoteId = it.tMoment?.lMomId?.toString() ?: ""
                    ToastUtil.showToastResId(R.string.moment_publishsuccess)
                    MomentStatistic.publishSuccess()
                }
                .doOnError {
                    KLog.error(TAG, it)
                    // Only UploadError, CallbackError and WupError rewrite errCode and errMsg. Any
                    // other error leaves both as they were, and the toast shows the old errMsg.
                    // For WupError the message comes first from the server's PostMomentRsp.sMsg,
                    // then the exception message, then "".
                    if (it is UploadError) {
                        draft.errCode = it.errCode
                        draft.errMsg = it.errMsg
                    }
                    else if (it is CallbackError) {
                        draft.errCode = it.errorCode
                        draft.errMsg = it.exception
                    }
                    else if (it is WupError) {
                        val rsp = it.mResponse as? PostMomentRsp
                        draft.errCode = it.mCode
                        draft.errMsg = rsp?.sMsg ?: it.message ?: ""
                    }
                    ToastUtil.showToast(draft.errMsg)
                }
                .doFinally {
                    // Runs after success, error or disposal. It deletes every item's compressed
                    // file and flags it, so compressed copies never outlive an attempt.
                    for (item in draft.medias) {
                        val compressedFilePath = item.localCompressedUrl
                        deleteCompressedMediaFile(compressedFilePath)
                        item.localCompressFileDeleted = true
                    }
                }
    }

    /**
     * The branch is chosen from the first entity's fileType only. Images are compressed as one
     * batch. For video, only the first entity is compressed and the result holds one element.
     * Other types pass through unchanged. The success flag in the callbacks is only logged, and
     * the returned entities are emitted either way.
     */
    private fun compressMediaFile(draft: PitayaMomentDraft, mediaList: ArrayList<MediaEntity>, compressGif: Boolean): Single<List<MediaEntity>> {
        return Single.create { emitter ->
            if (ArkValue.debuggable()) KLog.debug(TAG, "compressMediaFile() async START, cnt:%s", mediaList.size)
            // Compression is skipped only when no entity has a local path. If even one entity has
            // a path, the whole list goes to the compressor.
            val needCompressedFiles = mediaList.filter { it.localPath.isNotBlank() }
            if (needCompressedFiles.isEmpty()) {
                draft.compressProgress.onNext(100)
                emitter.onSuccess(mediaList)
                return@create
            }
            val fileType = mediaList.first().fileType
            when {
                fileType == MediaFileType.getImageType() -> {
                    ServiceCenter2.getService(IHuyaMedia::class.java).compressImages(mediaList, compressGif, object : IHuyaMedia.OnImageCompressCallback {
                        override fun onComplete(images: List<MediaEntity>, success: Boolean) {
                            KLog.info(TAG, "compressMediaFile().image(s) END success:%s, %s", success, images.size)
                            draft.compressProgress.onNext(100)
                            emitter.onSuccess(images)
                        }
                    })
                }
                fileType == MediaFileType.getVideoType() -> {
                    // Video progress is forwarded as reported, and completion then forces 100.
                    ServiceCenter2.getService(IHuyaMedia::class.java).compressVideo(mediaList.first(), object : IHuyaMedia.OnVideoCompressCallback {
                        override fun onProgress(present: Int) {
                            KLog.info(TAG, "compressMediaFile().video onProgress:$present")
                            draft.compressProgress.onNext(present)
                        }

                        override fun onComplete(video: MediaEntity, success: Boolean) {
                            KLog.info(TAG, "compressMediaFile().video END success:%s %s", success, video)
                            val list = listOf(video)
                            draft.compressProgress.onNext(100)
                            emitter.onSuccess(list)
                        }
                    })
                }
                else -> {
                    draft.compressProgress.onNext(100)
                    emitter.onSuccess(mediaList)
                }
            }
        }
    }

    /**
     * Called for every media item in publish's doFinally, whatever its localCompressedUrl holds.
     */
    private fun deleteCompressedMediaFile(localCompressedUrl: String) {
        if (ArkValue.debuggable()) KLog.debug(TAG, "deleteCompressedMediaFile() localCompressedUrl: !! $localCompressedUrl !! ")
        FileUtils.removeFile(localCompressedUrl)
    }

    /**
     * A null or empty list becomes null, so the attachment carries no mention list. The nick sent
     * is realNick.
     */
    private fun convertAts(ats: List<AtBean>?): ArrayList<MomentAtContent>? {
        if (ats.isNullOrEmpty()) return null
        val momentContentAts = arrayListOf<MomentAtContent>()
        for (atBean in ats) {
            val momentAtContent = MomentAtContent()
            momentAtContent.lAtUid = atBean.atUid
            momentAtContent.sAtNick = atBean.realNick
            momentAtContent.iBegin = atBean.start
            momentAtContent.iEnd = atBean.end
            momentContentAts.add(momentAtContent)
        }
        return momentContentAts
    }

    /**
     * iType comes from the first item's fileType through UploadItem.convertFileType, or 3 when
     * there is no media. With no media, sUrl stays null. Each MomentUrl takes compressedNetUrl as
     * its cover and netUrl as its address. An MD5 is set only when it is non-empty.
     */
    private fun convertDraft2MomentAttachment(draft: PitayaMomentDraft): MomentAttachment {
        val uploadItems = draft.medias
        val attachment = MomentAttachment()
        val fileType = if(uploadItems.isNotEmpty()) (uploadItems.first().let { UploadItem.convertFileType(it.fileType)} ) else 3
        var urls: ArrayList<MomentUrl>? = null

        if (uploadItems.isNotEmpty()) {
            urls = ArrayList(uploadItems.size)
            for (item in uploadItems) {
                val netUrl = item.netUrl
                val compressedNetUrl = item.compressedNetUrl
                val fileMd5 = item.fileMd5
                val iDirection = item.iDirection
                val iDuration = item.iDuration
                val url = MomentUrl()
                url.sCover = compressedNetUrl
                url.sUrl = netUrl
                url.iDirection = iDirection
                url.iDuration = iDuration
                if (!TextUtils.isEmpty(fileMd5)) {
                    url.sFileMD5 = fileMd5
                }
                urls.add(url)
            }
        }

        attachment.iType = fileType
        attachment.sContent = draft.content.text
        attachment.sUrl = urls
        attachment.iDataType = 0
        attachment.vAtContent = convertAts(draft.content.ats)
        // A skill detail switches iDataType from 0 to 1 and stores its serialized bytes in sData.
        // Without one, sData is left unset.
        draft.content.masterSkillDetail?.let {
            attachment.sData = it.toByteArray()
            attachment.iDataType = 1
        }

        return attachment
    }

    /**
     * Only items with a non-blank localUrl are uploaded. If none remain, the stage succeeds at
     * once with progress 100, and FileUploadHelper is never created.
     */
    private fun uploadMediaFile(draft: PitayaMomentDraft, fileList: List<UploadItem>): Single<Boolean> {
        return Single.create { emitter ->
            val filterItems = fileList.filter { it.localUrl.isNotBlank() }
            // This de-duplicates by localUrl so each distinct file is uploaded once. Every item
            // sharing that localUrl is updated when its upload ends.
            val set = hashSetOf<String>()
            val uploadList = arrayListOf<UploadItem>()
            for (item in filterItems) {
                if (set.add(item.localUrl)) {
                    uploadList.add(item)
                }
            }

            if (uploadList.isEmpty()) {
                KLog.info(TAG, "no media file need upload!!")
                draft.uploadProgress.onNext(100)
                emitter.onSuccess(true)
            } else {
                KLog.info(TAG, "uploadMediaFile() START needUploadFileCnt: !! ${uploadList.size} !! ")

                val helper = FileUploadHelper(uploadList)
                helper.setHOST_URL(this.HOST_URL)
                helper.setListener(object : FileUploadHelper.OnUploadStatusListener {
                    override fun onItemEnd(localUrl: String,
                                           videoId: Long,
                                           errCode: Int,
                                           errMsg: String?,
                                           remoteUrl: String?,
                                           compressedRemoteUrl: String?) {

                        KLog.info(TAG, "onItem upload End!! localUrl:$localUrl remoteUrl:$remoteUrl compressedRemoteUrl:$compressedRemoteUrl code:$errCode msg:$errMsg")

                        // A nonzero code or a blank remote URL counts as failure, and that item's
                        // fields stay unchanged. The fixed fallback message is used only when both
                        // the remote URL and errMsg are blank. For example, code 5 with errMsg
                        // null and remoteUrl "x" gives UploadError(5, "").
                        if (errCode != 0 || remoteUrl == null || remoteUrl.isBlank()) {
                            errCollection.add(UploadError(errCode, if (remoteUrl.isNullOrBlank() && errMsg.isNullOrBlank()) "上传失败" else errMsg ?: ""))
                            return
                        }

                        // Results are matched back by localUrl, and every item with that path
                        // is updated. A localUrl that matches no item is ignored.
                        for (item in filterItems.filter { it.localUrl == localUrl }) {
                            item.netUrl = remoteUrl
                            item.compressedNetUrl = compressedRemoteUrl
                            item.uploadErrorCode = errCode
                            item.uploadErrorMsg = errMsg
                            item.vId = videoId
                        }
                    }

                    // These are fields of the listener object, so they are created together with
                    // it, before any callback can run.
                    val errCollection = arrayListOf<Exception>()
                    // Every distinct file starts at 0, so the average counts files that have not
                    // reported yet. With two files at 50 and 0, the total is (50 + 0) / 2 = 25.
                    val uploadMap = mutableMapOf<String, Int>().apply { uploadList.forEach { put(it.localUrl, 0) } }

                    override fun onStart() {}

                    override fun onItemStart(itemId: String) {}

                    @SuppressLint("DivideByZero")
                    override fun onItemProgress(localUrl: String, progress: Int) {
                        uploadMap[localUrl] = progress
                        // The floor of 1 keeps the division from ever using zero, even if the map
                        // were empty.
                        val total = MathUtils2.max(uploadMap.size, 1)
                        val totalProgressFloat = uploadMap.values.fold(0.0f) { result, next -> result + (next) } / total
                        val totalProgress = totalProgressFloat.toInt()
                        draft.uploadProgress.onNext(totalProgress)
                    }

                    // Progress is forced to 100 whatever happened. The Single succeeds only if no
                    // item failed. Otherwise it fails with the first collected error, and later
                    // errors are dropped.
                    override fun onEnd() {
                        KLog.info(TAG, "uploadMediaFile() End!! ")
                        draft.uploadProgress.onNext(100)
                        if (errCollection.isEmpty()) {
                            emitter.onSuccess(true)
                        } else {
                            emitter.onError(errCollection.first())
                        }
                    }
                })
                helper.start()
            }
        }
    }

    /**
     * The attachment is built after upload, so it carries the remote URLs. videoId is taken from
     * the first media item only when its raw fileType is 2, and stays 0 otherwise.
     */
    private fun postMomentCgi(draft: PitayaMomentDraft): Single<PostMomentRsp> {
        KLog.info(TAG, "  --> doPublish() pure publish, draft is: $draft")
        val attachments = arrayListOf(convertDraft2MomentAttachment(draft))
        var videoId = 0L
        if (draft.medias.isNotEmpty()) {
            val item = draft.medias.first()
            if (2 == item.fileType){
                videoId = item.vId
                KLog.info(TAG, "  --> doPublish() prepare real publish!!!, videoId:%s", videoId)
            }
        }
        return MomentRepository.postMoment(draft.content.localId, videoId, attachments, draft.belongPlate, draft.content.luckyDrawInfo, draft.content.masterSkillDetail)
    }
}
