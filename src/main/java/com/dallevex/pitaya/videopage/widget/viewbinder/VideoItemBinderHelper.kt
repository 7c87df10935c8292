/*
 * Binds one video page item's model onto its row view: it fills the description, like, skill,
 * author, subscribe, comment, share and order-score widgets from the model's fields and connects
 * their clicks to the presenter. Several handlers write back into the model (userOpt,
 * favorMixinCount, isSubscribeMaster, commentCount) and then refresh the matching label, so the
 * model and the row stay in step. Most actions that need an account go through the login alert
 * first and do nothing when it returns false.
 */
package com.dallevex.pitaya.videopage.widget.viewbinder

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.utils.AccompanyOrderUtil
import com.duowan.kiwi.accompany.api.view.PitayaPriceView
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.base.moment.thumbup.FeedThumbUpStrategy
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.basesubscribe.api.callback.SubscribeCallback
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.pitaya.videopage.R
import com.dallevex.pitaya.videopage.VideoPageFragment
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import com.dallevex.pitaya.videopage.presenter.VideoPagePresenter
import com.dallevex.pitaya.videopage.util.ellipsis
import com.dallevex.pitaya.videopage.util.VideoPageStatistic

import app.core.AppUtils3
import app.core.CenterImageSpan
import app.core.ServiceCenter2

/**
 * Fills every widget of the row from this item. The index is only forwarded to goPersonalPage so
 * the presenter knows which position was tapped.
 */
