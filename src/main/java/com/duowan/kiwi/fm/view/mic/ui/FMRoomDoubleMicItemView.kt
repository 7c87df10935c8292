/*
 * Renders one microphone seat in an FM room as a double-avatar item. bindData either fills an
 * occupied seat or resets the view into one of several empty-seat states; an occupied seat gets an
 * avatar, nickname, charm count, mute marker, corner badge, hat frame, level tags and an optional
 * intimacy partner avatar. mMeetingSeat holds the last occupied seat bound, and each new seat is
 * compared with it to skip reloading an unchanged avatar and to stop the speaking animation when
 * the user changes. The intimacy path parses a JSON partner seat from the seat's context map and
 * keeps it in intimacySeat; when the partner is the logged-in user, one bind report is sent and
 * later paired with one unbind report through the shared map and needReport counter.
 * startAnimation draws a speaking ripple, while startIntimacyMicAnim overlays star and heart
 * animations on a caller-supplied root at this item's window position.
 */
package com.duowan.kiwi.fm.view.mic.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.duowan.HUYA.MeetingIntimacySeat
import com.duowan.HUYA.MeetingSeat
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.ui.accompany.skill.tryGetActivity
import com.duowan.biz.util.DecimalFormatHelper
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.badge.view.utils.SuperFansUtil
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.fm.databinding.FmRoomDoubleMicItemViewBinding
import com.duowan.kiwi.fm.util.dump
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.noble.api.INobleComponent
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.springboard.api.SpringBoardUriFactory
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.KiwiAnimationView
import com.duowan.kiwi.ui.widget.view.MasterLevelTagView
import com.duowan.kiwi.ui.widget.view.ReceptionLevelTagView
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.dallevex.mtp.utils.DecimalUtils
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.StringUtils
import com.dallevex.mtp.utils.json.JsonUtils
import app.core.ArrayUtils2
import app.core.ImageOptions2
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.ServiceCenter2
import java.util.concurrent.atomic.AtomicInteger

internal class FMRoomDoubleMicItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FMRoomMicItemView(context, attrs, defStyleAttr) {
    /**
     * Last occupied seat bound. It is set to null when an empty seat is bound, so the next
     * occupied bind always reloads the avatar.
     */
    private var mMeetingSeat: MeetingSeat? = null
    /**
     * Frame animation taken from badgeImage's drawable and started for the highlighted first empty
     * seat. It is dropped on stop, so the next start reads the drawable again.
     */
    private var mAnimationDrawable: AnimationDrawable? = null
    /**
     * Overlay inflated by startIntimacyMicAnim and added to a caller-supplied root;
     * stopIntimacyMicAnim and the heart animation's end both remove it from that root.
     */
    private var mMicAnimContainer: View? = null
    /**
     * Partner parsed on the previous intimacy bind, used to skip reloading the partner avatar and
     * the centre image when neither has changed.
     */
    private var intimacySeat: MeetingIntimacySeat? = null

    /**
     * Inflated with this view as parent, so the layout's children are attached as soon as the item
     * is constructed.
     */
    private val binding: FmRoomDoubleMicItemViewBinding = FmRoomDoubleMicItemViewBinding.inflate(LayoutInflater.from(context), this)


    override fun getLayoutId(): Int {
        return 2131493591
    }

    override fun getMeetingSeat(): MeetingSeat? = mMeetingSeat

