/*
 * Runs the order-mode variant of the accompany voice room. It supplies order-specific presenters
 * for chat, mic queue, mic seats, bottom bar and room info, and lays two guide overlays over the
 * mic area. A mic-link status of 1 can trigger a server request, at most once per 24 hours, whose
 * skill list feeds a timed join-mic guide page. A dispatch-order notice with an invitation instead
 * builds a requirement card under a toggle button, which opens at once and closes itself later.
 * Bit flags in mCurrentGuideShowState stop each overlay from opening while the other is flagged,
 * and showing and hiding the card go through two shared runnables posted to the root view.
 */
package com.duowan.kiwi.fm.subtemplate.accompany

import android.annotation.SuppressLint
import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.ACGuideSkillInfo
import com.duowan.HUYA.AccompanyRoomDispatchOrderNotice
import com.duowan.HUYA.GetACGuideInfoInRoomReq
import com.duowan.HUYA.GetACGuideInfoInRoomRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.app.BaseApp
import com.duowan.ark.bind.ViewBinder
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.biz.dynamicconfig.api.IDynamicConfigModule
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.sendRequest
import com.duowan.kiwi.accompany.api.IAccompanyComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.fm.chatlist.message.GuideInfoMessage
import com.duowan.kiwi.fm.presenter.IFMRoomBottomBarPresenter
import com.duowan.kiwi.fm.view.accompany.bossmode.OrderModeBottomBarPresenter
import com.duowan.kiwi.fm.view.accompany.guide.AccompanyGuide
import com.duowan.kiwi.fm.view.accompany.guide.AccompanyTarget
import com.duowan.kiwi.fm.view.accompany.guide.GuideInfoViewBinder
import com.duowan.kiwi.fm.view.chat.BossModeChatListPresenter
import com.duowan.kiwi.fm.view.chat.FMRoomChatListPresenter
import com.duowan.kiwi.fm.view.mic.presenter.AccompanyOrderMicSeatPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FMRoomMicPresenter
import com.duowan.kiwi.fm.view.mic.presenter.FmRoomMicSeatInvitePresenter
import com.duowan.kiwi.fm.view.mic.presenter.PKMicSeatPresenter
import com.duowan.kiwi.fm.view.micque.presenter.BossMicQueuePresenter
import com.duowan.kiwi.fm.view.micque.presenter.FMRoomMicQueuePresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.IFMRoomInfoPresenter
import com.duowan.kiwi.fm.view.roominfo.presenter.OrderRoomInfoPresenter
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.meeting.api.IMeetingComponent
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.ui.utils.onSingleClick
import com.duowan.kiwi.ui.widget.FlowLayout
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText
import com.dallevex.pitaya.mvp.common.LocalStore
import com.dallevex.pitaya.mvp.rx.LifecycleConvert
import com.noober.background.view.BLTextView

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import app.core.ServiceCenter2
import io.reactivex.disposables.CompositeDisposable

import me.drakeet.multitype.MultiTypeAdapter

/**
 * Registers props and mic-link binders under this instance as owner in onViewCreated and unbinds
 * them under the same owner in onDestroyView. Posted callbacks check fragment.isAdded before
 * touching views.
 */
class AccompanyOrderRoom(val fragment: Fragment) : AccompanySubTemplateRoom() {

    /**
     * The presenters below are created on first access with LazyThreadSafetyMode.NONE, so that
     * first access takes no lock. Each order-mode presenter receives this room as its owner.
     */
    override val chat: FMRoomChatListPresenter by lazy(LazyThreadSafetyMode.NONE) {
        BossModeChatListPresenter(fragment, 1, this)
    }

    override val micQueue: FMRoomMicQueuePresenter by lazy(LazyThreadSafetyMode.NONE) { BossMicQueuePresenter(fragment, this) }

    override val micSeat: FMRoomMicPresenter by lazy(LazyThreadSafetyMode.NONE) {
        AccompanyOrderMicSeatPresenter(fragment, this)
    }

    override val bottom: IFMRoomBottomBarPresenter by lazy(LazyThreadSafetyMode.NONE) {
        OrderModeBottomBarPresenter(fragment, this)
    }

