/*
 * Shows a user's personal page: a header with nickname, avatar, counts, signature and tags, a
 * photo and video banner wall with a like button, a voice intro, an online badge and a tab pager.
 * In onViewCreated, visibleHelper's visibility stream drives updateViewIfVisible, which asks the
 * presenter for main info, banner and hobbies. setupData, refreshBackgroundWall and updateHobbies
 * are the public entry points that fill the page from those results. When tabShouldUpdate is set,
 * the next setupData rebuilds personalTabIds from whether the page is the logged-in user's own and
 * whether the user is a master, then notifies the pager. Pull-to-refresh repeats the requests and
 * refreshes the current tab, and an AppBarLayout offset listener restyles the title bar as the
 * header collapses.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager2.widget.ViewPager2

import com.astuetz.PitayaPagerSlidingTabStrip
import com.duowan.HUYA.ACFavorStat
import com.duowan.HUYA.ACUserOnlineState
import com.duowan.HUYA.ACUserVoiceInfo
import com.duowan.HUYA.GetACPersonalPageInfoRsp
import com.duowan.HUYA.MomentAttachment
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentUrl
import com.duowan.HUYA.OrderSource
import com.duowan.HUYA.UserBase
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.base.report.tool.IReportToolModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.accompany.api.skill.evaluate.PitayaEvaluateUi
import com.duowan.kiwi.accompany.api.view.setMasterLevelX
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.kotlinext.argument
import com.duowan.kiwi.kotlinext.so
import com.duowan.kiwi.listframe.RefreshListener
import com.duowan.kiwi.listframe.scheme.viewpager.IViewPagerRefreshListener
import com.duowan.kiwi.ranklist.api.IHYLiveRankListComponent
import com.duowan.kiwi.springboard.api.ISPringBoardHelper
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.utils.setPitayaUserLevel
import com.duowan.kiwi.im.api.IImModel
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.duowan.kiwi.ui.widget.FlowLayout
import com.duowan.kiwi.ui.widget.RoundCornerImageView
import com.duowan.kiwi.ui.widget.view.MasterLevelView
import com.duowan.kiwi.ui.widget.webp.FrescoFileWebpView
import com.duowan.kiwi.userinfo.base.api.userinfo.UseInfoRxBus
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule
import com.duowan.kiwi.userinfo.base.api.userinfo.utils.Constellations
import com.duowan.kiwi.userinfo.hobby.HobbyCollection
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.guoxiaoxing.phoenix.core.model.MediaEntity
import com.guoxiaoxing.phoenix.picker.ui.picker.ImagesObservable
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.huyaui.widget.HuyaViewPager
import com.dallevex.kiwiui.widget.KiwiViewPager
import com.dallevex.pitaya.accompany.intimaterelationship.PitayaRelationshipFragment
import com.dallevex.pitaya.accompany.moment.PitayaMomentPage
import com.dallevex.pitaya.accompany.moment.ui.PitayaMomentFragment
import com.dallevex.pitaya.accompany.skilldetail.PitayaSkillsFragmentV4
import com.dallevex.pitaya.mvp.common.FragmentVisibleHelper
import com.dallevex.pitaya.mvp.common.PitayaRefreshHeader
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.personalpage.impl.R
import com.dallevex.pitaya.personalpage.impl.settings.PitayaPersonalMoreDialog
import com.dallevex.pitaya.personalpage.impl.statistic.PersonalStatistic
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLTextView
import com.noober.background.view.BLView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

import io.reactivex.android.schedulers.AndroidSchedulers

import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.math.abs
import kotlin.math.min

import app.core.ArrayUtils2
import app.core.BundleKeys
import app.core.CacheContract
import app.core.DateUtil
import io.reactivex.disposables.Disposable
import app.core.KRouterCore
import app.core.MathUtils2
import app.core.MediaFileType
import app.core.PersonalPageParams
import app.core.PreviewOperateCallback
import app.core.RefreshLayoutControl
import app.core.ListUtils
import app.core.ServiceCenter2
import app.core.SimpleMultiPurposeListener

/**
 * 个人主页
 */

@SuppressLint("AvoidJavaArray")
class PitayaPersonalFragment : MvpFragment<PitayaPersonalPresenter>() {

    /**
     * Inflated once in onCreateView and returned again on later calls, so a recreated fragment
     * view reuses the same view tree.
     */
    private var rootView: View? = null
    /**
     * The default back action finishes the host activity. A host can swap it through
     * setOnClickBackButton, and the back button runs whatever is stored at click time.
     */
    private var onClickBackButton: Runnable = Runnable { activity?.finish() }
    fun getOnClickBackButton() = onClickBackButton
    fun setOnClickBackButton(run: Runnable) {
        onClickBackButton = run
    }

    /**
     * Fed from setUserVisibleHint, onResume and onPause. Its onVisibleChange stream, subscribed in
     * onViewCreated, calls updateViewIfVisible each time it emits true.
     */
    val visibleHelper = FragmentVisibleHelper()

    /**
     * Subscription to user-info bus events, created in bindView only on the user's own page. It is
     * disposed before re-subscribing and again in unbindValues.
     */
    private var userInfoBind: Disposable? = null
    private var pageStatusTransformer: PageStatusTransformer? = null

    /**
     * Read from the arguments with a default of 302. It is passed into each SKILL tab and to the
     * chat jump.
     */
    private val orderSource : Int by argument(PersonalPageParams.TARGET_SRC_TYPE, 302)
    /**
     * Taken from the "ref" argument, empty if absent, and passed to the statistics calls on this
     * page.
     */
    val ref : String by argument("ref", "")

