/*
 * Wraps the Phoenix media library behind IHuyaMedia to do three things: open the album picker from
 * an Activity or Fragment, show previews of moments or picked media, and compress images and
 * videos. Every picker call starts from a fresh commonOptions builder, adds per-call settings and
 * ends in R (Activity) or S (Fragment) with the caller's requestCode. Moment previews funnel into
 * the private seven-argument previewMoment. That method picks the attachment, dispatches to
 * previewImageDialog or previewVideoDialog, and both of those end in previewMedeaDialog, which
 * shows a dialog fragment. State crosses into the library through ImagesObservable, which is
 * written before a preview screen opens. Compression results are written back onto the caller's
 * MediaEntity objects before the callback runs.
 */
package com.duowan.kiwi.huyamedia.impl.service

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.duowan.HUYA.MomentAttachment
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentUrl
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.huyamedia.api.protocol.IHuyaMedia
import com.duowan.kiwi.huyamedia.impl.util.ImageCompressTask
import com.duowan.kiwi.huyamedia.impl.util.VideoCompressTask
import com.guoxiaoxing.phoenix.core.PhoenixOption
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.picker.Phoenix
import com.guoxiaoxing.phoenix.picker.model.ThumbnailEntity
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable
import com.guoxiaoxing.phoenix.picker.ui.picker.PreviewActivity
import com.guoxiaoxing.phoenix.picker.ui.preview.fragment.ImagePreviewFragment
import com.guoxiaoxing.phoenix.picker.ui.preview.fragment.VideoPreviewFragment
import com.guoxiaoxing.phoenix.picker.util.DoubleUtils
import com.dallevex.mtp.utils.FileUtils
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import app.core.MapUtils
import app.core.MediaFileType
import app.core.ListUtils
import java.io.File

/**
 * Holds no fields of its own; every call builds its options, bundles and tasks afresh.
 */
@Service
class HuyaMedia() : AbsXService(), IHuyaMedia {


    companion object {

        /**
         * Tag for the KLog warning and error lines written by this class.
         */
        const val TAG = "HuyaMedia"
    }

    override fun pickMedia(activity: Activity, maxPickNumber: Int, fileType: Int, requestCode: Int) {
        // Goes through option() with its defaults: GIF off, GIF cap 0, videoSecond 15,
        // maxVideoSize 2048, limitCameraVideoSize false and an empty picked list.
        option(maxPickNumber = maxPickNumber, fileType = fileType)
                .R(activity, 1, requestCode)
    }

    /**
     * 选择相册媒体文件
     * @param maxPickNumber 可选数量
     */
    override fun pickMedia(activity: Activity,
                           maxPickNumber: Int,
                           fileType: Int,
                           videoSecond: Int,
                           maxVideoSize: Int,
                           requestCode: Int) {
        // Turns GIF off and sets limitCameraVideoSize to true, so the caller's videoSecond and
        // maxVideoSize are passed with that flag set.
        pickMediaAction(activity, maxPickNumber, fileType, false, 0f, videoSecond, maxVideoSize, true, requestCode)
    }

    fun pickMediaWithGif(activity: Activity,
                                  maxPickNumber: Int,
                                  fileType: Int,
                                  maxGifSizeUnitM: Float,
                                  requestCode: Int) {
        // Turns GIF on with the caller's size cap, while the video values stay fixed at 15 and
        // 2048 with limitCameraVideoSize false.
        pickMediaAction(activity, maxPickNumber, fileType, true, maxGifSizeUnitM, 15, 2048, false, requestCode)
    }

    override fun pickMedia(fragment: Fragment, maxPickNumber: Int, fileType: Int, requestCode: Int) {
        // Uses the same fixed values as the Activity four-argument overload, but goes through
        // pickMediaAction instead of option().
        pickMediaAction(fragment, maxPickNumber, fileType, false, 0f, 15, 2048, false, requestCode)
    }

