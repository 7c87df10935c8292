/*
 * Binds one extended contact card in a multitype RecyclerView list. The card shows a cover image
 * and text, the user's avatar, nickname, online dot and optional skill, and a voice clip with its
 * tag and duration. onCreateViewHolder inflates the row, and the ViewHolder looks up every child
 * view once. onBindViewHolder then fills those views from the item's nullable cardContent,
 * voiceContent and userBase fields. Row taps route through KRouterCore with the item's action
 * string, voice taps go to the shared FlippedCardViewModel with two callbacks that drive the icon
 * and Lottie animation, and taps on the more button open a report menu.
 */
package com.dallevex.pitaya.accompany.heartbeat.viewbinder

import android.content.res.Resources
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.core.KRouterCore
import app.core.ServiceCenter2

import com.airbnb.lottie.LottieAnimationView
import com.duowan.HUYA.ACUserActionEventInfo
import com.duowan.ark.app.BaseApp
import com.duowan.biz.ui.accompany.skill.tryGetActivity
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.view.FmMoreActionWindow
import com.duowan.kiwi.my.api.pitaya.IPitayaMyComponent
import com.duowan.kiwi.router.reporter.HyActionReporter
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.pitaya.accompany.heartbeat.FlippedCardViewModel
import com.dallevex.pitaya.accompany.heartbeat.FlippedStatistic
import com.dallevex.pitaya.accompany.heartbeat.ReportOptionDlgFragment
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView

import me.drakeet.multitype.ItemViewBinder

/**
 * One binder instance holds a single FlippedCardViewModel, and every row it binds sends its voice
 * taps to that model.
 */
