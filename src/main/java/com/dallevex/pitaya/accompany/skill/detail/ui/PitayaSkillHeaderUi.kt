/*
 * Fills and drives the header of a skill detail screen hosted by a fragment: two mirrored
 * subscribe buttons, back and more-action buttons, avatar and image count, nickname, location,
 * voice intro, level and a two-line introduction, plus a compact bar that fades in as the app bar
 * collapses. onViewCreate wires click handlers and the offset listener once. onStart reads the
 * first relation value and syncs both subscribe buttons. updateView copies a loaded licence into
 * the views and then posts the introduction truncation. pendingAdjust keeps the last posted
 * truncation so a newer updateView call replaces it.
 */
package com.dallevex.pitaya.accompany.skill.detail.ui

import android.animation.ObjectAnimator
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.duowan.ark.app.BaseApp
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.IImageLoaderStrategy
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.accompany.api.view.FmMoreActionWindow
import com.duowan.kiwi.accompany.api.view.setMasterLevelX
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.basesubscribe.api.ISubscribeComponent
import com.duowan.kiwi.im.api.IRelation
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.duowan.kiwi.ui.widget.view.MasterLevelView
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.pitaya.accompany.skill.detail.model.PitayaSkillDetailLicence
import com.dallevex.pitaya.accompany.skill.detail.statistic.PitayaSkillDetailStatistic
import com.dallevex.pitaya.accompany.skill.detail.statistic.ReportUrl
import com.dallevex.pitaya.accompany.skill.detail.ui.dialogfragment.TextDialogFragment
import com.dallevex.pitaya.accompany.skill.detail.viewmodel.PitayaSkillDetailViewModel
import com.dallevex.pitaya.accompany.skill.detail.viewmodel.PitayaUserRelationViewModel
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.noober.background.view.BLConstraintLayout
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import app.core.ImageOptions2
import app.core.ServiceCenter2
import kotlin.math.abs
import kotlin.math.sqrt

class PitayaSkillHeaderUi(val fragment: Fragment) {
    /**
     * Read only when building the report link in updateView; onStart and onViewCreate take their
     * own masterUid parameter, which shadows this field inside them.
     */
    var masterUid: Long = 0
    /**
     * Last truncation runnable posted to the comment view, kept so a later adjustCommentEnd call
     * can cancel it before it runs.
     */
    private var pendingAdjust: Runnable? = null

    /**
     * Alpha goes back to 1 because a successful subscribe fades the button to 0. A subscribed
     * button is disabled so it cannot be tapped again, and it loses its leading add icon.
     */
    fun syncSubscribeStatus(view: TextView, isSubscribed: Boolean) {
        view.alpha = 1f
        view.isEnabled = !isSubscribed
        view.text = if (isSubscribed) "已订阅" else "订阅"
        view.isSelected = isSubscribed
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(if (isSubscribed) 0 else R.drawable.pitaya_icon_add, 0, 0, 0)
    }

    /**
     * Runs inside a post so the TextView has a layout and measured sizes. It moves the end marker
     * to the end of the last text line and, when the text is longer than two lines, cuts it to two
     * lines ending in an expand marker.
     */
    private fun adjustCommentEnd(textView: TextView, commentEnd: View) {
        val adjustCommentEnd = {
            val width = commentEnd.measuredWidth
            if (textView.layout != null && width > 0) {
                val lineWidth = textView.layout?.getLineWidth(textView.lineCount - 1) ?: 0f
                commentEnd.translationX = lineWidth - width
            }

            // Truncate to two lines and append an expand marker; clicking shows the full text
            if (textView.lineCount > 2) {
                // Offset of the last character of the second line, minus one, so that character is
                // dropped before the marker is appended.
                val end = textView.layout.getLineEnd(1) - 1
                val text = SpannableStringBuilder(textView.text.subSequence(0, end)).append("…[展开]")

                // Measures the cut text at the view's width. Below API 23 no layout is built,
                // lineCount stays 0 and the cut text is used as is.
                val staticLayout = createStaticLayout(textView, text)
                var lineCount = staticLayout?.lineCount ?: 0

                val fullText = SpannableStringBuilder(textView.text)
                // The marker pushed the text past two lines, so five more characters are dropped:
                // with end 60 the text keeps 55 characters plus the marker. If that leaves
                // nothing, the first cut is used.
                if (lineCount > 2) {
                    val substring = fullText.subSequence(0, end)
                    val index = substring.length - 5
                    if (index > 0) {
                        textView.text.subSequence(0, index).let {
                            textView.text = SpannableStringBuilder(it).append("…[展开]")
                        }
                    } else {
                        textView.text = text
                    }
                } else {
                    textView.text = text
                }
                // Re-measures the text that is now shown to realign the marker. This is skipped
                // when no layout is built or the marker has no width.
                createStaticLayout(textView, textView.text)?.takeIf { width > 0 }?.let {
                    commentEnd.translationX = it.getLineWidth(it.lineCount - 1) - width
                }
                // fullText was copied before the text was replaced, so the dialog always shows the
                // whole introduction.
                textView.onSingleClick {
                    TextDialogFragment.showDialog(fragment.fragmentManager, fullText.toString())
                }
            }
        }
        // Drops a pending adjustment from an earlier call so only the newest text is measured.
        pendingAdjust?.let { textView.removeCallbacks(it) }
        val runnable = Runnable { adjustCommentEnd() }
        pendingAdjust = runnable
        textView.post(runnable)

    }

