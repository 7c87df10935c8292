/*
 * Uploads one picked image and then sends it as a picture chat message through the list presenter.
 * The upload result is observed on the main thread and tied to the presenter's DESTROY event
 * through bindUntilEvent. On success, the first uploaded entity supplies the online full and
 * thumbnail URLs. On failure, the error is logged and its message, if any, is shown as a toast.
 */
package com.dallevex.pitaya.im.impl.picture

import com.duowan.HUYA.MsgPictureType
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.huyamedia.api.protocol.MediaPublisher
import com.duowan.kiwi.kotlinext.immediate
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.dallevex.pitaya.im.impl.fragment.IMMessageListPresenter
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlin.collections.listOf

class IMPictureSender(private val presenter: IMMessageListPresenter, private val publisher: MediaPublisher) {
    companion object {
        const val TAG = "IMPictureSender"
    }

    fun send(media: MediaEntity) {
        publisher.upload(listOf(media))
                .observeOn(AndroidSchedulers.mainThread().immediate)
                .compose(presenter.bindUntilEvent(MvpPresenterEvent.DESTROY))
                .subscribe { mediaEntity, error ->
                    val entity = mediaEntity?.firstOrNull() as MediaEntity?
                    if (entity != null) {
                        KLog.info(TAG, "upload img = $entity")
                        presenter.sendMsg(MsgPictureType().apply {
                            sPicUrl = entity.onlinePath
                            sThumbnailUrl = entity.onlineThumbnailPath
                            // The thumbnail size comes from the local media's width and height,
                            // not from the uploaded entity. The view binder later scales the
                            // displayed thumbnail from these two values.
                            iThumbnailHeight = media.height
                            iThumbnailWidth = media.width
                        }, 8)
                    } else {
                        // This branch also runs when the upload returns no entity and no error. In
                        // that case a null error is logged and no toast is shown.
                        KLog.error(TAG, error)
                        error?.message?.let { ToastUtil.showToast(it) }
                    }
                }
    }
}
