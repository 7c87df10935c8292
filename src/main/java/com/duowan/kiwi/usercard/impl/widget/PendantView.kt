/*
 * Shows up to three decoration pendants side by side, each in one of three slot containers
 * inflated from a layout. setDecorationInfoList is the entry point: it resets every slot and keeps
 * at most three decorations, holding the last slot back when a fan memento card exists. It parses
 * the text pendants into span lists that fill slots by index, then puts the fan card in the last
 * slot and a beauty-ID card in the slot matching its index. mCurrentDecorationInfos is shared
 * state: the parse step fills it in the same order as the span lists, and both slot-filling steps
 * use its indices as slot indices, so the parse must run first. Slot widths are then adjusted to
 * the number of visible slots, the whole view is hidden when no slot shows, and clicks open
 * dialogs and report to the optional callbacks.
 */
package com.duowan.kiwi.usercard.impl.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.BadgeInfo
import com.duowan.HUYA.DecorationInfo
import com.duowan.HUYA.FansMementoCard
import com.duowan.HUYA.UserBeautyIdDeco
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.kiwi.R
import com.duowan.kiwi.badge.view.BeautyIdCardView
import com.duowan.kiwi.badge.view.FanCardView
import com.duowan.kiwi.kotlinext.takeEx
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView
import com.duowan.kiwi.usercard.impl.dialog.BeautyIdCardFragmentDialog
import com.duowan.kiwi.usercard.impl.dialog.DecorationFragmentDialog
import com.duowan.kiwi.usercard.impl.dialog.FansBadgeFragmentDialog
import com.duowan.kiwi.usercard.impl.dialog.FansCardFragmentDialog
import com.duowan.pubscreen.api.IPubscreenComponent
import com.duowan.pubscreen.api.ISpanDecoration
import com.duowan.pubscreen.api.util.ChatListHelper
import com.dallevex.mtp.utils.DensityUtil
import com.dallevex.mtp.utils.FP

