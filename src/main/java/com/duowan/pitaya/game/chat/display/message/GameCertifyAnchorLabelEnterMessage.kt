/*
 * Builds the game chat line shown when a certified anchor enters. bindView assembles coloured
 * text, an optional badge image and a rounded background from the notice and the label resource
 * data. The chat list gets holders through createFactory, whose MyHolder inflates the item layout
 * and wraps it in GameCertifyAnchorLabelHolder. bindView then fills that holder's messageTV.
 * Colours come from the resource's dark or normal palette and fall back to defaults when parsing
 * fails.
 */
package com.duowan.pitaya.game.chat.display.message

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.duowan.HUYA.CertifiedUserEnterNotice
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.kiwi.anchorlabel.api.IAnchorLabelUI
import com.duowan.kiwi.anchorlabel.api.entities.AnchorCertifyLabelResData
import com.duowan.kiwi.game.pitaya.R
import com.duowan.kiwi.ui.adapter.IDynamicItem
import com.duowan.pubscreen.api.output.IChatListView
import com.duowan.pubscreen.api.output.IChatMessage
import com.duowan.pubscreen.api.view.RecyclerChatHolder
import com.facebook.imagepipeline.common.ImageDecodeOptions
import app.core.CenteredImageSpan2
import app.core.ChatColorDefaults
import app.core.ThemeUtils
import app.core.ViewInflater

/**
 * 认证主播标签进场消息 游戏版
 */
