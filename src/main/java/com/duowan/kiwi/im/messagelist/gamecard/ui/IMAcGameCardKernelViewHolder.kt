/*
 * Fills the inner view of a game-ID card in one of three states. initialize shows a placeholder
 * with hint text and an edit icon. editable shows a draft with the edit icon. hasBeenSent shows
 * the final card with a copy button. Each state loads the skill image and icon and the skill name,
 * then switches between the hint group and the nickname-and-tags group. Views are looked up once
 * through the constructor defaults, and a holder can be bound again, so each bind sets every
 * visibility it depends on.
 */
package com.duowan.kiwi.im.messagelist.gamecard.ui

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.duowan.HUYA.ACMsgGameIdInfoCard
import com.duowan.HUYA.ACMsgGameIdInfoCardPlaceHolder
import com.duowan.biz.util.ClipboardUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.FlowLayout
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.noober.background.view.BLTextView

class IMAcGameCardKernelViewHolder(
    container: View,
    private val bg: SimpleDraweeView = container.findViewById<RoundCornerImageView>(R.id.rcivMsgGameIdBG),
    private val hint: TextView = container.findViewById<KiwiText>(R.id.tvMsgGameIdHint),
    private val hint2: TextView = container.findViewById<KiwiText>(R.id.tvMsgGameIdHint2),
    private val nick: TextView = container.findViewById<KiwiText>(R.id.tvMsgGameIdNick),
    private val tags: FlowLayout = container.findViewById(R.id.flMsgGameIdTags),
    private val skillIcon: KiwiImageView = container.findViewById(R.id.kivMsgGameIdSkillIcon),
    private val skillName: TextView = container.findViewById<KiwiText>(R.id.tvMsgGameIdSkillName),
    private val copy: TextView = container.findViewById<BLTextView>(R.id.tvMsgGameIdCopy),
    private val edit: ImageView = container.findViewById<KiwiImageView>(R.id.ivMsgGameIdEdit),
) {
    /**
     * The hint group and the nickname/tags group are shown exclusively; both helpers set all four
     * views so a rebound card never shows both.
     */
    private fun showHint() {
        nick.isVisible = false
        tags.isVisible = false
        hint.isVisible = true
        hint2.isVisible = true
    }

    @SuppressLint("NewApi")
    private fun showNickNameAndTags(item: ACMsgGameIdInfoCard) {
        nick.isVisible = true
        nick.text = item.sNickName

        hint.isVisible = false
        hint2.isVisible = false

        tags.isVisible = true
        // Clears pills left by an earlier bind, otherwise tags would pile up on a reused view.
        tags.removeAllViews()
        item.vField.forEach { temp ->
            val tvWhitePill = LayoutInflater.from(tags.context)
                .inflate(R.layout.item_white_pill, null) as TextView
            tvWhitePill.text = temp.sValue
            tags.addView(
                tvWhitePill,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (18 * Resources.getSystem().displayMetrics.density).toInt()
            )
        }
    }

    fun editable(item: ACMsgGameIdInfoCard, toEdit: (Int) -> Unit) {
        ImageLoader.getInstance().displayImage(item.sSkillImage, bg)
        ImageLoader.getInstance().displayImage(item.sSkillIcon, skillIcon)
        skillName.text = item.sSkillName

        edit.isVisible = true
        copy.isVisible = false

        // Treated as empty only when the nickname is null or blank and there are no fields; a
        // blank nickname with one field still shows the tag view with an empty nick.
        if (item.sNickName.isNullOrBlank() && item.vField.isEmpty()) {
            showHint()
        } else {
            showNickNameAndTags(item)
        }

        // Tapping the background hands the card's skill id back to the caller.
        bg.onSingleClick { toEdit(item.iSkillId) }
    }

    fun hasBeenSent(item: ACMsgGameIdInfoCard) {
        ImageLoader.getInstance().displayImage(item.sSkillImage, bg)
        ImageLoader.getInstance().displayImage(item.sSkillIcon, skillIcon)
        skillName.text = item.sSkillName

        edit.isVisible = false
        copy.isVisible = true
        // Only the nickname is copied, not the tag values.
        copy.onSingleClick {
            ToastUtil.showToast("复制成功")
            ClipboardUtils.copyToClipboard(item.sNickName)
        }

        showNickNameAndTags(item)

        // Clears the background click listener so a sent card no longer reaches the edit callback
        // set by the other binds.
        bg.setOnClickListener(null)
    }

    fun initialize(item: ACMsgGameIdInfoCardPlaceHolder, toEdit: (Int) -> Unit) {
        ImageLoader.getInstance().displayImage(item.sSkillImage, bg)
        ImageLoader.getInstance().displayImage(item.sSkillIcon, skillIcon)
        skillName.text = item.sSkillName

        edit.isVisible = true
        copy.isVisible = false
        showHint()

        bg.onSingleClick { toEdit(item.iSkillId) }
    }
}
