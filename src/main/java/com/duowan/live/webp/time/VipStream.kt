/*
 * Shows a banner in a live room when a viewer with a pet mount, guard, noble title, super fans
 * plus card or weekly rank enters, or when a noble title or guard is bought or renewed. A
 * constructor copies one notice into the fields, then startImpl inflates and fills the layout,
 * adds it to the parent and slides it in. For enter banners the start of that slide also starts
 * the pet mp4 or webp through the IAnimPlayer given to setAnimPlayer. When the player ends or
 * fails, repeat() drops the identity just shown and refills the same layout for the next one; only
 * when none is left does giftTimeAnimEnd slide the banner out, remove it and call onNext. For DIY
 * pets, isResourceReady starts a download, and the downloader callbacks hand the banner back to
 * the player.
 */
package com.duowan.live.webp.time

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.duowan.HUYA.AdvanceUserEnterNotice
import com.duowan.HUYA.EnterBannerUserCard
import com.duowan.HUYA.EnterBannerUserCardItem
import com.duowan.HUYA.GuardianPresenterInfoNotice
import com.duowan.HUYA.NobleNotice
import com.duowan.HUYA.UserRidePetInfo
import com.duowan.HUYA.VipEnterBanner
import com.duowan.ark.ArkValue
import com.duowan.auk.NoProguard
import com.duowan.auk.util.L
import com.duowan.live.common.utils.GuardUtil
import com.duowan.live.common.viphead.NewNobleAvatarView
import com.dallevex.anchor.render.AnimationListener
import com.dallevex.ciku.apm.function.Func
import com.dallevex.component.user.api.UserApi
import com.dallevex.live.diy.DIYMountUtils
import com.dallevex.live.noble.NobleHelper
import com.dallevex.live.pet.apm.PetAnimAPMCode
import com.dallevex.live.prop.diy.DIYDownloadData
import com.dallevex.live.prop.diy.DIYDownloader
import com.dallevex.live.prop.diy.IDownloaderListener
import com.duowan.ark.util.thread.ThreadUtils
import com.dallevex.noble.AppResourceHelper

import app.core.DensityUtil5
import app.core.MapUtils2
import app.core.NobleResources
import app.core.SafeArrays
import app.core.TabResources
import app.core.TextUtil

import java.io.File
import java.lang.ref.WeakReference

/**
 * Holds one banner's data and view. The enter-banner fields are read in a fixed priority by
 * setPetActionAndName, setPetAndBackground and repeat, and repeat zeroes them one at a time.
 */
open class VipStream : StreamBase, NoProguard, AnimationListener, IDownloaderListener {

    /**
     * Id of the pet animation to load. It is "0" when no pet is ridden and after each repeat, and
     * setPetActionAndName may then replace it with a group id.
     */
    private var mPetId: String = ""
    /**
     * Pet type from the notice. The value 2 selects the DIY mount path in playPetAnimation and
     * isResourceReady, and any other value uses the flow pet file.
     */
    private var iPetType = 1
    /**
     * Resource id taken from the pet detail map's "id" key, used in the DIY file name
     * <petId>_<resId>_vertical.mp4.
     */
    private var sPetResId = ""
    private var mHeadUrl = ""
    /**
     * Set through setAnimPlayer. playPetAnimation returns without playing while it is null.
     */
    private var mAnimPlayer: IAnimPlayer? = null
    /**
     * Last file handed to the player, read by the failure report to tell mp4 from webp.
     */
    private var mAnimFile: File? = null

    private var mContext: Context? = null
    /**
     * Set when loading fails, which lets the enter animator's end listener close the banner.
     */
    private var playFailed: Boolean = false
    /**
     * Set to true by startRepeat and not reset in this class.
     */
    protected var isRepeat: Boolean = false
    /**
     * True from startImpl until onNext.
     */
    private var mIsRunning = false

    @JvmField
    var mLayout: View? = null

    @JvmField
    var mIsNewTitle: Boolean = false
    var mUid: Long = 0L
    @JvmField
    var mNickName: String? = null
    @JvmField
    var mNobleLevel: Int = 0
    @JvmField
    var mGuardLevel: Int = 0
    @JvmField
    var mGuardUrl: String? = null

    @JvmField
    var mWeekRank: Int = 0
    private var mWeekHeartBlockRank: Int = 0
    private var mWeekHeartStirRank: Int = 0
    private var mPetAction: String? = null
    private var mPetName: String? = null
    /**
     * True only when the ride info's pet flag is 1. The pet branch has the top priority, and
     * repeat clears it first.
     */
    private var mPetFlag: Boolean = false
    private var mPetMountsInfo: UserRidePetInfo? = null
    /**
     * Set by onTimeout. It stops later download attempts and makes playMp4 receive false as its
     * isTop argument.
     */
    private var mLoadResourceFailed = false