    /**
     * The order matters: the speaking animation is stopped before mMeetingSeat is replaced,
     * because the old uid is needed for the comparison. For example, previous uid 100 and new uid
     * 100 with the same avatar URL means no stop and no reload; a new uid of 200 means stop and
     * reload.
     */
    override fun bindData(emptySeatName: String?, meetingSeat: MeetingSeat, firstEmptyMic: Boolean) {
        // Also runs when the new seat is empty (uid 0), so leaving a seat always stops the
        // previous user's ripple.
        mMeetingSeat?.run {
            if (lUid != meetingSeat.lUid) {
                reallyStopAnimation()
            }
        }
        KLog.info(TAG, "seat = ${dump(meetingSeat)}")
        // A positive uid means the seat is occupied; zero or a negative uid takes the empty-seat
        // path.
        if (meetingSeat.lUid > 0) {
            setSpecialCornerView(meetingSeat)
            bindIntimacyData(meetingSeat)
            // Same user as before: the avatar is reloaded only when its URL changed, avoiding a
            // flicker on every refresh.
            if (mMeetingSeat != null && mMeetingSeat!!.lUid == meetingSeat.lUid) {
                if (mMeetingSeat?.sAvatarUrl != meetingSeat.sAvatarUrl) {
                    ImageLoader.getInstance().displayImage(meetingSeat.sAvatarUrl, binding.avatar, ImageOptions2.progressiveConfig)
                    binding.avatar.visibility = View.VISIBLE
                }
            } else {
                ImageLoader.getInstance().displayImage(meetingSeat.sAvatarUrl, binding.avatar, ImageOptions2.progressiveConfig)
                binding.avatar.visibility = View.VISIBLE
            }
            // Stored before the charm check below, which reads mMeetingSeat rather than the
            // parameter.
            mMeetingSeat = meetingSeat
            binding.kiwiText.text = meetingSeat.sNick


            // An occupied seat never shows the empty-seat badge, the state image or the idle
            // speaking indicator.
            tryStopEmptyMicAnim()
            binding.stateImage.visibility = View.GONE
            binding.speakingAnimation.visibility = View.GONE
            // Recolours the nickname only when the context map's super_fans value equals "1".
            checkSuperFansConfig(meetingSeat.mpContext)
            bindHatData(meetingSeat)
            handleTagVisible(meetingSeat)

            // An empty charm hides the frame. Otherwise the text is parsed as a long (0 when
            // unparsable) and formatted with a unit.
            if(TextUtils.isEmpty(mMeetingSeat?.sCharm)) {
                binding.nameFrame.visibility = View.GONE
            } else {
                binding.nameText.text = DecimalFormatHelper.formatSignedCountWithUnit(DecimalUtils.safelyParseLong(meetingSeat.sCharm, 0))
                binding.nameFrame.visibility = View.VISIBLE
            }

            // topImage marks a muted or silenced seat; startAnimation reads this visibility to
            // suppress the speaking ripple.
            if ((meetingSeat.iMute == 1) || (meetingSeat.iSilence == 1)) {
                binding.topImage.visibility = View.VISIBLE
            } else {
                binding.topImage.visibility = View.GONE
            }
        } else {
            bindEmptyMic(emptySeatName, meetingSeat, firstEmptyMic)
        }
    }

    /**
     * Clears both cached seats so the next occupied bind reloads everything, and hides the
     * occupied-only views. A non-zero iSeatTypeV2 then gets the typed-seat treatment with a corner
     * badge, while type 0 shows the name and may be highlighted. It ends with unbindIntimacy,
     * which sends an unbind report if a bind is pending.
     */
    private fun bindEmptyMic(name: String?, seat: MeetingSeat, isFirstEmptyPosition: Boolean) {
        mMeetingSeat = null
        intimacySeat = null


        // Undoes the left shift applied by bindIntimacyData when a partner is shown.
        binding.leftLayout.translationX = 0f
        binding.avatar.visibility = View.INVISIBLE
        // Empties the avatar and its loader tag so the previous user's picture does not remain on
        // the empty seat.
        binding.avatar.setImageURI("")
        ImageLoader.getInstance().clearImageTag(binding.avatar)

        binding.avatarRight.visibility = View.GONE
        binding.topImage.visibility = View.GONE
        binding.frameImage.visibility = View.GONE
        binding.nameFrame.visibility = View.GONE
        binding.nobleLevel.visibility = View.GONE
        binding.masterLevel.visibility = View.GONE
        binding.receptionLevel.visibility = GONE

        // On typed seats the lock state wins over the type. Types 1 and 4 show the
        // speaking-animation view; type 3 and all other types show a state image.
        if (seat.iSeatTypeV2 != 0) {
            binding.kiwiText.text = ""

            setSpecialCornerView(seat)
            tryStopEmptyMicAnim()
            if (seat.iLocked == 1) {
                binding.speakingAnimation.visibility = View.GONE //占麦
                binding.stateImage.visibility = View.VISIBLE
                binding.stateImage.setImageResource(2131235910)
                binding.stateImage.isSelected = false
            } else {
                when (seat.iSeatTypeV2) {
                    1, 4 -> {
                        binding.stateImage.visibility = View.GONE
                        binding.speakingAnimation.visibility = View.VISIBLE
                    }
                    3 -> {
                        binding.speakingAnimation.visibility = View.GONE
                        binding.stateImage.visibility = View.VISIBLE
                        binding.stateImage.setImageResource(2131232708)
                    }
                    else -> {
                        binding.speakingAnimation.visibility = View.GONE
                        binding.stateImage.visibility = View.VISIBLE
                        binding.stateImage.setImageResource(2131232707)
                        binding.stateImage.isSelected = false
                    }
                }
            }
        } else {
            // Only the first empty seat is highlighted, and only when roomMode is not 1. For
            // example, firstEmpty true with roomMode 2 highlights the seat and starts the badge
            // animation, while roomMode 1 does neither.
            val animShowEmptyMic = isFirstEmptyPosition && ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.roomMode != 1
            binding.kiwiText.text = name
            binding.bottomImage.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.divider.setBackgroundResource(2131232706)
            // The divider's selected state follows the highlight.
            binding.divider.isSelected = animShowEmptyMic

            binding.speakingAnimation.visibility = View.GONE

            if (animShowEmptyMic) {
                tryStartEmptyMicAnim()
            } else {
                tryStopEmptyMicAnim()
            }
            binding.stateImage.visibility = View.VISIBLE
            // Image priority is the locked image first, then the roomMode 1 image, then the
            // default image, which is selected only when highlighted.
            if (seat.iLocked == 1) {
                binding.stateImage.setImageResource(2131235910)  //占麦icon
                binding.stateImage.isSelected = false
            } else if (ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.roomMode == 1) {
                binding.stateImage.setImageResource(2131232766)
                binding.stateImage.isSelected = false
            } else {
                binding.stateImage.setImageResource(2131232707)
                binding.stateImage.isSelected = animShowEmptyMic
            }
        }
        unbindIntimacy()
    }