    /**
     * Set by setShowStatus (true only for showType 0) and read in setupData's last tab-selection
     * branch.
     */
    private var intimacyTabShow: Boolean = false
    /**
     * Each tab pairs a title with a fragment created lazily on first access. The same tab object
     * always returns the same fragment instance. A rebuilt personalTabIds holds new tab objects,
     * so it gets new fragments.
     */
    sealed class PersonalTab {
        /**
         * Passes uid and the order source to the skills fragment through its arguments bundle.
         */
        class SKILL(val uid: Long, @OrderSource val orderSource : Int): PersonalTab() {
            override val fragment: Fragment by lazy {
                PitayaSkillsFragmentV4().apply {
                    arguments = bundleOf(
                        "uid" to this@SKILL.uid,
                        BundleKeys.ORDER_SOURCE to this@SKILL.orderSource
                    )
                }
            }
            override val tabName: CharSequence = "技能"
        }
        class EVALUATE(val uid: Long): PersonalTab() {
            override val fragment: Fragment by lazy {
                // The route's class is used only if it is a Fragment subclass, created through its
                // no-arg constructor. An unknown route or a non-fragment class falls back to an
                // empty Fragment. Either way the UID argument is set, so the tab always has a
                // page.
                val fragment = KRouterCore.getInstance().getPageClass("accompanyPitaya/skill_evaluate2")
                    ?.let { pageClass ->
                        if (Fragment::class.java.isAssignableFrom(pageClass)) {
                            pageClass.newInstance() as Fragment
                        } else {
                            null
                        }
                    }
                    ?: Fragment()
                fragment.apply {
                    arguments = bundleOf(BundleKeys.UID to this@EVALUATE.uid)
                }
            }
            /**
             * Declared var, unlike the other tabs, so updateEvaluateTabTitle can rewrite it with
             * the evaluation count while the header is collapsed.
             */
            override var tabName: CharSequence = "评价"
        }
        class CONTRIBUTE(val uid: Long):PersonalTab() {
            override val fragment: Fragment by lazy {
                // The fragment comes from the rank-list component's UI, created with the uid and a
                // second argument of 0.
                ServiceCenter2.getService(IHYLiveRankListComponent::class.java)
                    .ui.getPitayaWeekFragmentV4(uid, 0)
            }
            override val tabName: CharSequence = "贡献榜"
        }
        class INTIMACYRELATIONSHIP(val uid: Long, val avatarUrl: String?, val nick: String?):PersonalTab() {
            override val fragment: Fragment by lazy {
                // Avatar URL and nickname may be null and are put into the bundle as they are.
                PitayaRelationshipFragment().apply {
                    arguments = bundleOf(
                        "user_id" to this@INTIMACYRELATIONSHIP.uid,
                        "avatar_url" to this@INTIMACYRELATIONSHIP.avatarUrl,
                        "nick" to this@INTIMACYRELATIONSHIP.nick
                    )
                }
            }
            override val tabName: CharSequence = "密友"

        }

        class MOMENT(val uid: Long):PersonalTab() {
            /**
             * Typed as PitayaMomentFragment rather than Fragment, so code holding a MOMENT tab
             * sees the concrete class. The arguments carry the uid, src_type 303 and the personal
             * moment origin.
             */
            override val fragment: PitayaMomentFragment by lazy {
                PitayaMomentFragment().apply {
                    arguments = Bundle().apply {
                        putLong(BundleKeys.UID, this@MOMENT.uid)
                        putInt("src_type", 303)
                        putSerializable("moment_from", MomentFrom.Personal)
                    }
                }
            }
            override val tabName: CharSequence = "动态"

        }
        abstract val fragment: Fragment
        abstract val tabName: CharSequence
    }

    /**
     * Resolved lazily. While the stored value is 0 or less, the getter reads the arguments, then
     * the activity intent, and stores the result only if it is positive. Example: arguments lack
     * the uid and the intent carries 42, so the getter returns and caches 42. If both are missing
     * it returns 0 and tries again on the next read.
     */
    var uid: Long = 0
        get() {
            if (field <= 0) {
                val uidInt = arguments?.getLong(PersonalPageParams.uid, 0L) ?: 0L
                val value = if (uidInt <= 0) activity?.intent?.getLongExtra(PersonalPageParams.uid, 0L) ?: 0L
                else uidInt
                if (value > 0) {
                    field = value
                }
            }
            return field
        }
        set(value) {
            // The OR keeps a pending rebuild pending: assigning the same uid never clears it. The
            // comparison is against the stored field, not the resolving getter.
            tabShouldUpdate = tabShouldUpdate || field != value
            field = value
            if (tabShouldUpdate) {
                // On a fragment not visible to the user, the header is filled from an empty
                // UserBase, so the previous user's name and counts are overwritten.
                if (userVisibleHint == false) {
                    updateUserInfoView(UserBase())
                }
                resetView()
            }
        }
    /**
     * True at start and cleared only in setupData after the tabs are rebuilt. It gates
     * setupViewPager in onViewCreated, and bindView plus the loading state in updateViewIfVisible.
     */
    private var tabShouldUpdate = true

    private var fragmentPagerAdapter: PagerAdapter? = null

    /**
     * Empty until the first setupData. The adapter reads its size and items live, so it must be
     * swapped before notifyDataSetChanged.
     */
    private var personalTabIds = arrayOf<PersonalTab>()

    /**
     * -1 means no count has arrived yet. It is updated from PitayaEvaluateUi and shown in the
     * collapsed title as "评价(n)".
     */
    private var evaluateCount = -1L

    /**
     * Wires the tab pager, the banner wall and the tab strip. It dereferences view!!, so it must
     * run after the view exists; onViewCreated calls it.
     */
    private fun setupViewPager() {
        // Shared by the adapter callbacks and the page listener. Any page selection sets it,
        // including one caused by the automatic jump below, so an empty tab auto-advances at most
        // once in a row.
        var tabHasChanged = false
        val feedsPagerAdapter = object: FragmentStatePagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return personalTabIds.size
            }
            override fun getItem(position: Int): Fragment {
                // Returns the tab's cached lazy fragment and re-attaches the callbacks each time
                // the adapter asks for the item.
                val fragment = personalTabIds[position].fragment
                if (fragment is PitayaMomentPage.Ui) {
                    fragment.onDataArriveCallback = object : PitayaMomentPage.OnDataArriveListener {
                        override fun onDataArrive(hasData: Boolean) {
                        // 当前 tab 无数据且用户未手动切换过时，自动切到下一个 tab
                        if (!hasData && !tabHasChanged && position + 1 < personalTabIds.size) {
                            // Example: with tabs [MOMENT, SKILL, EVALUATE], a moment tab at
                            // position 0 reporting no data moves the pager to 1. At the last
                            // position, position + 1 equals the size, so nothing moves.
                            view?.findViewById<BaseViewPager>(R.id.personal_view_pager)?.currentItem = position + 1
                        }
                        }
                    }
                }
                if (fragment is PitayaEvaluateUi) {
                    // Each emitted count overwrites evaluateCount. The title shows it only when
                    // the app bar offset listener next crosses the collapse edge.
                    fragment.onEvaluateChange.subscribe { count ->
                        evaluateCount = count
                    }
                }
                return fragment
            }

            override fun getPageTitle(position: Int): CharSequence {
                return personalTabIds[position].tabName
            }

            override fun getItemPosition(`object`: Any): Int {
                // POSITION_NONE makes notifyDataSetChanged drop every current page and request
                // items again, so new tab objects after a rebuild replace the old fragments.
                return POSITION_NONE
            }