    /**
     * Guard level before this purchase. A nonzero value makes the title banner show the renewals
     * text.
     */
    var mGuardLastLevel: Int = 0
    var mMonth: Int = 0
    /**
     * The value 1 means a new purchase and 2 a renewal, as checked by isOpenFlag and
     * isRenewalsFlag.
     */
    var mOpenFlag: Int = 0
    /**
     * Server-built cards for the enter banner, searched by getEnterBannerCard.
     */
    private var mEnterBannerCard: EnterBannerUserCard? = null
    /**
     * Card of type 11. When it is non-null the super fans plus branch can be chosen, and repeat
     * nulls it once it has been shown.
     */
    private var mSuperFansPlusInfo: EnterBannerUserCardItem? = null

    /**
     * Plain constructor that leaves every notice field at its default.
     */
    constructor(context: Context?, parentView: RelativeLayout?) {
        this.mContext = context
        mParentView = WeakReference(parentView)
    }

    override fun onAnimStart() {

    }

    override fun onAnimPrepare() {

    }

    /**
     * The player calls this when a pet animation ends, possibly off the main thread, so the view
     * work is posted to the main handler. Either the next identity is shown or the banner slides
     * out.
     */
    override fun onAnimEnd() {
        L.debug(TAG, "onAnimEnd")
        ArkValue.gMainHandler.post {
            if (repeat()) return@post
            giftTimeAnimEnd()
        }
    }

    /**
     * repeat runs here but its result is not used. If nothing is left to show, the banner closes
     * from the enter animator's end listener, which checks playFailed.
     */
    override fun onAnimLoadFailed(msg: String?) {
        playFailed = true
        ThreadUtils.runOnMainThread {
            repeat()
        }
        L.error(TAG, "onPlayerError")
        Func.report(PetAnimAPMCode.Code.PLAY_FAILED, mutableMapOf<String, Any?>().apply {
            MapUtils2.put(this, "petid", mPetMountsInfo?.lPetId)
            MapUtils2.put(this, "err", msg)
            // The type comes from the file name, so any name without "mp4" is reported as webp.
            mAnimFile?.let { file ->
                MapUtils2.put(this, "path", file.path)
                MapUtils2.put(this, "type", if (file.name.contains("mp4")) "mp4" else "webp")
            }
        })
    }

    @SuppressLint("ObjectAnimatorBinding")
    private fun firstEnterAnimation() {
        // Slides in from 320dp to the right of x=0 in 500ms; on a 3x density screen that starts at
        // 960px.
        val moveInAnim = ObjectAnimator.ofFloat(mLayout, "x", DensityUtil5.dp2px(320F).toFloat(), 0f)
        moveInAnim.duration = 500L
        // With only one value given, the animator reads its start from the current x, which is
        // already 0, so this step holds the banner in place for PET_DURATION (4500ms).
        val moveOutAnim = ObjectAnimator.ofFloat(mLayout, "x", 0f)
        moveOutAnim.duration = PET_DURATION.toLong()
        val animatorSet = AnimatorSet()
        animatorSet.playSequentially(moveInAnim, moveOutAnim)
        // The listener starts pet playback when the set begins and ends the banner only after a
        // failure.
        animatorSet.addListener(getStartAnimationListener())
        animatorSet.start()
    }

    /**
     * Chooses the purchase title layout or the enter layout. The method is open so subclasses can
     * swap layouts.
     */
    open fun getLayoutId() =  if (mIsNewTitle) R.layout.nl_opening_banner_layout_new else R.layout.nl_opening_banner_layout

