/*
 * Shows a centred custom toast when a decoration is obtained, built from an ObtainDecoNotify.
 * First it reports an exposure event with the room's game id, the decoration id, the anchor uid
 * and the orientation. Then show inflates the toast layout, fills in the note text and icon, and
 * displays the toast for the short duration.
 */
package com.duowan.kiwi.inputbar.impl.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import app.core.DecorationUtil
import app.core.MapUtils
import app.core.OrientationUtil
import app.core.ServiceCenter2.getService
import com.duowan.HUYA.ObtainDecoNotify
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.inputbar.impl.R
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.utils.FP

/**
 * @description 挂件获得时的toast
 */
class PendantObtainToast : Toast {

    companion object {
        /**
         * The exposure is reported before any view work, so it is sent even if inflation or image
         * loading fails afterwards.
         */
        fun show(context: Context, notify: ObtainDecoNotify) {
            reportOnExposure(notify)

            val toast = PendantObtainToast(context)
            val attrs =
                LayoutInflater.from(context).inflate(R.layout.view_pendant_obtain_toast, null)
            val desc = attrs.findViewById<TextView>(R.id.pendant_desc)
            desc?.text = notify.sNote
            val icon = attrs.findViewById<KiwiImageView>(R.id.icon)
            if (icon != null) {
                // The GIF URL is preferred. sUrl is used only when sGifUrl is empty. For example,
                // an empty sGifUrl with a set sUrl loads the static image.
                val url = if (FP.empty(notify.sGifUrl)) notify.sUrl else notify.sGifUrl
                val builder = IImageLoaderStrategy.ImageDisplayConfigBuilder()
                // Loading is not forced to a bitmap, which matches the preference for the GIF URL
                // above.
                builder.setLoadAsBitmap(false)
                val displayOptions = builder.build()
                ImageLoader.getInstance()
                    .displayImage(DecorationUtil.getIconRightUrl(url), icon, displayOptions)
            }

            // The inflated layout becomes the toast view. Its text and icon are filled in only
            // when the matching views exist.
            toast.view = attrs
            toast.duration = LENGTH_SHORT
            toast.setGravity(Gravity.CENTER, 0, 0)
            toast.show()

        }


        /**
         * Every value is stored as a string. IDs are converted with toString, and screen_type is
         * "1" in landscape and "0" in portrait.
         */
        private fun reportOnExposure(notify: ObtainDecoNotify) {
            val map = HashMap<String, String>()
            MapUtils.put(
                map,
                "game_id",
                getService(ILiveInfoModule::class.java).liveInfo.gameId.toString()
            )
            MapUtils.put(map, "widget_id", notify.lDecoId.toString())
            MapUtils.put(
                map,
                "anchor_uid",
                getService(ILiveInfoModule::class.java).liveInfo.presenterUid.toString()
            )
            MapUtils.put(
                map,
                "screen_type",
                if (OrientationUtil.isLandscape()) "1" else "0"
            )
            getService(IReportModule::class.java).eventWithProps("sys/pageshow/widget_get_toast", map)
        }
    }

    /**
     * show creates each toast through this constructor with the caller's context.
     */
    constructor(context: Context) : super(context)


}
