/*
 * Binds voice-message rows in a chat list. Each row shows an avatar that opens a personal page, a
 * duration label, and a bubble whose width grows with clip length and which toggles playback when
 * tapped. Both subclasses supply the row layout, call this binding first, and then load the avatar
 * image. One PitayaAudioPlayer belongs to the binder and is shared by every row it binds.
 */
package com.dallevex.pitaya.im.impl.speaker

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.KRouterCore
import app.core.PersonalPageParams
import com.airbnb.lottie.LottieAnimationView
import com.duowan.HUYA.MsgVoiceType
import com.duowan.ark.ArkUtils
import com.duowan.biz.util.ToastUtil
import com.duowan.kiwi.accompany.api.player.PitayaAudioPlayer
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.NobleAvatarWithBadgeView
import kotlin.math.log
import kotlin.math.max
import kotlin.math.min
import me.drakeet.multitype.ItemViewBinder

abstract class IMVoiceMsgViewBinder : ItemViewBinder<IImModel.MsgItem, IMVoiceMsgViewBinder.VH>() {
    /**
     * Looks up the row views once by ID, so every layout inflated for this holder has to contain
     * these four IDs.
     */
    class VH(
        itemView: View,
        val avatar: NobleAvatarWithBadgeView = itemView.findViewById(R.id.sc_avatar_view),
        val voiceBg: View = itemView.findViewById(R.id.sc_voice_bg),
        val voiceAnim: LottieAnimationView = itemView.findViewById(R.id.sc_voice_anim),
        val voiceLength: TextView = itemView.findViewById(R.id.sc_voice_length)
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * Shared by all rows of this binder, so isPlaying(url) is checked against whatever clip this
     * binder last started.
     */
    val audioPlayer = PitayaAudioPlayer()

    override fun onBindViewHolder(holder: VH, item: IImModel.MsgItem) {
        holder.avatar.onSingleClick({
            KRouterCore.builderFromString("personalpage/personalPage")
                .withLong(PersonalPageParams.uid, item.sessionId)
                .navigate(it.context)
        })
        /**
         * The cast assumes the item's payload resolves to voice data.
         */
        val data = item.getResolvedData(MsgVoiceType()) as MsgVoiceType
        holder.voiceLength.text = "${data.lDuation}\""
        val lp = holder.voiceBg.getLayoutParams()
        // 宽度随时长按对数增长：1 秒为 70dp，30 秒及以上为 160dp
        val width = min(max(1f, data.lDuation.toFloat()), 30f)
        /**
         * For example, 5 s gives log30(5) ≈ 0.473 and about 112.6dp. A 0 s clip is clamped to 1
         * and gets the minimum, so the log never goes negative.
         */
        val dp = 70 + 90 * log(width, 30f)
        /**
         * Converts dp to pixels with the system display density, truncating toward zero.
         */
        lp.width = (dp * Resources.getSystem().displayMetrics.density).toInt()
        holder.voiceBg.setLayoutParams(lp)

        holder.voiceBg.onSingleClick({
            val url = data.sVoiceUrl
            // A null or blank URL makes the tap do nothing.
            if (url.isNullOrBlank()) return@onSingleClick
            if (audioPlayer.isPlaying(url)) {
                audioPlayer.stopPlayAudio()
            } else {
                if (ArkUtils.networkAvailable()) {
                    // The animation starts before playback, and onPlayEnd cancels it and rewinds
                    // it to frame 0 so the bubble goes back to its idle look.
                    holder.voiceAnim.playAnimation()
                    audioPlayer.restartPlayAudio(url, onPlayEnd = {
                        holder.voiceAnim.cancelAnimation()
                        holder.voiceAnim.progress = 0F
                    })
                } else {
                    // Without a network, only the toast is shown, and neither the animation nor
                    // playback starts.
                    ToastUtil.showToast("网络异常，请检查网络连接状态！")
                }
            }
        })
    }
}
