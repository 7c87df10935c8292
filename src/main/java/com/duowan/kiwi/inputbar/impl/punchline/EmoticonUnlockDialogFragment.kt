/*
 * Shows a dialog that previews an emoticon package and offers ways to unlock it. showInstance runs
 * some checks and puts the package id, emoticon id and scene into the fragment arguments.
 * onViewCreated binds the views and calls loadData, whose response is filtered to emoticons that
 * have a cached bitmap and then handed to initData on the main thread. initEmotion builds one or
 * two strips of emoticon images through createListView and needMarquee. initUnLockChannel fills a
 * horizontal list of unlock options; each selection goes through updateBtn, which stores the
 * option in mEmoticonUnlockInfo for the action button's click handler. The flag under
 * REC_CONTAINER_EMOTICON_UNLOCK is set to "1" on show and "0" on dismissal.
 */
package com.duowan.kiwi.inputbar.impl.punchline

import android.app.Activity
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.EmoticonUnlockInfo
import com.duowan.HUYA.GetExpressionEmoticonUnlockPanelReq
import com.duowan.HUYA.GetExpressionEmoticonUnlockPanelRsp
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseDialogFragment
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.inputbar.impl.punchline.view.EmoticonPayItemView
import com.duowan.kiwi.inputbar.impl.wup.InputBarWupFunction
import com.duowan.kiwi.liveinfo.api.ILiveInfoModule
import com.duowan.kiwi.pay.api.IChargeToolModule
import com.duowan.kiwi.pay.api.IPayment
import com.duowan.kiwi.props.api.component.IPropsComponent
import com.duowan.kiwi.props.api.events.PropsEvents
import com.duowan.kiwi.ui.UnTouchableRecyclerView
import com.facebook.common.util.UriUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.utils.NetworkUtils
import com.duowan.ark.util.thread.ThreadUtils

import facebook.drawee.span.SimpleDraweeSpanTextView
import facebook.drawee.span.createSpan

import java.io.File

import kotlin.math.ceil

import app.core.KRouterCore
import app.core.MathUtils2
import app.core.DensityUtil2
import app.core.OrientationUtil
import app.core.ServiceCenter2
import app.core.ListUtils
import app.core.MapUtils
import app.core.ParseUtil2
import app.core.SharedStringCache
import app.core.SystemUiUtil
import app.core.DialogWindowHelper

class EmoticonUnlockDialogFragment : BaseDialogFragment() {