@SuppressLint("SetTextI18n")
fun VideoPageContentInfo.bindCommonView(itemView: View, index: Int,
    presenter: VideoPagePresenter) {
    if (content.isNullOrBlank()) {
        itemView.findViewById<TextView>(R.id.description).visibility = View.GONE
    } else {
        // Emoticon codes in the content are matched into rich text. That same text is shown at
        // first and shown again, in full, when the expand tail is clicked.
        val originText = ServiceCenter2.getService(IEmoticonComponent::class.java).module.matchText(itemView.context,
            content)
        // The tail is 8 characters long, so the image span below covers indices 6 to 8, the
        // trailing " >". That pair is drawn as the arrow icon while the whole tail stays
        // clickable.
        val ellipsisText = SpannableString("... 展开 >")

        ellipsisText.apply {
            val drawable: Drawable =
                itemView.context.getDrawable(R.drawable.videopage_open_arrow_icon)!!
            // An ImageSpan-style drawable needs bounds before it is drawn; this uses its natural
            // size.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    itemView.findViewById<TextView>(R.id.description).text = originText
                }

                // Overriding without calling super keeps the tail in the normal text colour and
                // only removes the underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }, 0, length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(
                CenterImageSpan(drawable), length - 2, length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }

        itemView.findViewById<TextView>(R.id.description).apply {
            visibility = View.VISIBLE
            text = originText
            // ClickableSpan receives taps only when the TextView has a LinkMovementMethod.
            movementMethod = LinkMovementMethod()
            // The clickable tail and a limit of 2 lines are handed to the ellipsis helper.
            ellipsis(ellipsisText, 2)
        }
    }
    itemView.findViewById<TextView>(R.id.thumb_up_text).text =
        DecimalFormatHelper.formatCHNUnitUseDownMode(favorMixinCount.toLong())
    itemView.findViewById<ThumbUpButton>(R.id.thumb_up_done).apply {
        // A userOpt of 1 means the viewer has liked this item.
        setState(userOpt == 1)
        // The model is updated locally: userOpt is flipped and the count moves by one. For
        // example, 99 becomes 100 when liked. The label is then reformatted without waiting for
        // any server reply.
        setOnLikeStateChangedListener { state, _ ->
            userOpt = if (state) {
                1
            } else {
                0
            }
            if (state) {
                favorMixinCount++
            } else {
                favorMixinCount--
            }

            itemView.findViewById<TextView>(R.id.thumb_up_text).text =
                DecimalFormatHelper.formatCHNUnitUseDownMode(favorMixinCount.toLong())
            VideoPageStatistic.like(momId, uid, presenter.src)
        }
        setStrategy(FeedThumbUpStrategy().apply { this.momId = this@bindCommonView.momId })
    }

    itemView.findViewById<TextView>(R.id.name).text = nickName
    // With no skill name, the whole skill block is hidden and none of its handlers or price fields
    // are set.
    if (skillName.isNullOrBlank()) {
        itemView.findViewById<ConstraintLayout>(R.id.skill_content_layout).visibility = View.GONE
    } else {
        itemView.findViewById<ConstraintLayout>(R.id.skill_content_layout).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // A false result from loginAlert stops the click before any navigation.
                if (!ServiceCenter2.getService(ILoginUI::class.java)
                        .loginAlert((presenter.view as VideoPageFragment?)?.activity,
                            R.string.login_profile_need_login_title)) return@setOnClickListener

                presenter.goSkillDetail(this@bindCommonView)
                VideoPageStatistic.toSkillPage(momId, uid, skillId, presenter.src)
            }
        }
        itemView.findViewById<TextView>(R.id.skill_level).apply {
            if (skillLevel.isBlank()) visibility = View.GONE
            else visibility = View.VISIBLE
            text = skillLevel
        }

        itemView.findViewById<TextView>(R.id.ask_profile).setOnClickListener {
            if (!ServiceCenter2.getService(ILoginUI::class.java)
                    .loginAlert((presenter.view as VideoPageFragment?)?.activity,
                        R.string.login_profile_need_login_title)) return@setOnClickListener

            presenter.toPrivateChat(this@bindCommonView)
        }

        itemView.findViewById<PitayaPriceView>(R.id.skill_price).apply {
            // Equal prices mean no discount, so only the low price is shown. Otherwise the
            // original price and discount label appear next to it.
            if (skillOriginalPrice == skillPrice) {
                hideHighPrice()
            } else {
                setHighPrice(skillOriginalPrice, Color.parseColor("#919499"), 8)
                setDiscountType(skillDiscount, Color.parseColor("#FF5555"), 7)
            }

            setLowPrice(skillPrice, Color.parseColor("#FA7D50"), 12)
        }

        itemView.findViewById<TextView>(R.id.skill_name).text = skillName
    }

    // The skill icon is handled outside the skill block, so it can show even when the skill name
    // is blank.
    if (skillIcon.isNullOrBlank()) {
        itemView.findViewById<SimpleDraweeView>(R.id.skill_icon).visibility = View.GONE
    } else {
        itemView.findViewById<SimpleDraweeView>(R.id.skill_icon).apply {
            visibility = View.VISIBLE
            ImageLoader.getInstance().displayImage(skillIcon, this)
        }
    }

    itemView.findViewById<TextView>(R.id.forward_text).text = "$shareCount"
    itemView.findViewById<ImageView>(R.id.forward).setOnClickListener {
        // Inside this lambda, this is the content info, not the view.
        presenter.showShareDialog(this)
    }

    ImageLoader.getInstance()
        .displayImage(iconUrl, itemView.findViewById<RoundCornerImageView>(R.id.author))
    itemView.findViewById<RoundCornerImageView>(R.id.author).setOnClickListener {
        if (!ServiceCenter2.getService(ILoginUI::class.java)
                .loginAlert((presenter.view as VideoPageFragment?)?.activity,
                    R.string.login_profile_need_login_title)) return@setOnClickListener
        presenter.goPersonalPage(this@bindCommonView, index)
    }

    // The follow button is hidden once the author is subscribed. Progress is reset so a reused
    // view does not show a half-played frame.
    itemView.findViewById<LottieAnimationView>(R.id.add_author).apply {
        if (isSubscribeMaster) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
        }
        if (!isSubscribeMaster) cancelAnimation()
        progress = 0F
        // Earlier listeners are removed first. Otherwise each bind on the same view would add
        // another one, and the end handler would run several times.
        removeAllAnimatorListeners()
        addAnimatorListener(object : AnimatorListenerAdapter() {
            // When the follow animation finishes, the button hides itself.
            override fun onAnimationEnd(animation: Animator?) {
                progress = 0F
                visibility = View.GONE
            }

            override fun onAnimationCancel(animation: Animator?) {
                progress = 0F
                super.onAnimationCancel(animation)
            }

            override fun onAnimationPause(animation: Animator?) {
                progress = 0F
                super.onAnimationPause(animation)
            }
        })
        setOnClickListener {
            // Checks run in order: network, then login, then whether the author is the viewer.
            // Only after all three does the subscribe request go out.
            if (!AppUtils3.checkNetwork()) return@setOnClickListener

            if (!ServiceCenter2.getService(ILoginUI::class.java)
                    .loginAlert((presenter.view as VideoPageFragment?)?.activity,
                        R.string.login_profile_need_login_title)) return@setOnClickListener

            if (uid == ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule()
                    .uid) {
                ToastUtil.showToastResId(R.string.subscribe_self_no_sub_tips)
            } else {
                // The item is marked as subscribed and the animation starts before the callback
                // arrives.
                isSubscribeMaster = true
                // On failure, the callback stops the animation, shows the server message if it is
                // non-blank, or else a fallback chosen by isSubscribe, and brings the button back.
                // Either way, isSubscribeMaster ends up equal to the request's success.
                ServiceCenter2.getService(ISubscribeComponent::class.java).subscribeModule.subscribeWithUid(
                    uid,
                    "",
                    SubscribeCallback.ISubscribeCallBack { isSucc: Boolean,
                                                           isSubscribe: Boolean,
                                                           subscribeCount: Long,
                                                           errorInfo: SubscribeCallback.SubscribeAnchorFail? ->
                        if (!isSucc) {
                            cancelAnimation()
                            ToastUtil.showToast(errorInfo?.mErrMsg?.takeIf { it.isNotBlank() }
                                ?: if (isSubscribe) "订阅失败" else "取消订阅失败")
                            visibility = View.VISIBLE
                        }
                        isSubscribeMaster = isSucc
                    })
                playAnimation()
                VideoPageStatistic.subscribe(momId, uid, presenter.src)
            }
        }
    }

    itemView.findViewById<TextView>(R.id.comment_text).text =
        DecimalFormatHelper.formatCHNUnitUseDownMode(commentCount.toLong())
    itemView.findViewById<ImageView>(R.id.comment).setOnClickListener {
        if (!ServiceCenter2.getService(ILoginUI::class.java)
                .loginAlert((presenter.view as VideoPageFragment?)?.activity,
                    R.string.login_profile_need_login_title)) return@setOnClickListener
        // The dialog reports a change in the comment count. That change is added to the model, and
        // the label is redrawn.
        presenter.showCommentListDialog(this@bindCommonView) {
            commentCount += it
            itemView.findViewById<TextView>(R.id.comment_text).text =
                DecimalFormatHelper.formatCHNUnitUseDownMode(commentCount.toLong())
        }
    }
    // The like effect is confined to a 160dp square converted to pixels. At a density of 3, that
    // is 480 by 480.
    itemView.findViewById<LikeAtmosphereView>(R.id.like_atmosphere)
        .animationBound = Rect(0, 0,
            (160F * Resources.getSystem().displayMetrics.density).toInt(),
            (160F * (Resources.getSystem()).displayMetrics.density).toInt())

    // The score is converted with toInt, so a fractional score such as 4.9 is truncated to 4.
    val score = BaseApp.gContext.getString(
        R.string.accompany_pitaya_order_score,
        "${skillScore.toInt()}")
    itemView.findViewById<TextView>(R.id.order_score).text =
        "${AccompanyOrderUtil.getServeCount(orderCount)} | $score"
    // The text is set even when the tag is blank, because only visibility depends on it.
    itemView.findViewById<TextView>(R.id.recommend_tag).apply {
        if (recommendTag.isNullOrBlank()) visibility = View.GONE
        else visibility = View.VISIBLE
    }
    itemView.findViewById<TextView>(R.id.recommend_tag).text = recommendTag

}