    override fun pickMedia(fragment: Fragment,
                           maxPickNumber: Int,
                           fileType: Int,
                           maxVideoSecond: Int,
                           requestCode: Int) {
        // Only maxPickNumber and fileType reach option(), so its videoSecond stays at the default
        // 15. The caller's maxVideoSecond is passed separately to U before S runs.
        option(maxPickNumber = maxPickNumber, fileType = fileType)
                .U(maxVideoSecond)
                .S(fragment, 1, requestCode)
    }

    /**
     * 选择相册媒体文件
     * @param maxPickNumber 可选数量
     */
    fun pickMedia(fragment: Fragment,
                           maxPickNumber: Int,
                           fileType: Int,
                           videoSecond: Int,
                           maxVideoSize: Int,
                           requestCode: Int) {
        // The Fragment counterpart of the six-argument Activity overload; it also sets
        // limitCameraVideoSize to true.
        pickMediaAction(fragment, maxPickNumber, fileType, false, 0f, videoSecond, maxVideoSize, true, requestCode)
    }

    fun pickMediaWithGif(fragment: Fragment,
                                  maxPickNumber: Int,
                                  fileType: Int,
                                  maxGifSizeUnitM: Float,
                                  requestCode: Int) {
        // Fragment counterpart of the Activity GIF overload, with the same fixed video values.
        pickMediaAction(fragment, maxPickNumber, fileType, true, maxGifSizeUnitM, 15, 2048, false, requestCode)
    }

    // 选择器公共配置
    private fun commonOptions(): PhoenixOption {
        // Phoenix.with() is called each time, so no option object is shared between picks. M is
        // set to 15 here, and option() and the pickMediaAction methods call M again with their own
        // videoSecond.
        return Phoenix.with()
                       .T(PhoenixOption.THEME_WHITE)
                       .K(0)
                       .Q(4)
                       .L(true)
                       .h(true)
                       .d(true)
                       .c(false)
                       .f(false)
                       .a(1024)
                       .b(2018)
                       .e(false)
                       .M(15)
                       .mediaFilterSize(0)
    }

    private fun option(maxPickNumber: Int,
                       pickedMedias: List<MediaEntity> = emptyList(),
                       fileType: Int,
                       enableGif: Boolean = false,
                       maxGifSizeUnitM: Float = 0f,
                       videoSecond: Int = 15,
                       maxVideoSize: Int = 2048,
                       limitCameraVideoSize: Boolean = false): PhoenixOption {
        // A combined video-and-image request is split in two. For example, with fileType equal to
        // ofVideoAndImage, i receives ofVideo and P receives true. Any other fileType is passed to
        // i unchanged and P receives false.
        return commonOptions().i(
                if (fileType == MediaFileType.ofVideoAndImage()) MediaFileType.ofVideo() else fileType) // 显示的文件类型
                .P(fileType == MediaFileType.ofVideoAndImage())
                .M(videoSecond)
                .O(maxVideoSize)
                .N(limitCameraVideoSize)
                .I(maxPickNumber)  // 最大选择数量
                .pickedMediaList(pickedMedias)//已选中的数据
                .g(enableGif)
                .H(maxGifSizeUnitM)
    }

    /**
     * 选择相册媒体文件
     * @param fragment      Fragment
     * @param maxPickNumber 可选数量
     * @param videoSecond   视频录制时长(秒)
     * @param maxVideoSize  视频录制最大(大小M)
     */
    private fun pickMediaAction(fragment: Fragment,
                                maxPickNumber: Int,
                                fileType: Int,
                                enableGif: Boolean,
                                maxGifSizeUnitM: Float,
                                videoSecond: Int,
                                maxVideoSize: Int,
                                limitCameraVideoSize: Boolean,
                                requestCode: Int) {
        // Repeats the chain in option(), but passes a new empty ArrayList as the picked list and
        // ends with S on the fragment.
        commonOptions().i(
                if (fileType == MediaFileType.ofVideoAndImage()) MediaFileType.ofVideo() else fileType) // 显示的文件类型
                .P(fileType == MediaFileType.ofVideoAndImage())
                .M(videoSecond)
                .O(maxVideoSize)
                .N(limitCameraVideoSize)
                .I(maxPickNumber)  // 最大选择数量
                .pickedMediaList(ArrayList<MediaEntity>(0))//已选中的数据
                .g(enableGif)
                .H(maxGifSizeUnitM)
                .S(fragment, 1, requestCode)
    }