            // With no saved state the adapter restores no fragment states, and pages are rebuilt
            // from personalTabIds.
            override fun saveState(): Parcelable? {
                return null
            }
        }

        this.fragmentPagerAdapter = feedsPagerAdapter
        view!!.findViewById<BaseViewPager>(R.id.personal_view_pager).run {
            adapter = feedsPagerAdapter
            // Keeps up to two pages on each side of the current one alive, so with three tabs all
            // tab fragments stay created.
            offscreenPageLimit = 2
            // Clearing first prevents listeners from stacking if the pager is wired again on the
            // same view.
            clearOnPageChangeListeners()
            addOnPageChangeListener(object: HuyaViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    // 上报埋点
                    when (ArrayUtils2.get(personalTabIds, position, null)) {
                        is PersonalTab.SKILL -> {
                            // Only SKILL and MOMENT have their own ref names. Every other tab,
                            // EVALUATE included, is reported under the contribution-tab ref.
                            val refTab = "个人主页/技能tab"
                            ServiceCenter2.getService(IReportToolModule::class.java).getHuyaRefTracer().addRefs(refTab)
                        }
                        is PersonalTab.MOMENT -> {
                            val refTab = "个人主页/动态tab"
                            ServiceCenter2.getService(IReportToolModule::class.java).getHuyaRefTracer().addRefs(refTab)
                        }
                        else -> {
                            val refTab = "个人主页/贡献榜tab"
                            ServiceCenter2.getService(IReportToolModule::class.java).getHuyaRefTracer().addRefs(refTab)
                        }
                    }
                    // getOrNull guards against a position beyond a shrunken tab list. The selected
                    // tab's fragment view is handed to the coordinator layout.
                    this@run.findViewById<MyCoordinatorLayout>(R.id.appbar_coordinator)?.let {
                        it.mNeedCheckedView = personalTabIds.getOrNull(position)?.fragment?.view
                    }
                    tabHasChanged = true
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        // Banner sizes are given in dp and converted with the system display density. For example,
        // a 22dp bottom indicator margin at density 3 becomes 66px.
        view!!.findViewById<BannerViewPager<MediaEntity>>(R.id.up_banner).run {
            setAdapter(BannerAdapter())
            setAutoPlay(false)
            setScrollDuration(800)
            setIndicatorGravity(0)
            setIndicatorMargin(0, 0, 0, (22 * Resources.getSystem().displayMetrics.density).toInt())
            setIndicatorStyle(4)
            setIndicatorSliderGap((5f * Resources.getSystem().displayMetrics.density).toInt())
            setIndicatorSlideMode(0)
            setIndicatorSliderRadius((2.5F * Resources.getSystem().displayMetrics.density).toInt(), (5f * Resources.getSystem().displayMetrics.density).toInt())
            setIndicatorSliderColor(ContextCompat.getColor(requireContext(), R.color.color_A0A0A0_FFFFFF), Color.parseColor("#FFDD00"))

            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Every banner page change reports a photo-wall exposure for the page owner.
                    PersonalStatistic.exposedPhotoWall(uid)
                }
            })

            setOnPageClickListener { view, position ->
                val media = ListUtils.get(data, position, null)
                // Example of the remap: data [img, vidA, img, vidB] clicked at position 3 yields
                // the video list [vidA, vidB] and index 1.
                if (media != null && media.fileType == MediaFileType.ofVideo()) {
                    // The banner position is remapped to the clicked video's index in the list
                    // filtered to videos.
                    videoPreview(
                            data.filter {
                                it.fileType == MediaFileType.ofVideo()
                            }.map {
                                it.onlinePath
                            }.toTypedArray().let {
                                ArrayList<String>(listOf<String>(*it))
                            },
                            data.filter { it.fileType == MediaFileType.ofVideo() }.indexOf(media)
                    )
                } else {
                    // Images get the same remap. For example, [imgX, vid, imgY] clicked at 2 gives
                    // image_urls [imgX, imgY] and current_position 1. The IPC binder reports
                    // exposure with this page's uid as the preview pages change.
                    val result = data.filter {
                        it.fileType == MediaFileType.ofImage()
                    }.map {
                        it.onlinePath
                    }.toTypedArray()

                    val resultList = data.filter {
                        it.fileType == MediaFileType.ofImage()
                    }
                    KRouterCore.builderFromString("preview/previews")
                            .withInt("current_position", ListUtils.indexOf(resultList, ListUtils.get(data, position, null)))
                            .withBoolean("show_download", false)
                            .withBoolean("preview_gif_enable", false)
                            .withString("fragment_class_name", "ImagePreviewFragment")
                            .withStringArrayList("image_urls", ArrayList<String>(listOf<String>(*result)))
                            .withBinder("operate_callback", IPC(uid))
                            .navigate(view.context)
                }
                // Runs after either branch, so every banner click is counted once.
                PersonalStatistic.clickPhotoWall(uid)
            }
            // Called after all adapter, indicator and listener settings are applied.
            create()
        }

        view!!.findViewById<PitayaPagerSlidingTabStrip>(R.id.page_strip).run {
            // The tab strip is bound to the same pager view, fetched by the same id.
            setViewPager(view?.findViewById<KiwiViewPager>(R.id.personal_view_pager))
        }
        // Each tab type reports its own click statistic. INTIMACYRELATIONSHIP and an out-of-range
        // position report nothing.
        view!!.findViewById<PitayaPagerSlidingTabStrip>(R.id.page_strip).setOnTabClickListener { v, position ->
            personalTabIds.getOrNull(position).let {
                if (it is PersonalTab.SKILL) {
                    PersonalStatistic.clickSkillTab(uid, ref)
                } else if (it is PersonalTab.MOMENT) {
                    PersonalStatistic.clickMomentTab(uid, ref)
                } else if (it is PersonalTab.CONTRIBUTE) {
                    PersonalStatistic.clickRankTab(uid, ref)
                } else if (it is PersonalTab.EVALUATE) {
                    PersonalStatistic.clickEvaluateTab()
                } else if (it is PersonalTab.INTIMACYRELATIONSHIP) {
                }
            }
        }
    }

    /**
     * Each half of the tag data is cached. The tags can then be redrawn from both whenever either
     * user info or hobbies arrives on its own.
     */
    private var lastUserInfo: UserBase? = null
    private var lastHobbies: List<HobbyCollection>? = null


    /**
     * Clears the flow layout, then adds age, constellation, location and every hobby item's text,
     * in that order. The birthday is an integer read as yyyyMMdd and used only above 10000000. For
     * example, 19990315 adds an age and a constellation, while 0 adds neither.
     */
    private fun updateTags(userInfo: UserBase?, hobbies: List<HobbyCollection>?) {
        view!!.findViewById<FlowLayout>(R.id.flow_layout).removeAllViews()
        if (userInfo != null) {
            val birthDay = userInfo.iBirthday
            if (birthDay > 10000000) {
                val age = DateUtil.calculateAge(birthDay)
                val sex = when (userInfo.iGender) {
                    // Gender 0 gets the female icon and 1 the male icon. Any other value yields 0,
                    // which addTag treats as no icon.
                    0 -> R.drawable.ic_female
                    1 -> R.drawable.ic_male
                    else -> 0
                }
                addTag("${age}岁", sex)

                //添加星座标签
                val calendar = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(birthDay.toString())
                // The same birthday integer, parsed as a yyyyMMdd date in the default locale, is
                // mapped to a constellation name.
                addTag(Constellations.get(calendar!!), 0)
            }

            if (userInfo.sLocation.isNullOrBlank() == false) {
                addTag(userInfo.sLocation, 0)
            }
        }
        // Flattens every collection's items into one list of texts. Null hobbies add no tags.
        hobbies?.map {
            it.hobbyItems
        }?.flatMap {
            it
        }?.map {
            it.text
        }?.forEach {
            addTag(it, 0)
        }
    }

    /**
     * Inflates against the flow layout for its layout params without attaching, then adds the view
     * explicitly. Only positive drawable ids set a start icon.
     */
    private fun addTag(tag: CharSequence?, @DrawableRes iconRes: Int) {
        val inflater = LayoutInflater.from(view!!.findViewById<FlowLayout>(R.id.flow_layout).context)
        val tagView = inflater.inflate(R.layout.pitaya_layout_item_personal_tag, view?.findViewById<ViewGroup>(R.id.flow_layout), false) as TextView
        tagView.text = tag
        if (iconRes > 0) {
            tagView.setCompoundDrawablesRelativeWithIntrinsicBounds(iconRes, 0, 0, 0)
        }
        view!!.findViewById<FlowLayout>(R.id.flow_layout).addView(tagView)
    }

    /**
     * Fills the header from one UserBase. It stores avatarUrl and reinstalls the avatar click with
     * an empty trace, caches the info, then redraws the tags with the last known hobbies.
     */
    private fun updateUserInfoView(userInfo: UserBase) {
        with (userInfo) {
            // user info
            view?.findViewById<TextView>(R.id.up_name)?.text = sNickName
            view?.findViewById<TextView>(R.id.personal_fans_count)?.text = iSubscribedCount.toString()
            view?.findViewById<TextView>(R.id.personal_subscribe_count)?.text = iSubscribeToCount.toString()

            avatarUrl = sAvatarUrl ?: ""
            setOnClickAvatar()
            view?.findViewById<RoundCornerImageView>(R.id.iv_head_frame_view)?.setImageURI(sAvatarUrl)
            view?.findViewById<TextView>(R.id.sign_content)?.run {
                text = if (sSign.isNullOrBlank()) {
                    // A blank signature shows a prompt on the user's own page and a neutral
                    // placeholder on others.
                    if (self()) "您还没有个性签名，快去添加吧~"
                    else "Ta还没有个性签名"
                } else {
                    sSign
                }
            }
            // Realigns the edit button to the end of the signature's last line after the text
            // changes.
            view?.findViewById<TextView>(R.id.sign_content)?.let { adjustCommentEnd(it, view?.findViewById<View>(R.id.edit_sign_button)) }

            lastUserInfo = userInfo
            updateTags(userInfo, lastHobbies)
        }
    }

    // 将按钮移到签名最后一行的末尾
    private fun adjustCommentEnd(textView: TextView, sibling: View?) {
        textView.post {
            val buttonWidth = sibling?.measuredWidth ?: 0
            if (textView.layout != null && buttonWidth > 0) {
                val lastLineWidth = textView.layout?.getLineWidth(textView.lineCount - 1) ?: 0.0F
                sibling?.translationX = lastLineWidth - buttonWidth
            }
        }
    }

    private fun statusBar() {
        // Makes the status bar transparent with dark icons so the header draws beneath it.
        ImmersionBar.with(this, true)
            .statusBarDarkFont(true)
            .statusBarColorInt(Color.TRANSPARENT)
            .init()

        // 静态渐变添加状态栏高度
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        // Both the toolbar's minimum height and the spacer view's height are set to the status bar
        // height, so header content clears it.
        view?.findViewById<View>(R.id.toolbar_container)?.minimumHeight = statusBarHeight
        view?.findViewById<View>(R.id.status_compat_view)?.run {
            val layoutParams = layoutParams
            layoutParams.height = statusBarHeight
            setLayoutParams(layoutParams)
        }
    }

    /**
     * Runs on every transition to visible. User-info binding, the debug uid label and the loading
     * state are applied only while a tab rebuild is pending. The three presenter requests are sent
     * every time.
     */
    private fun updateViewIfVisible() {
        statusBar()
        if (tabShouldUpdate == true) {
            bindView()
            view!!.findViewById<View>(R.id.uid_view).run {
                // The uid label is shown only in debuggable builds.
                ArkValue.debuggable().so { visibility = View.VISIBLE; this } ?: run { visibility = View.GONE }
            }
            view!!.findViewById<TextView>(R.id.uid_view).text = "uid=$uid"
            pageStatusTransformer?.transform("internal_status_loading")
        }
        presenter?.requestMyMainInfo()
        presenter?.requestBanner()
        presenter?.requestHobbies()
    }

    /**
     * visibleHelper.onCreate runs on every view creation, even when the cached rootView is reused.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        visibleHelper.onCreate(null)
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.pitaya_fragment_personal_page, container, false)
        }

        return rootView
    }
    override fun onDestroyView() {
        // Dropping the transformer makes later status calls no-ops through ?. until onViewCreated
        // creates a new one.
        pageStatusTransformer = null
        super.onDestroyView()
    }
    /**
     * Scrolls the app bar back to offset 0 before new content is shown. A fragment not visible to
     * the user also gets the "Nothing" status.
     */
    private fun resetView() {
        // 重新设置内容之前，先将视图滑到顶部
        setAppBarLayoutOffset(view?.findViewById(R.id.AppBarLayout), 0)
        if (userVisibleHint == false) {
            pageStatusTransformer?.transform("Nothing")
        }
    }

    /**
     * Moves the offset only when the app bar uses AppBarLayout.Behavior and its offset differs
     * from the target.
     */
    private fun setAppBarLayoutOffset(appBar: AppBarLayout?, offset: Int) {
        appBar?.run {
            (layoutParams as? CoordinatorLayout.LayoutParams)?.run {
                (behavior as? AppBarLayout.Behavior)?.let {
                    if (it.topAndBottomOffset != offset) {
                        it.setTopAndBottomOffset(offset)
                    }
                }
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The hint is also read by the uid setter and resetView to tell whether the page is
        // currently shown.
        visibleHelper.setUserVisibleHint(isVisibleToUser)
    }

    override fun onResume() {
        super.onResume()
        visibleHelper.onStart()
    }

    override fun onPause() {
        visibleHelper.onStop()
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The portrait binding and the user-info subscription outlive view destruction and are
        // released only here.
        unbindValues()
    }

    /**
     * Compares the resolved page uid with the logged-in uid on every call, so the answer follows
     * login changes.
     */
    private fun self(): Boolean = uid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid

    /**
     * Binds only on the user's own page. The portrait binder refreshes the avatar, and the bus
     * subscription redraws the header only while a view lifecycle owner exists.
     */
    private fun bindView() {
        if (!self()) {
            return
        }
        ServiceCenter2.getService(IUserInfoModule::class.java).bindPortraitUrl(this, object : ViewBinder<PitayaPersonalFragment, String>() {
            override fun bindView(view: PitayaPersonalFragment?, portraitUrl: String?): Boolean {
                this@PitayaPersonalFragment.view?.findViewById<RoundCornerImageView>(R.id.iv_head_frame_view)?.setImageURI(portraitUrl)
                return false
            }
        })

        // Disposing first keeps a single live subscription when bindView runs again.
        userInfoBind?.dispose()
        userInfoBind = UseInfoRxBus.INSTANCE.getObservable(UserBase::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe { userInfo ->
            if (viewLifecycleOwnerLiveData.value != null) {
                updateUserInfoView(userInfo)
            }
        }
    }

    private fun unbindValues() {
        // Releases the portrait binding registered in bindView, keyed by this fragment.
        ServiceCenter2.getService(IUserInfoModule::class.java).unPortraitUrl(this)
        userInfoBind?.run {
            dispose()
        }
    }

    /**
     * The last online state from setupData. The avatar click checks it to decide whether to open
     * the live room.
     */
    private var onlineStatus: ACUserOnlineState? = null

    /**
     * Set from the header data. When blank, an avatar click only reports the statistic.
     */
    private var avatarUrl = ""

    @SuppressLint("CheckResult")
    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)
        // Every visible transition reloads data through updateViewIfVisible.
        visibleHelper.onVisibleChange().subscribe { visible ->
            if (visible) {
                updateViewIfVisible()
            }
        }

        onSingleClick(root.findViewById<View>(R.id.personal_action_back)) {
            onClickBackButton.run()
        }

        root.findViewById<SmartRefreshLayout>(R.id.refresh_layout).run {
            // The refresh header's height is given as 80dp converted to pixels with the system
            // density.
            setRefreshHeader(PitayaRefreshHeader(this@PitayaPersonalFragment.activity), -1, (80 * Resources.getSystem().displayMetrics.density).toInt())
            setEnableLoadMore(false)
            setEnableHeaderTranslationContent(false)

            setOnMultiPurposeListener(object : SimpleMultiPurposeListener() {
                // The layout params and the starting height are captured once when the listener is
                // created. Every drag grows the header from that base.
                val bannerLp = this@PitayaPersonalFragment.view!!.findViewById<ConstraintLayout>(R.id.up_info_group).layoutParams
                val bannerHeight = bannerLp.height
                // Example: base height 600 and a drag of 120 give height 720 and width
                // screenWidth*720/600, which is 1296 on a 1080px screen. max(...,1) prevents
                // division by zero.
                override fun onHeaderMoving(header: CacheContract?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {
                    // 下拉时禁止 CoordinatorLayout 纵向滚动，并按下拉距离等比放大头部背景
                    this@PitayaPersonalFragment.view?.findViewById<MyCoordinatorLayout>(R.id.appbar_coordinator)?.run { canScrollY = offset == 0 }

                    this@PitayaPersonalFragment.view?.findViewById<ConstraintLayout>(R.id.up_info_group)?.run {
                        bannerLp.height = bannerHeight + offset
                        bannerLp.width = ArkValue.gScreenWidth * bannerLp.height / MathUtils2.max(bannerHeight, 1)
                        layoutParams = bannerLp
                    }
                }


                // finishRefresh comes from the main-info callback. A Refreshable tab may also end
                // it through its own callback, while an IViewPagerRefreshListener tab only starts
                // its list refresh.
                override fun onRefresh(refreshLayout: RefreshLayoutControl) {
                    presenter?.requestMyMainInfo { refreshLayout.finishRefresh() }
                    presenter?.requestBanner()
                    presenter?.requestHobbies()
                    val position = this@PitayaPersonalFragment.view!!.findViewById<BaseViewPager>(R.id.personal_view_pager).currentItem
                    (personalTabIds.getOrNull(position))?.fragment.let {
                        if (it is IViewPagerRefreshListener) {
                            it.startRefresh(RefreshListener.RefreshMode.REPLACE_ALL, RefreshListener.RefreshOrigin.REFRESH_BY_USER)
                        } else if (it is Refreshable) {
                            it.onRefresh { refreshLayout.finishRefresh() }
                        }
                    }
                }
            })
        }

        // 他人主页显示更多按钮
        root.findViewById<View>(R.id.personal_action_more).run {
            (!self()).so { visibility = View.VISIBLE; this } ?: run { visibility = View.GONE }
        }
        // 自己主页显示编辑按钮
        root.findViewById<View>(R.id.personal_action_edit).run {
            self().so { visibility = View.VISIBLE; this } ?: run { visibility = View.GONE }
        }
        // Other users' pages get a 62dp bottom margin on the pager, matching the foot bar that
        // appears only on those pages.
        val lp = root.findViewById<BaseViewPager>(R.id.personal_view_pager).layoutParams as ViewGroup.MarginLayoutParams
        lp.bottomMargin = if (self()) 0 else (62 * Resources.getSystem().displayMetrics.density).toInt()
        root.findViewById<BaseViewPager>(R.id.personal_view_pager).layoutParams = lp
        root.findViewById<View>(R.id.foot_container).run {
            self().so { visibility = View.GONE; this } ?: run { visibility = View.VISIBLE }
        }

        // 发布按钮
        root.findViewById<View>(R.id.btn_send_moment).run {
            self().so { visibility = View.VISIBLE; this } ?: run { visibility = View.GONE }
        }
        onSingleClick(root.findViewById<View>(R.id.btn_send_moment)) {
            // The publish button is visible only on the user's own page, and its click hands
            // publishing to the presenter.
            presenter?.toPublish(it.context)
        }

        // 私信按钮动图
        Fresco.newDraweeControllerBuilder()
                .setUri("res://" + BaseApp.gContext.packageName + "/" + R.drawable.ic_chat_icon)
                .setAutoPlayAnimations(true)
                .build().let {
                    root.findViewById<FrescoFileWebpView>(R.id.personal_foot_chat_icon).controller = it
                }

        onSingleClick(root.findViewById<View>(R.id.personal_foot_chat_button)) {
            //跳转到私信页面
            val uid: Long = ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid()
            // The local uid shadows the property: it is the logged-in user, while the page owner
            // is referenced with the fragment label.
            ServiceCenter2.getService(ISPringBoardHelper::class.java).toChatForce(context, uid, this@PitayaPersonalFragment.uid, "me", orderSource, -1)
            PersonalStatistic.clickMessageBtn(this@PitayaPersonalFragment.uid, ref)
        }

        // Rewrites the first EVALUATE tab's title and refreshes the strip. With no EVALUATE tab,
        // only the strip refresh runs.
        fun updateEvaluateTabTitle(title: CharSequence) {
            (personalTabIds.firstOrNull { it is PersonalTab.EVALUATE } as? PersonalTab.EVALUATE)?.tabName = title
            view?.findViewById<PitayaPagerSlidingTabStrip>(R.id.page_strip)?.notifyDataSetChanged()
        }

        // 头部收起到标题栏位置时切换标题栏样式
        var scrollToEdge = false
        // scrollRange is the toolbar container height minus the action bar height. Styles switch
        // only when the collapsed state flips. Example: 300 - 150 gives a range of 150, so offset
        // -160 counts as collapsed.
        root.findViewById<AppBarLayout>(R.id.AppBarLayout).addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val toolbarHeight = view?.findViewById<View>(R.id.toolbar_container)?.height ?: 0
            val scrollRange = toolbarHeight - (view?.findViewById<ConstraintLayout>(R.id.personal_action_bar)?.height ?: 0)
            // A range of 0 or less, such as before layout, never counts as collapsed.
            val toEdge = scrollRange > 0 && abs(verticalOffset) >= scrollRange
            if (scrollToEdge != toEdge) {
                scrollToEdge = toEdge
                if (toEdge) {
                    // When collapsed, the title shows the count, the strip uses align style 1,
                    // edit and more are hidden and the back icon turns black. The else branch
                    // restores each of these.
                    updateEvaluateTabTitle(if (evaluateCount >= 0L) "评价($evaluateCount)" else "评价")
                    view?.findViewById<PitayaPagerSlidingTabStrip>(R.id.page_strip)?.setAlignStyle(1)
                    view?.findViewById<View>(R.id.personal_action_edit)?.visibility = View.GONE
                    view?.findViewById<View>(R.id.personal_action_more)?.visibility = View.GONE
                    view?.findViewById<ImageView>(R.id.personal_action_back)?.setImageResource(R.drawable.icon_back_black)
                } else {
                    updateEvaluateTabTitle("评价")
                    view?.findViewById<PitayaPagerSlidingTabStrip>(R.id.page_strip)?.setAlignStyle(3)
                    view?.findViewById<View>(R.id.personal_action_edit)?.run {
                        self().so { visibility = View.VISIBLE; this } ?: run { visibility = View.GONE }
                    }
                    view?.findViewById<View>(R.id.personal_action_more)?.run {
                        (!self()).so { visibility = View.VISIBLE; this } ?: run { visibility = View.GONE }
                    }
                    view?.findViewById<ImageView>(R.id.personal_action_back)?.setImageResource(R.drawable.icon_back_white)
                }
            }
            view?.findViewById<View>(R.id.status_compat_view)?.run {
                val half = scrollRange / 2
                // The spacer fades in from half the range to the full range. Example: range 150
                // and offset -120 give (120-75)*2/150, an alpha of 0.6. Above the range it is
                // capped at 1.
                alpha = if (abs(verticalOffset) > half) min(1.0F, (abs(verticalOffset) - half) * 2.0F / MathUtils2.max(scrollRange, 1)) else 0.0F
            }
        })

        root.findViewById<View>(R.id.personal_banner_hint).run {
            (!self()).so { visibility = View.VISIBLE; this } ?: run { visibility = View.GONE }
        }
        root.findViewById<View>(R.id.personal_banner_publish).run {
            self().so { visibility = View.VISIBLE; this } ?: run { visibility = View.GONE }
        }

        // Fans and following lists open only from the user's own page. On other pages the clicks
        // do nothing.
        val clickFans = fun(_: View) {
            if (self()) {
                KRouterCore.builderFromString("mypitaya/pitayaFans").navigate(activity)
            }
        }
        onSingleClick(root.findViewById<View>(R.id.personal_fans)) {
            clickFans(it)
        }
        onSingleClick(root.findViewById<View>(R.id.personal_fans_count)) {
            clickFans(it)
        }

        val clickSubscribeToList = fun(_: View) {
            if (self()) {
                KRouterCore.builderFromString("mypitaya/pitayaSubscribe").navigate(activity)
            }
        }
        onSingleClick(root.findViewById<View>(R.id.personal_subscribe)) {
            clickSubscribeToList(it)
        }
        onSingleClick(root.findViewById<View>(R.id.personal_subscribe_count)) {
            clickSubscribeToList(it)
        }

        // The tag holds the ACFavorStat set by refreshBackgroundWallFavor, and with no tag the
        // click is ignored. An already-favored wall is only redrawn. Otherwise the UI updates at
        // once, adding 1 to the total unless it is the user's own page. It then applies the server
        // result, or restores the previous stat with a toast on failure.
        onSingleClick(root.findViewById<View>(R.id.personal_wall_like)) { v ->
            (v.getTag() as? ACFavorStat)?.let { stat ->
                if (stat.iFavored > 0) {
                    refreshBackgroundWallFavor(stat, true)
                } else {
                    val newStat = ACFavorStat().apply {
                        iFavored = 1
                        lTotalFavor = stat.lTotalFavor
                        if (!self()) {
                            lTotalFavor += 1
                        }
                    }
                    refreshBackgroundWallFavor(newStat, true)
                    presenter?.likeBackgroundWall()?.observeOn(AndroidSchedulers.mainThread())?.let {
                        // The request is bound to the view lifecycle and ends at ON_DESTROY.
                        LifecycleConvert.bindLifecycle(it, viewLifecycleOwner, Lifecycle.Event.ON_DESTROY)
                    }?.subscribe ({
                        refreshBackgroundWallFavor(it, false)
                    }, {
                        ToastUtil.showToast("操作失败!")
                        refreshBackgroundWallFavor(stat, false)
                    })
                }
                PersonalStatistic.likePhotoWall()
            }
        }


        // The pager, banner and tab strip are wired only while a tab rebuild is pending.
        if (tabShouldUpdate == true) {
            setupViewPager()
        }
        // Created last, after the views it wraps have been configured.
        pageStatusTransformer = PageStatusTransformer.newInstance(root.findViewById<View>(R.id.tab_container), NetErrorStatusBuilder)
    }

    /**
     * Caches the hobbies and redraws the tags together with the last user info.
     */
    fun updateHobbies(hobbies: List<HobbyCollection>?) {
        lastHobbies = hobbies
        updateTags(lastUserInfo, lastHobbies)
    }


    /**
     * Null data shows the network-error state and changes nothing else. Otherwise the content
     * state is shown and the tabs are rebuilt once per pending flag. The user's own page or a
     * master gets MOMENT, SKILL and EVALUATE, except that a non-master gets MOMENT only.
     */
    fun setupData(data: GetACPersonalPageInfoRsp?) {
        if (data == null) {
            pageStatusTransformer?.transform("internal_status_network_error")
            return
        }

        pageStatusTransformer?.transform("internal_status_content_view")
        // A missing profile falls back to an empty UserBase, so the header shows empty defaults.
        val userInfo: UserBase = data.tProfile?.tUserBase ?: UserBase()
        val isMaster = data.iIsMaster == 1

        if (tabShouldUpdate) {
            tabShouldUpdate = false
            personalTabIds = when {
                self() && isMaster -> arrayOf(
                    PersonalTab.MOMENT(uid),
                    PersonalTab.SKILL(uid, orderSource),
                    PersonalTab.EVALUATE(uid)
                    ).let {
                        arrayOf<PersonalTab>(*it)
                    }

                self() && !isMaster -> arrayOf(
                    PersonalTab.MOMENT(uid)
                    ).let {
                        arrayOf<PersonalTab>(*it)
                    }

                !self() && !isMaster -> arrayOf(
                    PersonalTab.MOMENT(uid)
                    ).let {
                        arrayOf<PersonalTab>(*it)
                    }

                else -> {
                    if (intimacyTabShow == true) {
                        arrayOf(
                            PersonalTab.MOMENT(uid),
                            PersonalTab.SKILL(uid, orderSource),
                            PersonalTab.EVALUATE(uid)
                            ).let {
                            arrayOf<PersonalTab>(*it)
                        }
                    } else {
                        arrayOf(
                            PersonalTab.MOMENT(uid),
                            PersonalTab.SKILL(uid, orderSource),
                            PersonalTab.EVALUATE(uid)
                            ).let {
                            arrayOf<PersonalTab>(*it)
                        }
                    }
                }
            }

            // Signals the pager to re-request all pages, which getItemPosition forces.
            fragmentPagerAdapter?.notifyDataSetChanged()
        }

        // 编辑
        val clickEdit = {
            KRouterCore.builderFromString("mypitaya/pitayaPersonalEdit").navigate(activity)
        }
        // Both edit entry points are reinstalled on every setupData and route to the same edit
        // page.
        onSingleClick(view!!.findViewById<View>(R.id.personal_banner_publish)) { clickEdit() }
        onSingleClick(view!!.findViewById<View>(R.id.personal_action_edit)) { clickEdit() }

        // The user level from the response is applied to the VIP icon.
        view!!.findViewById<ImageView>(R.id.personal_user_vip).setPitayaUserLevel(data.tUserLevel)

        // 用户信息
        updateUserInfoView(userInfo)

        // 订阅状态
        if (!self()) {
            // relation is captured by the more-dialog callback, so a change made in the dialog
            // updates the follow button and the blacked flag at the next open. Bit 0x1 drives the
            // subscribed state and bit 0x4 the blacked argument. Example: 5 means both.
            var relation = data.iRelation
            fun setState(state: Boolean) = setSubscribeState(state)
            setState((relation and 0x1) == 1)

            // 更多按钮
            onSingleClick(view!!.findViewById<View>(R.id.personal_action_more)) {
                PitayaPersonalMoreDialog().apply {
                    arguments = bundleOf(
                            "uid" to this@PitayaPersonalFragment.uid,
                            "blacked" to ((relation and 0x4) == 0x4)
                    )
                    onRelationChange = object : IImModel.MsgCallBack<Int>() {
                        override fun callBack(status: Int, r: Int) {
                        relation = r
                        setState((relation and 0x1) == 1)
                        }
                    }
                }.show(childFragmentManager, "PitayaPersonalMoreDialog")
            }
        }
        // The voice panel shows only with data, a nonzero length and a non-blank URL, and only on
        // the user's own page or when iAudit is 2. A length of 15 displays as 15". The pill
        // background color depends on whether gender is 1.
        fun bindVoice() {
            // 显示语音
            val voiceData: ACUserVoiceInfo? = data.tVoice
            val voiceUrl = voiceData?.sVoiceUrl
            if (voiceData != null && voiceData.iVoiceLength != 0 && !voiceUrl.isNullOrBlank() && (self() || voiceData.iAudit == 2)) {
                view!!.findViewById<View>(R.id.voice_intro_panel).visibility = View.VISIBLE
                view!!.findViewById<TextView>(R.id.voice_time_view).text = "${voiceData.iVoiceLength}\""

                view!!.findViewById<BLView>(R.id.personal_voice_container).let {
                    it.background = DrawableCreator.Builder().run {
                        setSolidColor(if (userInfo.iGender == 1) 0xFF8DC2FF.toInt() else 0xFFFFA4BE.toInt())
                        setCornersRadius(100f * Resources.getSystem().displayMetrics.density)
                        build()
                    }
                }

                onSingleClick(view!!.findViewById<View>(R.id.personal_voice_container)) {
                    fun playStart() {
                        view?.findViewById<View>(R.id.personal_voice_container)?.isSelected = true
                    }

                    fun playStop() {
                        view?.findViewById<View>(R.id.personal_voice_container)?.isSelected = false
                    }

                    // The presenter toggles playback and calls back to mark the container selected
                    // while playing and unselected when stopped.
                    presenter.toggleVoicePlayer(voiceUrl, ::playStart, ::playStop)
                }
            } else {
                view!!.findViewById<View>(R.id.voice_intro_panel).visibility = View.GONE
            }
        }
        bindVoice()

        // The master level is passed only when iIsMaster is 1, and null otherwise.
        view!!.findViewById<MasterLevelView>(R.id.personal_master_level).setMasterLevelX({ childFragmentManager }, if (data.iIsMaster == 1) data.tProfile?.tLevel else null)

        // 在线状态
        val state = data.tState
        onlineStatus = state
        val onlineStatusView = view!!.findViewById<FrescoFileWebpView>(R.id.personal_on_live)
        // Living with a positive pid shows a 16dp animated icon that opens the live room. Online
        // only shows a 10dp dot with a white border, shifted up and left. Otherwise the view is
        // hidden.
        if (state != null && state.iIsLiving == 1 && state.lPid > 0) {
            onlineStatusView.visibility = View.VISIBLE
            onlineStatusView.layoutParams = onlineStatusView.layoutParams.apply {
                width = (16f * Resources.getSystem().displayMetrics.density).toInt()
                height = (16f * Resources.getSystem().displayMetrics.density).toInt()
            }
            Fresco.newDraweeControllerBuilder()
                    .setUri("res://" + BaseApp.gContext.packageName + "/" + R.drawable.ic_live_status_icon)
                    .setAutoPlayAnimations(true)
                    .build().let {
                        onlineStatusView.controller = it
                    }
            onSingleClick(onlineStatusView) {
                //跳转直播间
                KRouterCore.builderFromString("http://m.live.example?source=android&hyaction=live&uid=${state.lPid}").navigate(context)
            }
            // The translation is reset because an earlier online-only update may have shifted the
            // view.
            onlineStatusView.setTranslationY(0f)
            onlineStatusView.setTranslationX(0f)
        } else if (state?.iIsOnline == 1) {
            onlineStatusView.visibility = View.VISIBLE
            onlineStatusView.layoutParams = onlineStatusView.layoutParams.apply {
                width = (10f * Resources.getSystem().displayMetrics.density).toInt()
                height = (10f * Resources.getSystem().displayMetrics.density).toInt()
            }
            // Removes any live-room click installed by an earlier living state.
            onlineStatusView.setOnClickListener(null)
            onlineStatusView.setImageDrawable(DrawableCreator.Builder()
                    .setStrokeColor(Color.WHITE)
                    .setStrokeWidth(1f * Resources.getSystem().displayMetrics.density)
                    .setSolidColor(0xFF09DBDB.toInt()).setShape(DrawableCreator.Shape.Oval).build())
            onlineStatusView.setTranslationY(-4f * Resources.getSystem().displayMetrics.density)
            onlineStatusView.setTranslationX(-7f * Resources.getSystem().displayMetrics.density)
        } else {
            onlineStatusView.visibility = View.GONE
        }

        // A missing trace becomes an empty string for both the page-show statistic and the avatar
        // click.
        val trace = data.sTrace
        PersonalStatistic.pageShow(uid, ref, trace ?: "")
        setOnClickAvatar(trace ?: "")
    }

    /**
     * Affects the tabs only if called before setupData's next rebuild.
     */
    fun setShowStatus(showType: Int) {
        intimacyTabShow = if (showType == 0)
            true
        else
            false
    }

    /**
     * A living user with a positive pid opens the live room. Otherwise a non-blank avatar opens
     * the portrait page. The click statistic is sent either way.
     */
    private fun setOnClickAvatar(trace : String = "") {
        view?.findViewById<RoundCornerImageView>(R.id.iv_head_frame_view)?.setOnClickListener {
            if (onlineStatus != null && onlineStatus?.iIsLiving == 1 && onlineStatus!!.lPid > 0) {
                KRouterCore.builderFromString("http://m.live.example?source=android&hyaction=live&uid=${onlineStatus?.lPid}").navigate(context)
            } else if (avatarUrl.isNotBlank()) {
                KRouterCore.builderFromString("personalpage/personalPortrait")
                        .withLong("target_uid", uid)
                        .withString("url_portrait", avatarUrl)
                        .navigate(activity)
            }
            PersonalStatistic.clickAvatar(uid, ref, trace)
        }
    }

    /**
     * An empty list hides both the banner and the like button. The favor state is then redrawn
     * without animation.
     */
    fun refreshBackgroundWall(data: List<MediaEntity>, favor: ACFavorStat?) {
        view?.findViewById<BannerViewPager<MediaEntity>>(R.id.up_banner)?.refreshData(data)
        view?.findViewById<BannerViewPager<MediaEntity>>(R.id.up_banner)?.run {
            data.isEmpty().so { visibility = View.GONE; this } ?: run { visibility = View.VISIBLE }
        }
        view?.findViewById<BLTextView>(R.id.personal_wall_like)?.run {
            data.isEmpty().so { visibility = View.GONE; this } ?: run { visibility = View.VISIBLE }
        }
        refreshBackgroundWallFavor(favor, false)
    }

    private fun refreshBackgroundWallFavor(favor: ACFavorStat?, animate: Boolean) {
        // A positive total shows the number, and zero or null shows the placeholder text. Storing
        // the stat in the tag lets the like click read it back.
        view?.findViewById<BLTextView>(R.id.personal_wall_like)?.text = if (favor != null && favor.lTotalFavor > 0) favor.lTotalFavor.toString() else "好看"
        val selected = favor != null && favor.iFavored > 0
        view?.findViewById<BLTextView>(R.id.personal_wall_like)?.isSelected = selected
        view?.findViewById<BLTextView>(R.id.personal_wall_like)?.run { setCompoundDrawablesRelativeWithIntrinsicBounds(if (selected) R.drawable.favored else R.drawable.unfavor, 0, 0, 0) }
        view?.findViewById<BLTextView>(R.id.personal_wall_like)?.tag = favor
    }

    /**
     * The click listener captures the state it was drawn with and asks for the opposite. It is
     * reinstalled on every call, so it follows the latest state.
     */
    fun setSubscribeState(subscribe: Boolean) {
        view?.findViewById<BLTextView>(R.id.subscribe_text_button)?.setText(if (subscribe) R.string.pitaya_ac_suppress_follow else R.string.pitaya_ac_follow)
        view?.findViewById<BLTextView>(R.id.subscribe_text_button)?.isSelected = subscribe
        view?.findViewById<ImageView>(R.id.add_icon)?.run {
            subscribe.so { visibility = View.GONE; this } ?: run { visibility = View.VISIBLE }
        }
        view?.findViewById<BLTextView>(R.id.subscribe_button)?.let {
            onSingleClick(it) {
                presenter?.onSubScribeClick(!subscribe, uid)
                PersonalStatistic.clickSubscribeBtn(subscribe, uid, ref)
            }
        }
    }

    /**
     * Wraps all video URLs in one attachment of type 1 inside a MomentInfo, which is handed to
     * ImagesObservable before the preview route opens. pos indexes into videoList.
     */
    private fun videoPreview(videoList: ArrayList<String>, pos: Int) {
        videoList.map {
            MomentUrl().apply {
                sUrl = it
                iDirection = 2
                iDuration = 0
            }
        }.toMutableList().let {
            ArrayList(it)
        }.run {
            val moment = MomentAttachment()
            moment.iType = 1
            moment.sUrl = this
            moment.iDataType = 0
            ArrayList<MomentAttachment>().apply {
                add(moment)
            }.run {
                val info = MomentInfo()
                info.vMomentAttachment = this
                ImagesObservable.setPreviewMoment(info)
            }
        }

        KRouterCore.builderFromString("preview/previews")
        .withInt("current_position", pos)
        .withBoolean("show_download", true)
        .withBoolean("preview_gif_enable", false)
                .withString("fragment_class_name", "VideoPreviewFragment")
                .withStringArrayList("image_urls", videoList)
                .navigate(activity)
    }

    override fun createPresenter(): PitayaPersonalPresenter {
        return PitayaPersonalPresenter()
    }

    /**
     * Images display their online path and videos their thumbnail. The play icon is visible only
     * for videos.
     */
    class BannerAdapter: BaseBannerAdapter<MediaEntity>() {
        override fun bindData(holder: BaseViewHolder<MediaEntity>, data: MediaEntity, position: Int, pageSize: Int) {
            holder.findViewById<View>(R.id.video_play_icon).run {
                (data.fileType == MediaFileType.ofVideo()).so { visibility = View.VISIBLE; this } ?: run { visibility = View.GONE }
            }
            ImageLoader.getInstance().displayImage(if (data.fileType == MediaFileType.ofImage()) data.onlinePath else data.onlineThumbnailPath, holder.findViewById<SimpleDraweeView>(R.id.simple_drawee_view))
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.pitaya_banner_slider_item
        }
    }

    /**
     * Passed to the preview page as a binder. Each preview page change reports a photo-wall
     * exposure for targetUid.
     */
    class IPC(val targetUid: Long): PreviewOperateCallback() {
        override fun onPageSelected(position: Int) {
            PersonalStatistic.exposedPhotoWall(targetUid)
        }
    }
}
