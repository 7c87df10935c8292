/*
 * Renders one chat message as a vertical stack of text views and tappable video or live cards,
 * either all at once or revealed a character at a time. setRichText builds the stack from an
 * ordered list of placeholder pairs and records where later streaming updates should resume.
 * setFlowRichText then continues that list from mFlowStartIndex inside a cancellable main-thread
 * coroutine scope, reporting progress through FlowTextOutputListener. All entry points share
 * mTextOrigin to skip repeated text, mFocusTextView as the view that receives text, and mScope,
 * which is cancelled before any new render.
 */
package com.duowan.kiwi.im.ui.widgets

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Rect
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView.BufferType

import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import androidx.core.view.ViewCompat
import androidx.core.view.children

import com.duowan.HUYA.KiwiCommonCard
import com.duowan.HUYA.LiveCardInfoItem
import com.duowan.HUYA.MomentInfo
import com.duowan.HUYA.MomentListItem
import com.duowan.HYAction.Live
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.ark.util.ref.RefManager
import com.duowan.base.report.generalinterface.INewReportModule
import com.duowan.kiwi.base.emoticon.api.IEmoticonComponent
import com.duowan.kiwi.base.moment.data.coverUrl
import com.duowan.kiwi.common.helper.RouterHelper
import com.duowan.kiwi.springboard.api.ISpringBoard
import com.duowan.kiwi.springboard.api.SpringBoardUriUtils
import com.duowan.kiwi.ui.widget.animatable.AnimatableTextView
import com.duowan.kiwi.ui.widget.animatable.IRefreshable
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.kiwiui.widget.KiwiText

import app.core.AnimationContext
import app.core.DensityUtil2
import app.core.ImmerseParam2
import app.core.ListUtils
import app.core.ServiceCenter2

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Pairs hold a placeholder index and either a String or a KiwiCommonCard; strings go into the
 * current focus text view, and a card closes that view so the next string starts a new one below
 * the card.
 */
class AIIMRichTextView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), IRefreshable, Runnable {

    companion object {
        const val TAG = "AIIMRichTextView"
    }


    // Sent only as the "ai_id" value in card click reports.
    private var mAIId: Long = 0

    // Null means the next text write appends a fresh AnimatableTextView at the bottom, through
    // getCurrentFocusTextView.
    private var mFocusTextView: AnimatableTextView? = null

    // True while a deferred run() is pending, so extra refresh() calls are dropped until it fires.
    @Volatile
    private var mHasNextBook: Boolean = false
    // Wall-clock time of the last invalidate; 0 means none since attach, so refresh() draws at
    // once.
    @Volatile
    private var mLastRefresh: Long = 0

    // Holds the scope of the running reveal animation so the next setter or a detach can cancel
    // it.
    private var mScope: CoroutineScope? = null

    // Smallest placeholder index setFlowRichText still handles; -1 lets every entry through.
    private var mFlowStartIndex = -1

    // Last text applied, used by the setters to ignore repeated identical or same-length input.
    private var mTextOrigin: CharSequence = ""

    // Computed once at construction: screen width minus 145dp, for example 1080 - 435 = 645px at
    // density 3.
    private val mCardMaxWidth = DensityUtil2.getScreenWidth() -
            (145 * Resources.getSystem().displayMetrics.density).toInt()

    // Kept in pixels and copied into every text view created later.
    private var mTextSize = 0.toFloat()
    private var mTextColor = 0

    // isFinish is true only on the call for the final character or final placeholder;
    // isQuickReturn marks a call that reports the text as already fully shown without animating.
    interface FlowTextOutputListener {

        fun onTextOutput(
            currentOutputText: CharSequence?,
            isFinish: Boolean,
            isQuickReturn: Boolean = false,
            needScroll: Boolean = false,
        )
    }