    /**
     * 选择相册媒体文件
     * @param fragment      Fragment
     * @param maxPickNumber 可选数量
     * @param videoSecond   视频录制时长(秒)
     * @param maxVideoSize  视频录制最大(大小M)
     */
    private fun pickMediaAndroidXAction(fragment: Fragment,
                                        maxPickNumber: Int,
                                        fileType: Int,
                                        enableGif: Boolean,
                                        maxGifSizeUnitM: Float,
                                        videoSecond: Int,
                                        maxVideoSize: Int,
                                        limitCameraVideoSize: Boolean,
                                        requestCode: Int) {
        // The same chain and the same final S call as the Fragment pickMediaAction above.
        commonOptions().i(
                if (fileType == MediaFileType.ofVideoAndImage()) MediaFileType.ofVideo() else fileType) // 显示的文件类型
                .P(fileType == MediaFileType.ofVideoAndImage())
                .M(videoSecond)
                .O(maxVideoSize)
                .N(limitCameraVideoSize)
                .I(maxPickNumber)  // 最大选择数量
                .pickedMediaList(ArrayList<MediaEntity>(0))//已选中的数据
                .g(enableGif)
                .H(maxGifSizeUnitM)
                .S(fragment, 1, requestCode)
    }

    /**
     * 选择相册媒体文件
     * @param activity      Activity
     * @param maxPickNumber 可选数量
     * @param videoSecond   视频录制时长(秒)
     * @param maxVideoSize  视频录制最大(大小M)
     */
    private fun pickMediaAction(activity: Activity,
                                maxPickNumber: Int,
                                fileType: Int,
                                enableGif: Boolean,
                                maxGifSizeUnitM: Float,
                                videoSecond: Int,
                                maxVideoSize: Int,
                                limitCameraVideoSize: Boolean,
                                requestCode: Int) {
        // The Activity form of the same chain, which ends with R on the activity instead of S.
        commonOptions().i(
                if (fileType == MediaFileType.ofVideoAndImage()) MediaFileType.ofVideo() else fileType) // 显示的文件类型
                .P(fileType == MediaFileType.ofVideoAndImage())
                .M(videoSecond)
                .O(maxVideoSize)
                .N(limitCameraVideoSize)
                .I(maxPickNumber)  // 最大选择数量
                .pickedMediaList(ArrayList<MediaEntity>(0))//已选中的数据
                .g(enableGif)
                .H(maxGifSizeUnitM)
                .R(activity, 1, requestCode)
    }

    fun previewMoment(activity: Activity, momentInfo: MomentInfo, attachmentType: Int) {
        // Opens at position 0 with GIF preview off; the next overload then sets showDownload to
        // true.
        previewMoment(activity, momentInfo, attachmentType, 0, false)
    }

    fun previewMoment(activity: Activity,
                               momentInfo: MomentInfo,
                               attachmentType: Int,
                               pos: Int,
                               previewGifEnable: Boolean) {
        // Public entry points always set showDownload to true and pass no thumbnail list.
        previewMoment(activity, momentInfo, null, attachmentType, pos, true, previewGifEnable)
    }

    fun previewMoment(activity: Activity,
                               momentInfo: MomentInfo,
                               thumbnailEntityList: ArrayList<ThumbnailEntity>?,
                               attachmentType: Int,
                               pos: Int,
                               previewGifEnable: Boolean) {
        // Same as the overload above, but forwards the caller's thumbnail list to the image
        // dialog.
        previewMoment(activity, momentInfo, thumbnailEntityList, attachmentType, pos, true, previewGifEnable)
    }