    open fun getStartAnimationListener(): Animator.AnimatorListener? {
        return object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {

            }

            override fun onAnimationCancel(animation: Animator) {

            }
            override fun onAnimationEnd(animation: Animator) {
                // On a normal run the player's onAnimEnd closes the banner, so the end of the hold
                // is ignored unless playback has failed.
                if (!playFailed) {
                    return
                }
                giftTimeAnimEnd()
            }

            override fun onAnimationStart(animation: Animator) {
                // Title banners have no pet, so only enter banners start the frame background and
                // the pet animation here.
                if (!mIsNewTitle) {
                    mLayout?.let { layout ->
                        val imageAnim: ImageView = layout.findViewById(R.id.iv_stream_bg)
                        val anim = imageAnim.drawable

                        if (anim is AnimationDrawable) {
                            anim.start()
                        }
                        playPetAnimation()
                    }
                }

            }
        }
    }

    /**
     * Keeps only ranks 0 to 3 and turns null and every other value into 0. For example, 2 stays 2
     * while 5 or -1 become 0, so later code can treat any nonzero value as a top three rank.
     */
    private fun getRankValue(rank: Int?) : Int {
        rank?:return 0
        return if(rank in 0..3) {
            rank
        } else {
            0
        }
    }

    private fun isOpenFlag(): Boolean {
        val NEW_BUY = 1
        return mOpenFlag == NEW_BUY
    }

    private fun isRenewalsFlag(): Boolean {
        val RENEWALS = 2
        return mOpenFlag == RENEWALS
    }

    private fun playPetAnimation() {
        val player = mAnimPlayer?:return
        // A DIY pet (type 2) prefers the downloaded vertical mp4 and falls back to the flow pet
        // file when that file is absent.
        val file: File? =
                if (iPetType == 2) {
                    DIYMountUtils.getDIYMountFile("${mPetId}_${sPetResId}_vertical.mp4", mPetId)
                            .takeIf { it.exists() } ?: AppResourceHelper.getFlowPetFile(mPetId, false)
                } else {
                    AppResourceHelper.getFlowPetFile(mPetId, false)
                }
        // With no file, the failure is reported and the banner still moves on after 3 seconds,
        // either to the next identity or out.
        if (file == null) {
            Func.report(PetAnimAPMCode.Code.GET_FILE_FAILED, mutableMapOf<String, Any?>().apply {
                MapUtils2.put(this, "petid", mPetMountsInfo?.lPetId)
            })
           ArkValue.gMainHandler.postDelayed({
               if (repeat()) return@postDelayed
               giftTimeAnimEnd()
           }, 3000L)
            return
        }
        mAnimFile = file
        L.debug(TAG, "playPetAnimation ${file.path},mPetId $mPetId")
        // Screen position of the parent. Index 1 is its top y, read with a default of 0.
        val parentLocation = IntArray(2)
        mParentView.get()?.getLocationOnScreen(parentLocation)
        if (file.name.contains("mp4")) {
            // Both bounds are screen y values: a parent at y=200 with height 600 gives a bottom of
            // 800 and a top of 200. The flag is true only for a DIY pet whose pet flag is set and
            // whose download did not time out.
            player?.playMp4(file,
                    mParentView.get()?.height?.plus(SafeArrays.getInt(parentLocation, 1, 0)) ?: 0,
                    SafeArrays.getInt(parentLocation, 1, 0),
                    iPetType == 2 && !mLoadResourceFailed && mPetFlag,
                    mPetMountsInfo
            )
        } else if (file.name.contains("webp")) {
            // Webp receives only the bottom bound.
            player?.playWebp(file, mParentView.get()?.height?.plus(SafeArrays.getInt(parentLocation, 1, 0)) ?: 0)
        }
    }

    // Shows the banner again for the next identity the user still has; false when none is left
    private fun repeat(): Boolean {
        // Each branch drops the identity just shown and repeats only if a lower one remains, in
        // the order pet, guard of level 12 or more, super fans plus card, week rank, heart block
        // rank. The OR of the values is nonzero when any of them is, so a guard of 12 with all
        // ranks 0 still repeats after the pet. Because the first branch catches every case where
        // mPetFlag is set, the flag is false whenever startRepeat runs.
        if(mPetFlag && (mWeekRank or mGuardLevel or mWeekHeartBlockRank or mWeekHeartStirRank) != 0) {
            mPetFlag = false
            startRepeat()
            return true
        } else if(mGuardLevel >= 12 && (mWeekRank or mWeekHeartBlockRank or mWeekHeartStirRank) != 0) {
            mGuardLevel = 0
            startRepeat()
            return true
        } else if(mSuperFansPlusInfo != null && (mWeekRank or mWeekHeartBlockRank or mWeekHeartStirRank) != 0) {
            mSuperFansPlusInfo = null
            startRepeat()
            return true
        } else if(mWeekRank > 0 && (mWeekHeartBlockRank or mWeekHeartStirRank) != 0) {
            mWeekRank = 0
            startRepeat()
            return true
        } else if(mWeekHeartBlockRank > 0 && mWeekHeartStirRank != 0) {
            mWeekHeartBlockRank = 0
            startRepeat()
            return true
        }
        // Nothing is left, so the frame background stops and the caller closes the banner.
        val imageAnim = mLayout?.findViewById<ImageView>(R.id.iv_stream_bg)
        val bgAnim = imageAnim?.drawable
        if (bgAnim is AnimationDrawable) {
            bgAnim.stop()
        }
        return false
    }

    private fun startRepeat() {
        isRepeat = true
        // Clears the pet id. Since mPetFlag is false here, setPetActionAndName then picks a group
        // id for the remaining identity.
        mPetId = "0"
        // Cancels any pending timeout and schedules it again 10 seconds out, so each repeat gets a
        // full window.
        ArkValue.gMainHandler.removeCallbacks(mTimeoutRunnable)
        ArkValue.gMainHandler.postDelayed(mTimeoutRunnable, 10000)
        val imgView = mLayout?.findViewById<ImageView>(R.id.iv_stream_bg)
        val openMonthAndDays = mLayout?.findViewById<TextView>(R.id.tv_content)
        val tvNickName = mLayout?.findViewById<TextView>(R.id.tv_name)
        tvNickName?.setOnClickListener {
            showUserInfoDialog(mUid, mNickName, "")
        }
        setPetActionAndName()
        // Refills the views of the layout already on screen instead of inflating a new one.
        setPetAndBackground(imgView, openMonthAndDays, tvNickName)
        playPetAnimation()
    }

    /**
     * Marks the banner finished and hands over to onEnd. It is called after the slide-out, and at
     * once when the title banner has nothing to show.
     */
    internal fun onNext() {
        mIsRunning = false
        onEnd()
    }

    override fun isRunning(): Boolean {
        return mIsRunning
    }

    fun bgResId(): Int {
        // Noble levels 3 to 7 each get their own background, and every other level, including 1
        // and 2, gets the plain one.
        return when(mNobleLevel) {
            3 -> R.drawable.nl_bg_common_vip
            4 -> R.drawable.nl_bg_bronze_vip
            5 -> R.drawable.nl_bg_silver_vip
            6 -> R.drawable.nl_bg_gold_vip
            7 -> R.drawable.nl_bg_diamond_vip
            else -> R.drawable.nl_bg_unvip
        }
    }

    override fun startImpl(pos: Int) {
        mIsRunning = true
        // Inflated without a root, so the view has no layout params until setStreamLayout sets
        // them.
        val view = LayoutInflater.from(mContext).inflate(getLayoutId(), null)
        mLayout = view
        val userTv = view?.findViewById<TextView>(R.id.tv_name)
        if (mIsNewTitle) {
            // Title banner for a noble purchase or a guard opening
            setStreamLayout(DensityUtil5.dp2px(272F), DensityUtil5.dp2px(25F))
            // Background chosen by bgResId from the noble level.
            mLayout?.setBackgroundResource(bgResId())

            val ivAvatar = mLayout?.findViewById<ImageView>(R.id.iv_avatar)
            val tvRenewals = mLayout?.findViewById<TextView>(R.id.tv_renewals)
            val openBuyTv = mLayout?.findViewById<TextView>(R.id.tv_content)
           // Noble is checked before guard, so a notice with both shows the noble title.
           if (NobleResources.isNoble(mNobleLevel)) {
                userTv?.text = TextUtil.ellipsize(mNickName, 12)
                // Any flag other than 1, including 0, shows the renewals text.
                openBuyTv?.setText(if (isOpenFlag()) {
                    R.string.opening
                } else {
                    R.string.renewals
                })
                NobleResources.setNobleIcon(ivAvatar, mNobleLevel)

                if (isRenewalsFlag()) {
                    tvRenewals?.visibility = View.VISIBLE
                    // Three months, for example, show "X 3".
                    tvRenewals?.text = "X %d".format(mMonth)
                } else {
                    tvRenewals?.visibility = View.GONE
                }
            } else if (NobleResources.isGuardLevel(mGuardLevel)) {
                userTv?.text = TextUtil.ellipsize(mNickName, 12)
                GuardUtil.setGuardImage(ivAvatar, mGuardLevel, mGuardUrl)

                // A guard with a previous level counts as a renewal.
                openBuyTv?.setText(if (mGuardLastLevel != 0) {
                    R.string.renewals
                } else {
                    R.string.opening
                })
                tvRenewals?.visibility = View.VISIBLE
                tvRenewals?.text = "X %d".format(mMonth)
            } else {
               // With neither a noble nor a guard level, the banner is hidden and finished at once
               // and never added to the parent.
               mLayout?.visibility = View.GONE
               onNext()
               return
           }
        } else {
            initVipEnterStream(userTv)
        }
        userTv?.setOnClickListener {
            showUserInfoDialog(mUid, mNickName, "")
        }
        val parentView = mParentView ?: return
        // Attaches the banner and then starts the slide-in, which in turn starts any pet playback.
        parentView.get()?.addView(mLayout!!)
        firstEnterAnimation()
    }

    constructor(nobleNotice: NobleNotice, context: Context?, parentView: RelativeLayout?) {
        this.mContext = context
        mParentView = WeakReference(parentView)
        mIsNewTitle = true
        // The noble notice must carry tNobleInfo, because the !! throws otherwise.
        nobleNotice.tNobleInfo!!.let {
            mUid = it.lUid
            mNickName = it.sNickName
            mNobleLevel = it.iLevel
            mOpenFlag = it.iOpenFlag
            mMonth = it.iMonths
        }
    }


    constructor(notice: GuardianPresenterInfoNotice, context: Context?, parentView: RelativeLayout?) {
        this.mContext = context
        mParentView = WeakReference(parentView)
        mIsNewTitle = true
        notice.let {
            mUid = it.lUid
            mNickName = it.sGuardianNick
            mNobleLevel = 0
            mGuardLevel = it.iLevel
            mGuardUrl = AppResourceHelper.getGuardIcon2(mGuardLevel)
            mGuardLastLevel = it.iLastLevel
            mWeekRank = 0
            // Converts days to whole months by integer division, so 45 days give 1 and 29 give 0.
            mMonth = it.iOpenDays / 30
        }
    }

    constructor(notice: AdvanceUserEnterNotice, context: Context, parentView: RelativeLayout?) {
        this.mContext = context
        mParentView = WeakReference(parentView)
        mIsNewTitle = false
        mUid = notice.lUid
        mNickName = notice.sNickName
        // Negative noble levels become 0.
        mNobleLevel = notice.iNobleLevel.coerceAtLeast(0)
        // Guard levels under 12 count as no guard for enter banners. For higher levels the icon
        // comes from the notice, or from the level when the notice has none.
        mGuardLevel = if (notice.iGuardLevel < 12) 0 else notice.iGuardLevel
        if (notice.iGuardLevel < 12) {
            mGuardLevel = 0
        } else {
            mGuardLevel = notice.iGuardLevel
            mGuardUrl =
                    if (notice.tGuardInfo?.sIcon.isNullOrEmpty()) {
                        AppResourceHelper.getGuardIcon2(mGuardLevel)
                    } else {
                        notice.tGuardInfo?.sIcon
                    }
        }
        mWeekRank = getRankValue(notice.iWeekRank)
        mWeekHeartBlockRank = getRankValue(notice.iWeekHeartBlockRank)
        mWeekHeartStirRank = getRankValue(notice.iWeekHeartStirRank)
        // Without ride info, the pet id is "0", the action is the default text and the name is
        // empty.
        mPetId = if (notice.tRidePetInfo == null) "0" else notice.tRidePetInfo?.lPetId.toString()
        mPetAction = if (notice.tRidePetInfo == null) context.getString(R.string.pet_action) else notice.tRidePetInfo?.sPetAction.toString()
        mPetName = if (notice.tRidePetInfo == null) "" else notice.tRidePetInfo?.sPetName.toString()
        mPetFlag = notice.tRidePetInfo != null && notice.tRidePetInfo?.iPetFlag == 1
        notice.sAvatar?.let { avatar -> mHeadUrl = avatar }
        iPetType = notice.tRidePetInfo?.iPetType ?: 1
        // Reads the "id" key, passing "" as the default to MapUtils2.get.
        notice.tRidePetInfo?.mPetDetail?.let { map -> sPetResId = MapUtils2.get(map, "id", "") as String }
        mPetMountsInfo = notice.tRidePetInfo
        L.debug(TAG, "AdvanceUserEnterNotice notice:$notice")
    }

    /**
     * Follows the same rules as the advance notice but reads nested info objects, and also keeps
     * the server cards.
     */
    constructor(notice: VipEnterBanner, context: Context, parentView: RelativeLayout?) {
        this.mContext = context
        mParentView = WeakReference(parentView)
        mIsNewTitle = false
        notice.let {
            mUid = it.lUid
            mNickName = it.sNickName
            val guardInfo = it.tGuardInfo
            val nobleInfo = it.tNobleInfo
            mNobleLevel = nobleInfo?.iNobleLevel?.coerceAtLeast(0) ?: 0
            mGuardLevel = guardInfo?.iGuardLevel ?: 0
            if (mGuardLevel < 12) {
                mGuardLevel = 0
            } else {
                mGuardUrl =
                        if (guardInfo?.sIcon.isNullOrEmpty()) {
                            AppResourceHelper.getGuardIcon2(mGuardLevel)
                        } else {
                            notice.tGuardInfo?.sIcon
                        }
            }

            val weekRankInfo = it.tWeekRankInfo
            val weekHeartBlockRankInfo = it.tWeekHeartBlockRankInfo
            val weekHeartStirRankInfo = it.tWeekHeartStirRankInfo
            mWeekRank = getRankValue(weekRankInfo?.iRank)
            mWeekHeartBlockRank = getRankValue(weekHeartBlockRankInfo?.iRank)
            mWeekHeartStirRank = getRankValue(weekHeartStirRankInfo?.iRank)

            val nRidePetInfo = it.tRidePetInfo
            mPetId = nRidePetInfo?.lPetId?.toString() ?: "0"
            mPetAction = nRidePetInfo?.sPetAction ?: context.getString(R.string.pet_action)
            mPetName = nRidePetInfo?.sPetName ?: ""
            mPetFlag = nRidePetInfo?.iPetFlag == 1

            notice.sLogoURL?.let { url -> mHeadUrl = url }
            iPetType = nRidePetInfo?.iPetType ?: 1
            sPetResId = nRidePetInfo?.mPetDetail?.let { map -> MapUtils2.get(map, "id", "") } ?: ""
            mPetMountsInfo = nRidePetInfo
            // Parses the banner's cards, and type 11 among them is the super fans plus card.
            mEnterBannerCard = NobleHelper.getEnterUserCard(notice)
            mSuperFansPlusInfo = getEnterBannerCard(11)

            L.debug(TAG, "VipEnterBanner notice:$it")
        }
    }


    /**
     * Fills the enter banner for a viewer with a pet, guard, super fans plus card or rank.
     */
    open fun initVipEnterStream(tvNickName: TextView?) {
        // Picks mPetId before filling the views, so playPetAnimation, started later from the
        // animator listener, loads the matching file.
        setPetActionAndName()
        // The enter banner spans the full width and wraps its height.
        setStreamLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val ivAvatar = mLayout!!.findViewById<NewNobleAvatarView>(R.id.nav_head)
        ivAvatar.setNobleLevel(mNobleLevel)
        ivAvatar.setImage(mHeadUrl)
        val openMonthAndDays = mLayout?.findViewById<TextView>(R.id.tv_content)
        tvNickName?.text = mNickName
        setPetAndBackground(mLayout?.findViewById(R.id.iv_stream_bg), openMonthAndDays, tvNickName)
    }

    private fun setPetAndBackground(imageView: ImageView?, openMonthAndDays: TextView?, tvNickName: TextView?) {
        // The first matching identity wins, in the order pet, guard, super fans plus, week rank,
        // heart block, heart stir. Each uses the server card of its type when present (7, 2, the
        // type 11 card, 1, 8, 1) and a local string otherwise. If none matches, the views stay as
        // inflated.
        if (mNobleLevel >= 0 && mPetFlag) {
            val tips = getEnterBannerCard(7)?.tText?.sText ?: ArkValue.gContext.resources.getString(R.string.vip_enter_pet_tips, mPetAction, mPetName)
            openMonthAndDays?.setTextColor(mContext!!.resources.getColor(TabResources.getTabIconNormal(mNobleLevel)))
            tvNickName?.setTextColor(mContext!!.resources.getColor(TabResources.getTabIconSelected(mNobleLevel)))
            openMonthAndDays?.text = tips
            tvNickName?.text = getEnterBannerCard(7)?.tNick?.sText ?: mNickName
            // Text colors, animation group and logo all follow the noble level.
            setStreamBgImpl(imageView, TabResources.getTabCode(mNobleLevel), TabResources.getTabLogo(mNobleLevel))
        } else if (mGuardLevel > 0) {
            val tips = getEnterBannerCard(2)?.tText?.sText ?: ArkValue.gContext.resources.getString(R.string.vip_enter_guard_tips, mGuardLevel.toString())
            openMonthAndDays?.setTextColor(mContext?.resources?.getColor(R.color.nl_white) ?: 0)
            tvNickName?.setTextColor(mContext?.resources?.getColor(R.color.nl_white) ?: 0)
            openMonthAndDays?.text = tips
            tvNickName?.text = getEnterBannerCard(2)?.tNick?.sText ?: mNickName
            setStreamBgImpl(imageView, "20000", R.drawable.nl_bg_guard_vip)
        } else if (mSuperFansPlusInfo != null) {
            val tips = mSuperFansPlusInfo?.tText?.sText ?: ArkValue.gContext.resources.getString(R.string.vip_enter_super_fans_plus_tips)
            // Color.parseColor throws on a malformed color string, so this branch depends on the
            // card's colors being well formed. A missing color falls back to white.
            openMonthAndDays?.setTextColor(mSuperFansPlusInfo?.tText?.sColor?.let { Color.parseColor(it) } ?: (mContext?.resources?.getColor(R.color.nl_white) ?: 0))
            tvNickName?.setTextColor(mSuperFansPlusInfo?.tNick?.sColor?.let { Color.parseColor(it) } ?: (mContext?.resources?.getColor(R.color.nl_white) ?: 0))
            openMonthAndDays?.text = tips
            tvNickName?.text = mSuperFansPlusInfo?.tNick?.sText ?: mNickName
            setStreamBgImpl(imageView, "80000", R.drawable.nl_bg_super_plus_vip)
        } else if (mWeekRank in 1..3) {
            val tips = getEnterBannerCard(1)?.tText?.sText ?: ArkValue.gContext.resources.getString(R.string.vip_enter_week_rank_tips, mWeekRank.toString())
            openMonthAndDays?.setTextColor(mContext!!.resources.getColor(R.color.nl_white))
            tvNickName?.setTextColor(mContext!!.resources.getColor(R.color.nl_white))
            openMonthAndDays?.text = tips
            tvNickName?.text = getEnterBannerCard(1)?.tNick?.sText ?: mNickName
            setStreamBgImpl(imageView, TabResources.getGroupAId(0), R.drawable.nl_bg_week_huya_vip)
        } else if (mWeekHeartBlockRank in 1..3) {
            val tips = getEnterBannerCard(8)?.tText?.sText ?: ArkValue.gContext.resources.getString(R.string.vip_enter_week_heart_block_rank_tips, mWeekHeartBlockRank.toString())
            openMonthAndDays?.setTextColor(mContext!!.resources.getColor(R.color.nl_white))
            tvNickName?.setTextColor(mContext!!.resources.getColor(R.color.nl_white))
            openMonthAndDays?.text = tips
            tvNickName?.text = getEnterBannerCard(8)?.tNick?.sText ?: mNickName
            setStreamBgImpl(imageView, TabResources.getGroupCId(0), R.drawable.nl_bg_heart_block_vip)
        } else if (mWeekHeartStirRank in 1..3) {
            // Card type 1 is the same card the week rank branch reads.
            val tips = getEnterBannerCard(1)?.tText?.sText ?: ArkValue.gContext.resources.getString(R.string.vip_enter_week_heart_stir_rank_tips, mWeekHeartStirRank.toString())
            openMonthAndDays?.setTextColor(mContext!!.resources.getColor(R.color.nl_white))
            tvNickName?.setTextColor(mContext!!.resources.getColor(R.color.nl_white))
            openMonthAndDays?.text = tips
            tvNickName?.text = getEnterBannerCard(1)?.tNick?.sText ?: mNickName
            setStreamBgImpl(imageView, TabResources.getGroupBId(0), R.drawable.nl_bg_heart_stir_vip)
        }
    }

    /**
     * Runs only when no pet is ridden. Later checks overwrite earlier ones, so the priority is the
     * reverse of the code order: super fans plus ("0"), then guard, week rank, heart block and
     * heart stir. For example, guard 12 together with week rank 2 gives "20005".
     */
    private fun setPetActionAndName() {
        if (mPetFlag) {
            // The ridden pet keeps its own id
        } else {
            if (mWeekHeartStirRank in 1..3) {
                mPetId = TabResources.getGroupBId(mWeekHeartStirRank)
            }

            if (mWeekHeartBlockRank in 1..3) {
                mPetId = TabResources.getGroupCId(mWeekHeartBlockRank)
            }

            if (mWeekRank in 1..3) {
                mPetId = TabResources.getGroupAId(mWeekRank)
            }

            if (mGuardLevel > 0) {
                // Guard levels of 99 and above use "20006", and lower levels use "20005".
                mPetId = if (mGuardLevel >= 99)
                    "20006"
                else "20005"
            }

            if (mSuperFansPlusInfo != null) {
                mPetId = "0"
            }
        }

    }

    /**
     * Builds the background from the group's frame animation with the static drawable appended as
     * a final 100ms frame. Nothing changes when there is no context or the drawable cannot be
     * loaded.
     */
    private fun setStreamBgImpl(iv: ImageView?, groupId: String, bgResId: Int) {
        mContext?: return

        if (mContext!!.getDrawable(bgResId) == null) {
            return
        }
        val animBg = AppResourceHelper.getFlowBgAnimation(groupId)
        var drawable = mContext?.getDrawable(bgResId)
        drawable?.let {
            animBg.addFrame(it, 100)
        }
        val newBg =  iv?.drawable
        // Stops the old frame animation before it is replaced.
        if (newBg is AnimationDrawable) {
            newBg.stop()
        }
        iv?.setImageDrawable(animBg)
        animBg.start()
    }

    /**
     * Slides the banner out, and fillAfter keeps it at the end position until it is hidden.
     * Nothing happens if the layout was never inflated.
     */
    fun giftTimeAnimEnd() {
        if (mLayout == null) {
            return
        }
        val from = AnimationUtils.loadAnimation(mContext, R.anim.nl_slide_to_right)
        from.fillAfter = true
        mLayout!!.startAnimation(from)
        from.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                val view: View = mLayout ?: return
                view.visibility = View.GONE
                // Removal and onNext wait 1 second after the view is hidden.
                ArkValue.gMainHandler.postDelayed(Runnable {
                    mParentView?.get()?.removeView(mLayout)
                    onNext()
                }, 1000)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }

        })
    }

    fun setAnimPlayer(player: IAnimPlayer?) {
        mAnimPlayer = player
    }

    fun setParentView(parentView: RelativeLayout) {
        mParentView = WeakReference(parentView)
    }

    /**
     * Only a FragmentActivity context can show the dialog; with any other context the click does
     * nothing. Both callers in this class pass an empty logo url.
     */
    private fun showUserInfoDialog(uid: Long, name: String?, logoUrl: String) {
        (mContext as? FragmentActivity)?.apply {
            UserApi.getUserCallback().showUserInfoDialog(supportFragmentManager, uid, name, logoUrl, mNobleLevel)
        }
    }

    override fun clean() {
        // Does nothing before startImpl has inflated the layout.
        if (mLayout == null || mParentView == null) {
            return
        }

        mLayout!!.visibility = View.GONE
        mParentView.get()?.removeView(mLayout)
    }

    /**
     * Needs mLayout to be set. It reuses the existing params, which must be RelativeLayout params,
     * or creates new ones.
     */
    fun setStreamLayout(width: Int, height: Int) {
        val params: RelativeLayout.LayoutParams
        if (mLayout!!.layoutParams != null) {
            params = mLayout!!.layoutParams as RelativeLayout.LayoutParams
            params.width = width
            params.height = height
        } else {
            params = RelativeLayout.LayoutParams(width, height)
        }

        mLayout!!.layoutParams = params
    }

    /**
     * Plays pet animations for the banner. playMp4 receives the parent's bottom and top screen y
     * as b2pt and t2pt, and onResourceReady is called once a DIY download finishes or times out.
     */
    interface IAnimPlayer {
        fun playMp4(file: File?, b2pt: Int, t2pt: Int, isTop: Boolean, info: UserRidePetInfo?)
        fun playWebp(file: File?, b2pt: Int)
        fun onResourceReady(item: StreamBase)
    }

    /**
     * Returns the first item whose iType matches, or null when there is no card, no items or no
     * match.
     */
    fun getEnterBannerCard(cardType: Int): EnterBannerUserCardItem? {
        mEnterBannerCard?.vItem?.let { items ->
            for (item in items) {
                if (item.iType == cardType) {
                    return item
                }
            }
        }
        return null
    }

    override fun onDownloadFinish(url: String) {
        // Hands this banner back to the player and reports the finished download.
        mAnimPlayer?.onResourceReady(this)

        Func.report(PetAnimAPMCode.Code.DOWNLOAD_SUCCESS, mutableMapOf<String, Any?>().apply {
            MapUtils2.put(this, "petid", mPetMountsInfo?.lPetId)
        })
    }

    override fun onTimeout(url: String) {
        // Marks loading as failed, so isResourceReady returns true from then on without the file
        // and playPetAnimation falls back to the flow pet file. It reports with the same code as a
        // finished download, plus the url.
        mLoadResourceFailed = true
        mAnimPlayer?.onResourceReady(this)

        Func.report(PetAnimAPMCode.Code.DOWNLOAD_SUCCESS, mutableMapOf<String, Any?>().apply {
            MapUtils2.put(this, "petid", mPetMountsInfo?.lPetId)
            MapUtils2.put(this, "url", url)
        })
    }

    fun isNoble(): Boolean {
        // Counts only noble levels 1 to 7.
        return  mNobleLevel in 1..7
    }

    fun isResourceReady(): Boolean {
        // For a DIY pet whose vertical mp4 is not on disk, this starts a download with this banner
        // as listener unless one is already running, and returns false. A later onDownloadFinish
        // or onTimeout then calls onResourceReady. Every other case returns true, including after
        // a timeout.
        if (iPetType == 2) {
            L.debug(TAG, "checkDIYRes:$mPetMountsInfo")
            if (!DIYMountUtils.getDIYMountFile("${mPetMountsInfo?.lPetId}_${sPetResId}_vertical.mp4", mPetMountsInfo?.lPetId.toString()).exists()) {
                if (!mLoadResourceFailed) {
                    val downloader = DIYDownloader()
                    val url = DIYMountUtils.buildEnterResUrl(mPetMountsInfo?.lPetId.toString(), false, sPetResId)
                    val dir = DIYMountUtils.getDIYMountDir(mPetMountsInfo?.lPetId.toString())
                    val downloadData = DIYDownloadData(url, dir.absolutePath, "${mPetMountsInfo?.lPetId}_${sPetResId}_vertical.mp4")
                    downloader.downloadListener = this
                    if (!downloader.isDownloading(downloadData)) {
                        downloader.download(downloadData)
                    }
                    return false
                }
            }
        }
        return true
    }

    companion object {
        /**
         * Time in ms the banner holds in place after the slide-in.
         */
        const val PET_DURATION = 4500
        const val TAG = "VipStream"
    }
}
