/*
 * Opens a moment's page through the router. Video moments go to the video page with the id, source
 * and big-cover placeholder; all others go to the complex moment page with only the id.
 */
package com.dallevex.pitaya.moment.multi.util

import android.app.Activity
import app.core.KRouterCore
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.api.pitaya.toRouterSrc
import com.duowan.kiwi.base.moment.data.isVideoMoment

fun gotoMomentPage(context: Activity, item: MomentInfo, from: MomentFrom) {
    if (item.isVideoMoment) {
        // backstackpersonalpage is true only when the calling activity's simple class name is
        // VideoPageActivity.
        KRouterCore.builderFromString("videoPitaya/VideoPage")
            .withLong("mom_id", item.lMomId)
            .withString("videosource", "NoPlaceHolderACRcmdMomentListProvider")
            .withBoolean("backstackpersonalpage", "VideoPageActivity" == context.javaClass.simpleName)
            .withString("src", from.toRouterSrc())
            .withString("placeholdercoverimage", item.tVideoInfo?.sVideoBigCover)
            .start(context)
    } else {
        KRouterCore.builderFromString("pitayamoment/complex")
            .withLong("moment_id", item.lMomId)
            .start(context)
    }
}