    private fun previewMoment(activity: Activity,
                              momentInfo: MomentInfo,
                              attachmentType: Int,
                              pos: Int,
                              showDownload: Boolean,
                              previewGifEnable: Boolean) {
        // Used by previewImages to pass showDownload as false, which the public overloads cannot
        // do.
        previewMoment(activity, momentInfo, null, attachmentType, pos, showDownload, previewGifEnable)
    }

    private fun previewMoment(activity: Activity,
                      momentInfo: MomentInfo,
                      thumbnailEntityList: ArrayList<ThumbnailEntity>?,
                      attachmentType: Int,
                      pos: Int,
                      showDownload: Boolean,
                      previewGifEnable: Boolean) {
        // Takes the first attachment whose iType equals attachmentType; a null attachment list or
        // no match gives null.
        val attachment = momentInfo.vMomentAttachment
                ?.find { attachment -> attachment.iType == attachmentType }

        // This is true in three cases: no matching attachment, a null URL list, or an empty URL
        // list. In those cases nothing is shown and the problem is reported through
        // ArkUtils.crashIfDebug.
        if (attachment?.sUrl.isNullOrEmpty()) {
            ArkUtils.crashIfDebug("previewMoment of attachmentType=%d, but attachment is invalid", attachmentType)
        } else {

            // momentInfo is only formatted into the log when the build is debuggable.
            if (ArkValue.debuggable()) {
                KLog.debug("previewMoment", "attachmentType=%d, pos=%d, momentInfo=%s", attachmentType, pos, momentInfo)
            }

            // Only types 1 and 4 open a preview. For example, previewVideo passes type 1, goes
            // through the three- and five-argument overloads, and arrives here with pos 0,
            // showDownload true and GIF off.
            when (attachmentType) {
                // 视频
                1 ->
                    this.previewVideoDialog(activity, momentInfo, pos, showDownload, previewGifEnable, null)
                // 图片
                4 -> {
                    // The image URLs come from the type-4 attachment and are copied into an
                    // ArrayList for the Serializable bundle value. The list is null when that
                    // attachment has no URL list.
                    previewImageDialog(activity, pos, showDownload, previewGifEnable, this.getImageUrls(momentInfo)?.let { ArrayList(it) }, thumbnailEntityList, momentInfo)
                }
                else -> KLog.warn(TAG, "not support type of %d", attachmentType)
            }
        }
    }

    /**
     * 预览图片列表
     */
    private fun previewImages(activity: Activity, imageUrls: List<String>, pos: Int, previewGifEnable: Boolean) {
        // Wraps plain URLs in a synthetic type-4 moment so they can reuse the moment path, with
        // downloads hidden.
        previewMoment(activity, buildMomentWithAttachment(imageUrls, 4), 4, pos, false, previewGifEnable)
    }

    private fun previewVideo(activity: Activity, videoUrl: String) {
        // Wraps the single URL as a type-1 moment and goes through the public overload, so
        // showDownload ends up true and pos is 0.
        previewMoment(activity, buildMomentWithAttachment(arrayListOf(videoUrl), 1), 1)
    }

    /**
     * 预览
     */
    fun preview(activity: Activity, pickedMedias: ArrayList<MediaEntity>,
                         maxPickNumber: Int, pos: Int) {
        // Ignores a rapid second tap and an empty selection, so the preview screen is never opened
        // with nothing to show.
        if (DoubleUtils.isFastDoubleClick() || pickedMedias.isEmpty()) {
            return
        }

        // True only for a single-item video selection, as isVideo decides.
        val isVideo = isVideo(pickedMedias)

        // Here i receives ofAll directly; the video-and-image split used by the pickers is not
        // applied.
        val option = commonOptions().i(MediaFileType.ofAll()) // 显示的文件类型
                .I(maxPickNumber)  // 最大选择数量
                .pickedMediaList(pickedMedias)//已选中的数据
        // The same list is stored in ImagesObservable and also put in the bundle under
        // KEY_PICK_LIST.
        ImagesObservable.savePreviewMediaList(pickedMedias)
        val bundle = Bundle()
        bundle.putParcelable("PHOENIX_OPTION", option)
        bundle.putSerializable("KEY_PICK_LIST", pickedMedias)
        bundle.putInt("KEY_POSITION", pos)
        bundle.putInt("", 259)
        bundle.putBoolean("is_video", isVideo)
        // Launched with plain startActivity, so no result comes back to the caller.
        activity.startActivity(Intent(activity, PreviewActivity::class.java).putExtras(bundle))
    }

