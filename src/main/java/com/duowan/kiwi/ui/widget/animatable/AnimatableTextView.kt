/*
 * A text view that limits redraws requested through refresh to one per INTERVAL milliseconds, and
 * can reveal new text one character at a time. Redraw throttling is done by posting the view
 * itself as a Runnable, with mLastRefresh and mHasNextBook tracking the last redraw and whether
 * one is pending. The reveal runs in a coroutine on the main thread held in mScope. Detaching from
 * the window removes the pending redraw, resets both fields and cancels the reveal.
 */
package com.duowan.kiwi.ui.widget.animatable

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.duowan.ark.util.KLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

open class AnimatableTextView : AppCompatTextView, IRefreshable, Runnable {

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr)

    companion object {

        const val TAG = "AnimatableTextView"

        // Minimum gap in milliseconds between redraws started by refresh; it is shared by every
        // instance.
        var INTERVAL = 100L

        var FLOW_TEXT_OUTPUT_INTERVAL = 60L
    }

    /**
     * Time of the last redraw; 0 means none since attach, so the next refresh redraws at once.
     */
    @Volatile
    private var mLastRefresh = 0L

    /**
     * True while a delayed redraw is posted; further refresh calls are dropped until run clears
     * it.
     */
    @Volatile
    private var mHasNextBook = false

    private var mScope: CoroutineScope? = null

    fun interface FlowTextOutputListener {

        fun onTextOutput(currentOutputText: CharSequence?, isFinish: Boolean)
    }

    private fun createScope(): CoroutineScope {
        // Main.immediate keeps text updates on the main thread, and the handler logs failures in
        // the reveal.
        return CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + CoroutineExceptionHandler { _, throwable ->
            KLog.error(TAG, throwable)
        })
    }

    private fun doInvalidate() {
        postInvalidate()
        mHasNextBook = false
        // The time is stamped here, so the next refresh waits relative to this redraw.
        mLastRefresh = System.currentTimeMillis()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // After this reset, a view that is attached again redraws on its first refresh.
        removeCallbacks(this)
        mHasNextBook = false
        mLastRefresh = 0
        mScope?.cancel()
    }

    override fun refresh() {
        if (mHasNextBook) {
            return
        }

        if (mLastRefresh == 0L) {
            doInvalidate()
        } else {
            mHasNextBook = true
            val now = System.currentTimeMillis()
            // Example: last redraw at 1000, INTERVAL 100, now 1030, gives a delay of 70 and a
            // redraw at 1100; if more than INTERVAL has passed, the delay is not positive and
            // nothing waits.
            postDelayed(this, mLastRefresh + INTERVAL - now)
        }
    }

    override fun refreshSpanSize() {
        text?.let {
            // Setting the same text again makes the spans measure again before layout.
            setText(it)
            requestLayout()
        }
    }

    override fun run() {
        doInvalidate()
    }

    fun setFlowText(
        flowText: SpannableString?,
        type: TextView.BufferType?,
        flowTextOutputListener: FlowTextOutputListener?
    ) {
        // Cancelling the previous reveal first keeps two coroutines from writing the text.
        mScope?.cancel()

        val lastText = text

        // With equal lengths nothing new would be shown, so it returns without calling the
        // listener.
        if (flowText != null && flowText.contains(lastText)) {
            if (flowText.length == lastText.length) {
                return
            }

            // Reveal the new text one character at a time, starting after the already shown part
            mScope = createScope().also { scope ->
                scope.launch(scope.coroutineContext) {
                    // The range is inclusive and starts at the shown length. Example: "ab" to
                    // "abcd" emits "ab", "abc", "abcd", with isFinish true only on the last.
                    // subSequence keeps the spans.
                    for (i in lastText.length..flowText.length) {
                        val curOutputText = flowText.subSequence(0, i)

                        setText(curOutputText, type)

                        flowTextOutputListener?.onTextOutput(curOutputText, i == flowText.length)

                        delay(FLOW_TEXT_OUTPUT_INTERVAL)
                    }
                }
            }
            return
        }

        // For null or unrelated text, the text is set at once and the listener is told it has
        // finished.
        setText(flowText, type)

        flowTextOutputListener?.onTextOutput(flowText, true)
    }
}