class PendantView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, style: Int = 0) :
    LinearLayout(context, attributeSet, style) {

    /**
     * Lazy without locking, because it is first read in init right after inflation, on the thread
     * building the view; reading it before inflate would find no view.
     */
    private val mDecorationImageContainer: RelativeLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.decoration_image_container)
    }
    private val mDecorationImageContainer1: RelativeLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.decoration_image_container1)
    }
    private val mDecorationImageContainer2: RelativeLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.decoration_image_container2)
    }
    /**
     * Slots in display order, indices 0 to 2; the last index is where the fan memento card goes.
     */
    private val mContainers = mutableListOf<RelativeLayout>()
    /**
     * Layout widths captured at init, so each new list can undo the widths that
     * refreshViewWidthIfNeed overwrote.
     */
    private val mContainerWidths = mutableListOf<Int>()
    private var mPendantShowCallBack: PendantShowCallBack? = null
    private var mPendantClickCallBack: PendantClickCallBack? = null
    /**
     * Decorations that were given a slot, in the same order as the parsed span lists, so entry i
     * describes container i; cleared at the start of every setDecorationInfoList.
     */
    private var mCurrentDecorationInfos: MutableList<DecorationInfo> = mutableListOf<DecorationInfo>()

    interface PendantClickCallBack {
        fun onClickBeautyIdCard()
        fun onClickFansBadge()
        fun onClickFansCard()
        fun onClickDecoration()
    }

    interface PendantShowCallBack {
        fun onShowBeautyIdCard()
    }

    init {
        // Inflating with this as root attaches the slots as children; it must run before the lazy
        // container fields are read below.
        LayoutInflater.from(context).inflate(R.layout.item_pendant_view, this)

        ListUtils.add(mContainers, mDecorationImageContainer)
        ListUtils.add(mContainers, mDecorationImageContainer1)
        ListUtils.add(mContainers, mDecorationImageContainer2)
        // Widths are read before anything changes them, so they hold the layout's own values.
        mContainers.forEach { mContainerWidths.add(it.layoutParams.width) }
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * 检查挂件装饰界面是否需要显示
     */
    private fun checkShowPendantView() {
        // The whole row hides when no slot ended up visible, for example when every decoration
        // failed to parse.
        if (mContainers.any { it.visibility == VISIBLE }) {
            KLog.info(TAG, "Kingchow** PendantView VISIBLE")
            visibility = VISIBLE
        } else {
            KLog.info(TAG, "Kingchow** PendantView GONE")
            visibility = GONE
        }
    }

    /**
     * 假如 挂件装饰有[BeautyIdCardView]，设置到容器里面
     */
    private fun decorationsAddBeautyIdCardView(decorations: List<DecorationInfo>?) {
        KLog.info(TAG, "[decorationsAddBeautyIdCardView] decorations: $decorations")
        if (decorations == null) {
            return
        }
        // Returns when no decoration passes isBeautyIdCard.
        val beautyIdCardInfo = getBeautyIdCardDecoration(decorations) ?: return

        // The slot index is the card's position in the list passed in, which is
        // mCurrentDecorationInfos. This lines up with the text pendants' slots because both come
        // from the same filtered and parsed list.
        val index = ListUtils.indexOf(decorations, beautyIdCardInfo)
        KLog.info(TAG, "[decorationsAddBeautyIdCardView] beautyIdCardInfo: $beautyIdCardInfo, index: $index")

        // The card details are decoded from vData; a null result leaves the slot empty and fires
        // no callback.
        val userBeautyIdDeco = WupHelper.parseJce(beautyIdCardInfo.vData, UserBeautyIdDeco())
        // The block always leaves the method through return, so the value of takeIf is never used.
        userBeautyIdDeco?.takeIf { beautyIdCard ->
            val beautyIdCardView = BeautyIdCardView(context)
            beautyIdCardView.setData(
                DensityUtil.dip2px(BaseApp.gContext, 56),
                DensityUtil.dip2px(BaseApp.gContext, 26),
                9,
                beautyIdCard
            )
            // A missing card gives index -1, and an index past the last slot gives null; both
            // return without showing the card.
            val container = mContainers.getOrNull(index) ?: return
            // This slot is already empty, because the parse step gave the beauty-ID card an empty
            // span list and decorationsAddView skips empty lists.
            container.removeAllViews()
            beautyIdCardView.let {
                //解除父设置
                val parent = it.parent
                if (parent != null && parent is ViewGroup) {
                    parent.removeView(it)
                }
            }
            container.addView(beautyIdCardView)
            container.visibility = VISIBLE
            // The show callback fires only after the card is really placed in a slot.
            mPendantShowCallBack?.onShowBeautyIdCard()
            beautyIdCardView.setOnClickListener {
                showBeautyIdCardFragmentDialog(beautyIdCard)
                mPendantClickCallBack?.onClickBeautyIdCard()
            }
            return
        }

    }

    /**
     * 假如 挂件装饰有 [FanCardView]，设置到容器里面
     * @param fanCardInfo 粉丝纪念卡 的挂件装饰
     */
    private fun decorationsAddFanCardView(fanCardInfo: DecorationInfo?) {
        if (fanCardInfo == null) {
            return
        }

        // The fan card details are decoded from vData; if decoding fails, nothing is shown.
        val fansCardInfo = WupHelper.parseJce(fanCardInfo.vData, FansMementoCard())
        fansCardInfo?.takeIf { fansMementoCard ->
            val fanCardView = FanCardView(context)
            fanCardView.setData(fansMementoCard)
            //粉丝纪念卡 只会展示在 排在第三位 的 挂件 装饰容器中
            val container = ListUtils.get(mContainers, mContainers.size - 1, null) ?: return
            container.removeAllViews()
            //解除父设置
            fanCardView.apply {
                val parent = this.parent
                if (parent != null && parent is ViewGroup) {
                    parent.removeView(this)
                }
            }
            container.addView(fanCardView)
            container.visibility = VISIBLE
            fanCardView.setOnClickListener {
                // The card's lPid is passed on as the presenter uid for the dialog.
                showFansCardFragmentDialog(fansMementoCard.lPid, fansMementoCard)
                mPendantClickCallBack?.onClickFansCard()
            }
            return
        }
    }

    /**
     * 将前缀装饰的解析数据以文本形式设置到容器里面
     */
    private fun decorationsAddView(
        prefixIDecorations: List<List<ISpanDecoration>>,
        showFanCardDecoration: Boolean
    ) {
        // One slot is held back for the fan card: with three slots and a fan card, only slots 0
        // and 1 take text pendants.
        var containerSize = mContainers.size
        if (showFanCardDecoration) {
            containerSize--
        }
        // takeEx bounds the span lists by containerSize, so text never spills into the reserved
        // slot.
        val decorations = prefixIDecorations.takeEx(containerSize)
        decorations.forEachIndexed { i, iDecorations ->
            KLog.warn(
                TAG,
                "[printDecorationName] i = $i, containerSize: $containerSize, prefixIDecorations size: ${prefixIDecorations.size}, decorations.size: ${decorations.size}"
            )
            // Empty lists, which the parse step adds for a beauty-ID card, leave their slot
            // untouched and hidden at this point.
            iDecorations?.takeIf { it.isNotEmpty() }?.let { it ->
                val animationTextView = AnimatableTextView(context)
                val spannable = SpannableStringBuilder()
                ChatListHelper.addSpanToSpannable(
                    context,
                    animationTextView,
                    spannable,
                    it
                )
                animationTextView.setText(spannable, TextView.BufferType.SPANNABLE)
                // With no ellipsize, the pendant text is not shortened with an ellipsis.
                animationTextView.ellipsize = null
                val container = mContainers.getOrNull(i) ?: return@forEachIndexed
                KLog.warn("PendantView", "[printDecorationName] mContainers i = $i")
                container.removeAllViews()
                animationTextView.let {
                    //解除父设置
                    val parent = it.parent
                    if (parent != null && parent is ViewGroup) {
                        parent.removeView(it)
                    }
                }
                container.addView(animationTextView)
                container.visibility = VISIBLE
                // Index i names the same decoration in both lists, so the info matching this
                // slot's text is picked by i.
                val decorationInfo = ListUtils.get(mCurrentDecorationInfos, i, null) ?: return@forEachIndexed
                // A zero lSourceId gets a click only when it is a fan badge whose BadgeInfo
                // decodes; a nonzero one opens the decoration dialog for that id.
                if (decorationInfo.lSourceId == 0L) {
                    if (isFansBarrage(decorationInfo)) {
                        val fansBarrageInfo = WupHelper.parseJce(decorationInfo.vData, BadgeInfo())
                        fansBarrageInfo?.let { fansInfo ->
                            animationTextView.setOnClickListener {
                                showFansBadgeFragmentDialog(fansInfo)
                                mPendantClickCallBack?.onClickFansBadge()
                            }
                        }
                    }
                } else {
                    animationTextView.setOnClickListener {
                        showDecorationFragmentDialog(decorationInfo.lSourceId)
                        mPendantClickCallBack?.onClickDecoration()
                    }
                }
            }
        }
    }

    /**
     * 获取 靓号装饰
     * @param decorations 当前所有装饰，假如不为空的话，里面可能会含有 靓号装饰
     * @return 靓号装饰，有可能为空
     */
    private fun getBeautyIdCardDecoration(decorations: List<DecorationInfo>?): DecorationInfo? {
        return decorations?.firstOrNull {
            isBeautyIdCard(it)
        }
    }

    /**
     * 获取 粉丝纪念卡装饰
     * @param decorations 当前所有装饰，假如不为空的话，可能会含有 粉丝纪念卡装饰
     * @return 粉丝纪念卡装饰，有可能为空
     *
     */
    private fun getFanCardDecoration(decorations: List<DecorationInfo>?): DecorationInfo? {
        return decorations?.firstOrNull { isFanCard(it) }
    }

    /**
     * 获取 前缀装饰的解析数据
     * @param decorations 当前所有装饰，里面可能会含有 粉丝徽章、活动挂件 装饰
     * @return 前缀装饰的解析数据
     */
    private fun getListSpanDecorations(decorations: List<DecorationInfo>?): MutableList<MutableList<ISpanDecoration>> {
        val parseIDecorations: MutableList<MutableList<ISpanDecoration>> = mutableListOf()
        // A null or empty input returns an empty list and adds nothing to mCurrentDecorationInfos.
        decorations?.takeIf { it.isNotEmpty() }?.let {
            //找出 粉丝牌、活动挂件、靓号装饰
            it.filter { decorationInfo ->
                isFansBarrage(decorationInfo) || isActPendant(decorationInfo) || isBeautyIdCard(decorationInfo)
            }.forEach { decorationInfo ->
                //假如 靓号装饰，先添加靓号装饰，再将附属装饰添加空解析
                if (isBeautyIdCard(decorationInfo)) {
                    // The beauty-ID card takes a placeholder in both lists so later entries keep
                    // matching slot indices.
                    ListUtils.add(mCurrentDecorationInfos, decorationInfo)
                    ListUtils.add(parseIDecorations, mutableListOf<ISpanDecoration>())
                    return@forEach
                }
                //根据 传入的前缀装饰，返回可显示在挂件View上的列表
                val iDecorations: MutableList<ISpanDecoration>? =
                    ServiceCenter2.getService(IPubscreenComponent::class.java).spanParser.parse(arrayListOf(decorationInfo), true)
                // A decoration that parses to nothing is dropped from both lists, so later ones
                // move up: for badge, unparsable act pendant and beauty card, the badge gets slot
                // 0 and the card slot 1.
                if (iDecorations == null || FP.empty(iDecorations)) {
                    return@forEach
                }
                ListUtils.add(mCurrentDecorationInfos, decorationInfo)
                ListUtils.add(parseIDecorations, iDecorations)
            }
        }
        return parseIDecorations
    }

    /**
     * Dialogs attach to the activity on top of BaseApp.gStack; any activity that is not a
     * FragmentActivity yields null, and the show methods then do nothing.
     */
    private fun getSupportFragmentManager(): FragmentManager? {
        var fragmentManager: FragmentManager? = null
        val topActivity = BaseApp.gStack.currentActivity
        if (topActivity is FragmentActivity) {
            fragmentManager = topActivity.supportFragmentManager
        } else {
            KLog.info(TAG, "FragmentManager is null")
        }
        return fragmentManager
    }

    private fun isActPendant(decorationInfo: DecorationInfo?): Boolean {
        return decorationInfo != null && decorationInfo.iViewType == 2 && decorationInfo.iType == 1
    }

    /**
     * 判断是否为靓号装饰
     */
    private fun isBeautyIdCard(decorationInfo: DecorationInfo?): Boolean {
        // Beauty-ID cards and fan badges both have iViewType 0 and differ only in iAppId.
        return decorationInfo != null && decorationInfo.iAppId == 100100 && decorationInfo.iViewType == 0
    }

    private fun isFanCard(decorationInfo: DecorationInfo?): Boolean {
        // Only iType is checked, so a fan card can never pass isActPendant, which needs iType 1.
        return decorationInfo != null && decorationInfo.iType == 2
    }

    /**
     * 判断是否为粉丝徽章装饰
     */
    private fun isFansBarrage(decorationInfo: DecorationInfo?): Boolean {
        return decorationInfo != null && decorationInfo.iViewType == 0 && decorationInfo.iAppId == 10400
    }

    /**
     * 输出当前装饰名称
     * @param decorationInfoList 当前装饰列表
     */
    private fun printDecorationName(decorationInfoList: List<DecorationInfo>?) {
        // Only logs; the position shown is the index plus one, followed by the type name the
        // predicates pick.
        decorationInfoList?.withIndex()?.forEach {
            KLog.info(
                TAG,
                "[printDecorationName] ${"挂件${it.index + 1}"} 名称: ${
                    when {
                        isBeautyIdCard(it.value) -> {
                            "靓号挂件"
                        }
                        isFansBarrage(it.value) -> {
                            "粉丝徽章"
                        }
                        isActPendant(it.value) -> {
                            "活动挂件"
                        }
                        isFanCard(it.value) -> {
                            "粉丝纪念卡"
                        }
                        else -> {
                            "其他挂件"
                        }
                    }
                }"
            )
        }
    }

    private fun showBeautyIdCardFragmentDialog(beautyIdCardInfo: UserBeautyIdDeco) {
        val fragmentManager = getSupportFragmentManager()
        fragmentManager?.let {
            BeautyIdCardFragmentDialog.showFragment(it, beautyIdCardInfo)
        }
    }

    private fun showDecorationFragmentDialog(decorationId: Long) {
        val fragmentManager = getSupportFragmentManager()
        fragmentManager?.let {
            DecorationFragmentDialog.showFragment(it, decorationId)
        }
    }

    private fun showFansBadgeFragmentDialog(badgeInfo: BadgeInfo) {
        val fragmentManager = getSupportFragmentManager()
        fragmentManager?.let {
            FansBadgeFragmentDialog.showFragment(it, badgeInfo)
        }
    }

    private fun showFansCardFragmentDialog(presenterUid: Long, fansCardInfo: FansMementoCard) {
        val fragmentManager = getSupportFragmentManager()
        fragmentManager?.let { FansCardFragmentDialog.showFragment(it, presenterUid, fansCardInfo) }
    }

    /**
     * Uses the visibility the fill steps left: one visible slot gets the 46dp width and three get
     * 60dp, while two or none keep the widths restored in setDecorationInfoList.
     */
    fun refreshViewWidthIfNeed() {
        val visibleCount = mContainers.count {
            it.visibility == VISIBLE
        }
        KLog.info(TAG, "Kingchow** visibleCount: $visibleCount")
        if (visibleCount == 1) {
            mContainers.forEach { container ->
                if (container.visibility == VISIBLE) {
                    container.layoutParams = container.layoutParams.let {
                        it.width = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.pendant_width_46dp)
                        it
                    }
                }
            }
        } else if (visibleCount == 2) {

        } else if (visibleCount == 3) {
            mContainers.forEach { container ->
                if (container.visibility == VISIBLE) {
                    container.layoutParams = container.layoutParams.let {
                        it.width = BaseApp.gContext.resources.getDimensionPixelSize(R.dimen.pendant_width_60dp)
                        it
                    }
                }
            }
        }
    }

    /**
     * Overloaded on the callback type, so each setter replaces only its own listener.
     */
    fun setCallback(callback: PendantClickCallBack) {
        mPendantClickCallBack = callback
    }

    fun setCallback(callback: PendantShowCallBack) {
        mPendantShowCallBack = callback
    }

    /**
     * Rebuilds every slot from scratch on each call, so the last list passed in always wins.
     */
    fun setDecorationInfoList(decorationInfos: List<DecorationInfo>) {
        // Cleared first because getListSpanDecorations only appends to this list.
        ListUtils.clear(mCurrentDecorationInfos)
        // Each slot is emptied, hidden and set back to its width from init before anything is
        // placed.
        mContainers.forEachIndexed { i, container ->
            container.removeAllViews()
            container.visibility = GONE
            container.layoutParams = container.layoutParams.let {
                it.width = mContainerWidths[i]
                it
            }
        }
        printDecorationName(decorationInfos)
        val fanCardDecoration = getFanCardDecoration(decorationInfos)
        // Only the first three decorations are considered, via takeEx(3).
        var shownDecorationInfos = decorationInfos.takeEx(3).toMutableList()
        val showFanCardDecoration = fanCardDecoration != null
        if (showFanCardDecoration) {
            // If the fan card is among the first three, it is removed, so two remain; for example,
            // with the card at index 1 of five, d0 and d2 are left. If it is further back, only
            // the first two are kept, so it never pushes a text pendant out of slots 0 and 1.
            if (ListUtils.contains(shownDecorationInfos, fanCardDecoration)) {
                ListUtils.remove(shownDecorationInfos, fanCardDecoration)
            } else {
                shownDecorationInfos = decorationInfos.takeEx(2).toMutableList()
            }
        }
        if (ArkValue.debuggable()) {
            KLog.debug("[printDecorationName] -----------------------------------------")
        }
        printDecorationName(shownDecorationInfos)

        KLog.info(
            TAG,
            "[setDecorationInfoList] showFanCardDecoration: $showFanCardDecoration, showBeautyIdCardDecoration: ${getBeautyIdCardDecoration(
                decorationInfos
            ) != null}"
        )
        //挂件装饰解析
        decorationsAddView(getListSpanDecorations(shownDecorationInfos), showFanCardDecoration)
        //假如 挂件装饰有[FanCardView]，设置到容器里面
        decorationsAddFanCardView(fanCardDecoration)
        //假如 挂件装饰有[BeautyIdCardView]，设置到容器里面
        decorationsAddBeautyIdCardView(mCurrentDecorationInfos)
        // Widths are set only after every slot's visibility is final, since the count of visible
        // slots picks the width.
        refreshViewWidthIfNeed()
        //显示挂件View
        checkShowPendantView()
    }

    private companion object {
        private const val TAG = "PendantView"
    }
}