    /**
     * Does nothing while topImage is visible (muted or silenced). A non-empty ripple URL is
     * preferred; otherwise a colour set is chosen, which assumes mMeetingSeat is set. Accompany
     * mode with seat type 1 takes precedence over gender.
     */
    override fun startAnimation() {
        if (binding.topImage.visibility == View.GONE) {
            if (!FP.empty(mMeetingSeat?.sRippleUrl)) {
                mMeetingSeat?.sRippleUrl?.let {
                    binding.micSpeakingView.startAnimation(it)
                }
            } else {
                val isAccompanySeat = ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.isAccompanyMode() &&
                        mMeetingSeat!!.iSeatTypeV2 == 1
                // Each set holds the same RGB twice with alpha 00 and once with alpha FF, giving a
                // fade from transparent to opaque.
                val colors = if (isAccompanySeat) {
                    intArrayOf(
                            Color.parseColor("#00FFD700"),
                            Color.parseColor("#00FFD700"),
                            Color.parseColor("#FFFFD700"))
                } else if (mMeetingSeat!!.iGender == 1) {
                    intArrayOf(
                            Color.parseColor("#0096CAFF"),
                            Color.parseColor("#0096CAFF"),
                            Color.parseColor("#FF96CAFF"))
                } else {
                    intArrayOf(
                            Color.parseColor("#00FFA5F0"),
                            Color.parseColor("#00FFA5F0"),
                            Color.parseColor("#FFFFA5F0"))
                }
                binding.micSpeakingView.startAnimation(colors)
            }
        }
    }

    /**
     * Delegates to the ripple view; bindData uses the separate reallyStopAnimation when the seated
     * user changes.
     */
    override fun stopAnimation() {
        binding.micSpeakingView.stopAnimation()
    }

    private fun reallyStopAnimation() {
        binding.micSpeakingView.reallyStopAnimation()
    }

