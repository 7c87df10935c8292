/*
 * Uploads a list of MediaEntity items and returns the outcome as an RxJava Single. Items that have
 * no online path are compressed (images as one batch, or a single video), given the MD5 of their
 * source file, turned into UploadItem objects and uploaded through FileUploadHelper. Each
 * UploadItem carries a listener that copies the upload result back into its MediaEntity when that
 * item finishes. Items that share a local path are uploaded once, and every item with that path
 * gets the result. Whether the upload succeeds or fails, each compressed file in the list is then
 * deleted.
 */
package com.duowan.kiwi.huyamedia.api.protocol

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log
import app.core.FileMd5
import app.core.MapUtils
import app.core.MediaFileType
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.base.upload.api.FileUploadHelper
import com.duowan.kiwi.base.upload.data.UploadItem
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.mtp.utils.FileUtils
import io.reactivex.Single
import java.io.File
import java.util.Collections

/**
 * 媒体发布器
 */
@SuppressLint("NewApi")
open class MediaPublisher(
    val infoGetter: FileUploadHelper.UploadInfoGetter
){

    /**
     * 由外部触发上传动作
     *
     * @param medias 待上传的media资源列表
     * @param compressGif 压缩gif
     */
    open fun upload(medias: List<MediaEntity>, compressGif: Boolean = true): Single<List<MediaEntity>> {
        KLog.info(TAG,"start publish() id:")
        //step1: 过滤未上传的资源列表
        val needUploadMediaFileList = medias.filter {
            // Items that already have an online path are dropped for the whole flow, so the
            // emitted list holds only the entities that went through compression and upload.
            it.onlinePath.isBlank()
        }
        //step2: 压缩媒体文件
        return compressMediaFile(needUploadMediaFileList, compressGif).flatMap { compressedList ->
            //前置动作，设置MD5
            setupFileMd5(compressedList)
            //step3: 传递给FileUploadHelper
            val uploadItemList = ArrayList<UploadItem>()
            // Entities for which no UploadItem can be built get no listener and are not uploaded,
            // but they stay in compressedList and are still emitted.
            for (mediaEntity in compressedList) {
                val uploadItem = mediaEntity.createUploadItemUnchecked()
                if (uploadItem != null) {
                    mediaEntity.bindUploadItem(uploadItem)
                }
                uploadItem ?: continue
                uploadItemList.add(uploadItem)
            }
            //step4:开始上传
            uploadMediaFile(uploadItemList)
                .map { compressedList }.doOnEvent { _, _ ->
                    //step5(finally):删除已压缩文件
                    compressedList.let {
                        // doOnEvent fires on both success and error, so compressed copies are
                        // removed even when the upload fails.
                        for (mediaEntity in it) {
                            // By now syncDataUploadItem2MediaEntity has cleared compressPath to an
                            // empty string for uploaded items that were not really compressed, so
                            // the source file at localPath is not passed here.
                            deleteCompressedMediaFile(mediaEntity.compressPath)
                        }
                    }
                }
        }
    }

    /**
     * 将MediaEntity转换成UploadItem
     */
    open fun MediaEntity.createUploadItemUnchecked(): UploadItem? {
        // Builds the item from the entity's local, compressed and online paths, a numeric type
        // code, the MD5, the direction derived from width and height, and the duration.
        val sourceFileUrl = this.localPath
        var compressedFileUrl = this.compressPath
        val fileMD5 = this.fileMd5
        // With no compressed copy, the source path doubles as the compressed path. The sync step
        // later sees the two paths as equal and marks the entity as not compressed.
        if (TextUtils.isEmpty(compressedFileUrl)) {
            compressedFileUrl = sourceFileUrl
        }
        // Returns null only when both localPath and onlinePath are blank. An entity with only an
        // online path still yields an item, which uploadMediaFile then skips.
        if (sourceFileUrl.isBlank() && this.onlinePath.isBlank())
            return null
        val uploadItem = UploadItem(sourceFileUrl, compressedFileUrl)
        val fileType = this.fileType
        //文件类型获取错误时，容错处理
        val fileTypeCode = when {
            // The type codes are video 2, image 1 and gif 3. Any other type becomes 0, and an
            // error is logged only when the type is the unknown type.
            fileType == MediaFileType.getVideoType() -> 2
            fileType == MediaFileType.getImageType() -> 1
            fileType == MediaFileType.getGifType() -> 3
            else -> {
                if (fileType == MediaFileType.getUnknownType())
                    //unknown
                    Log.e(TAG, "getUploadItem() error !!! file type may not set!")
                0
            }
        }

        // An empty MD5, which setupFileMd5 stores when hashing fails, leaves the item's own
        // fileMd5 untouched.
        if (!TextUtils.isEmpty(fileMD5)) {
            uploadItem.fileMd5 = fileMD5
        }
        uploadItem.netUrl = this.onlinePath
        uploadItem.compressedNetUrl = this.onlineThumbnailPath
        uploadItem.fileType = fileTypeCode
        val width = this.width
        val height = this.height
        val direction = UploadItem.getDirection(width, height)
        KLog.info(TAG,"convertMediaEntity2UploadItemUnchecked w:%s, h:%s",
            width, height)

        uploadItem.iDirection = direction
        // The Long duration is narrowed to Int with toInt.
        uploadItem.iDuration = this.duration.toInt()
        return uploadItem
    }

    /**
     * Reverses createUploadItemUnchecked. Code 1 maps to image and 2 to video, each with a MIME
     * type built from the source path. Code 3 maps to gif with an empty MIME type. Any other code
     * gives the default type and an empty MIME type.
     */
    open fun MediaEntity.syncDataUploadItem2MediaEntity(uploadItem: UploadItem) {
        val sourceFileUrl = uploadItem.localUrl
        var compressedFileUrl = uploadItem.localCompressedUrl
        var fileType = MediaFileType.getDefaultType()
        var mimeType = ""
        var fileTypeCode = uploadItem.fileType
        if (fileTypeCode == 1) {
            fileType = MediaFileType.getImageType()
            mimeType = MediaFileType.createImageType(sourceFileUrl)
        } else if (fileTypeCode == 2) {
            fileType = MediaFileType.getVideoType()
            mimeType = MediaFileType.createVideoType(sourceFileUrl)
        } else if (fileTypeCode == 3) {
            fileType = MediaFileType.getGifType()
        }
        // The entity counts as compressed only when the two paths differ and the compressed file
        // still exists. For example, localPath "/a.jpg" with compressed path "/a.jpg" gives false,
        // and compressPath becomes "".
        var isCompressed = sourceFileUrl != compressedFileUrl
        isCompressed = isCompressed && File(compressedFileUrl).exists()
        //如果没有压缩，清空压缩文件路径
        if (!isCompressed) {
            compressedFileUrl = ""
        }
        this.localPath = sourceFileUrl
        this.compressPath = compressedFileUrl
        this.onlinePath = uploadItem.netUrl
        this.onlineThumbnailPath = uploadItem.compressedNetUrl
        this.isCompressed = isCompressed
        this.duration = uploadItem.iDuration.toLong()
        this.fileMd5 = uploadItem.fileMd5
        this.fileType = fileType
        this.mimeType = mimeType
        this.vid = uploadItem.vId
    }

    /**
     * Assigning progressListener replaces any listener the item already had.
     */
    open fun MediaEntity.bindUploadItem(uploadItem: UploadItem) {
        uploadItem.progressListener = object : UploadItem.ProgressListener {

            // Called from onItemEnd in uploadMediaFile, once per item that shares the finished
            // local path.
            override fun onUploadDone(success: Boolean) {
                // The entity is updated before the result is pushed, so a consumer of
                // uploadResultCallback reads the new online path and vid.
                syncDataUploadItem2MediaEntity(uploadItem)
                uploadResultCallback.onNext(success)
            }

            override fun onUploadProgressChange(oldProgress: Int, newProgress: Int) {
                uploadProgressCallback.onNext(newProgress)
            }
        }
    }

    /**
     * 压缩文件
     */
    open fun compressMediaFile(mediaList: List<MediaEntity>, compressGif: Boolean): Single<List<MediaEntity>> {
        // The Single emits from inside the compression service's completion callback, not from
        // create itself.
        return Single.create<List<MediaEntity>> {
            KLog.info(TAG,"compressMediaFile start: mediaList(" + mediaList.size + ") = "
                + mediaList.joinToString { it.localPath })
            // Entities with a blank localPath cannot be compressed. If none have a local path, the
            // input list is emitted unchanged.
            val needCompressImages = mediaList.filter {
                it.localPath.isNotBlank()
            }
            if (needCompressImages.isEmpty()) {
                it.onSuccess(mediaList)
                return@create
            }
            //TODO:暂不支持文件混合UPLOAD
            val media = needCompressImages.firstOrNull()
            // The branch depends only on the first entity's type. For images the whole filtered
            // list is passed on. For video only the first entity is compressed and only it is
            // emitted.
            when (media?.fileType) {
                MediaFileType.getImageType() -> {
                    ServiceCenter2.getService(IHuyaMedia::class.java).compressImages(ArrayList(needCompressImages), compressGif, object :
                        IHuyaMedia.OnImageCompressCallback {
                        override fun onComplete(images: List<MediaEntity>, success: Boolean) {
                            KLog.info(TAG,"compressMediaFile success = " + success + ", mediaList(" + images.size + ") = "
                                + images.joinToString { media -> media.compressPath }
                            )
                            // The compressed list is emitted whatever the success flag says, so a
                            // failed compression still leads to an upload.
                            it.onSuccess(images)
                        }
                    })
                }
                MediaFileType.getVideoType() -> {
                    ServiceCenter2.getService(IHuyaMedia::class.java).compressVideo(needCompressImages.firstOrNull() ?: MediaEntity(), object :
                        IHuyaMedia.OnVideoCompressCallback {
                        override fun onProgress(present: Int) {
                            KLog.info(TAG,"compressMediaFile().video onProgress:$present")
                        }

                        override fun onComplete(video: MediaEntity, success: Boolean) {
                            KLog.info(TAG,"compressMediaFile success = $success, video = $video")
                            it.onSuccess(listOf(video))
                        }
                    })
                }
                else -> {
                    // Gifs and other types are not compressed and are emitted as given, including
                    // entries with a blank localPath.
                    it.onSuccess(mediaList)
                }
            }
        }
    }

    /**
     * 上传文件
     */
    open fun uploadMediaFile(fileList: List<UploadItem>): Single<List<UploadItem>> {
        return Single.create<List<UploadItem>> {
            // An item is pending when it has a local file and no network URL yet.
            val needUploadFileList = fileList.filter {
                it.localUrl.isNotBlank() && it.netUrl.isBlank()
            }
            val needUploadFileCnt = needUploadFileList.size
            // With nothing pending, the input is emitted unchanged and FileUploadHelper is never
            // created.
            if (needUploadFileCnt == 0) {
                KLog.info(TAG,"no media file need upload!!")
                it.onSuccess(fileList)
                return@create
            }

            KLog.info(TAG,"uploadMediaFile() START needUploadFileCnt: !! " + needUploadFileCnt
                    + " !! ")

            //以LOCAL URL作为key对上传项分组
            val uploadItemUrlSeeker = mutableMapOf<String, MutableList<UploadItem>>()
            needUploadFileList.forEach {
                val uploadItem = it
                val key = uploadItem.localUrl
                uploadItemUrlSeeker.getOrPut(key) {
                    mutableListOf()
                }.add(uploadItem)
            }
            val uploadItemList = mutableSetOf<String>()
            // Set.add returns false for a repeated path, so each path is uploaded once. For
            // example, paths A, A and B give uploadList [first A, B] and a map of A to [item1,
            // item2] and B to [item3].
            val uploadList = needUploadFileList.filter {
                uploadItemList.add(it.localUrl)
            }
            val uploadHelper = FileUploadHelper(uploadList, infoGetter)
            uploadHelper.setListener(object : FileUploadHelper.OnUploadStatusListener {

                // Errors are collected here for onEnd. The list is wrapped in synchronizedList so
                // that adds and reads are serialized.
                val errCollection: MutableList<UploadError> =
                    Collections.synchronizedList(mutableListOf())

                override fun onItemStart(itemId: String) {
                }

                override fun onItemEnd(localUrl: String, videoId: Long, errCode: Int, errMsg: String?, remoteUrl: String?, compressedRemoteUrl: String?) {
                    KLog.info(TAG,"onItem upload End!! localUrl:" + localUrl + " remoteUrl:" + remoteUrl + " compressedRemoteUrl:" + compressedRemoteUrl + " code:" + errCode + " msg:" + errMsg)
                    // Success needs both errCode 0 and a non-blank remote URL. A zero code with no
                    // URL is handled as a failure.
                    if (errCode == 0 && !remoteUrl.isNullOrBlank()) {
                        // Every item with this local path receives the same remote URLs, video id
                        // and full progress before its listener reports success.
                        MapUtils.get(uploadItemUrlSeeker, localUrl, null)?.forEach {
                            it.apply {
                                netUrl = remoteUrl
                                compressedNetUrl = compressedRemoteUrl
                                uploadErrorCode = errCode
                                uploadErrorMsg = errMsg
                                progress = 100
                                vId = videoId
                                progressListener?.onUploadDone(true)
                            }
                        }
                    } else {
                        var message = errMsg ?: ""
                        // The fallback message is used only when there is neither a remote URL nor
                        // any error text.
                        if((remoteUrl.isNullOrBlank()) && (errMsg.isNullOrBlank())){
                            message = "上传失败，重新试试看~"
                        }
                        ListUtils.add(errCollection, UploadError(errCode, message))
                        MapUtils.get(uploadItemUrlSeeker, localUrl, null)?.forEach {
                            it.apply {
                                progressListener?.onUploadDone(false)
                            }
                        }
                    }

                }

                override fun onItemProgress(localUrl: String, progress: Int) {
                    KLog.info(TAG,"uploadMediaFile() onItemProgress: !! $progress !! ")
                    MapUtils.get(uploadItemUrlSeeker, localUrl, null)?.forEach {
                        // Progress is only stored on the items. The progress listener is not
                        // called from here.
                        it.progress = progress
                    }
                }

                override fun onStart() {
                }

                override fun onEnd() {
                    KLog.info(TAG,"uploadMediaFile() End!! ")
                    // Success emits the full input list, not just the uploaded items. Failure
                    // emits the first recorded error, with successList set to the pending items
                    // that did get a URL.
                    if (errCollection.isEmpty()) {
                        it.onSuccess(fileList)
                    } else {
                        it.onError(
                            (errCollection.firstOrNull() ?: UploadError(0,
                                "err collection is empty"))
                                .apply {
                                    successList = needUploadFileList.filter {item->
                                        !item.netUrl.isNullOrBlank()
                                    }
                                }
                        )
                    }
                }
            })
            // Started only after the listener is in place, so no callback is lost.
            uploadHelper.start()
        }
    }

    /**
     * 删除压缩文件
     */
    open fun deleteCompressedMediaFile(localCompressedUrl: String?) {
        // The path is logged only in debuggable builds. The removal itself always runs.
        if (ArkValue.debuggable()) {
            KLog.debug(TAG,"deleteCompressedMediaFile() localCompressedUrl: !! $localCompressedUrl !! ")
        }
        FileUtils.removeFile(localCompressedUrl)
    }

    /**
     * Hashes the source file at localPath, not the compressed copy. Any exception is logged and
     * stores an empty MD5 instead of stopping the upload.
     */
    open fun setupFileMd5(mediaList: List<MediaEntity>) {
        for (media in mediaList) {
            val sourceFileUrl = media.localPath
            val sourceFileMd5: String = try {
                FileMd5.getFileMd5(File(sourceFileUrl))
            }catch (e:Exception){
                KLog.warn("getFileMD5 Excep. E:", e)
                ""
            }
            KLog.info(TAG,"setupFileMd5: $sourceFileUrl--sourcefileMd5:$sourceFileMd5")
            media.fileMd5 = sourceFileMd5
        }
    }

    companion object{
        /**
         * The log tag is also used by the Log.e call in createUploadItemUnchecked.
         */
        const val TAG = "MediaPublisher"
    }
}
