/*
 * Acts on the choice made in the more-action window: DOWNLOAD starts an image download of the
 * picture, REPORT opens a report window for the item, and any other action does nothing. The class
 * is itself a function of the action, so an instance can be passed wherever that callback type is
 * expected.
 */
package com.dallevex.pitaya.videopage

import android.content.Context
import android.view.Gravity
import com.guoxiaoxing.phoenix.picker.ui.preview.DownloadImageTask
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import com.dallevex.pitaya.videopage.widget.VideoPageMoreActionWindow
import com.dallevex.pitaya.videopage.widget.VideoPageReportWindow

class MoreActionHandler(
    private val picture: String?,
    private val context: Context,
    private val item: VideoPageContentInfo,
    private val fragment: VideoPageFragment
) : (VideoPageMoreActionWindow.ActionItem) -> Unit {
    override fun invoke(action: VideoPageMoreActionWindow.ActionItem) {
        when (action) {
            VideoPageMoreActionWindow.ActionItem.DOWNLOAD -> {
                // When no picture was given, a download request is silently ignored.
                picture?.let {
                    DownloadImageTask(it).execute()
                }
            }
            VideoPageMoreActionWindow.ActionItem.REPORT -> {
                // The report window is anchored to the fragment's root view at the bottom edge
                // with no offset.
                VideoPageReportWindow(context, item)
                    .showAtLocation(fragment.view, Gravity.BOTTOM, 0, 0)
            }
            else -> Unit
        }
    }
}