    override val roomInfo: IFMRoomInfoPresenter by lazy(LazyThreadSafetyMode.NONE) { OrderRoomInfoPresenter(fragment, this) }

    override val pkMicSeat: PKMicSeatPresenter by lazy(LazyThreadSafetyMode.NONE) { PKMicSeatPresenter(fragment) }

    override val micSeatInvite: FmRoomMicSeatInvitePresenter by lazy(LazyThreadSafetyMode.NONE) { FmRoomMicSeatInvitePresenter(fragment, this) }

    /**
     * Holds the order-notice subscription. onDestroyView clears it before tearing down the guide,
     * so no notice handler runs during teardown.
     */
    private val disposable = CompositeDisposable()
    /**
     * Requirement-card guide, built by showGuideBossRunnable and reused on later shows. Setting it
     * to null forces a rebuild from the current overlay view.
     */
    private var mAccompanyBossGuide: AccompanyGuide? = null
    /**
     * Overlay inflated by initGuideBossView and read by showBossGuidePage, so a notice must be
     * handled before the card's guide is first built.
     */
    private var mAccompanyBossGuideOverLayView: View? = null
    /**
     * Set only when an order notice is accepted. Until then, the toggle text and its arrow
     * drawable are left untouched.
     */
    private var mMicView: View? = null
    private var mRootView: View? = null
    /**
     * True while the requirement card is meant to be open. The toggle reads it to choose between
     * hiding and showing.
     */
    private var showBossGuide = false
    /**
     * Bit set of the GUIDE_* flags. For example, the idle value 1 becomes 1 or 2 = 3 when the
     * join-mic page shows, so a later notice sees the page bit and is ignored. When the page times
     * out the value returns to 1, which also drops any GUIDE_BOSS_SHOW bit.
     */
    private var mCurrentGuideShowState = GUIDE_PAGE_DEFAULT
    /**
     * Read once, when this object is constructed. Later changes to the presenter uid are not
     * reflected in the reported room_uid.
     */
    private val roomUid = ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid

