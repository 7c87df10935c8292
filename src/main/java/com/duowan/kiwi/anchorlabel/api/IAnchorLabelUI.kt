/*
 * Defines the UI side of anchor labels: a dialog, a check for whether it is enabled, and a marquee
 * item built from a game notice. Its companion holds shared constants and helpers: a builder for
 * rounded solid-color drawables and a loader that reads an image file fully into memory and
 * decodes it. The pixel values all come from the display metrics of BaseApp.gContext. The
 * companion therefore needs that context set before it is first touched.
 */
package com.duowan.kiwi.anchorlabel.api

import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import androidx.annotation.NonNull
import com.duowan.HUYA.GeneralGameNotice
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.kiwi.channel.effect.api.marquee.IMarqueeItem
import com.dallevex.mtp.utils.DensityUtil
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

interface IAnchorLabelUI {

    companion object {

        const val KEY_PID = "pid"

        const val KEY_JUMP_URL = "jumpUrl"

        const val BUFFER_SIZE = 1024

        const val CLOSE_LABEL_EVENT = "popAnniversaryLabelHide"

        const val TAG = "IAnchorLabelUI";

        const val AnchorLabelDialogTAG = "AnchorLabelRNContainer";

        /**
         * Computed once, when the companion is first loaded: 20dp converted to pixels for the
         * screen density at that moment.
         */
        val BADGE_ICON_SIZE =
            DensityUtil.dip2px(BaseApp.gContext, 20f)

        const val MAX_CERTIFICATION_SIZE = 24
        const val MAX_NICKNAME_SIZE = 10

        private fun getCornerRadii(
            leftTop: Float,
            rightTop: Float,
            leftBottom: Float,
            rightBottom: Float
        ): FloatArray {
            // The corners go clockwise from top-left, each as an x/y pair, which is the order
            // GradientDrawable uses for its radii. That is why rightBottom comes before
            // leftBottom, unlike the parameter order.
            return floatArrayOf(
                dp2px(leftTop),
                dp2px(leftTop),
                dp2px(rightTop),
                dp2px(rightTop),
                dp2px(rightBottom),
                dp2px(rightBottom),
                dp2px(leftBottom),
                dp2px(leftBottom)
            )
        }

        /**
         * Scales by the display density; for example, at density 3, 4dp becomes 12px.
         */
        private fun dp2px(dpVal: Float): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dpVal,
                BaseApp.gContext.resources.displayMetrics
            )
        }

        /**
         * roundRadius is taken as pixels as given, with no dp conversion. The drawable is always
         * returned, so the result is never null.
         */
        fun getDrawableByColor(solidColor: Int, roundRadius: Int): Drawable? {
            val drawable = GradientDrawable()
            drawable.setColor(solidColor)
            drawable.cornerRadius = roundRadius.toFloat()
            return drawable
        }

        /**
         * Returns null if the file does not exist or if any read or decode step throws. The whole
         * file is buffered before decoding.
         */
        fun getImageDrawable(path: String): BitmapDrawable? {
            var fin: FileInputStream? = null
            var bout: ByteArrayOutputStream? = null
            return try {
                val file = File(path)
                if (!file.exists()) return null
                val buffer = ByteArray(BUFFER_SIZE)
                bout = ByteArrayOutputStream()
                fin = FileInputStream(file)
                // Copies in chunks of up to BUFFER_SIZE bytes until read returns -1 at end of
                // file.
                var read = fin.read(buffer)
                while (read != -1) {
                    bout.write(buffer, 0, read)
                    read = fin.read(buffer)
                }
                val photoByteArray = bout.toByteArray()
                // BitmapFactory returns null for bytes it cannot decode, and that value is passed
                // to BitmapDrawable as is.
                val bitmap = BitmapFactory.decodeByteArray(photoByteArray, 0, photoByteArray.size)

                BitmapDrawable(BaseApp.gContext.resources, bitmap)
            } catch (e: Exception) {
                KLog.error(TAG, "e: $e")
                null
            } finally {
                fin?.close()
                bout?.close()
            }
        }
    }

    fun getAnchorLabelDialog(): BaseDialogFragment

    fun isAnchorLabelDialogEnable(): Boolean

    fun createAnchorLabelMarquee(
        @NonNull marqueeData: GeneralGameNotice
    ): IMarqueeItem
}
