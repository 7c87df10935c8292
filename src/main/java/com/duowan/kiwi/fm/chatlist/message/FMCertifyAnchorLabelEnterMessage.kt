/*
 * Builds a chat-list row announcing that a certified user has entered, from a server notice and a
 * label resource bundle. The nested factory inflates the row layout and wraps it in the holder.
 * bindView then assembles one spannable line from the hint text, an optional badge image, the tag
 * text, the nickname and the closing text, and gives the row a rounded background. Colours and the
 * badge come from the resource bundle, chosen by dark or light theme, with theme defaults kept
 * when parsing fails.
 */
package com.duowan.kiwi.fm.chatlist.message

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.duowan.HUYA.CertifiedUserEnterNotice
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelUI
import com.duowan.kiwi.anchorlabel.api.entities.AnchorCertifyLabelResData
import com.duowan.kiwi.fm.chatlist.IFmMessage
import com.duowan.kiwi.fm.chatlist.holder.FMCertifyAnchorLabelHolder
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.facebook.imagepipeline.common.ImageDecodeOptions
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder

import app.core.CenteredImageSpan2
import app.core.ChatColorDefaults
import app.core.ThemeUtils
import app.core.ViewInflater

/**
 * 认证主播进场消息
 */
class FMCertifyAnchorLabelEnterMessage(private val mNotice: CertifiedUserEnterNotice, private val mRes: AnchorCertifyLabelResData): IFmMessage<FMCertifyAnchorLabelHolder> {

    companion object {
        const val TAG = "FMCertifyAnchorLabelEnterMessage"

        /**
         * Fallback row background, read once from the app context when the companion loads; it is
         * kept whenever the bundle's background colour cannot be parsed.
         */
        private val DEFAULT_BACK_COLOR = ContextCompat.getColor(BaseApp.gContext, R.color.huya_dim)
        /**
         * Corner radius in pixels, passed with the background colour to build the rounded row
         * background.
         */
        private val DEFAULT_BACK_RADIUS = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.barrage_holder_container_corner_mag)
        /**
         * Shared image display settings: bitmaps are decoded as RGB_565 (two bytes per pixel, no
         * alpha), animated images are forced to a still frame, and images fade in over 300 ms.
         */
        val OPTIONS: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().apply {
            setDecodeOptions(
                ImageDecodeOptions(
                    ImageDecodeOptionsBuilder<ImageDecodeOptionsBuilder<*>>()
                        .setBitmapConfig(Bitmap.Config.RGB_565)
                        .setForceStaticImage(true)
                )
            )
            setFadeDuration(300)
        }.build()

        /**
         * Factory handed out by createFactory, so the list can inflate a row view without
         * attaching it to the parent and wrap it in the holder.
         */
        class MyHolder : IDynamicItem.IHolderFactory<FMCertifyAnchorLabelHolder> {
            override fun createViewHolder(context: Context, parent: ViewGroup): FMCertifyAnchorLabelHolder {
                val view: View = ViewInflater.inflate(context, R.layout.fm_certify_anchor_label_enter_item, parent, false)
                return FMCertifyAnchorLabelHolder(view)
            }
        }
    }

    /**
     * Does nothing when the holder is null; otherwise it rebuilds the whole text and background on
     * every bind, so nothing from a recycled row carries over.
     */
    override fun bindView(context: IChatListView<out IChatMessage<*>>?, viewHolder: FMCertifyAnchorLabelHolder?, position: Int) {
        viewHolder?.apply {
            val spanString = SpannableStringBuilder()
            var textColor = ChatColorDefaults.defaultTextColor
            var contentColor = ChatColorDefaults.labelColor
            var backgroundColor = DEFAULT_BACK_COLOR
            // Each parse overwrites one default in turn, so a failure keeps the colours already
            // parsed. For example, if the content colour is malformed or missing, the text colour
            // comes from the bundle while the content and background colours stay at their
            // defaults.
            try {
                run {
                    if (ThemeUtils.isDarkMode()) {
                        textColor = Color.parseColor(mRes.anchorColorConfig.dark.pubText.labelPortraitDefaultColor)
                        contentColor = Color.parseColor(mRes.anchorColorConfig.dark.pubText.labelPortraitColor)
                        backgroundColor = Color.parseColor(mRes.anchorColorConfig.dark.pubText.labelPortraitBackgroundColor)
                    } else {
                        textColor = Color.parseColor(mRes.anchorColorConfig.normal.pubText.labelPortraitDefaultColor)
                        contentColor = Color.parseColor(mRes.anchorColorConfig.normal.pubText.labelPortraitColor)
                        backgroundColor = Color.parseColor(mRes.anchorColorConfig.normal.pubText.labelPortraitBackgroundColor)
                    }
                }
            } catch (e: Exception) {
                KLog.error(TAG, "parse color error: $e")
            }

            // entrance
            SpannableString(BaseApp.gContext.getString(R.string.mobile_barrage_certify_enter_hint))
                .apply {
                    // The span covers the whole hint, from 0 to its length, and its exclusive ends
                    // keep the colour from spreading into text appended later.
                    setSpan(ForegroundColorSpan(textColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.let {
                    spanString.append(it)
                }

            // Separates the hint from the badge, or from the tag text when no badge drawable is
            // returned and the badge is skipped.
            spanString.append(" ")

            // badge icon
            IAnchorLabelUI
                .getImageDrawable(
                    if (ThemeUtils.isDarkMode()) mRes.anchorCertifyLabelPath.pubBadgePortraitDark
                    else mRes.anchorCertifyLabelPath.pubBadgePortrait
                )?.let { drawable ->
                    SpannableString(" ").apply {
                        // The badge is sized to a square of the module's icon size and then drawn
                        // in place of the single-space placeholder, spanning index 0 to 1.
                        drawable.setBounds(
                            0, 0, IAnchorLabelUI.BADGE_ICON_SIZE, IAnchorLabelUI.BADGE_ICON_SIZE
                        )
                        setSpan(CenteredImageSpan2(drawable), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.let {
                        spanString.append(it)
                    }
                }

            // badge content
            SpannableString(mNotice.sTagMsg)
                    .apply {
                        // The tag message takes the content colour, so it stands apart from the
                        // surrounding text colour.
                        setSpan(ForegroundColorSpan(contentColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.let {
                        spanString.append(it)
                    }
            spanString.append(" ")

            // The nickname follows the tag after one space and goes back to the plain text colour.
            SpannableString(mNotice.sPresenterNick)
                .apply {
                    setSpan(ForegroundColorSpan(textColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.let {
                    spanString.append(it)
                }
            // ending
            SpannableString(BaseApp.gContext.getString(R.string.mobile_barrage_certify_end))
                .apply {
                    // The closing text is appended straight after the nickname, with no space
                    // added here.
                    setSpan(ForegroundColorSpan(textColor), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }.let {
                    spanString.append(it)
                }
            // The text is assigned once, after all parts are appended, so the view gets the
            // finished line.
            messageTV.text = spanString
            // The background uses the chosen colour, from the bundle or the default, with the
            // fixed corner radius.
            messageTV.background = IAnchorLabelUI.getDrawableByColor(backgroundColor, DEFAULT_BACK_RADIUS)
        }
    }

    /**
     * Returns a new factory on each call; the factory keeps no state.
     */
    override fun createFactory(): MyHolder {
        return MyHolder()
    }

}