    /**
     * Inflates the order-room layout without attaching it; the container only supplies layout
     * parameters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val activity = fragment.activity
        activity?.layoutInflater
        return inflater.inflate(
            R.layout.au,
            container,
            false
        )
    }

    /**
     * Calls stopGuide(false) on the requirement guide and drops it, so the next view gets a
     * freshly built guide.
     */
    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
        mAccompanyBossGuide?.stopGuide(false)
        mAccompanyBossGuide = null
        ServiceCenter2.getService(IPropsComponent::class.java).getPropDirectModule().unBindPrepareFastPropsUiShow(this@AccompanyOrderRoom)
        ServiceCenter2.getService(IMeetingComponent::class.java).meetingModule.unBindLinkMicStatus(this@AccompanyOrderRoom)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.mRootView = view
        val activity = fragment.activity
        var fastPropsPresenterShowGuide = false
        // Throttles the guide request to one per 24 * 60 * 60 * 1000 = 86,400,000 ms, measured
        // against lastTime. lastTime is written before the request is sent, so an error or a
        // non-qualifying reply still uses up the day.
        val showGuideRunnable: () -> Unit =
            showGuide@{
                // Runs from a delayed post, so the fragment may already be detached by then.
                if(!fragment.isAdded) return@showGuide
                val currentTimeMillis = System.currentTimeMillis()
                if (currentTimeMillis - lastTime >= 24 * 60 * 60 * 1000L) {
                    lastTime = currentTimeMillis
                    // The request is tied to the view lifecycle's ON_DESTROY, so its subscription
                    // ends with the view.
                    LifecycleConvert.bindLifecycle(
                        requestGuideInfo().observeOn(AndroidSchedulers.mainThread()),
                        viewLifecycleOwner,
                        Lifecycle.Event.ON_DESTROY
                    )
                        .subscribe(
                            { rsp ->
                                if (rsp.iUserType == 1 && (mCurrentGuideShowState and GUIDE_BOSS_SHOW) != GUIDE_BOSS_SHOW) {
                                    // Only an iUserType of 1 qualifies, and only while no
                                    // requirement card is flagged. Setting GUIDE_PAGE_SHOW blocks
                                    // order notices until the state is reset to
                                    // GUIDE_PAGE_DEFAULT.
                                    mCurrentGuideShowState = mCurrentGuideShowState or GUIDE_PAGE_SHOW
                                    rsp.vSkill?.let { vSkill ->
                                        if (activity != null) {
                                            showGuidePage(
                                                activity,
                                                view,
                                                vSkill
                                            )
                                        }
                                    }
                                }
                            }, {
                                // Errors are only logged. The throttle time already written is
                                // kept.
                                KLog.error(TAG, it)
                            })
                }
            }
        ServiceCenter2.getService(IPropsComponent::class.java)
            .propDirectModule.bindPrepareFastPropsUiShow(this@AccompanyOrderRoom, object : ViewBinder<AccompanyOrderRoom, Boolean?>() {
                override fun bindView(accompanyOrderRoom: AccompanyOrderRoom?, vo: Boolean?): Boolean {
                    if (vo != null && vo) {
                        if (!fastPropsPresenterShowGuide) {
                            fastPropsPresenterShowGuide = true
                        }
                    }
                    return true
                }
            })
        ServiceCenter2.getService(IMeetingComponent::class.java)
            .meetingModule.bindLinkMicStatus(this@AccompanyOrderRoom, object : ViewBinder<AccompanyOrderRoom, Int>() {
                override fun bindView(accompanyOrderRoom: AccompanyOrderRoom, linkMicStatus: Int): Boolean {
                    // Status 1 schedules the guide check two seconds later; other statuses do
                    // nothing here.
                    if (linkMicStatus == 1) {
                        view.removeCallbacks {
                            showGuideRunnable()
                        }
                        view.postDelayed({
                            showGuideRunnable()
                        }, 2000L)
                    }
                    return false
                }
            })
        // The subscription is added to disposable and also tied to the view's ON_DESTROY, so it
        // ends at whichever comes first.
        disposable.add(
            LifecycleConvert.bindLifecycle(
                ServiceCenter2.getService(IAccompanyComponent::class.java).dispatchModule.orderNoticeChange.observeOn(AndroidSchedulers.mainThread()),
                viewLifecycleOwner,
                Lifecycle.Event.ON_DESTROY
            ).subscribe(Consumer { notice: AccompanyRoomDispatchOrderNotice  ->
                if(!fragment.isAdded) return@Consumer
                val disablePanelView = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("FMAccompanyDispatchPanelViewDisable", 0)
                KLog.info(TAG, "orderNoticeChange:$mCurrentGuideShowState")
                // The card opens only when all three hold: the notice carries an invitation, the
                // remote switch FMAccompanyDispatchPanelViewDisable is 0 (its default), and the
                // join-mic page is not flagged. Any other notice takes the hide branch.
                if (notice.tInvitation != null && disablePanelView == 0 && (mCurrentGuideShowState and GUIDE_PAGE_SHOW) != GUIDE_PAGE_SHOW) {
                    // The mic area is looked up again for each accepted notice, so the toggle and
                    // its drawables follow the current view.
                    mMicView = view.findViewById(R.id.root_layout)
                    mCurrentGuideShowState = mCurrentGuideShowState or GUIDE_BOSS_SHOW
                    mMicView?.findViewById<BLTextView>(R.id.mic_row_tv)?.visibility = View.VISIBLE
                    // Each tap flips the card according to showBossGuide and reports which way it
                    // went.
                    mMicView?.findViewById<BLTextView>(R.id.mic_row_tv)?.onSingleClick {
                        if (showBossGuide) {
                            hideGuideBoss()
                            ServiceCenter2.getService(IReportModule::class.java)
                                .eventWithProps(
                                    "usr/click/bossrequirement_button/liveroom",
                                    mapOf("room_uid" to roomUid.toString(), "button_type" to "关闭")
                                )
                        } else {
                            showGuideBoss()
                            ServiceCenter2.getService(IReportModule::class.java)
                                .eventWithProps(
                                    "usr/click/bossrequirement_button/liveroom",
                                    mapOf("room_uid" to roomUid.toString(), "button_type" to "打开")
                                )
                        }
                    }
                    if (activity != null) {
                        // Refills the overlay from this notice before the guide is reset below, so
                        // the rebuilt guide shows the new requirement.
                        initGuideBossView(activity, view, notice)
                    }
                    // Order matters here. hideGuideBoss cancels any pending show and posts the
                    // hide after the configured duration (5000 ms by default). showGuideBoss(true)
                    // then posts an immediate show. In the reverse order, the hide call would
                    // cancel the show just posted.
                    hideGuideBoss(
                        ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("FMAccompanyDispatchPanelViewDuration", 5000).toLong()
                    )
                    showGuideBoss(true)
                } else {
                    // Without a qualifying notice, the toggle is hidden but keeps its space, and
                    // an open card is closed at once. If no notice was ever accepted, mMicView is
                    // null and only the close can apply.
                    val mRowTv = mMicView?.findViewById<BLTextView>(R.id.mic_row_tv)
                    mRowTv?.visibility = View.INVISIBLE
                    if (showBossGuide) {
                        hideGuideBoss()
                    }
                }
            }, Consumer{
                // Errors are logged only. Under RxJava rules the subscription ends after an error,
                // so later notices are not received.
                KLog.info(TAG, "orderInvitationInfoChange fail:${it.message}")
            })
        )
    }

    /**
     * Passing true drops the cached guide, so the show runnable builds a new one from the latest
     * overlay. The runnable is removed before it is posted, which leaves one pending copy. The
     * page-show event is reported even when no view is available.
     */
    private fun showGuideBoss(resetAccompanyGuide: Boolean = false) {
        if (resetAccompanyGuide) {
            mAccompanyBossGuide = null
        }
        // Falls back to the fragment's view when onViewCreated has not stored a root yet.
        val view = mRootView ?: fragment.view
        KLog.info(
            TAG,
            "showGuideBoss:%s view:%s",
            System.identityHashCode(hideGuideBossRunnable),
            System.identityHashCode(view)
        )
        view?.let {
            it.removeCallbacks(showGuideBossRunnable)
            it.post(showGuideBossRunnable)
        }
        ServiceCenter2.getService(
            IReportModule::class.java
        ).eventWithProps(
            "sys/pageshow/bossrequirement/liveroom",
            mapOf("room_uid" to roomUid.toString())
        )
    }

    /**
     * Cancels both a pending show and a pending hide before posting a new hide, so the delay of
     * the latest call wins. With the default of 0, the hide runs on a later message-loop turn
     * rather than inline.
     */
    private fun hideGuideBoss(delayTime: Long = 0) {
        val view = mRootView ?: fragment.view
        KLog.info(
            TAG,
            "hideGuideBoss:%s delayTime:%s view:%s",
            System.identityHashCode(hideGuideBossRunnable),
            delayTime,
            System.identityHashCode(view)
        )
        view?.let {
            it.removeCallbacks(showGuideBossRunnable)
            it.removeCallbacks(hideGuideBossRunnable)
            it.postDelayed(hideGuideBossRunnable, delayTime)
        }
    }

    /**
     * Inflates the overlay against accompany_layout for layout parameters only, without attaching
     * it; AccompanyGuide places it later. Missing requirement fields fall through to the default
     * branches below.
     */
    private fun initGuideBossView(activity: Activity, view: View, dispatchNotice: AccompanyRoomDispatchOrderNotice){
        KLog.info(TAG, "initGuideBossView")
        val requirementNotice = dispatchNotice.tInvitation
        val requirement = requirementNotice?.tRequirement
        val accompanyBossGuide = view.findViewById<RelativeLayout>(R.id.accompany_layout)
        mAccompanyBossGuideOverLayView = LayoutInflater.from(activity).inflate(R.layout.av, accompanyBossGuide, false)
        mAccompanyBossGuideOverLayView?.findViewById<KiwiImageView>(R.id.user_icon)?.apply {
            ImageLoader.getInstance().displayImage(dispatchNotice.tSkill?.sIcon, this)
        }
        mAccompanyBossGuideOverLayView?.findViewById<KiwiText>(R.id.boss_name)?.apply {
            text = requirement?.sSkillName
        }
        mAccompanyBossGuideOverLayView?.findViewById<KiwiText>(R.id.boss_gender)?.apply {
            // Gender codes 0 and 1 map to the two gender labels. Any other value, including a
            // missing requirement, shows the unrestricted label.
            text = when (requirement?.iGender) {
                0 -> "性别：女"
                1 -> "性别：男"
                else -> "性别：不限"
            }
        }
        // An iMaxPrice of 0 shows the no-limit label. Otherwise both bounds are integer-divided by
        // 100, so 1050 and 5000 give 10-50.
        val price = if (requirement?.iMaxPrice == 0) {
            "价格：不限"
        } else {
            "价格：${requirement?.iMinPrice?.div(100)}-${requirement?.iMaxPrice?.div(100)}币"
        }
        mAccompanyBossGuideOverLayView?.findViewById<KiwiText>(R.id.boss_price)?.apply {
            text = price
        }
        val remark = requirement?.sRemark
        // An empty or missing remark hides both the title and the body, rather than leaving a
        // blank row.
        if (remark.isNullOrEmpty()) {
            mAccompanyBossGuideOverLayView?.findViewById<KiwiText>(R.id.boss_remain_title)?.apply {
                visibility = View.GONE
            }
            mAccompanyBossGuideOverLayView?.findViewById<KiwiText>(R.id.boss_remain)?.apply {
                visibility = View.GONE
            }
        } else {
            mAccompanyBossGuideOverLayView?.findViewById<KiwiText>(R.id.boss_remain_title)?.apply {
                visibility = View.VISIBLE
            }
            mAccompanyBossGuideOverLayView?.findViewById<KiwiText>(R.id.boss_remain)?.apply {
                visibility = View.VISIBLE
                text = requirement?.sRemark
            }
        }
        showBossLabelTags(mAccompanyBossGuideOverLayView?.findViewById<FlowLayout>(R.id.boss_label), requirement?.vSkillLevel)
    }

    /**
     * Builds the join-mic guide from three parts: a five-column grid of skill entries, a join
     * button whose state follows mic-link status, and a highlight over the mic seat frame. After
     * FMAccompanyGuideViewDuration (5000 ms by default), the guide stops, the flags reset, and the
     * skill list is sent as a GuideInfoMessage through ArkUtils.
     */
    private fun showGuidePage(ctx: Activity, view: View, skillInfo: List<ACGuideSkillInfo>) {
        val root = view.findViewById<RelativeLayout>(R.id.accompany_layout)
        val layout =
            LayoutInflater.from(ctx).inflate(R.layout.be, root, false)
        layout?.let { local ->
            val recycleLabel = local.findViewById<RecyclerView>(R.id.recycle_label)
            val up = local.findViewById<TextView>(R.id.up)
            val mRowTv = view.findViewById<View>(R.id.root_layout)
            val multiAdapter = MultiTypeAdapter().apply {
                register(ACGuideSkillInfo::class.java, GuideInfoViewBinder())
            }
            recycleLabel?.apply {
                layoutManager = GridLayoutManager(ctx, 5)
                adapter = multiAdapter
            }
            multiAdapter.items = skillInfo
            multiAdapter.notifyDataSetChanged()
            // Status 2 or higher shows the dimmed, submitted button. Lower statuses show the
            // active button, which on a click passes a login check, reports the click, applies for
            // a seat and turns off its own clickability.
            ServiceCenter2.getService(IMeetingComponent::class.java)
                .meetingModule.bindLinkMicStatus(
                    this@AccompanyOrderRoom,
                    object : ViewBinder<AccompanySubTemplateRoom, Int>() {
                        override fun bindView(
                            view: AccompanySubTemplateRoom?,
                            linkMicStatus: Int
                        ): Boolean {
                            if (linkMicStatus >= 2) {
                                up?.apply {
                                    text = "已提交上麦"
                                    setTextColor(Color.parseColor("#66FFFFFF"))
                                    setBackgroundResource(R.drawable.jd)
                                }
                            } else {
                                up?.apply {
                                    text = "上麦找队友"
                                    setTextColor(Color.parseColor("#FFFFFF"))
                                    setBackgroundResource(R.drawable.ji)
                                    this.onSingleClick {
                                        // loginAlert gates the seat request: when it returns
                                        // false, nothing is reported or requested.
                                        if (ServiceCenter2.getService(ILoginUI::class.java)
                                                .loginAlert(ctx, R.string.bk)
                                        ) {
                                            ServiceCenter2.getService(IReportModule::class.java)
                                                .eventWithProps(
                                                    "usr/click/upperwheatguide_button/liveroom",
                                                    mapOf("room_uid" to roomUid.toString())
                                                )
                                            micSeat.applySeat(15)
                                            setClickable(false)
                                        }
                                    }
                                }
                            }
                            return false
                        }

                    })
            val rootLayout = view.findViewById<FrameLayout>(R.id.mic_seat_frame)
            // The highlight rectangle is 15 dp narrower than root_layout, 173 dp tall, with 10 dp
            // corners. The width is read at this moment, so it reflects root_layout's last
            // measured size.
            val accompanyTargetBuilder = AccompanyTarget.Builder()
                .setShapeType(
                    AccompanyTarget.ShapeType.AccompanyRectangle(
                        mRowTv.width.toFloat() - 15.dp, 173.dp.toFloat(), 10.dp.toFloat()
                    )
                )
                .setAnchorView(rootLayout)
                .setOverlayPositionView(local.findViewById<KiwiImageView>(R.id.text))
                .setOverlayView(local)
                .build()
            val guide =
                AccompanyGuide.Builder(ctx).setTarget(accompanyTargetBuilder)
                    .setTargetContainer(rootLayout).setDuration(500).build()
            // The page-show event is reported as soon as the guide starts.
            guide.startGuide()
            ServiceCenter2.getService(
                IReportModule::class.java
            ).eventWithProps(
                "sys/pageshow/upperwheatguide/liveroom",
                mapOf("room_uid" to roomUid.toString())
            )
            // Resetting to GUIDE_PAGE_DEFAULT clears every flag, not just the page bit.
            val guideInvisible: () -> Unit = {
                guide.stopGuide()
                mCurrentGuideShowState = GUIDE_PAGE_DEFAULT
                ArkUtils.send(GuideInfoMessage(skillInfo))
            }
            // The display time comes from remote config on each show, defaulting to 5000 ms.
            val removeTime = ServiceCenter2.getService(IDynamicConfigModule::class.java).getInt("FMAccompanyGuideViewDuration", 5000).toLong()
            view.postDelayed({ guideInvisible() }, removeTime)
        }
    }

    /**
     * Marks the card open and swaps the toggle's arrow drawable. Bounds are set to the drawable's
     * minimum size because setCompoundDrawables draws nothing without bounds. It then restarts the
     * cached guide or builds and starts a new one.
     */
    private val showGuideBossRunnable = Runnable {
        if(!fragment.isAdded) return@Runnable
        val view = mRootView ?: fragment.view ?: return@Runnable
        showBossGuide = true
        val lowDrawable = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.bf_)
        lowDrawable?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        mMicView?.findViewById<BLTextView>(R.id.mic_row_tv)?.apply {
            setCompoundDrawables(null, null, lowDrawable, null)
        }
        // A cached guide is restarted with startGuide(false) and the image animation switched on.
        // A null guide, as after showGuideBoss(true), is built from the current overlay.
        if(mAccompanyBossGuide != null) {
            mAccompanyBossGuide?.startGuide(false)
            mAccompanyBossGuide?.startSafeImageAnimation(true)
        } else {
            showBossGuide = true
            val view1 = mRootView ?: fragment.view ?: return@Runnable
            val activity = fragment.activity ?: return@Runnable
            mAccompanyBossGuide = showBossGuidePage(activity, view1).apply { startGuide() }
        }
    }

    /**
     * Mirrors the show runnable: it clears showBossGuide, restores the other arrow drawable, and
     * stops the guide. The guide is kept cached, so the next show restarts it instead of
     * rebuilding it.
     */
    private val hideGuideBossRunnable = Runnable {
        if(!fragment.isAdded) return@Runnable
        KLog.info(TAG, "hideGuideBossRunnable")
        val view = mRootView ?: fragment.view ?: return@Runnable
        showBossGuide = false
        val lowDrawable = ContextCompat.getDrawable(BaseApp.gContext, R.drawable.bf9)
        lowDrawable?.apply {
            setBounds(0, 0, minimumWidth, minimumHeight)
        }
        mMicView?.findViewById<BLTextView>(R.id.mic_row_tv)?.apply {
            setCompoundDrawables(null, null, lowDrawable, null)
        }
        mAccompanyBossGuide?.stopGuide(false)
        mAccompanyBossGuide?.startSafeImageAnimation(false)
    }

    /**
     * Sizes and anchors the highlight to mic_row_tv, read at build time, and animates from the
     * overlay's boss_transition_view to that button, offset 54 dp down. The guide lives in
     * cover_layout. It depends on the overlay set by initGuideBossView.
     */
    private fun showBossGuidePage(ctx: Activity, view: View): AccompanyGuide {
        val guideLayout = mAccompanyBossGuideOverLayView
        val mRowTv = view.findViewById<View>(R.id.root_layout)
        val fromView = guideLayout?.findViewById<View>(R.id.boss_transition_view)
        val rootLayout = view.findViewById<FrameLayout>(R.id.cover_layout)
        val accompanyTargetBuilder = AccompanyTarget.Builder()
            .setShapeType(
                AccompanyTarget.ShapeType.AccompanyRectangle(
                    mRowTv.findViewById<BLTextView>(R.id.mic_row_tv).width.toFloat(), mRowTv.findViewById<BLTextView>(R.id.mic_row_tv).height.toFloat(), 10.dp.toFloat()
                )
            )
            .setAnchorView(mRowTv.findViewById<BLTextView>(R.id.mic_row_tv))
            .setAnimationFromView(fromView)
            .setAnimationToView(mRowTv.findViewById<BLTextView>(R.id.mic_row_tv))
            .setAnimationOffset(PointF(0F, 54.dp.toFloat()))
            .setOverlayView(guideLayout)
            .setOverlayPositionView(guideLayout?.findViewById<KiwiImageView>(R.id.boss_guide_position))
            .build()
        return AccompanyGuide.Builder(ctx).setTarget(accompanyTargetBuilder)
                .setTargetContainer(rootLayout).setDuration(500).build()
    }

    /**
     * Builds the request from the current user id and a fresh read of the presenter uid, unlike
     * roomUid, and sends it as getACGuideInfoInRoom on pitaya_ui.
     */
    private fun requestGuideInfo(): Single<GetACGuideInfoInRoomRsp> {
        val req = GetACGuideInfoInRoomReq().apply {
            tId = WupHelper.getUserId()
            lPresenterUid =
                ServiceCenter2.getService(ILiveInfoModule::class.java).liveInfo.presenterUid
        }
        return sendRequest("pitaya_ui", "getACGuideInfoInRoom", req, GetACGuideInfoInRoomRsp())
    }

    @SuppressLint("NewApi")
    private fun showBossLabelTags(tagFlowLayout: FlowLayout?, labelList: List<String>?) {
        // Returns without changing visibility when there is no layout or no labels, so the layout
        // keeps the visibility it was inflated with.
        if (tagFlowLayout == null || labelList.isNullOrEmpty()) {
            KLog.info(TAG, "showBossLabelTags fail tagFlowLayout:$tagFlowLayout")
            return
        }
        tagFlowLayout.visibility = View.VISIBLE
        // Cleared first, so labels from an earlier call on the same layout are not kept.
        tagFlowLayout.removeAllViews()
        val items: List<String> = labelList
        for (description in items) {
            val tagView = LayoutInflater.from(tagFlowLayout.context).inflate(R.layout.aw, tagFlowLayout, false) as TextView
            // Each tag wraps its text width and is 18 dp tall.
            tagFlowLayout.addView(tagView.apply { text = description }, ViewGroup.LayoutParams.WRAP_CONTENT, 18.dp)
        }
    }

    companion object {
        const val TAG = "AccompanyOrderRoom"
        /**
         * A companion property held in LocalStore under GuideInterval, so every instance shares
         * one throttle. It defaults to 0, so the first check passes.
         */
        var lastTime: Long by LocalStore(key = "GuideInterval", defaultValue = 0L)
        /**
         * Bit flags combined with or and tested with and in mCurrentGuideShowState. The value 1
         * marks idle and holds neither of the other two bits.
         */
        const val GUIDE_PAGE_DEFAULT = 1
        const val GUIDE_PAGE_SHOW = 2
        const val GUIDE_BOSS_SHOW = 4
    }
}

// Converts a dp value to whole pixels.
private inline val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()