    override fun previewAsMoment(activity: Activity,
                                 pickedMedias: List<MediaEntity>,
                                 pos: Int,
                                 previewGifEnable: Boolean) {
        // Previews use localPath, not compressPath, so a compressed copy is never what gets shown.
        val selections = pickedMedias.map { it.localPath }
        val isVideo = isVideo(pickedMedias)
        // A video selection previews only the first path, with "" if the list is empty, and
        // ignores pos.
        if (isVideo) previewVideo(activity, ListUtils.get(selections, 0, ""))
        else previewImages(activity, selections, pos, previewGifEnable)
    }

    private fun getImageUrls(momentInfo: MomentInfo): List<String>? {
        // Returns null when there is no type-4 attachment or its sUrl is null; entries with a null
        // sUrl are dropped.
        return momentInfo.vMomentAttachment?.find { it.iType == 4 }?.sUrl?.mapNotNull { it.sUrl }
    }

    private fun buildMomentWithAttachment(mediaUrls: List<String>, attachmentType: Int): MomentInfo {
        // Builds a moment with exactly one attachment of the given type and neutral values in the
        // other fields; each URL becomes one MomentUrl with an empty cover and MD5.
        return MomentInfo().apply {
            vMomentAttachment = arrayListOf(MomentAttachment().apply {
                iType = attachmentType
                sContent = ""
                iDataType = 0
                sData = null
                vAtContent = null
                vAttachLink = null
                sUrl = ArrayList(mediaUrls.map { mediaUrl ->
                    MomentUrl().apply {
                        sCover = ""
                        sUrl = mediaUrl
                        iDirection = 2
                        iDuration = 0
                        sFileMD5 = ""
                    }
                })
                lVideoId = 0
                sVoteId = ""
            })
        }
    }

    override fun previewImageDialog(
            activity: Activity, currentPosition: Int,
            showDownload: Boolean,
            previewGifEnable: Boolean,
            imageUrls: ArrayList<String>?,
    ) {
        // Delegates to the six-argument form with no thumbnail list.
        previewImageDialog(activity, currentPosition, showDownload, previewGifEnable, imageUrls, null)
    }

    fun previewImageDialog(
            activity: Activity, currentPosition: Int,
            showDownload: Boolean,
            previewGifEnable: Boolean,
            imageUrls: ArrayList<String>?,
            thumbnailEntityList: ArrayList<ThumbnailEntity>?,
    ) {
        // These four keys are the same in all three dialog builders, so the preview fragment reads
        // one layout whichever builder made the bundle.
        val bundle = Bundle()
        bundle.putInt("current_position", currentPosition)
        bundle.putBoolean("show_download", showDownload)
        bundle.putBoolean("preview_gif_enable", previewGifEnable)
        bundle.putSerializable("image_urls", imageUrls)
        bundle.putSerializable("thumbnail_entity_list", thumbnailEntityList)
        previewMedeaDialog(activity, "ImagePreviewFragment", bundle)
    }

