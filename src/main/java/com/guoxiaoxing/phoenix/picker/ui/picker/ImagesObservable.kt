/*
 * A process-wide singleton that passes picker data between screens living in separate activities.
 * appendPickedMedias and updatePickedMedias fan out to the registered ImageListener observers.
 * savePreviewMediaList writes a cached preview list, and readers receive a copy of it. Moment
 * objects are parked here for the next screen to pick up. All state lives in the object, so it
 * lasts until it is cleared or overwritten, and listeners stay registered until removeListener is
 * called.
 */
package com.guoxiaoxing.phoenix.picker.ui.picker

import com.duowan.HUYA.MomentInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.picker.util.MetadataUtil
import app.core.MediaFileType
import app.core.ListUtils

/**
 * 提供页面间的数据通信
 * */
object ImagesObservable {

    const val TAG = "ImagesObservable"

    /**
     * Listeners are notified in the order they were added.
     */
    private val mListeners = ArrayList<ImageListener>()

    /**
     * 是否是点击moment的图片之后的 preview 状态
     * */
    var imagesMomentInfo: MomentInfo? = null

    /**
     * 如果图片选择页需要支持文本输入功能, 那么, 由于图片选择页面和主页面, 在不同的Activity里面
     * 所以, 图片选择的时候, 并没有办法得到Moment文本内容, 就需要通过该变量中转下.
     *
     * */
    private var mPreviewMomentInfo: MomentInfo? = null

    fun getPreviewMoment(): MomentInfo? {
        return mPreviewMomentInfo
    }

    fun setPreviewMoment(moment: MomentInfo?) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "setPreviewMoment, moment:%s", moment)
        }
        mPreviewMomentInfo = moment
    }

    private val mPreviewMediaEntities = ArrayList<MediaEntity>()

    private fun fixVideoWidthAndHeight(video: MediaEntity) {
        val metadata = MetadataUtil.getVideoMetadata(video.localPath)
        // When no metadata can be read, the entity keeps its existing width and height.
        if (metadata != null) {
            video.width = metadata.width
            video.height = metadata.height
        }
    }

    fun addListener(listener: ImageListener) {
        ListUtils.add(mListeners, listener)
    }

    fun appendPickedMedias(medias: List<MediaEntity>?) {
        // A null list notifies no one; an empty list still reaches every listener.
        if (medias == null) {
            return
        }
        // 只有一个视频时, 用视频的元数据修正宽高
        if (medias.size == 1) {
            // Only a list holding exactly one video is corrected; the entity is changed in place,
            // so listeners receive the corrected width and height.
            val firstMediaEntity = ListUtils.get(medias, 0, null)
            if (firstMediaEntity != null && firstMediaEntity.fileType == MediaFileType.getVideoType()) {
                val entity = ListUtils.get(medias, 0, MediaEntity())
                fixVideoWidthAndHeight(entity)
            }
        }
        mListeners.forEach {
            it.appendPickedMedias(medias)
        }
    }

    fun clearCachedData() {
        ListUtils.clear(mPreviewMediaEntities)
    }

    fun readPreviewMediaEntities(): MutableList<MediaEntity> {
        // Returns a copy, so callers can change their list without affecting the cache.
        return ArrayList(mPreviewMediaEntities)
    }

    fun removeListener(listener: ImageListener) {
        ListUtils.remove(mListeners, listener)
    }

    fun savePreviewMediaList(list: List<MediaEntity>?) {
        // Clears the cache first, so passing null leaves it empty.
        ListUtils.clear(mPreviewMediaEntities)
        if (list != null) {
            ListUtils.addAll(mPreviewMediaEntities, list, false)
        }
    }

    fun updatePickedMedias(medias: List<MediaEntity>?) {
        mListeners.forEach {
            // A null list is passed through to listeners unchanged.
            it.updatePickedMedias(medias)
        }
    }

    interface ImageListener {
        fun updatePickedMedias(medias: List<MediaEntity>?)
        fun appendPickedMedias(medias: List<MediaEntity>)
    }
}