    /**
     * Any earlier overlay is removed first, so repeated calls never stack overlays. The repeat
     * count comes from dynamic config with a default of 12. The overlay is inflated unattached and
     * measured unconstrained so its size is known before positioning.
     */
    override fun startIntimacyMicAnim(root: View) {
        stopIntimacyMicAnim(root)

        val ITERATOR_TIMES = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("fm_intimacy_mic_anim_times", 12)

        val inflater = LayoutInflater.from(context)
        val rootGroup = root as ViewGroup
        mMicAnimContainer = inflater.inflate(2131493600, rootGroup, false)
        mMicAnimContainer?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        // The horizontal offset centres the overlay over this view. For example, an overlay 300
        // wide over a view 200 wide gives (-300 + 200) / 2 = -50.
        val offsetX = (-mMicAnimContainer!!.measuredWidth + this.width) / 2
        // With a view height of 200 and overlay height of 100, newY = 200 - 50 = 150; at window y
        // 500, the overlay top becomes 350.
        val newY = this.height - mMicAnimContainer!!.measuredHeight / 2
        val locArr = IntArray(2)
        this.getLocationInWindow(locArr)

        // Matches the -15dp shift bindIntimacyData applies to leftLayout when a partner is shown,
        // so the overlay follows the shifted avatar.
        val leftMargin = if (binding.leftLayout.translationX == 0f) {
            0
        } else {
            (15 * Resources.getSystem().displayMetrics.density).toInt()
        }
        // Window coordinates from getLocationInWindow are applied directly as the overlay's x and
        // y inside root.
        mMicAnimContainer!!.setX(((offsetX + ArrayUtils2.getInt(locArr, 0, 0)) - (leftMargin)).toFloat())
        mMicAnimContainer!!.setY(((ArrayUtils2.getInt(locArr, 1, 0)) - newY).toFloat())
        // Inserted at child index 7, so root must already hold at least seven children or
        // ViewGroup.addView throws.
        rootGroup.addView(mMicAnimContainer!!, 7, mMicAnimContainer!!.layoutParams)
        // star_anim
        val mStarView = mMicAnimContainer!!.findViewById<KiwiAnimationView>(2131302678)
        // love_anim
        val mLovingHeartView = mMicAnimContainer!!.findViewById<KiwiAnimationView>(2131300404)
        mStarView.visibility = View.VISIBLE
        mStarView.repeatCount = ITERATOR_TIMES
        mStarView.playAnimation()

        mLovingHeartView.visibility = View.VISIBLE
        mLovingHeartView.repeatCount = ITERATOR_TIMES
        // Clears earlier listeners so restarting the animation does not stack end callbacks.
        mLovingHeartView.removeAllAnimatorListeners()
        // Only the heart's end is observed: it hides both views and removes the overlay, so the
        // heart's run length decides when the overlay disappears.
        mLovingHeartView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                mLovingHeartView.visibility = View.GONE
                mStarView.visibility = View.GONE
                if (mMicAnimContainer != null) {
                    rootGroup.removeView(mMicAnimContainer)
                }
            }

