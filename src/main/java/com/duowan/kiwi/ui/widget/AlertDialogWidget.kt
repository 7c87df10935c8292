/*
 * Builds small content pieces for an alert dialog: a circular progress bar, a local image, a
 * network image, and a spacer of chosen height and width. Each factory uses the two-argument
 * inflate, which attaches the layout to a non-null container and returns that container. The id
 * lookup then searches the whole container. Only the optional settings that are non-null are
 * applied.
 */
package com.duowan.kiwi.ui.widget

import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.duowan.biz.util.image.ImageLoader
import com.facebook.drawee.view.SimpleDraweeView

class AlertDialogWidget {
    companion object {

        @JvmStatic
        fun circleProgress(inflater: LayoutInflater,
                           container: ViewGroup?,
                           initProgress: Int? = null): CircleProgressBar? {
            // With a null initProgress, the bar keeps the progress set in its layout.
            return inflater.inflate(R.layout.layout_alert_dialog_widget_circle_progress, container)?.findViewById<CircleProgressBar?>(R.id.circle_progress_bar)?.apply {
                initProgress?.let {
                    setProgress(it)
                }
            }
        }

        @JvmStatic
        fun localImage(inflater: LayoutInflater,
                       container: ViewGroup?,
                       imageResId: Int? = null,
                       ): ImageView? {
            // setImageResource runs only when a resource id is given.
            return inflater.inflate(R.layout.layout_alert_dialog_widget_local_image, container)?.findViewById<ImageView?>(R.id.local_image)?.apply {
                imageResId?.let {
                    setImageResource(it)
                }
            }
        }

        @JvmStatic
        fun networkImage(inflater: LayoutInflater,
                          container: ViewGroup?,
                          url: String? = null,
                          size: Size? = null
                            ): SimpleDraweeView? {
            val imageView = inflater.inflate(R.layout.layout_alert_dialog_widget_network_image, container)?.findViewById<SimpleDraweeView?>(R.id.network_image)

            url?.let {
                // Loading is handed to the shared ImageLoader, and a null url skips it.
                ImageLoader.getInstance().displayImage(it, imageView)
            }

            size?.let {
                // Size is in pixels, the same as layout params. Assigning the params back makes
                // the view request a new layout; for example, Size(200, 100) makes the view 200
                // wide and 100 tall.
                val param = imageView?.layoutParams
                param?.width = it.width
                param?.height = it.height
                imageView?.layoutParams = param
            }
            return imageView
        }

        @JvmStatic
        @JvmOverloads
        fun spacer(inflater: LayoutInflater,
                   container: ViewGroup?,
                   height: Int? = null,
                   width: Int? = null): View? {
            return inflater.inflate(R.layout.layout_alert_dialog_widget_spacer, container)?.apply {

                // Only the dimensions that are passed get overwritten. For example,
                // spacer(inflater, parent, height = 24) keeps the width from the existing params.
                layoutParams = layoutParams.apply {
                    width?.let {
                        this.width = it
                    }
                    height?.let {
                        this.height = it
                    }
                }
            }
        }
    }
}