    // Index 0 and 1 of the attribute array line up with textSize and textColor in the request
    // order, which the getDimension and getColor reads depend on.
    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            intArrayOf(android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text)
        )
        // Defaults to 14sp converted to pixels when the layout sets no size.
        mTextSize = styledAttributes.getDimension(0, Resources.getSystem().displayMetrics.scaledDensity * 14f)
        mTextColor = styledAttributes.getColor(1, ContextCompat.getColor(context, R.color.Gc1_L))
        styledAttributes.recycle()
        orientation = VERTICAL
        // Builds the first focus text view so a text view exists before any text is set.
        createAnimateTextView()
    }

    fun setAIId(aiId: Long) {
        mAIId = aiId
    }


    // Streams plain text into the current focus view; when the new text contains what is shown,
    // only the added characters are revealed.
    fun setFlowText(
        flowText: SpannableString?,
        type: BufferType?,
        flowTextOutputListener: FlowTextOutputListener?
    ) {
        KLog.info(TAG, "[setFlowText] text:$flowText")

        // Only the plain string is stored, so later equality checks compare against unstyled text.
        val textString = flowText?.toString() ?: ""
        mTextOrigin = textString

        val lastTextView = getCurrentFocusTextView()
        lastTextView ?: return

        // Stops any earlier reveal before the shown text is read and reused as the starting point.
        mScope?.cancel()

        val lastText = lastTextView.text

        // Null input or text that no longer contains what is shown is drawn in full, with one
        // finishing callback.
        if (flowText == null || !flowText.contains(lastText)) {
            lastTextView.setText(flowText, type)
            flowTextOutputListener?.onTextOutput(flowText, true)
            return
        }

        // Same length after the contains check means nothing new, so the listener is told it is
        // finished without scrolling.
        if (flowText.length == lastText.length) {
            flowTextOutputListener?.onTextOutput(flowText, true, true, false)
            return
        }

        // Reveal the new text one character at a time, continuing from what is already shown
        val scope = createScope()
        scope.launch(scope.coroutineContext) {
            // The range is inclusive, so with "ab" shown and "abcd" new, the prefixes "ab", "abc",
            // "abcd" are set and isFinish is true only at index 4.
            for (index in lastText.length..flowText.length) {
                if (!isActive) return@launch

                val currentText = flowText.subSequence(0, index)
                lastTextView.setText(currentText, type)
                flowTextOutputListener?.onTextOutput(currentText, index == flowText.length, false, true)
                delay(AnimatableTextView.FLOW_TEXT_OUTPUT_INTERVAL)
            }
        }

        mScope = scope
    }

    // Streams the placeholders from mFlowStartIndex onward; returns with no callback when the list
    // is null or empty.
    fun setFlowRichText(
        flowText: String?,
        videoAndLiveInfoFromBody: List<Pair<Int, Any?>>?,
        flowTextOutputListener: FlowTextOutputListener?,
    ) {
        val newText = flowText ?: ""
        KLog.info(TAG, "[setFlowRichText]  text:$newText.")

        if (videoAndLiveInfoFromBody.isNullOrEmpty()) {
            KLog.info(TAG, "[setFlowRichText] videoAndLiveInfoFromBody is empty.")
            return
        }

        // Only lengths are compared, so a new text with the same length as the last one counts as
        // already shown.
        if (mTextOrigin.length == newText.length) {
            KLog.info(TAG, "[setFlowRichText] text is same.")
            flowTextOutputListener?.onTextOutput(newText, true, true, false)
            return
        }
        mTextOrigin = newText

        // Snapshot taken before launch, because card entries below move mFlowStartIndex while the
        // loop runs.
        val startIndex = mFlowStartIndex

        KLog.info(TAG, "[setFlowRichText] startIndex is $startIndex.")

        // Index of the final list entry, used to decide which callback carries isFinish.
        val lastPlaceHolder = videoAndLiveInfoFromBody.size - 1

        mScope?.cancel()
        val scope = createScope()
        // Dispatchers.Main.immediate lets the loop start at once when called on the main thread,
        // until its first delay.
        scope.launch {
            videoAndLiveInfoFromBody.forEachIndexed { index, pair ->
                // Entries before the flow start index were already rendered by setRichText
                if (pair.first < startIndex) return@forEachIndexed
                when (val value = pair.second) {
                    is String -> {
                        if (value.isEmpty()) return@forEachIndexed
                        val currentFocusTextView = getCurrentFocusTextView() ?: return@forEachIndexed
                        val textViewContent = currentFocusTextView.text
                        // A value that extends what the view already shows only animates the new
                        // tail; a value equal to it emits nothing.
                        if (value.contains(textViewContent)) {
                            if (value.length != textViewContent.length) {
                                for (cur in textViewContent.length..value.length) {
                                    if (!isActive) break

                                    val s = value.substring(0, cur)
                                    currentFocusTextView.setText(s, BufferType.SPANNABLE)
                                    // Maps the shown prefix back into the full message by its
                                    // first occurrence, so the listener gets all text up to that
                                    // point, cards' text included.
                                    val currentOutPut =
                                        newText.substring(0, newText.indexOf(s) + s.length)
                                    flowTextOutputListener?.onTextOutput(
                                        currentOutPut,
                                        isFinish = cur == value.length
                                                && lastPlaceHolder == index,
                                        isQuickReturn = false,
                                        needScroll = true
                                    )
                                    delay(AnimatableTextView.FLOW_TEXT_OUTPUT_INTERVAL)
                                }
                            }
                            return@forEachIndexed
                        }

                        // Text that does not extend the view is run through the emoticon matcher
                        // and shown in one step, with the builder serving as the matcher's
                        // animation target.
                        val builder = SpannableStringBuilder()
                        val animationContext = AnimationContext(
                            currentFocusTextView,
                            builder
                        )
                        val emoticonRichContent = ServiceCenter2.getService(IEmoticonComponent::class.java)
                            .getModule()
                            .matchText(currentFocusTextView.context, animationContext, value)
                        builder.append(emoticonRichContent)
                        currentFocusTextView.setText(
                            emoticonRichContent,
                            BufferType.SPANNABLE
                        )
                        // Reports the raw value, not the full message, and finishes only if this
                        // is the last entry.
                        flowTextOutputListener?.onTextOutput(value, lastPlaceHolder == index, false, false)
                    }

                    is KiwiCommonCard -> {
                        when (value.iDataType) {
                            1 -> {
                                val mom = value.vMomentLitItem
                                mom?.let {
                                    createVideoCard(it)
                                    // Clearing focus only when a card was built keeps later text
                                    // in the same view when the card data is missing.
                                    mFocusTextView = null
                                }
                            }

                            2 -> {
                                val liveCardInfoItem = value.vLiveCardItem
                                createLiveCard(liveCardInfoItem)
                                mFocusTextView = null
                            }
                        }

                        // Later flow calls skip the placeholders up to this card.
                        mFlowStartIndex = pair.first + 1

                        // Pauses twice the character interval after each card before the next
                        // entry is handled.
                        delay(AnimatableTextView.FLOW_TEXT_OUTPUT_INTERVAL * 2)

                        // A card as the final entry reports the whole message as finished with
                        // scrolling.
                        if (index == lastPlaceHolder) {
                            flowTextOutputListener?.onTextOutput(newText, true, false, true)
                        }
                    }
                }
            }
        }

        mScope = scope
    }

    // Rebuilds the whole stack without animation and sets where a later setFlowRichText should
    // resume.
    fun setRichText(text: CharSequence?, videoAndLiveInfoFromBody: List<Pair<Int, Any?>>?) {
        val newText = text ?: ""
        if (mTextOrigin == newText) {
            KLog.info(TAG, "[setRichText] text:$newText is same with mTextOrigin.")
            return
        }

        if (videoAndLiveInfoFromBody.isNullOrEmpty()) {
            KLog.info(TAG, "[setRichText] text:$newText  placeHolder is null.")
            // No placeholders means plain text: flow state is reset and setText runs while
            // mTextOrigin still holds the old value, so its own equality check does not skip the
            // update.
            mFlowStartIndex = -1
            setText(newText)
            return
        }
        KLog.info(TAG, "[setRichText] text:$newText  placeHolder:$videoAndLiveInfoFromBody")

        mTextOrigin = newText
        mScope?.cancel()

        // A trailing string keeps its own index because streaming may still lengthen it, while a
        // trailing card moves the start past itself; for example (3, card) gives 4 and (3, "abc")
        // gives 3.
        val flowStartIndex = videoAndLiveInfoFromBody.lastOrNull()?.let { pair ->
            if (pair.second is String) pair.first else pair.first + 1
        } ?: 0
        mFlowStartIndex = flowStartIndex

        KLog.info(TAG, "[setRichText] flowStartIndex:$flowStartIndex")

        // Keeps a lone text view so its content can serve as the base for later streaming, and
        // clears any other layout.
        checkAndRemoveAllViews()

        // Entries are applied in list order, so the order of cards and text on screen follows the
        // list.
        videoAndLiveInfoFromBody.forEach { pair ->
            when (val value = pair.second) {
                is String -> {
                    if (value.isEmpty()) return@forEach
                    val currentFocusTextView = getCurrentFocusTextView() ?: return@forEach
                    val builder = SpannableStringBuilder()
                    val animationContext = AnimationContext(
                        currentFocusTextView,
                        builder
                    )
                    val emoticonRichContent = ServiceCenter2.getService(IEmoticonComponent::class.java)
                        .getModule()
                        .matchText(currentFocusTextView.context, animationContext, value)
                    builder.append(emoticonRichContent)
                    currentFocusTextView.setText(emoticonRichContent, BufferType.SPANNABLE)
                }

                is KiwiCommonCard -> {
                    when (value.iDataType) {
                        1 -> {
                            val mom = value.vMomentLitItem
                            mom?.let {
                                createVideoCard(it)
                                mFocusTextView = null
                            }
                        }

                        2 -> {
                            val liveCardInfoItem = value.vLiveCardItem
                            liveCardInfoItem?.let {
                                createLiveCard(it)
                                mFocusTextView = null
                            }
                        }
                    }
                }
            }
        }
    }

    // Shows plain text in a single text view, dropping any cards and any running animation.
    fun setText(text: CharSequence?, type: BufferType) {
        val newText = text ?: ""
        if (mTextOrigin == newText) {
            KLog.info(TAG, "[setText] text:$newText is same with mTextOrigin.")
            return
        }
        mTextOrigin = newText
        mScope?.cancel()
        checkAndRemoveAllViews()
        getCurrentFocusTextView()?.setText(newText, type)
    }

    // Same as the overload above but uses the text view's default buffer type.
    fun setText(text: CharSequence?) {
        val newText = text ?: ""
        if (mTextOrigin == newText) {
            KLog.info(TAG, "[setText] text:$newText is same with mTextOrigin.")
            return
        }
        mTextOrigin = newText
        mScope?.cancel()
        checkAndRemoveAllViews()
        getCurrentFocusTextView()?.setText(newText)
    }

    // Applies only to text views already in the stack; views created later take mTextColor from
    // construction.
    fun setTextColor(color: Int) {
        getAllTextView().forEach {
            it.setTextColor(color)
        }
    }

    fun setTextColor(colorStateList: ColorStateList) {
        getAllTextView().forEach {
            it.setTextColor(colorStateList)
        }
    }

    // Also clears the focus view so the next text write creates a new view instead of targeting a
    // removed one.
    override fun removeAllViews() {
        mFocusTextView = null
        super.removeAllViews()
    }

    private fun checkAndRemoveAllViews() {
        KLog.info(TAG, "[checkAndRemoveAllViews] childCount:$childCount")
        // No change when there are no children or exactly one child that is an AnimatableTextView;
        // every other layout is cleared.
        when {
            childCount == 0 -> return
            childCount > 1 -> removeAllViews()
            getChildAt(0) !is AnimatableTextView -> removeAllViews()
        }
    }

    // Appends a text view below the current children and makes it the focus view.
    private fun createAnimateTextView(): AnimatableTextView {
        val lastTextView = AnimatableTextView(context)
        lastTextView.id = ViewCompat.generateViewId()
        lastTextView.setSingleLine(false)
        lastTextView.textSize = mTextSize
        lastTextView.setTextColor(mTextColor)
        // This pixel call sets the final size, since mTextSize was read as a pixel dimension; the
        // textSize assignment above would read it as sp.
        lastTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize)
        val layoutParams  = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        // Only children after the first get a 6dp gap above them.
        layoutParams.topMargin = if (childCount == 0) 0 else (6 * Resources.getSystem().displayMetrics.density).toInt()
        mFocusTextView = lastTextView
        addView(lastTextView, layoutParams)
        return lastTextView
    }

    // Creates and appends a view on demand when focus was cleared by a card or by removeAllViews.
    fun getCurrentFocusTextView(): AnimatableTextView? {
        if(mFocusTextView == null){
            createAnimateTextView()
        }
        return mFocusTextView
    }

    fun getAllTextView(): List<AnimatableTextView> {
        return children.filterIsInstance<AnimatableTextView>().toList()
    }

    // Each call makes a fresh scope; the SupervisorJob keeps one failing child from cancelling the
    // scope and the handler logs the error instead of rethrowing it.
    private fun createScope(): CoroutineScope {
        val supervisorJob = SupervisorJob()
        val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                KLog.error("AnimatableTextView", exception)
            }
        }
        return CoroutineScope(Dispatchers.Main.immediate + supervisorJob + exceptionHandler)
    }

    // Passes the request to every text view child; cards are skipped.
    override fun refreshSpanSize() {
        children.forEach { view ->
            when (view) {
                is AnimatableTextView -> {
                    view.refreshSpanSize()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Deferred with post so card widths are recalculated from this view's own padding and
        // margins after it has been attached to its parent.
        post { resetCardWidth() }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Drops any pending throttled redraw and resets the throttle, so the first refresh after
        // reattach draws at once.
        removeCallbacks(this)
        mHasNextBook = false
        mLastRefresh = 0
        mScope?.cancel()
    }

    // Redraws at most once per AnimatableTextView.INTERVAL; later requests are deferred to run()
    override fun refresh() {
        if (mHasNextBook)
            return
        // Only the first request after attach or detach draws at once; every later one is
        // scheduled for the end of the interval measured from mLastRefresh.
        if (mLastRefresh == 0L) {
            doInvalidate()
        } else {
            mHasNextBook = true
            val timeMillis = System.currentTimeMillis()
            // Can be zero or negative if the interval has already passed, in which case the
            // Handler runs it without waiting.
            val delayMillis = mLastRefresh + AnimatableTextView.INTERVAL - timeMillis
            postDelayed(this, delayMillis)
        }
    }

    override fun run() {
        doInvalidate()
    }

    // postInvalidate lets this be called from any thread; the timestamp restarts the throttle
    // window.
    private fun doInvalidate() {
        postInvalidate()
        mHasNextBook = false
        mLastRefresh = System.currentTimeMillis()
    }

    // Only the first moment of the list is shown; a missing list or missing tMomentInfo adds no
    // view.
    internal fun createVideoCard(vMomentLitItem: ArrayList<MomentListItem>?) {
        if (vMomentLitItem == null || ListUtils.empty(vMomentLitItem)) {
            KLog.info(TAG, "[createVideoCard]  vMomentLitItem is empty.")
            return
        }
        val item1 = ListUtils.get(vMomentLitItem, 0, MomentListItem())
        val momentInfo = item1?.tMomentInfo
        if (momentInfo == null) {
            KLog.info(TAG, "[createVideoCard]  momentInfo == null.")
            return
        }
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.feed_card_ai_im_chat_video, this, false)
        val ivCover = inflate.findViewById<KiwiImageView>(R.id.iv_cover)
        val tvTitle = inflate.findViewById<KiwiText>(R.id.tv_title)
        val cardCoverUrl = momentInfo.coverUrl
        ivCover.setImageURI(cardCoverUrl ?: "")
        // "@ic_video" is 9 characters, so the image span over 0 to 9 replaces exactly that token
        // with the icon.
        val title = "@ic_video ${momentInfo.sTitle ?: ""}"
        val ssb = SpannableString(title)
        val drawable = BaseApp.gContext.getDrawable(R.drawable.ic_video)
        drawable?.let {
            it.setBounds(Rect(0, 0, it.intrinsicWidth, it.intrinsicHeight))
            ssb.setSpan(
                ImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER),
                0,
                9,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvTitle.text = ssb
        // A tap opens the immersive page positioned on this moment, then sends the click report.
        inflate.setOnClickListener {
            val params = ImmerseParam2.Builder()
                .setCurrentId(momentInfo.lMomId)
                .setMomentInfo(momentInfo)
                .setCurrentIndex(0)
                .build()
            RouterHelper.toImmersePage(it.context, params)
            reportOnVideoCardClick(momentInfo)
        }
        // Cards are mCardMaxWidth minus this view's horizontal padding and margins, and 64dp tall.
        val width = mCardMaxWidth - getExtraWidth()
        val height = (64 * Resources.getSystem().displayMetrics.density).toInt()
        val layoutParams = LayoutParams(width, height)
        layoutParams.topMargin = if (childCount == 0) 0 else (6 * Resources.getSystem().displayMetrics.density).toInt()
        addView(inflate, layoutParams)
    }


    // Shows only the first live item; a null or empty list adds no view.
    internal fun createLiveCard(vCardInfo: ArrayList<LiveCardInfoItem>?) {
        if (vCardInfo == null || ListUtils.empty(vCardInfo)) {
            KLog.info(TAG, "[createLiveCard]  liveCards is empty.")
            return
        }
        val liveCardInfo = ListUtils.get(vCardInfo, 0, LiveCardInfoItem())
        if (liveCardInfo == null) {
            KLog.info(TAG, "[createLiveCard]  liveCardInfo == null.")
            return
        }
        val inflate = LayoutInflater.from(context)
            .inflate(R.layout.feed_card_ai_im_chat_live, this, false)
        val ivCover = inflate.findViewById<KiwiImageView>(R.id.iv_cover)
        val tvTitle = inflate.findViewById<KiwiText>(R.id.tv_title)
        ivCover.setImageURI(liveCardInfo.sScreenshot ?: "")
        inflate.findViewById<KiwiText>(R.id.tv_owner).text = liveCardInfo.sNick ?: ""
        // "@ic_live" is 8 characters, matching the span end of 8 that swaps the token for the
        // icon.
        val title = "@ic_live ${liveCardInfo.sLiveIntro ?: ""}"
        val ssb = SpannableString(title)
        val drawable = BaseApp.gContext.getDrawable(R.drawable.ic_live)
        drawable?.let {
            it.setBounds(Rect(0, 0, it.intrinsicWidth, it.intrinsicHeight))
            ssb.setSpan(
                ImageSpan(it, DynamicDrawableSpan.ALIGN_CENTER),
                0,
                8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        tvTitle.text = ssb
        inflate.setOnClickListener {
            // The springboard uri carries the streamer uid and is_living=true; the view's context
            // is cast to Activity for the launch.
            val uri = SpringBoardUriUtils.buildCommonSpringBoardProtocolUri(Live().action)
                .appendQueryParameter("uid", liveCardInfo.lUid.toString())
                .appendQueryParameter("is_living", "true")
                .build()
            ServiceCenter2.getService(ISpringBoard::class.java)
                .iStart(it.context as Activity, uri)
            reportOnLiveCardClick(liveCardInfo)
        }
        val width = mCardMaxWidth - getExtraWidth()
        val height = (64 * Resources.getSystem().displayMetrics.density).toInt()
        val layoutParams = LayoutParams(width, height)
        layoutParams.topMargin = if (childCount == 0) 0 else (6 * Resources.getSystem().displayMetrics.density).toInt()
        addView(inflate, layoutParams)
    }

    /**
     * 获取自身的额外宽度
     */
    private fun getExtraWidth(): Int {
        var extraWidth = 0
        extraWidth += paddingStart + paddingEnd // padding
        val layoutParams = layoutParams
        // Margins are added only when the parent supplied MarginLayoutParams.
        if (layoutParams is MarginLayoutParams) { // margin
            extraWidth += MarginLayoutParamsCompat.getMarginStart(layoutParams) + MarginLayoutParamsCompat.getMarginEnd(layoutParams)
        }
        return extraWidth
    }

    // Reapplies the card width to every non-text child, since the margins may not have been
    // available when the cards were built.
    private fun resetCardWidth() {
        if (childCount == 0) {
            return
        }
        children.forEach {
            if (it is AnimatableTextView) return@forEach
            val layoutParams = it.layoutParams ?: return@forEach
            layoutParams.width = mCardMaxWidth - getExtraWidth()
            it.layoutParams = layoutParams
        }
    }


    // Sends nothing when there is no current report ref info; otherwise updates its location,
    // marks a page change and sends the click with streamer uid and ai id.
    private fun reportOnLiveCardClick(liveCardInfo: LiveCardInfoItem) {
        val refInfo = RefManager.getInstance().getCurrentReportRefInfo() ?: return
        refInfo.curlocation = "聊天列表"
        RefManager.getInstance().markChangePage(refInfo)
        val map = hashMapOf(
            "anchor_uid" to liveCardInfo.lUid.toString(),
            "ai_id" to mAIId.toString()
        )
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithRef("click/content_card", refInfo, map)
    }

    private fun reportOnVideoCardClick(momentInfo: MomentInfo) {
        val refInfo = RefManager.getInstance().getCurrentReportRefInfo() ?: return
        refInfo.curlocation = "聊天列表"
        RefManager.getInstance().markChangePage(refInfo)
        // A null tVideoInfo makes the "vid" value the string "null", because toString is called on
        // the null result.
        val map = hashMapOf(
            "vid" to momentInfo.tVideoInfo?.lVid.toString(),
            "ai_id" to mAIId.toString()
        )
        ServiceCenter2.getService(INewReportModule::class.java)
            .eventWithRef("click/content_card", refInfo, map)
    }

}