    companion object {
        /**
         * Serves as both the log tag and the fragment-manager tag that showInstance checks to
         * avoid adding a second copy of the dialog.
         */
        const val TAG = "PunchLineDialogFragment"

        const val KEY_PACKAGE_ID = "packageId"

        const val KEY_EMOTION_ID = "emotion_id"

        const val KEY_SCENE = "key_scene"

        const val REC_CONTAINER_EMOTICON_UNLOCK = "REC_CONTAINER_EMOTICON_UNLOCK"

        const val DAY_DURATION = 7

        /**
         * Shows nothing if the activity is not a FragmentActivity (this includes null), if a
         * fragment with TAG is already attached, or if there is no network; the last case also
         * shows a toast. A null emoticonId is stored as an empty string.
         */
        fun showInstance(activity: Activity?, packageId: Long, emoticonId: String?, scene: Int) {
            if (activity !is FragmentActivity) {
                KLog.error(TAG, "activity is null")
                return
            }
            val fm = activity.supportFragmentManager
            if (fm.findFragmentByTag(TAG) != null) {
                KLog.info(TAG, "PunchLineDialogFragment is exist")
                return
            }
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToast("没有网络，请检查网络设置")
                return
            }
            val fragment = EmoticonUnlockDialogFragment()
            fragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.KiwiDialogFragmentToast)
            fragment.arguments = Bundle().apply {
                putLong(KEY_PACKAGE_ID, packageId)
                putString(KEY_EMOTION_ID, emoticonId ?: "")
                putInt(KEY_SCENE, scene)
            }
            fragment.show(fm, TAG)
            // The flag is written only after show() has been called; dismissSafely resets it to
            // "0".
            SystemUiUtil.from(activity).setEnabled(true)
            SharedStringCache.putValue(REC_CONTAINER_EMOTICON_UNLOCK, "1")
        }
    }

    /**
     * These lazies read the arguments on first access and fall back to 0 or "" when arguments are
     * absent. LazyThreadSafetyMode.NONE skips synchronization, and every shown reader runs on the
     * UI thread.
     */
    private val mPackageId: Long by lazy(LazyThreadSafetyMode.NONE) { arguments?.getLong(KEY_PACKAGE_ID, 0) ?: 0 }

    private val mEmotionId: String by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_EMOTION_ID, "") ?: "" }

    private val mScene: Int by lazy(LazyThreadSafetyMode.NONE) { arguments?.getInt(KEY_SCENE, 0) ?: 0 }

    private var mPayLogic: IPayment? = null

    /**
     * Holds the currently selected unlock option and is written only by updateBtn. While it is
     * null, a click on the action button does nothing beyond reporting and the network and login
     * checks.
     */
    private var mEmoticonUnlockInfo: EmoticonUnlockInfo? = null

    private lateinit var mRechargeBtn: SimpleDraweeSpanTextView

    private lateinit var mBarrageViewContainer: FrameLayout
    private lateinit var mTvEmotionPackageName: TextView
    private lateinit var mRvPayChannel: RecyclerView

    override fun useContextSystemVisibility(): Boolean = false

    /**
     * @param barrageViewWidth 弹幕滚动区域的宽度
     */
    private fun createListView(barrageViewContainer: FrameLayout, barrageViewWidth: Int, height: Int, gap: Int, data: ArrayList<String>,
                               topMargin: Int, withSound: Boolean) {
        // Adds one strip of images to the container. A negative topMargin means a single strip
        // centered vertically, and needMarquee decides whether it scrolls. A non-negative
        // topMargin places one of two stacked rows, and such a row always scrolls.
        val ctx = BaseApp.gContext
        val rv = UnTouchableRecyclerView(ctx, false)
        rv.layoutManager = LooperLayoutManager(true)
        val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        if (topMargin < 0) {
            lp.gravity = Gravity.CENTER_VERTICAL
        } else {
            lp.topMargin = topMargin
        }
        val r = if (topMargin < 0) {
            needMarquee(barrageViewWidth, height, gap, data)
        } else {
            Pair(true, 0)
        }
        // When the strip does not scroll, r.second is the total width of the content, so half of
        // the leftover space is used as the start margin to center it. For example, a width of
        // 1000 with content of 400 gives a marginStart of 300.
        if (!r.first) {
            lp.marginStart = (barrageViewWidth - r.second) / 2
        }
        barrageViewContainer.addView(rv, lp)
        // Adapter creation and scrolling are posted to the view's queue, so they run after the
        // strip has been added to the container.
        rv.post {
            val adapter = EmotionAdapter()
            adapter.setData(data, height, gap)
            rv.adapter = adapter

            if (r.first) {
                // The strip scrolls Int.MAX_VALUE/100 pixels over (Int.MAX_VALUE / px of 100dp) *
                // 15 ms. That works out to about 100dp every 1.5 s at constant linear speed on any
                // density. atLeast(..., 1) prevents division by zero.
                val startX = Int.MAX_VALUE / 100
                rv.smoothScrollBy(startX, 0, LinearInterpolator(), Int.MAX_VALUE / MathUtils2.atLeast(DensityUtil2.dip2px(100), 1) * 15)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The window is configured before the layout is inflated. Landscape pins the dialog to
        // full height with its own layout; portrait anchors it bottom-center.
        dialog?.window?.let {
            DialogWindowHelper.setupLayout(it)
            DialogWindowHelper.setupSystemBars(it)
            DialogWindowHelper.setupBackground(it)
        }
        return if (OrientationUtil.isLandscape()) {
            dialog?.window?.setGravity(Gravity.FILL_VERTICAL)
            inflater.inflate(R.layout.input_bar_fragment_punch_line_one_line_landscape, container, false)
        } else {
            dialog?.window?.setGravity(Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM)
            inflater.inflate(R.layout.input_bar_fragment_punch_line_one_line, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        // initView must run first because the response delivered through loadData writes into the
        // lateinit views. The exposure event reports the package id.
        loadData()
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "packageId:$mPackageId")
        }
        val ref = RefManager.getInstance().currentReportRefInfo
        HashMap<String, String>().let {
            MapUtils.put(it, "expressioncommonid", mPackageId.toString())
            (ServiceCenter2.getService(INewReportModule::class.java)).eventWithRef("sys/show/expression_popup", ref, it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mPayLogic?.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // The dialog is dismissed whenever it pauses, so it never survives leaving the screen.
        dismissSafely()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The layout and strip widths are chosen by orientation only at creation time, so the
        // dialog closes instead of re-laying out for the new orientation.
        dismissSafely()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window is stretched to fill the screen after the base class has started it.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    private fun dismissSafely() {
        // The flag is reset before dismissing. dismissAllowingStateLoss tolerates being called
        // after the state has been saved, as can happen from onPause, and any throwable is only
        // logged.
        SharedStringCache.putValue(REC_CONTAINER_EMOTICON_UNLOCK, "0")
        try {
            dismissAllowingStateLoss()
        } catch (e: Throwable) {
            KLog.warn(TAG, e)
        }
    }

    private fun initData(data: ArrayList<String>, packageType: Int?, packageName: String?, unLockChannel: ArrayList<EmoticonUnlockInfo>?) {
        initEmotion(data, packageType, packageName)
        initUnLockChannel(unLockChannel)
    }

    private fun initEmotion(data: ArrayList<String>, packageType: Int?, packageName: String?) {
        // The package name is updated on every call, but the strips are built only once. The
        // childCount guard keeps a second initData call from stacking duplicate strips.
        mTvEmotionPackageName.text = packageName
        if (mBarrageViewContainer.childCount > 0) {
            return
        }
        // The strip width is a fixed 336dp in landscape; in portrait it is the screen width minus
        // 24dp.
        val barrageViewWidth = if (OrientationUtil.isLandscape()) {
            DensityUtil2.dip2px(336)
        } else {
            DensityUtil2.getScreenWidth() - DensityUtil2.dip2px(24)
        }
        // Type 2 uses a row height of 32dp for one image, 28dp for two to four, and 24dp
        // otherwise, with a 40dp gap. Up to four images go in one centered strip. More are split
        // so the first row gets ceil(n/2): for example, 7 gives rows of indices 0–3 and 4–6, at
        // top margins of 29dp and 68dp.
        if (packageType == 2) {
            val height = when (data.size) {
                1 -> DensityUtil2.dip2px(32)
                2, 3, 4 -> DensityUtil2.dip2px(28)
                else -> DensityUtil2.dip2px(24)
            }
            if (data.size <= 4) {
                createListView(mBarrageViewContainer, barrageViewWidth, height, DensityUtil2.dip2px(40), data, -1, true)
            } else {
                val first = arrayListOf<String>()
                val second = arrayListOf<String>()
                val half = ceil(data.size / 2.0).toInt()
                for (index in 0..(data.size - 1)) {
                    if (index < half) {
                        ListUtils.add(first, data[index])
                    } else {
                        ListUtils.add(second, data[index])
                    }
                }
                createListView(mBarrageViewContainer, barrageViewWidth, height, DensityUtil2.dip2px(40), first, DensityUtil2.dip2px(29), true)
                createListView(mBarrageViewContainer, barrageViewWidth, height, DensityUtil2.dip2px(40), second, DensityUtil2.dip2px(68), true)
            }
        } else {
            // Every other package type, including a null type, uses a single centered strip with a
            // 10dp gap. The row height is 50dp for more than four images and 64dp otherwise.
            if (data.size > 4) {
                createListView(mBarrageViewContainer, barrageViewWidth, DensityUtil2.dip2px(50), DensityUtil2.dip2px(10), data, -1, false)
            } else {
                createListView(mBarrageViewContainer, barrageViewWidth, DensityUtil2.dip2px(64), DensityUtil2.dip2px(10), data, -1, false)
            }
        }
    }

    private fun initUnLockChannel(unLockChannel: ArrayList<EmoticonUnlockInfo>?) {
        // With no options, the button is disabled and the list gets no adapter. Otherwise the
        // first option is applied to the button up front, which matches the adapter's initial
        // selectedIndex of 0.
        if (unLockChannel == null || ListUtils.empty(unLockChannel)) {
            mRechargeBtn.isEnabled = false
            return
        }
        updateBtn(unLockChannel[0])
        mRvPayChannel.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

            // This is the position of the highlighted option and exists only inside this adapter;
            // it starts at the option already applied by updateBtn.
            private var selectedIndex = 0

            override fun getItemCount(): Int {
                return unLockChannel?.size ?: 0
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                val v = EmoticonPayItemView(parent.context)
                // Each item is 173dp wide when there are exactly two options and 170dp otherwise,
                // and 72dp tall.
                val lp = ViewGroup.MarginLayoutParams(DensityUtil2.dip2px(if (itemCount == 2) 173 else 170), DensityUtil2.dip2px(72))
                v.layoutParams = lp
                return object : RecyclerView.ViewHolder(v) {}
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                // A full bind forwards an empty payload list, which the payload overload treats as
                // a fresh bind and reports as an exposure.
                onBindViewHolder(holder, position, mutableListOf())
            }

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
                // An out-of-range position yields null, and the bind is skipped.
                val info = ListUtils.get(unLockChannel, position, null) ?: return
                val itemView = holder.itemView as EmoticonPayItemView
                itemView.setInfo(info)
                // The click saves the old index, moves the selection and updates the button. It
                // then rebinds the old item with a non-empty payload so that item redraws as
                // unselected without sending another exposure event. The clicked view is marked
                // selected directly.
                itemView.setOnClickListener {
                    val oldIndex = selectedIndex
                    selectedIndex = position
                    updateBtn(info)
                    notifyItemChanged(oldIndex, oldIndex)
                    it.isSelected = true
                    itemView.onSelected(true)
                    val ref1 = RefManager.getInstance().getUnBindViewRef(String.format("表情获取弹窗/购买方式/index%d", position))
                    HashMap<String, String>().let {
                        MapUtils.put(it, "expressioncommonid", mPackageId.toString())
                        MapUtils.put(it, "emoji_id", mEmotionId)
                        MapUtils.put(it, "access", info.iUnlockType.toString())
                        (ServiceCenter2.getService(INewReportModule::class.java)).eventWithRef("click/access_card", ref1, it)
                    }
                }
                // Selection state is recomputed on every bind because holders are recycled between
                // positions.
                itemView.onSelected(position == selectedIndex)
                itemView.isSelected = position == selectedIndex
                if (ArkValue.debuggable()) {
                    KLog.debug(TAG, "payloads:%s, %s", payloads.size, payloads)
                }
                // The show/access_card event is sent only on binds without a payload; the
                // selection-change rebinds carry a payload and are excluded.
                if (payloads.isEmpty()) {
                    val ref = RefManager.getInstance().getUnBindViewRef(String.format("表情获取弹窗/购买方式/index%d", position))
                    HashMap<String, String>().let {
                        MapUtils.put(it, "expressioncommonid", mPackageId.toString())
                        MapUtils.put(it, "emoji_id", mEmotionId)
                        MapUtils.put(it, "access", info.iUnlockType.toString())
                        (ServiceCenter2.getService(INewReportModule::class.java)).eventWithRef("show/access_card", ref, it)
                    }
                }
            }
        }
    }

    private fun initView(rootView: View) {
        // The option list scrolls horizontally; the other views are only looked up here and filled
        // later by the response.
        mRechargeBtn = rootView.findViewById(R.id.go_tv_show_punch_line_btn)
        mBarrageViewContainer = rootView.findViewById(R.id.barrage_view_popup)
        mTvEmotionPackageName = rootView.findViewById(R.id.tv_package_name)
        mRvPayChannel = rootView.findViewById(R.id.rv_pay_channel)
        mRvPayChannel.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // The click is reported before any check, so it is logged even when the no-network or
        // login checks stop it. The access value is an empty string when no option is selected.
        mRechargeBtn.setOnClickListener {
                val ref1 = RefManager.getInstance().getUnBindViewRef("表情获取弹窗/获取按钮")

                HashMap<String, String>().let {
                    MapUtils.put(it, "expressioncommonid", mPackageId.toString())
                    MapUtils.put(it, "emoji_id", mEmotionId)
                    MapUtils.put(it, "access", (mEmoticonUnlockInfo?.iUnlockType ?: "").toString())   // 获取/解锁类型
                    (ServiceCenter2.getService(INewReportModule::class.java)).eventWithRef("click/open_expression", ref1, it)
                }

                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastUtil.showToast("没有网络，请检查网络设置")
                    return@setOnClickListener
                }
                // The handler continues only when loginAlert returns true.
                if (ServiceCenter2.getService(ILoginUI::class.java).loginAlert(activity, R.string.need_login_top_up)) {
                    // Unlock type 1 reads "price" from mParam; a missing or unparsable value
                    // becomes 0. It opens the exchange dialog with the scene as a string and
                    // leaves this dialog open.
                    if (mEmoticonUnlockInfo?.iUnlockType == 1) {
                        val price = mEmoticonUnlockInfo?.mParam?.let {
                            ParseUtil2.parseInt(MapUtils.get(it, "price", "0"), 0)
                        } ?: 0
                        KLog.info(TAG, "show punchline dialog price = $price, packageId = $mPackageId")
                        ServiceCenter2.getService(IChargeToolModule::class.java).showEmotionExchangeDialog(activity, price, mPackageId, mScene.toString() + "")
                    } else if (mEmoticonUnlockInfo?.iUnlockType == 3) {
                        if (mEmoticonUnlockInfo?.mParam != null) {
                            val params1 = mEmoticonUnlockInfo!!.mParam!!
                            val itemType = ParseUtil2.parseInt(MapUtils.get(params1, "itemType", "0"), 0)
                            val itemCount = ParseUtil2.parseInt(MapUtils.get(params1, "itemCount", "1"), 1)
                            sendFreeProps(itemType, itemCount)
                            dismissSafely()
                        }
                    } else {
                        // Any other type navigates to sJumpUrl and closes the dialog; a null URL
                        // leaves the dialog open and does nothing.
                        mEmoticonUnlockInfo?.sJumpUrl?.run {
                            KRouterCore.builderFromString(this).navigate(this@EmoticonUnlockDialogFragment.context)
                            dismissSafely()
                        }
                    }
                }
        }
        // This view is optional in the layout, and tapping it closes the dialog.
        rootView.findViewById<View>(R.id.view_pager_empticon)?.setOnClickListener {
            dismissSafely()
        }
    }

    private fun loadData() {
        // The game id and presenter uid are filled only when live info exists. The package id,
        // user id and scene are always set.
        val request = GetExpressionEmoticonUnlockPanelReq().apply {
            val liveInfo = ServiceCenter2.getService(ILiveInfoModule::class.java).getLiveInfo()
            if (liveInfo != null) {
                iGid = liveInfo.gameId
                lPid = liveInfo.presenterUid
            }
            lPackageId = mPackageId
            tId = WupHelper.getUserId()
            iSceneType = mScene
        }
        val cancelable = object : InputBarWupFunction.GetExpressionEmoticonUnlockPanel(request) {
            // The error message is toasted on the main thread; an error with no message shows
            // nothing.
            override fun onError(error: DataException?, fromCache: Boolean) {
                super.onError(error, fromCache)
                error?.message?.run {
                    ThreadUtils.runOnMainThread {
                        ToastUtil.showToast(this)
                    }
                }
            }

            // Each returned id is resolved to emoticon info and then to a cached bitmap keyed by
            // its name. Ids that fail either lookup are dropped. The resulting list holds names,
            // which later serve as bitmap keys in needMarquee and EmotionAdapter.
            override fun onResponse(response: GetExpressionEmoticonUnlockPanelRsp?, fromCache: Boolean) {
                response?.let {
                    val data = arrayListOf<String>()
                    it.vEmoticon?.forEach {
                        val emoticonInfo = ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().getEmoticonById(it) ?: return@forEach
                        val bitmap = ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().getEmoticonBitmapWithKey(emoticonInfo.sName) ?: return@forEach
                        ListUtils.add(data, emoticonInfo.sName)
                    }
                    // For non-type-2 packages, a single emoticon is repeated three times, so ["a"]
                    // becomes ["a","a","a"] before layout.
                    if (it.iPackageType != 2 && data.size == 1) {
                        ListUtils.add(data, data[0])
                        ListUtils.add(data, data[0])
                    }
                    // View updates are posted to the main thread; a null iPackageType is passed
                    // through and falls into the non-type-2 branch.
                    ThreadUtils.runOnMainThread {
                        initData(data, it.iPackageType, it.sPackagesName, it.tUnlockInfo)
                    }
                }
            }
        }.apply {
            execute()
        }
        // The in-flight call is registered with the live-info module under the request's presenter
        // uid.
        ServiceCenter2.getService(ILiveInfoModule::class.java).registerRequest(request.lPid, cancelable)
    }

    /**
     *
     * @param barrageViewWidth
     * @param height
     * @return pair.first 是否需要滚动
     * @return pair.second 不滚动的时候，表情的总宽度
     *
     */
    private fun needMarquee(barrageViewWidth: Int, height: Int, gap: Int, listcopy: ArrayList<String>): Pair<Boolean, Int> {
        // Looks up each name's bitmap now and skips names without one. Each image's width is
        // scaled to the row height and the gap is added. With fewer than two images it never
        // scrolls, from two to four it scrolls only when the total exceeds the strip, and with
        // five or more it always scrolls and reports a width of 0. For example, two 120x60 bitmaps
        // at height 84 with a gap of 120 each take 288, for 576 in total; in a 1000-wide strip
        // this does not scroll.
        return kotlin.run {
            val bitmapList = mutableListOf<Bitmap>()
            listcopy.forEach {
                val bitmap = ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().getEmoticonBitmapWithKey(it)
                if (bitmap != null) {
                    bitmapList.add(bitmap)
                }
            }
            if (bitmapList.size < 2) {
                var w = 0
                bitmapList.forEach {
                    w += it.width * height / MathUtils2.atLeast(it.height, 1) + gap
                }
                Pair(false, w)
            } else if (bitmapList.size in 2..4) {
                var w = 0
                bitmapList.forEach {
                    w += it.width * height / MathUtils2.atLeast(it.height, 1) + gap
                }
                Pair(w > barrageViewWidth, w)
            } else {
                Pair(true, 0)
            }
        }
    }

    internal fun updateBtn(info: EmoticonUnlockInfo?) {
        // A null option is ignored. The chosen option is stored first, because the click handler
        // and the type-3 branch read it. sButtonType "0" hides the button, "2" shows it disabled,
        // and any other value shows it enabled.
        if (info == null) {
            return
        }
        mEmoticonUnlockInfo = info
        if ("0" == info.sButtonType) {
            mRechargeBtn.visibility = View.GONE
        } else {
            mRechargeBtn.visibility = View.VISIBLE
            mRechargeBtn.isEnabled = "2" != info.sButtonType
        }
        // Type 3 defaults to prop id 0 and count "1" when mParam is absent. The text is built as
        // "送出", then the %1$s token, then "*", the count, a comma and the button text. It is
        // passed to setRichText together with the prop-icon span.
        if (info.iUnlockType == 3) {
            val params1 = mEmoticonUnlockInfo?.mParam
            var propCount = "1"
            var propId = 0
            if (params1 != null) {
                propId = ParseUtil2.parseInt(MapUtils.get(params1, "itemType", "0"), 0)
                propCount = MapUtils.get(params1, "itemCount", "1")
            }
            val imgSpan = createSpan(BaseApp.gContext,
                    ServiceCenter2.getService(IPropsComponent::class.java).getPropsModule().getSmallPropIconUri(propId),
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.input_bar_emotion_prop_icon),
                    BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.input_bar_emotion_prop_icon))
            val text = SpannableStringBuilder().append("送出").append("%1\$s").append("*").append(propCount).append(",").append(info.sButtonText)
            mRechargeBtn.setRichText(text, imgSpan)

        } else {
            mRechargeBtn.text = info.sButtonText
        }
    }

    private fun sendFreeProps(propId: Int, count: Int) {
        // Rather than sending the props here, this posts a SendPropsPage event through ArkUtils
        // with the prop id, the count and the constant 12.
        ArkUtils.send(PropsEvents.SendPropsPage(propId, count, 12))
    }

    /**
     * Holds emoticon names plus the row height and gap. setData does not notify observers, so it
     * must be called before the adapter is attached, as createListView does.
     */
    class EmotionAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var data: List<String> = mutableListOf()

        var height: Int = 0

        var gap: Int = 0

        fun setData(data: List<String>, height: Int, gap: Int) {
            this.data = data
            this.height = height
            this.gap = gap
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Half the gap is padded on each side, so neighboring images end up one full gap
            // apart.
            val view = SimpleDraweeView(parent.context).also { img ->
                img.setPadding(gap / 2, 0, gap / 2, 0)
            }
            return object : RecyclerView.ViewHolder(view) {

            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // A bind is skipped when the view is not a drawee, when the position is out of range,
            // or when the bitmap is not cached; the holder then keeps its previous content.
            val img = holder.itemView as? SimpleDraweeView ?: return
            val emotionId = ListUtils.get(data, position, null) ?: return
            val bitmap = ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().getEmoticonBitmapWithKey(emotionId) ?: return
            val path = ServiceCenter2.getService(IEmoticonComponent::class.java).getModule().getAnimatablePath(emotionId)
            // The width keeps the bitmap's aspect ratio at the row height, plus the gap. For
            // example, a 100x50 bitmap at height 84 with a gap of 30 gives 198.
            holder.itemView.layoutParams = ViewGroup.LayoutParams(height * bitmap.width / MathUtils2.atLeast(bitmap.height, 1) + gap, height)
            if (img.getHierarchy() != null) {
                val d = BitmapDrawable(BaseApp.gContext.resources, bitmap)
                d.setBounds(0, 0, d.intrinsicWidth, d.intrinsicHeight)
                // The cached bitmap is shown as a placeholder while the image loader fetches the
                // animatable file.
                img.getHierarchy()?.setPlaceholderImage(d)
            }
            // A known animatable path is turned into a file URI; otherwise a null URL is passed to
            // the loader.
            val imgUrl = if (path != null) {
                val imgFile = File(path)
                UriUtil.getUriForFile(imgFile).toString()
            } else {
                null
            }
            ImageLoader.getInstance().displayImage(imgUrl, img)
        }

    }

}
