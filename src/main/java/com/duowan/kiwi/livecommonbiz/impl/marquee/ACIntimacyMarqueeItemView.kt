/*
 * Renders an intimacy level-upgrade marquee as a text-only banner with the names and the level
 * highlighted. onSetupData, reached through the base class with the message data, styles the
 * description view and picks one of two texts. Without an action it shows a formatted level-up
 * sentence. When the message carries an action, it shows a name-based label that opens that action
 * through the router on tap.
 */
package com.duowan.kiwi.livecommonbiz.impl.marquee

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.duowan.HUYA.ACIntimacyLevelUpgradeMarquee
import com.duowan.ark.app.BaseApp
import com.duowan.kiwi.channel.effect.api.marquee.NormalMarqueeItem
import com.duowan.kiwi.ui.widget.StyleSpanBuilder
import app.core.KRouterCore

class ACIntimacyMarqueeItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        NormalMarqueeItem<ACIntimacyLevelUpgradeMarquee>(context, attrs, defStyleAttr) {

    /**
     * Formats the level-up sentence from the boss name, user name and level. It then colors both
     * names and everything from the level digits to the end. If either name is null or empty, the
     * text stays uncolored.
     */
    private fun getAccompanyColorText(context: Context, data: ACIntimacyLevelUpgradeMarquee, @ColorInt color: Int): SpannableStringBuilder {
        val format = context.getString(R.string.ac_intimacy_upgrade_message_desc)
        val descText = String.format(format, data.sBoss, data.sUser, data.lIntimacyLevel)
        val builder = SpannableStringBuilder(descText)
        if (!data.sBoss.isNullOrEmpty() && !data.sUser.isNullOrEmpty()) {
            val bossIndex = descText.indexOf(data.sBoss!!)
            val userIndex = descText.indexOf(data.sUser!!)
            // Finds the level digits after both names, so digits inside a name are not matched.
            val levelText = data.lIntimacyLevel.toString()
            val namesEnd = maxOf(bossIndex + data.sBoss!!.length, userIndex + data.sUser!!.length)
            // Example: for a text like "A and B reach 5", namesEnd is max(0+1, 6+1) = 7, and the
            // search from 7 finds "5" at 14; if no match follows the names, the first match
            // anywhere is used.
            val levelIndex = descText.indexOf(levelText, namesEnd).takeIf { it >= 0 } ?: descText.indexOf(levelText)
            builder.setSpan(ForegroundColorSpan(color), bossIndex, bossIndex + data.sBoss!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(color), userIndex, userIndex + data.sUser!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(color), levelIndex, descText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return builder
    }


    /**
     * Builds the action label: colored boss name, fixed text, colored user name, fixed text; a
     * null name is left out along with its trailing space.
     */
    private fun getObtainCertificateMessage(context: Context, data: ACIntimacyLevelUpgradeMarquee, @ColorInt color: Int): CharSequence {
        return StyleSpanBuilder(context).apply {
            data.sBoss?.let {
                addColorText(it, color)
                addSpace()
            }
            addPlainText(context.getString(R.string.cd_apply_accompany_1))
            addSpace()
            data.sUser?.let {
                addColorText(it, color)
                addSpace()
            }
            addPlainText(context.getString(R.string.cd_apply_accompany_3))
        }.build()
    }

    override fun onSetupData(data: ACIntimacyLevelUpgradeMarquee) {
        val paddingColor = ContextCompat.getColor(context, R.color.aa_item_marquee_bg_color)
        val textColor = ContextCompat.getColor(context, R.color.aa_item_marquee_hi_color)
        val desMarginRight = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.margin_default)
        val params = mDesc.layoutParams as LinearLayout.LayoutParams
        params.setMargins(0, 0, desMarginRight, 0)
        mDesc.layoutParams = params
        // This base color covers the uncolored parts of the text; the spans override it for the
        // names and the level.
        mDesc.setTextColor(paddingColor)
        val text = getAccompanyColorText(context, data, textColor)
        // Without an action the formatted sentence is shown; otherwise the label replaces it and a
        // tap routes to sAction.
        if (data.sAction.isNullOrEmpty()) {
            mDesc.text = text
        } else {
            val actionLabel = getObtainCertificateMessage(context, data, textColor)
            mDesc.text = actionLabel
            mDesc.setOnClickListener {
                KRouterCore.builderFromString(data.sAction).navigate(it.context)
            }
        }
        setBackgroundResource(R.drawable.shape_notify_marquee_acintimacy_bg)
    }

    override fun getLayoutRes(): Int {
        return R.layout.aa_item_accompany_notify_marquee
    }

    override fun hasIcon(): Boolean {
        return false
    }
}