    /**
     * 预览图片
     */
    fun previewImageDialog(
            activity: Activity, currentPosition: Int,
            showDownload: Boolean,
            previewGifEnable: Boolean,
            imageUrls: ArrayList<String>?,
            thumbnailEntityList: ArrayList<ThumbnailEntity>?,
            momentInfo: MomentInfo?
    ) {
        val bundle = Bundle()
        bundle.putInt("current_position", currentPosition)
        bundle.putBoolean("show_download", showDownload)
        bundle.putBoolean("preview_gif_enable", previewGifEnable)
        bundle.putSerializable("image_urls", imageUrls)
        bundle.putSerializable("thumbnail_entity_list", thumbnailEntityList)
        // When momentInfo is null, Kotlin's nullable toString puts the text "null" under "post".
        bundle.putString("post",momentInfo?.lMomId.toString())
        val mpExtInfo = momentInfo?.mpExtInfo
        if (mpExtInfo != null) {
            // Set only when the moment has an ext-info map; a missing key gives "".
            bundle.putString("indicator_style", MapUtils.get(mpExtInfo, "indicator_style", ""))
        }
        previewMedeaDialog(activity, "ImagePreviewFragment", bundle)
    }

    fun previewVideoDialog(
            activity: Activity, momentInfo: MomentInfo, currentPosition: Int,
            showDownload: Boolean,
            previewGifEnable: Boolean,
            imageUrls: ArrayList<String>?
    ) {
        // The moment is not put in the bundle. It is stored in ImagesObservable before the
        // fragment is created, and previewMoment passes imageUrls as null.
        ImagesObservable.setPreviewMoment(momentInfo)
        val bundle = Bundle()
        bundle.putInt("current_position", currentPosition)
        bundle.putBoolean("show_download", showDownload)
        bundle.putBoolean("preview_gif_enable", previewGifEnable)
        bundle.putSerializable("image_urls", imageUrls)
        previewMedeaDialog(activity, "VideoPreviewFragment", bundle)
    }

    private fun previewMedeaDialog(activity: Activity, tag: String, bundle: Bundle?) {
        // Any Activity that is not a FragmentActivity has no supportFragmentManager, so the call
        // returns without showing anything.
        if (activity !is FragmentActivity) return
        var transaction = activity.supportFragmentManager.beginTransaction()

        // The tag chooses the fragment class. The same string is used to look up an earlier
        // dialog, which is removed in the same transaction that shows the new one.
        var dialogFragment = when (tag) {
            "VideoPreviewFragment" -> {
                var previewFragment = activity.supportFragmentManager.findFragmentByTag(tag)
                // A fragment under this tag is treated as the old preview only if it is a
                // VideoPreviewFragment; otherwise it is left in place.
                if (previewFragment is VideoPreviewFragment) {
                } else {
                    previewFragment = null
                }
                if (null != previewFragment) {
                    transaction.remove(previewFragment)
                }
                VideoPreviewFragment()
            }
            "ImagePreviewFragment" -> {
                var previewFragment = activity.supportFragmentManager.findFragmentByTag(tag)
                // The same type check as the video branch, but for ImagePreviewFragment.
                if (previewFragment is ImagePreviewFragment) {
                } else {
                    previewFragment = null
                }
                if (null != previewFragment) {
                    transaction.remove(previewFragment)
                }
                ImagePreviewFragment()
            }
            else -> {
                // An unknown tag produces no fragment, so the null check below skips showing
                // anything.
                null
            }
        }

        if (null != dialogFragment) {
            // Arguments are attached before show so the fragment has the bundle when it is
            // created.
            dialogFragment.arguments = bundle

            // Any exception from show is logged and swallowed, so callers get no failure signal.
            try {
                dialogFragment.show(transaction, tag)
            } catch (e: Exception) {
                KLog.error(TAG, "show dialogFragment error:" + e.toString())
            }
        }
    }

    /**
     * 判断单视频还是图片
     */
    private fun isVideo(medias: List<MediaEntity>): Boolean {
        // For example, one video gives true, one image gives false, and a video plus an image
        // gives false because the size is 2.
        return if (medias.size == 1) {
            val mediaEntity = ListUtils.get(medias, 0, null)
            mediaEntity != null && mediaEntity.fileType == MediaFileType.ofVideo()
        } else {
            false
        }
    }

    fun compressImages(images: ArrayList<MediaEntity>, callback: IHuyaMedia.OnImageCompressCallback) {
        compressImages(images, true, callback)
    }