            // X is recomputed on each repeat because the intimacy shift may have been added or
            // removed meanwhile; Y and locArr keep the values captured at start.
            override fun onAnimationRepeat(animation: Animator?) {
                val leftMargin = if (binding.leftLayout.translationX == 0f) {
                    0
                } else {
                    (15 * Resources.getSystem().displayMetrics.density).toInt()
                }
                mMicAnimContainer?.setX(((offsetX + ArrayUtils2.getInt(locArr, 0, 0)) - (leftMargin)).toFloat())
                super.onAnimationRepeat(animation)
            }
        })
        mLovingHeartView.playAnimation()
    }

    override fun stopIntimacyMicAnim(root: View) {
        if (mMicAnimContainer != null) {
            (root as ViewGroup).removeView(mMicAnimContainer)
        }
    }

    /**
     * A configured special URL takes priority, and the return skips the type switch. Types 1 and 2
     * pick their badge by whether roomMode is 1; types 3 and 4 are fixed; any other type hides the
     * badge and shows the divider, selected for gender 1.
     */
    private fun setSpecialCornerView(seat: MeetingSeat) {
        FMRoomMicItemView.tryGetSpecialConfigUrl(seat).takeIf { !StringUtils.isNullOrEmpty(it) }?.let {
            configSpecialCornerView(it)
            return
        }
        when (seat.iSeatTypeV2) {
            1 -> {
                if (ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.roomMode == 1) {
                    configSpecialCornerView(2131236063)
                } else {
                    configSpecialCornerView(2131236062)
                }
            }
            2 -> {
                if (ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.roomMode == 1) {
                    configSpecialCornerView(2131236067)
                } else {
                    configSpecialCornerView(2131236066)
                }
            }
            3 -> {
                configSpecialCornerView(2131236064)
            }
            4 -> {
                configSpecialCornerView(2131236065)
            }
            else -> {
                binding.bottomImage.visibility = View.GONE
                binding.divider.visibility = View.VISIBLE
                binding.divider.setBackgroundResource(2131232714)
                binding.divider.isSelected = seat.iGender == 1
            }
        }
    }

    /**
     * Resource badges and URL badges use different dimension resources; both are drawn square.
     */
    private fun configSpecialCornerView(@DrawableRes id: Int) {
        val size = BaseApp.gContext.resources.getDimensionPixelSize(2131166037)
        configSpecialCornerViewAndSize(UriUtil.getUriForResourceId(id).toString(), size, size)
    }

    private fun configSpecialCornerView(imgUrl: String) {
        val size = BaseApp.gContext.resources.getDimensionPixelSize(2131166057)
        configSpecialCornerViewAndSize(imgUrl, size, size)
    }

    /**
     * URL last loaded into bottomImage, compared on each call to avoid rebuilding the controller.
     */
    private var lastUrl = ""
    private fun configSpecialCornerViewAndSize(imgUrl: String, w: Int, h: Int) {
        binding.divider.visibility = View.GONE
        //如果设置过的话就不需要在设置了, url不一样的时候
        if (binding.bottomImage.visibility == View.GONE || imgUrl != lastUrl) {
            lastUrl = imgUrl
            binding.bottomImage.setLayoutParams(binding.bottomImage.layoutParams.apply {
                this.width = w
                this.height = h
            })

            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(imgUrl)
                .setAutoPlayAnimations(true)
                .build()
            binding.bottomImage.controller = controller
            binding.bottomImage.visibility = View.VISIBLE
        }
    }

    /**
     * A non-empty seat URL shows the hat frame over the avatar; an empty one hides it.
     */
    private fun bindHatData(seat: MeetingSeat) {
        seat.sSeatUrl.let {
            if (!TextUtils.isEmpty(it)) {
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "[bindData] uid = %d, hatIconUrl = %s", seat.lUid, it)
                }
                binding.frameImage.visibility = View.VISIBLE
                binding.frameImage.setImageURI(it)
            } else {
                binding.frameImage.visibility = View.GONE
            }
        }
    }

    /**
     * Requires the noble_level key. The level defaults to 0 when unparsable, and a noble_super_god
     * value of 1 maps to grade type 66, while any other parsed value passes through (empty gives
     * 0). For example, level 5 with super god 1 calls getNobleIconResId(5, 66); level 0 hides the
     * icon.
     */
    private fun bindNobleData(mpContext: Map<String, String>?, auxImage: ImageView) {
        val containsKey = mpContext != null && MapUtils.containsKey(mpContext, "noble_level", false)
        if (!containsKey) {
            auxImage.visibility = View.GONE
            return
        }
        val isSuperGod = MapUtils.get(mpContext, "noble_super_god", "")
        val nobleLevel = ParseUtil2.parseInt(MapUtils.get(mpContext, "noble_level", ""), 0)
        val superGod = if (TextUtils.isEmpty(isSuperGod)) {
            0
        } else {
            ParseUtil2.parseInt(isSuperGod, 0)
        }
        val gradeType = if (superGod == 1) 66
        else superGod

        if (nobleLevel > 0) {
            auxImage.visibility = View.VISIBLE
            auxImage.setImageResource(ServiceCenter2.getService(INobleComponent::class.java).module.getNobleIconResId(nobleLevel, gradeType))
        } else {
            auxImage.visibility = View.GONE
        }
    }

    private fun checkSuperFansConfig(mpContext: Map<String, String>?) {
        if (mpContext != null && MapUtils.containsKey(mpContext, "super_fans", false)) {
            if (MapUtils.get(mpContext, "super_fans", "") == "1") {
                // 修改 nick 文字颜色
                SuperFansUtil.applyNickColor(binding.kiwiText, SuperFansUtil.getFixedVariety())
            }
        }
    }

    /**
     * All three tags are hidden first and then at most one branch fills them. roomMode 1 gives
     * types 0 and 2 a master tag and type 1 a noble tag. roomMode 2 tries the master tag and falls
     * back to noble. Other modes give types 0 and 2 a reception tag and the rest a noble tag.
     */
    private fun handleTagVisible(meetingSeat: MeetingSeat) {
        binding.nobleLevel.visibility = View.GONE
        binding.masterLevel.visibility = View.GONE
        binding.receptionLevel.visibility = View.GONE
        when (ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.roomMode) {
            1 -> {
                when (meetingSeat.iSeatTypeV2) {
                    0, 2 -> {
                        bindMasterData(meetingSeat.mpContext, binding.masterLevel)
                    }
                    1 -> {
                        bindNobleData(meetingSeat.mpContext, binding.nobleLevel)
                    }
                    else -> {}
                }
            }
            2 -> {
                bindMasterData(meetingSeat.mpContext, binding.masterLevel)
                if (binding.masterLevel.visibility == View.GONE) {
                    bindNobleData(meetingSeat.mpContext, binding.nobleLevel)
                }
            }
            else -> {
                when (meetingSeat.iSeatTypeV2) {
                    0, 2 -> {
                        bindReceptionData(meetingSeat.mpContext, meetingSeat.lUid, binding.receptionLevel)
                    }
                    else -> {
                        bindNobleData(meetingSeat.mpContext, binding.nobleLevel)
                    }
                }
            }
        }
    }

    /**
     * Level and light-up values default to 0 when unparsable, and the click target opens a dialog
     * for uid l.
     */
    private fun bindReceptionData(mpContext: Map<String, String>?, l: Long, receptionLevelTagView: ReceptionLevelTagView) {
        mpContext?.let {
            val receptionLevel = MapUtils.get(mpContext, "guest_level", "")
            if (receptionLevel != null) {
                receptionLevelTagView.setLevel(ParseUtil2.parseInt(receptionLevel, 0), ParseUtil2.parseInt(MapUtils.get(mpContext, "guest_level_lightup", ""), 0))
                receptionLevelTagView.setOnClickDialog(l)
            }
        }
    }

    /**
     * Light-up is true only when the value parses to 1; a level of 0 or less hides the tag.
     */
    private fun bindMasterData(mpContext: Map<String, String>?, masterLevelView: MasterLevelTagView) {
        val containsKey = mpContext != null && MapUtils.containsKey(mpContext, "master_level", false)
        if (!containsKey) {
            masterLevelView.visibility = View.GONE
            return
        }
        val lightUp = MapUtils.get(mpContext, "master_level_lightup", "")
        val masterLevel = ParseUtil2.parseInt(MapUtils.get(mpContext, "master_level", ""), 0)
        val isLightUp = if (TextUtils.isEmpty(lightUp)) {
            false
        } else {
            ParseUtil2.parseInt(lightUp, 0) == 1
        }


        if (masterLevel > 0) {
            masterLevelView.visibility = VISIBLE
            masterLevelView.setLevel(masterLevel, isLightUp)
        } else {
            masterLevelView.visibility = View.GONE
        }
    }



    /**
     * Without intimacy support, a context map or the intimacy_seat key, the shift and partner
     * avatar are removed. Otherwise the shift is applied once, the partner is parsed from JSON,
     * and the partner avatar and centre image are reloaded only when they changed. Clicking the
     * partner avatar opens that partner's user card.
     */
    private fun bindIntimacyData(seat: MeetingSeat) {
        if (!ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.hasIntimacy() || seat.mpContext == null) {
            binding.leftLayout.translationX = 0f
            binding.avatarRight.visibility = View.GONE
            return
        }
        if (!MapUtils.containsKey(seat.mpContext, "intimacy_seat", false)) {
            binding.leftLayout.translationX = 0f
            binding.avatarRight.visibility = View.GONE
            unbindIntimacy()
            return
        }
        if (binding.leftLayout.translationX == 0f) {
            // The zero check keeps repeated binds from accumulating the shift. For example,
            // density 3 gives -45f.
            binding.leftLayout.translationX = (-15 * Resources.getSystem().displayMetrics.density).toInt().toFloat()
        }
        binding.avatarRight.visibility = VISIBLE
        val intimacySeatStr: String? = MapUtils.get(seat.mpContext, "intimacy_seat", "")
        // On a parse failure it returns with the partner avatar visible and intimacySeat
        // unchanged.
        val tmpIntimacySeat = JsonUtils.parseJson(intimacySeatStr, MeetingIntimacySeat::class.java) ?: return
        var needRefresh = true
        if (tmpIntimacySeat.lUid == intimacySeat?.lUid && tmpIntimacySeat.sAvatarUrl == intimacySeat?.sAvatarUrl) {
            needRefresh = false
        }
        // Both the partner-avatar reload and the bind report run only when the partner uid or
        // avatar URL changed.
        if (needRefresh) {
            ImageLoader.getInstance().displayImage(tmpIntimacySeat.sAvatarUrl, binding.secondAvatar, ImageOptions2.progressiveConfig)
            reportIntimacyData(seat.lUid, tmpIntimacySeat.lUid)
        }
        KLog.info(TAG, "MeetingIntimacySeat SourceUrl: ${tmpIntimacySeat.sSourceUrl}")

        if (binding.middleImage.visibility == View.GONE || intimacySeat?.sSourceUrl != tmpIntimacySeat.sSourceUrl) {
            val controller = Fresco.newDraweeControllerBuilder()
                .setUri(tmpIntimacySeat.sSourceUrl)
                .setAutoPlayAnimations(true)
                .build()
            binding.middleImage.controller = controller
            binding.middleImage.visibility = VISIBLE
        }
        binding.avatarRight.onSingleClick {
            val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo
            ServiceCenter2.getService(ISpringBoard::class.java).iStart(it.context.tryGetActivity(),
                SpringBoardUriFactory.parseForUserCard(
                    liveInfo.sid, liveInfo.subSid, liveInfo.presenterUid, tmpIntimacySeat.lUid, "", tmpIntimacySeat.sNick, "", 0, 0, 401,
                ))
        }
        // Stored last so the comparisons above see the previous partner.
        intimacySeat = tmpIntimacySeat
    }

    /**
     * Reports a bind only when the partner is the logged-in user, needReport moves from 0 to 1,
     * and map lacks the viewer uid. The seat uid is stored under the viewer uid for the later
     * unbind report; any other partner triggers unbindIntimacy instead.
     */
    private fun reportIntimacyData(seatUid: Long, intimacyUid: Long) {
        val refInfo = RefManager.getInstance().currentReportRefInfo
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        //对麦上内容进行上报
        if (intimacyUid == uid) {
            if (needReport.compareAndSet(0, 1) && !MapUtils.containsKey(map, uid, false)) {
                MapUtils.put(map, uid, seatUid)
                val params = mapOf("anchor_uid" to "$seatUid")
                ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("state/bind_intimate_position", refInfo, params)
            }
        } else {
            unbindIntimacy()
        }
    }

    /**
     * Viewer uid mapped to the seat uid that was reported as bound, cleared once the unbind is
     * reported.
     */
    private val map = HashMap<Long, Long>()
    /**
     * 0 means no bind reported and 1 means a bind is awaiting its unbind; compareAndSet pairs each
     * bind report with at most one unbind report.
     */
    private val needReport = AtomicInteger(0)

    /**
     * Reports only when map holds the viewer uid and needReport moves from 1 to 0. It sends the
     * stored seat uid, then clears map so a later bind can be reported again.
     */
    override fun unbindIntimacy() {
        val refInfo = RefManager.getInstance().currentReportRefInfo
        val uid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
        if (MapUtils.containsKey(map, uid, false) && needReport.compareAndSet(1, 0)) {
            val params = mapOf("anchor_uid" to "${MapUtils3.get(map, uid, 0L)}")
            ServiceCenter2.getService(INewReportModule::class.java).eventWithRef("state/unbind_intimate_position", refInfo, params)
            MapUtils.clear(map)
        }
    }

    /**
     * Shows the badge and reuses the cached drawable, restarting it only when stopped. Otherwise
     * it adopts badgeImage's drawable as a looping animation if it is an AnimationDrawable; a
     * plain drawable is simply shown still.
     */
    private fun tryStartEmptyMicAnim() {
        binding.badgeImage.visibility = View.VISIBLE
        if (mAnimationDrawable != null) {
            if (!mAnimationDrawable!!.isRunning) {
                mAnimationDrawable!!.start()
            }
        } else if (binding.badgeImage.drawable is AnimationDrawable) {
            mAnimationDrawable = binding.badgeImage.drawable as AnimationDrawable
            mAnimationDrawable!!.isOneShot = false
            mAnimationDrawable!!.start()
        }
    }

    /**
     * Hides the badge, stops the animation and forgets the drawable, so the next start takes it
     * from badgeImage again.
     */
    private fun tryStopEmptyMicAnim() {
        binding.badgeImage.visibility = View.GONE
        mAnimationDrawable?.stop()
        mAnimationDrawable = null
    }

    companion object {
        /**
         * Log tag used by bindData, bindHatData and bindIntimacyData.
         */
        const val TAG = "FMRoomDoubleMicItemView"
    }
}
