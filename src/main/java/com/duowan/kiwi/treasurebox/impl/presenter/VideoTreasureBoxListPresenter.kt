/*
 * Keeps a treasure-box list view in step with the treasure-box module and the event bus.
 * bindValues registers this presenter for events and binds one status property per box index, from
 * 0 until the view's size. Each binder pushes a non-null status into the box view at its index.
 * unBindValues unregisters and unbinds the same indices, so it should pair with every bindValues
 * call. A RefreshTreasureProgressEvent runs showProgress on the main thread, which counts boxes
 * with task status of at least 1 and passes that count to the progress bar.
 */
package com.duowan.kiwi.treasurebox.impl.presenter

import app.core.ServiceCenter2
import com.duowan.ark.ArkUtils
import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.treasurebox.api.ITreasureBoxModule
import com.duowan.kiwi.treasurebox.api.data.TreasureBoxStatusInfo
import com.duowan.kiwi.treasurebox.impl.event.RefreshTreasureProgressEvent
import com.duowan.kiwi.treasurebox.impl.view.VideoTreasureBoxListView
import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class VideoTreasureBoxListPresenter(val videoTreasureBoxListView: VideoTreasureBoxListView) {
    fun bindValues() {
        ArkUtils.register(this)
        val treasureComponent = ServiceCenter2.getService(ITreasureBoxModule::class.java)
        val size = videoTreasureBoxListView.getSize()
        if (size > 0) {
            for (i in 0 until size) {
                // Each binder captures its own loop index i, so an update for box i only touches
                // the view at position i.
                treasureComponent.bindTreasureBoxProperty(this, i, object : ViewBinder<VideoTreasureBoxListPresenter, TreasureBoxStatusInfo>() {
                    override fun bindView(videoTreasureBoxListPresenter: VideoTreasureBoxListPresenter?, statusInfo: TreasureBoxStatusInfo?): Boolean {
                        // A null status is ignored, so the box keeps whatever status it last
                        // showed.
                        statusInfo?.let { videoTreasureBoxListView.setNormalBoxStatus(videoTreasureBoxListView.getBoxViewByPosition(i), it) }
                        return false
                    }
                })

            }
        }
    }

    fun unBindValues() {
        ArkUtils.unregister(this)
        val treasureComponent = ServiceCenter2.getService(ITreasureBoxModule::class.java)
        val size = videoTreasureBoxListView.getSize()
        if (size > 0) {
            for (i in 0 until size) {
                treasureComponent.unbindTreasureBoxProperty(this, i)

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun handleProgress(event: RefreshTreasureProgressEvent) {
        showProgress()
    }

    fun showProgress() {
        var count = 0
        val treasureComponent = ServiceCenter2.getService(ITreasureBoxModule::class.java)
        for (statusInfo in treasureComponent.getTreasureBoxStatusInfoList()) {
            // Entries that are null or have no task are skipped; for task statuses 0, 1 and 2 the
            // count is 2.
            if (statusInfo?.gettTask() != null && statusInfo?.gettTask()!!.iStatus >= 1) {
                count++
            }
        }
        videoTreasureBoxListView.setProgressBar(count)

    }

}