    /**
     * Returns null below API 23 because StaticLayout.Builder needs that level. The layout uses the
     * view's paint and current width, so the view must be laid out first.
     */
    private fun createStaticLayout(textView: TextView, text: CharSequence): StaticLayout? {
        var staticLayout: StaticLayout? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val builder = StaticLayout.Builder.obtain(text, 0, text.length, textView.paint, textView.width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            staticLayout = builder.build()
        }
        return staticLayout
    }

    fun onStart(root: View, masterUid: Long) {
        // firstElement takes only the first relation value. The binding ends the stream when the
        // view lifecycle reaches ON_DESTROY.
        val maybe = PitayaUserRelationViewModel(masterUid).onChange().firstElement()
        LifecycleConvert.bindLifecycle(maybe, fragment.viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                .subscribe { userRelation ->
                    val isSubscribeTo = IRelation.RelationType.isSubscribeTo(userRelation)
                    // The header button and the bar button get the same text and enabled state, so
                    // both show the same relation.
                    root.findViewById<BLTextView>(R.id.skill_detail_subscribe).let { view ->
                        syncSubscribeStatus(view, isSubscribeTo)
                        isSubscribeTo.so {
                            view.apply { visibility = View.GONE }
                        } ?: view.apply { visibility = View.VISIBLE }
                    }
                    root.findViewById<BLTextView>(R.id.skill_detail_bar_subscribe).let { view ->
                        syncSubscribeStatus(view, isSubscribeTo)
                        isSubscribeTo.so {
                            view.apply { visibility = View.GONE }
                        } ?: view.apply { visibility = View.VISIBLE }
                    }
                }
    }

    /**
     * Makes the status bar transparent with the title bar placed under it. bar_container then gets
     * top padding equal to the status bar height so its content is not drawn under the status bar.
     */
    fun onViewCreate(root: View, masterUid: Long, skillId: Int) {
        ImmersionBar.with(fragment)
                .titleBar(root.findViewById<View>(R.id.title_bar))
                .transparentStatusBar()
                .init()
        root.findViewById<View>(R.id.bar_container).apply setPadding@{
            setPadding(0, ImmersionBar.getStatusBarHeight(fragment), 0, 0)
        }

        // Both back buttons share one handler that forwards to the activity's back handling.
        val onBackClick: (View) -> Unit = { fragment.requireActivity().onBackPressed() }
        root.findViewById<ImageView>(R.id.skill_detail_bar_back).onSingleClick(onBackClick)
        root.findViewById<ImageView>(R.id.skill_detail_back).onSingleClick(onBackClick)

        val barSubscribe = root.findViewById<BLTextView>(R.id.skill_detail_bar_subscribe)
        val subscribe = root.findViewById<BLTextView>(R.id.skill_detail_subscribe)
        barSubscribe.onSingleClick {
            // Subscribing to yourself is blocked by comparing the master uid with the logged-in
            // uid.
            if (masterUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid) {
                ToastUtil.showToastResId(R.string.can_not_subscribe_self)
            } else {
                // The callback acts only on success. it is the tapped view: it is synced, then
                // after 500ms it fades to alpha 0 over 500ms, and the header button is hidden.
                ServiceCenter2.getService(
                        ISubscribeComponent::class.java
                ).subscribeModule.subscribeWithUid(masterUid, "") { _, isSubscribe, _, _ ->
                    if (isSubscribe) {
                        syncSubscribeStatus(it as TextView, isSubscribe)
                        val animator = ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f).apply {
                            duration = 500
                            startDelay = 500
                        }
                        animator.start()
                        subscribe.visibility = View.GONE
                    }
                }
            }
            // Reported on every tap, including self taps, without waiting for the subscribe
            // result.
            PitayaSkillDetailStatistic.clickSubscribe(masterUid, skillId)
        }

        // Mirror of the bar handler: on success this button fades out and the bar button is
        // hidden.
        subscribe.onSingleClick {
            if (masterUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid) {
                ToastUtil.showToastResId(R.string.can_not_subscribe_self)
            } else {
                ServiceCenter2.getService(
                        ISubscribeComponent::class.java
                ).subscribeModule.subscribeWithUid(masterUid, "") { _, isSubscribe, _, _ ->
                    if (isSubscribe) {
                        syncSubscribeStatus(it as TextView, isSubscribe)
                        val animator = ObjectAnimator.ofFloat(it, View.ALPHA, 1f, 0f).apply {
                            duration = 500
                            startDelay = 500
                        }
                        animator.start()
                        barSubscribe.visibility = View.GONE
                    }
                }
            }
            PitayaSkillDetailStatistic.clickSubscribe(masterUid, skillId)
        }

        val titleBar = root.findViewById<View>(R.id.title_bar)
        val barContainer = root.findViewById<View>(R.id.bar_container)
        val main = root.findViewById<BLConstraintLayout>(R.id.main_content)
        val displayMetrics = Resources.getSystem().displayMetrics
        // Roughly 5dp of scroll during which the bar stays fully transparent.
        val startAlphaValue = (5 * displayMetrics.density).toInt()

        // Fade the collapsed bar in as the header scrolls away
        root.findViewById<AppBarLayout>(R.id.app_bar)
                .addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    val barHeight = titleBar.measuredHeight
                    val topMargin = (main.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
                            ?: 0
                    // Scroll distance over which the fade runs: title bar height minus bar height
                    // plus the main content's top margin.
                    val allDistance = barHeight - barContainer.measuredHeight + topMargin
                    // Maps the offset to a 0..1 value: with density 3 the start is 15px. A title
                    // bar of 600, a bar of 200 and no margin give a distance of 400, and an offset
                    // of -200 gives (200-15)/(400-15), about 0.48.
                    val alpha = Math.min(
                            Math.max(
                                    (abs(verticalOffset) - startAlphaValue).toFloat() / (allDistance - startAlphaValue),
                                    0f
                            ), 1f
                    )
                    // The square root makes the bar brighten faster early in the scroll: 0.48
                    // becomes about 0.69.
                    barContainer.alpha = sqrt(alpha.toDouble()).toFloat()
                    (barContainer.alpha <= 0f).so {
                        barContainer.apply { visibility = View.GONE }
                    } ?: barContainer.apply { visibility = View.VISIBLE }
                })
    }

    fun updateView(
            licence: PitayaSkillDetailLicence,
            viewModel: PitayaSkillDetailViewModel
    ) {
        // Any error on the licence leaves every view as it was.
        licence.error?.let { return }
        val info = licence.info
        val detail = info?.tUserBase
        val profile = info?.tDetail?.tStat
        val skill = info?.tDetail?.tBase
        val root = fragment.requireView()
        // The skill image becomes the title bar background. A null bitmap or a failed load falls
        // back to the default drawable.
        ImageLoader.getInstance()
                .loaderImage(
                        licence.skillImage,
                        ImageOptions2.createBaseBuilder().apply {
                            setPlaceholderResId(R.drawable.pitaya_icon_detail_player_default)
                            setErrorResId(R.drawable.pitaya_icon_detail_player_default)
                        }.build(),
                        object : IImageLoaderStrategy.BitmapLoadListener {
                            override fun onLoadingComplete(bitmap: Bitmap?) {
                                if (bitmap == null) {
                                    root.findViewById<View>(R.id.title_bar)
                                            .setBackgroundResource(R.drawable.pitaya_icon_detail_player_default)
                                } else {
                                    root.findViewById<View>(R.id.title_bar)
                                            .setBackground(BitmapDrawable(bitmap))
                                }
                            }

                            override fun onLoadingFail(msg: String?) {
                                root.findViewById<View>(R.id.title_bar)
                                        .setBackgroundResource(R.drawable.pitaya_icon_detail_player_default)
                            }
                        })
        val backgroundWall = licence.backgroundWall
        // Only wall items without a video URL are used, and items with a null cover are dropped.
        val bgItemList =
                backgroundWall.filter { it.sVideoPlayUrl.isNullOrBlank() }.map { it }
        val images = bgItemList.mapNotNullTo(ArrayList<String>()) { it.sOriginalCover }
        // A non-blank avatar goes first, so two covers plus an avatar give three images and a
        // count of "1/3".
        detail?.sAvatarUrl?.takeIf { it.isNotBlank() }?.let { images.add(0, it) }
        root.findViewById<BLTextView>(R.id.count).run {
            (images.size > 1).so {
                apply { visibility = View.VISIBLE }
            } ?: apply { visibility = View.GONE }
        }
        // The counter text is set even when the view is hidden and the list is empty, which gives
        // "1/0".
        root.findViewById<BLTextView>(R.id.count).text = "1/${images.size}"
        root.findViewById<RoundCornerImageView>(R.id.skill_detail_avatar).onSingleClick {
            // Tapping the avatar opens the image wall with the same list, so the avatar comes
            // first there too.
            viewModel.toBackgroundWall(it.context, images)
        }
        if (detail != null) {
            val simpleClick = { v: View ->
                viewModel.toPersonalPage(v.context)
            }
            root.findViewById<TextView>(R.id.skill_detail_nick).text = detail.sNickName
            root.findViewById<TextView>(R.id.skill_detail_nick).onSingleClick(simpleClick)

            root.findViewById<TextView>(R.id.skill_detail_bar_nick).text = detail.sNickName
            root.findViewById<TextView>(R.id.skill_detail_bar_nick).onSingleClick(simpleClick)
            ImageLoader.getInstance().displayImage(detail.sAvatarUrl, root.findViewById<RoundCornerImageView>(R.id.skill_detail_avatar))

            // The online prefix and the location icon appear only when iIsOnline is exactly 1. The
            // location itself is added whether or not the user is online.
            val location = "${if (info?.iIsOnline == 1) "在线 " else ""}${detail.sLocation}"
            root.findViewById<TextView>(R.id.location).text = location
            root.findViewById<TextView>(R.id.location)
                    .setCompoundDrawablesWithIntrinsicBounds(if (info?.iIsOnline == 1) R.drawable.pitaya_accompany_location else 0, 0, 0, 0)
            root.findViewById<TextView>(R.id.location).let {
                location.isBlank().so {
                    it.apply { visibility = View.GONE }
                } ?: it.apply { visibility = View.VISIBLE }
            }
        }
        // The voice group is shown only when there is a non-zero length and a non-blank voice URL,
        // so a clip can actually play.
        if (profile != null && profile.iVoiceLength != 0 && !profile.sVoiceIntro.isNullOrBlank()) {
            root.findViewById<Group>(R.id.voice_view).visibility = View.VISIBLE
            // Length followed by a double-quote mark, such as 12".
            root.findViewById<TextView>(R.id.voice_time).text = "${profile.iVoiceLength}\""
            // toggleVoicePlayer gets two callbacks. The first switches to the playing drawable and
            // starts the Lottie animation; the second restores the start drawable, pauses the
            // animation and sets its progress back to 0.
            root.findViewById<BLView>(R.id.skill_detail_audio_container).onSingleClick { _ ->
                viewModel.toggleVoicePlayer(profile.sVoiceIntro ?: "", {
                    root.findViewById<ImageView>(R.id.play_status)
                            .setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.pitaya_accompany_voice_is_playing, null))
                    root.findViewById<LottieAnimationView>(R.id.anima).playAnimation()
                }) {
                    root.findViewById<ImageView>(R.id.play_status)
                            .setImageDrawable(BaseApp.gContext.resources.getDrawable(R.drawable.pitaya_accompany_voice_start_play, null))
                    root.findViewById<LottieAnimationView>(R.id.anima).pauseAnimation()
                    root.findViewById<LottieAnimationView>(R.id.anima).progress = 0f
                }
            }
        } else {
            root.findViewById<Group>(R.id.voice_view).visibility = View.GONE
        }
        // The fragment manager is passed as a lambda, so it is read only when the level view needs
        // it.
        root.findViewById<MasterLevelView>(R.id.skill_detail_master_level).setMasterLevelX(
                { fragment.parentFragmentManager },
                info?.tMasterLevel
        )
        root.findViewById<TextView>(R.id.skill_name).text = skill?.sName
        root.findViewById<BLTextView>(R.id.player_level).text = profile?.sLevel
        root.findViewById<BLTextView>(R.id.player_level).let {
            profile?.sLevel.isNullOrBlank().so {
                it.apply { visibility = View.GONE }
            } ?: it.apply { visibility = View.VISIBLE }
        }
        // The start and end icons below check the text that was just set, so a null or blank
        // introduction controls both.
        root.findViewById<TextView>(R.id.skill_detail_comment).text = profile?.sIntroduce
        root.findViewById<ImageView>(R.id.comment_start_icon).let {
            root.findViewById<TextView>(R.id.skill_detail_comment).text.isNullOrBlank().so {
                it.apply { visibility = View.GONE }
            } ?: it.apply { visibility = View.VISIBLE }
        }
        root.findViewById<ImageView>(R.id.skill_detail_comment_end).let {
            root.findViewById<TextView>(R.id.skill_detail_comment).text.isNullOrBlank().so {
                it.apply { visibility = View.GONE }
            } ?: it.apply { visibility = View.VISIBLE }
        }

        // Called after the introduction text is set, because the posted runnable measures and cuts
        // whatever text the view holds when it runs.
        adjustCommentEnd(root.findViewById(R.id.skill_detail_comment), root.findViewById(R.id.skill_detail_comment_end))

        // info may be null here; share receives it as is.
        val shareClick = { _: View ->
            val activity = fragment.requireActivity()
            viewModel.share(activity, info)
        }
        // A new popup is built on every tap, offering share and report.
        val moreActionClick: (View) -> Unit = {
            val list = arrayListOf(
                    FmMoreActionWindow.ActionItem.SHARE,
                    FmMoreActionWindow.ActionItem.REPORT
            )
            FmMoreActionWindow(
                    root.context
                    , list
            ).apply {
                val displayMetrics = Resources.getSystem().displayMetrics
                // The drop-down is shifted 55dp left and 5dp down from the tapped icon: -165px and
                // 15px at density 3.
                val xOffset = (-55 * displayMetrics.density).toInt()
                val yOffset = (5 * displayMetrics.density).toInt()
                showAsDropDown(it, xOffset, yOffset)
            }.apply {
                // The listener is set after showAsDropDown. It must be in place before the user
                // picks an item.
                mMoreActionClickListener = { actionItem ->
                    when (actionItem) {
                        FmMoreActionWindow.ActionItem.SHARE -> {
                            shareClick(it)
                        }

                        FmMoreActionWindow.ActionItem.REPORT -> {
                            // The report link adds the current user's uid, the masterUid field and
                            // the device guid as query parameters to the base report URL.
                            val uri =
                                    StringBuilder().append(
                                            ReportUrl.TIP_OFF_URL
                                    ).append("&submitUid=").append(
                                            WupHelper.getUserId().lUid
                                    ).append("&reportedUid=").append(masterUid)
                                            .append("&guid=").append(
                                                    WupHelper.getGuid()
                                            )
                            ServiceCenter2.getService(
                                    ISpringBoard::class.java
                            ).iStart(fragment.activity, uri.toString())
                        }

                        else -> {
                        }
                    }
                }
            }

        }
        // The header and bar icons open the same menu.
        root.findViewById<ImageView>(R.id.skill_detail_share).onSingleClick(moreActionClick)
        root.findViewById<ImageView>(R.id.skill_detail_bar_share).onSingleClick(moreActionClick)
    }
}