    override fun compressImages(images: ArrayList<MediaEntity>,
                                compressGif: Boolean,
                                callback: IHuyaMedia.OnImageCompressCallback) {
        val needCompressEntitys = ArrayList<MediaEntity>()
        for (mediaEntity in images) {
            // Non-GIF files always qualify, while a GIF qualifies only when compressGif is true.
            // For example, with compressGif false, a list of a PNG and a GIF queues only the PNG.
            val isNeedCompress = !MediaFileType.isGif(mediaEntity.mimeType)
                                 || (MediaFileType.isGif(mediaEntity.mimeType) && compressGif)
            // isCompressed can also fill in compressPath from an existing file, and such an entry
            // is skipped here.
            if (isNeedCompress && !isCompressed(mediaEntity, true)) {
                needCompressEntitys.add(mediaEntity)
            }
        }

        // When nothing needs work, the callback runs synchronously with the untouched list and
        // success set to true.
        if (needCompressEntitys.isEmpty()) {
            callback.onComplete(images, true)
            return
        }
        // Only the local paths of the queued entries are sent to the task; the results are matched
        // back by localPath.
        val mediaPaths = ArrayList<String>(needCompressEntitys.size)
        for (localMedia in needCompressEntitys) {
            mediaPaths.add(localMedia.localPath)
        }
        val task = ImageCompressTask(mediaPaths, object : ImageCompressTask.ImageCompressListener {
            override fun onTaskFinish(pathMap: MutableMap<String, String>, success: Boolean) {
                for (mediaEntity in needCompressEntitys) {
                    // A path missing from the result map becomes "", which also sets isCompressed
                    // to false for that entry.
                    val compressPath = MapUtils.get(pathMap, mediaEntity.localPath, null) ?: ""
                    mediaEntity.compressPath = compressPath
                    mediaEntity.isCompressed = !TextUtils.isEmpty(compressPath)
                }
                // The callback receives the whole input list, including entries that were skipped,
                // not just those compressed here.
                callback.onComplete(images, success)
            }
        })
        task.execute()
    }

    private fun isCompressed(media: MediaEntity, isImage: Boolean): Boolean {
        // A compressPath equal to localPath means no separate copy exists, so the media counts as
        // not compressed.
        if (media.localPath == media.compressPath) {
            return false
        }

        if (TextUtils.isEmpty(media.compressPath)) {
            // check whether a compressed file already exists
            val sourceFile = File(media.localPath)
            // With no recorded path, the code derives the file name the matching compress task
            // would use and checks whether that file exists.
            val compressFile = if (isImage) File(ImageCompressTask.getCompressedFileName(BaseApp.gContext,
                                                                                         sourceFile)) else File(VideoCompressTask.getCompressedFileName(
                    BaseApp.gContext,
                    sourceFile))
            // An existing non-empty file is adopted by writing its path into media.compressPath,
            // so this check has a side effect.
            if (compressFile.exists() && compressFile.length() > 0) {
                media.compressPath = compressFile.absolutePath
                return true
            }
            return false
        } else {
            // A recorded path counts as compressed only while that file still exists.
            return FileUtils.isFileExisted(media.compressPath)
        }
    }

    override fun compressVideo(video: MediaEntity,
                               callback: IHuyaMedia.OnVideoCompressCallback) {
        // Each call starts a new VideoCompressTask on localPath; there is no isCompressed shortcut
        // as there is for images.
        val task = VideoCompressTask(video.localPath,
                                     object : VideoCompressTask.VideoCompressListener {
                                         override fun onComplete(sourcePath: String,
                                                                 resultPath: String?,
                                                                 success: Boolean) {
                                             // A null resultPath is stored as "", and isCompressed
                                             // follows the success flag rather than the path.
                                             video.compressPath = resultPath ?: ""
                                             video.isCompressed = success
                                             callback.onComplete(video, success)
                                         }

                                         // Progress percentages are forwarded unchanged to the
                                         // caller's callback.
                                         override fun onTranscodeProgress(percent: Int) {
                                             callback.onProgress(percent)
                                         }
                                     })
        task.execute()
    }
}
