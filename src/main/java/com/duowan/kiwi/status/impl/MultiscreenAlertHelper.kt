/*
 * Chooses which alert to show over a multiscreen render view from a live status. The one-argument
 * override forwards to the playId variant using this helper's own id. That variant runs the base
 * handling first and then hides any alert while the live controller reports paused media.
 * Otherwise it shows a loading surface and queues the failure surface for loading-type statuses,
 * hides the alert on Hidden, start or pause, and shows the failure surface at once when getting a
 * line fails.
 */
package com.duowan.kiwi.status.impl

import android.view.View
import com.duowan.ark.util.KLog
import com.duowan.kiwi.live.api.ILiveComponent
import com.duowan.kiwi.status.api.AlertId
import com.duowan.kiwi.status.api.LivingStatus
import app.core.BaseAlertHelper
import app.core.ServiceCenter2

class MultiscreenAlertHelper constructor(alertHelperId: Long) : BaseAlertHelper(alertHelperId) {

    override fun onAlertUpdated(livingStatus: LivingStatus?, renderView: View?) {
        // alertHelperId comes from the constructor, so both entry points take the same path.
        onAlertUpdated(alertHelperId, livingStatus, renderView)
    }

    override fun onAlertUpdated(playId: Long, livingStatus: LivingStatus?, renderView: View?) {
        // The base call comes before the pause check, so it still runs when this method returns
        // early.
        super.onAlertUpdated(playId, livingStatus, renderView)

        KLog.info("MultiscreenAlertHelper", "onAlertUpdated playId:$playId , livingStatus:$livingStatus")

        val liveController = ServiceCenter2.getService(ILiveComponent::class.java).liveController
        // Paused media overrides every status, including GET_LINE_FAILED, so no alert stays
        // visible while paused.
        if (liveController.hasPauseMedia()) {
            KLog.info("MultiscreenAlertHelper", "hasPauseMedia  ,ignore!")
            mAlertSwitcher.hideAlert()
            return
        }

        // A null or unlisted status falls through to the empty else branch and leaves the current
        // alert as it is.
        when(livingStatus) {
            LivingStatus.Hidden->{
                mAlertSwitcher.hideAlert()
            } LivingStatus.Channel_Starting,
              LivingStatus.Video_Loading,
              LivingStatus.Live_Anchor_Diving,
              LivingStatus.Video_Stop_Mobile,
              LivingStatus.Video_Stop_Not_Mobile->{
                  mAlertSwitcher.showAlert(AlertId.VideoLoadingSurface, renderView, true)
                  // The failure surface is queued with a delay of 20 * 1000 = 20000 behind the
                  // loading surface that was just shown.
                  mAlertSwitcher.postAlertDelay(AlertId.VideoLoadingSurfaceFailed, 20*1000, renderView)
            } LivingStatus.No_Living,
              LivingStatus.Live_Stopped->{
                  // No_Living and Live_Stopped get the same loading-then-failure treatment as the
                  // group above.
                  mAlertSwitcher.showAlert(AlertId.VideoLoadingSurface, renderView, true)
                  mAlertSwitcher.postAlertDelay(AlertId.VideoLoadingSurfaceFailed, 20*1000, renderView)
            } LivingStatus.Video_Start,
              LivingStatus.VIDEO_PAUSE->{
                  mAlertSwitcher.hideAlert()
            } LivingStatus.GET_LINE_FAILED->{
                // A failed line skips the loading stage and shows the failure surface directly.
                mAlertSwitcher.showAlert(AlertId.VideoLoadingSurfaceFailed, renderView, true)
            } else->{
            }
        }
    }


}