internal class GameCertifyAnchorLabelEnterMessage(
        private val mNotice: CertifiedUserEnterNotice,
        private val mRes: AnchorCertifyLabelResData,
) : IChatMessage<GameCertifyAnchorLabelEnterMessage.GameCertifyAnchorLabelHolder> {

    /**
     * Each call returns a new factory, which the list uses to create holders for this message
     * type.
     */
    override fun createFactory(): MyHolder {
        return MyHolder()
    }

    override fun bindView(context: IChatListView<out IChatMessage<*>>?, viewHolder: GameCertifyAnchorLabelHolder?, position: Int) {
        // A null holder leaves nothing to bind, so the method returns without touching any view.
        if (viewHolder == null) {
            return
        }
        // The run block builds and sets the text, then evaluates to the background drawable
        // applied below.
        val background = viewHolder.run {
            val ssb = SpannableStringBuilder()

            // labelNameColor tints the prefix, nickname and suffix, letterColor tints the label
            // text, and backgroundColor fills the bubble; each keeps its default unless its own
            // parse succeeds.
            var labelNameColor = ChatColorDefaults.defaultTextColor
            var letterColor = ChatColorDefaults.labelColor
            var backgroundColor = DEFAULT_BACK_COLOR
            // Parsing stops at the first bad value. For example, if labelPortraitColor is
            // malformed, labelNameColor keeps its parsed value while letterColor and
            // backgroundColor stay at their defaults.
            try {
                when {
                    ThemeUtils.isDarkMode() -> {
                        labelNameColor = Color.parseColor(mRes.anchorColorConfig.dark.pubText.labelPortraitDefaultColor)
                        letterColor = Color.parseColor(mRes.anchorColorConfig.dark.pubText.labelPortraitColor)
                        backgroundColor = Color.parseColor(mRes.anchorColorConfig.dark.pubText.labelPortraitBackgroundColor)
                    }
                    else -> {
                        labelNameColor = Color.parseColor(mRes.anchorColorConfig.normal.pubText.labelPortraitDefaultColor)
                        letterColor = Color.parseColor(mRes.anchorColorConfig.normal.pubText.labelPortraitColor)
                        backgroundColor = Color.parseColor(mRes.anchorColorConfig.normal.pubText.labelPortraitBackgroundColor)
                    }
                }
            } catch (e: Exception) {
                // The error is logged and swallowed, so a bad colour config does not stop the
                // message from rendering.
                KLog.error(TAG, "parse color error: $e")
            }

            // 前缀文案
            val certifyAnchorPre = SpannableString(BaseApp.gContext.getString(R.string.certify_anchor_pre_first))
            // EXCLUSIVE_EXCLUSIVE confines the colour to this segment so text appended later does
            // not inherit it.
            certifyAnchorPre.setSpan(ForegroundColorSpan(labelNameColor), 0, certifyAnchorPre.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(certifyAnchorPre)
            ssb.append(" ")

            // 主播认证标签
            var anchorBadge = IAnchorLabelUI.getImageDrawable(
                    when {
                        // The badge path follows the same dark-mode choice as the colours.
                        ThemeUtils.isDarkMode() -> {
                            mRes.anchorCertifyLabelPath.pubBadgePortraitDark
                        }
                        else -> {
                            mRes.anchorCertifyLabelPath.pubBadgePortrait
                        }
                    })

            // A missing badge drawable skips the placeholder, so the label text follows the prefix
            // space directly.
            anchorBadge?.let {
                val placeholder = SpannableString(" ")
                // The icon is sized to a BADGE_ICON_SIZE square, and the single-space string
                // serves as the character the image span replaces.
                it.setBounds(0, 0, IAnchorLabelUI.BADGE_ICON_SIZE, IAnchorLabelUI.BADGE_ICON_SIZE)
                placeholder.setSpan(CenteredImageSpan2(it), 0, placeholder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                ssb.append(placeholder)
            }

            // Final order: prefix, space, badge, label text, space, nickname, suffix; with no
            // badge it reads prefix, " ", tag, " ", nick, suffix.
            val anchorLabelTxt= SpannableString(mNotice.sTagMsg)
            anchorLabelTxt.setSpan(ForegroundColorSpan(letterColor), 0, anchorLabelTxt.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(anchorLabelTxt)
            ssb.append(" ")

            // 主播昵称
            val anchorNick = SpannableString(mNotice.sPresenterNick)
            anchorNick.setSpan(ForegroundColorSpan(labelNameColor), 0, anchorNick.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(anchorNick)

            // 后缀文案
            val certifyAnchorSuf = SpannableString(BaseApp.gContext.getString(R.string.certify_anchor_suf))
            certifyAnchorSuf.setSpan(ForegroundColorSpan(labelNameColor), 0, certifyAnchorSuf.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            ssb.append(certifyAnchorSuf)

            // The text is set inside run, before the background is assigned below.
            messageTV.setText(ssb)

            // This is the last expression of run, so this drawable becomes the background.
            IAnchorLabelUI.getDrawableByColor(backgroundColor, DEFAULT_BACK_RADIUS)

        }
        viewHolder.messageTV.background = background
    }

    class GameCertifyAnchorLabelHolder(itemView: View) : RecyclerChatHolder(itemView) {
        /**
         * The !! throws during holder creation if the inflated layout lacks
         * anchor_certify_message.
         */
        val messageTV: TextView = findViewById(R.id.anchor_certify_message)!!
    }

    companion object {
        const val TAG = "FMCertifyAnchorLabelEnterMessage"

        /**
         * These values are read from the application context when the companion first initialises.
         */
        private val DEFAULT_BACK_COLOR = ContextCompat.getColor(BaseApp.gContext, R.color.pitaya_comment_blue)
        private val DEFAULT_BACK_RADIUS = BaseApp.gContext.getResources().getDimensionPixelSize(R.dimen.chat_certify_anchor_label_radius)

        /**
         * The decode config favours memory: RGB_565 bitmaps without alpha, animations forced to a
         * static image, and a 300 ms fade.
         */
        val OPTIONS: IImageLoaderStrategy.ImageDisplayConfig = IImageLoaderStrategy.ImageDisplayConfigBuilder().let {
            it.setDecodeOptions(ImageDecodeOptions.newBuilder()
                    .setBitmapConfig(Bitmap.Config.RGB_565)
                    .setForceStaticImage(true)
                    .build())
            it.setFadeDuration(300)
            it
        }.build()

        /**
         * Stateless factory returned by createFactory; each createViewHolder call inflates a fresh
         * item view.
         */
        class MyHolder : IDynamicItem.IHolderFactory<GameCertifyAnchorLabelHolder> {

            override fun createViewHolder(context: Context, parent: ViewGroup): GameCertifyAnchorLabelHolder {
                val itemView = ViewInflater.inflate(context, R.layout.game_certify_anchor_label_enter_item, parent, false)
                return GameCertifyAnchorLabelHolder(itemView)
            }
        }
    }
}