class ExtendContactCardViewBinder(val model: FlippedCardViewModel) :
    ItemViewBinder<ExtendContactCard, ExtendContactCardViewBinder.ViewHolder>() {

    private val viewModel = model

    override fun onBindViewHolder(holder: ViewHolder, item: ExtendContactCard) {
        ImageLoader.getInstance()
            .displayImage(item.cardContent?.tImage?.sOriginalCover, holder.cardBackground)
        holder.cardText.text = item.cardContent?.sText

        // Shows the duration followed by a double-quote mark, so an iDuration of 12 renders as
        // 12".
        holder.voiceDuration.text = "${item.voiceContent?.iDuration}\""
        ImageLoader.getInstance().displayImage(item.userBase?.sAvatar, holder.avatar)
        run {
            // Only an iOnline of 1 shows the dot. Any other value, or a missing userBase, hides it
            // with GONE so it takes no space.
            holder.onlineStatus.visibility = if (item.userBase?.iOnline == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        holder.name.text = item.userBase?.sNick
        // A null userBase counts as an empty skill name, which hides the name, icon and divider
        // together. The else branch must set them VISIBLE again because a recycled holder may
        // still carry GONE from an earlier item.
        if (item.userBase?.sSkillName.isNullOrEmpty()) {
            holder.skillName.visibility = View.GONE
            holder.skillIcon.visibility = View.GONE
            holder.divider.visibility = View.GONE
        } else {
            holder.skillName.visibility = View.VISIBLE
            holder.skillIcon.visibility = View.VISIBLE
            holder.divider.visibility = View.VISIBLE
            holder.skillName.text = item.userBase?.sSkillName
            ImageLoader.getInstance().displayImage(item.userBase?.sSkillIcon, holder.skillIcon)
        }
        holder.voiceType.text = item.voiceContent?.tTag?.sName
        ImageLoader.getInstance().displayImage(item.cardContent?.tVoice?.tTag?.sBackGround, holder.voiceBackground)
        // Listeners are set again on every bind so that a recycled holder's lambdas capture the
        // current item rather than the one it showed before.
        holder.itemView.onSingleClick {
            FlippedStatistic.clickFlippedCardItem(item.userBase?.lUid.toString())
            // Navigates first, then parses the same action string into a Uri for HyActionReporter.
            KRouterCore.builderFromString(item.action).navigate(holder.itemView.context)
            val uri = Uri.parse(item.action)
            HyActionReporter.report(uri)
        }
        val animController = Fresco.newDraweeControllerBuilder()
            .setUri("res://${BaseApp.gContext.packageName}/${R.drawable.ankim_animation_flipped_card_chat}")
            .setAutoPlayAnimations(true)
            .build()
        holder.chatAnim.controller = animController
        holder.voiceBackground.onSingleClick {
            // A missing clip is passed as an empty string. The first lambda switches to the stop
            // icon, starts the Lottie animation and reports the user as a visitor, using uid 0
            // when userBase is null. The second lambda restores the play icon, and both lambdas
            // record clickVoicePlay.
            viewModel.toggleVoicePlayer(item.cardContent?.tVoice?.sContent ?: "",
                {
                    holder.playIcon.setImageDrawable(
                        BaseApp.gContext.resources.getDrawable(
                            R.drawable.ic_message_stop,
                            null
                        )
                    )
                    holder.voiceAnim.playAnimation()
                    val service = ServiceCenter2.getService(IPitayaMyComponent::class.java)
                    val info = ACUserActionEventInfo()
                    info.lUid = item.userBase?.lUid ?: 0L
                    service.reportVisitors(5, listOf(info))
                    FlippedStatistic.clickVoicePlay(item.userBase?.lUid.toString())
                }, {
                    holder.playIcon.setImageDrawable(
                        BaseApp.gContext.resources.getDrawable(
                            R.drawable.ic_message_play,
                            null
                        )
                    )
                    holder.voiceAnim.pauseAnimation()
                    // Resetting progress to 0 after pausing makes the next playAnimation start
                    // from the first frame instead of where it stopped.
                    holder.voiceAnim.progress = 0f
                    FlippedStatistic.clickVoicePlay(item.userBase?.lUid.toString())
                })
        }

        holder.more.onSingleClick {
            val activity = holder.itemView.context.tryGetActivity()
            // When the context does not lead to an activity, the tap does nothing.
            if (activity != null) {
                val window =
                    FmMoreActionWindow(activity, arrayListOf(FmMoreActionWindow.ActionItem.REPORT))
                // Shifts the window 60 dp left of the anchor, converted to pixels with the system
                // density; at density 3 that is -180 px.
                window.showAsDropDown(it, (-60 * Resources.getSystem().displayMetrics.density).toInt(), 0)
                // The window is built with only the REPORT action, so a click on it opens the
                // report dialog for the card's user, with uid 0 if userBase is null.
                window.mMoreActionClickListener = {
                    ReportOptionDlgFragment.show(activity, item.userBase?.lUid ?: 0L)
                }
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself, while passing parent
        // still lets the layout params resolve.
        val view = inflater.inflate(2131494548, parent, false)
        return ViewHolder(view)
    }

    /**
     * Each default argument calls findViewById once when the holder is created, so every later
     * bind reuses these references. avatar is found as a RoundCornerImageView but exposed as a
     * SimpleDraweeView.
     */
    class ViewHolder(
        view: View,
        val avatar: SimpleDraweeView = view.findViewById<RoundCornerImageView>(R.id.avatar),
        val name: TextView = view.findViewById(R.id.name),
        val skillIcon: KiwiImageView = view.findViewById(R.id.skill_icon),
        val skillName: TextView = view.findViewById(R.id.skill_name),
        val voiceType: TextView = view.findViewById(R.id.voice_type),
        val toChat: TextView = view.findViewById<BLTextView>(R.id.chat_btn),
        val onlineStatus: View = view.findViewById<BLView>(R.id.status),
        val cardBackground: RoundCornerImageView = view.findViewById(R.id.cover),
        val cardText: TextView = view.findViewById(R.id.text),
        val voiceDuration: TextView = view.findViewById(R.id.duration),
        val more: ImageView = view.findViewById(R.id.more),
        val voiceBackground: RoundCornerImageView = view.findViewById(R.id.voice_background),
        val playIcon: ImageView = view.findViewById(R.id.play_icon),
        val voiceAnim: LottieAnimationView = view.findViewById(R.id.voice_anim),
        val chatAnim: FrescoFileWebpView = view.findViewById(R.id.chat_anim),
        val divider: View = view.findViewById(R.id.divider)
    ) : RecyclerView.ViewHolder(view)
}
