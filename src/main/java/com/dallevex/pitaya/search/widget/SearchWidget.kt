/*
 * A search box that shows suggestions as you type. It is an EditText with a clear button laid over
 * its right side, plus a ListPopupWindow of suggestions anchored under the widget. Each text
 * change goes through Watcher, which cancels the previous SearchTask and starts one for the new
 * text; that task's callback refills AutoAdapter and shows or dismisses the popup. A keyboard
 * submit or a picked suggestion ends in search(type, text), which hides the keyboard and popup and
 * then calls OnSearchListener.onSearch 400 ms later. Suggestion rows are coloured either from the
 * server's styled pieces or by highlighting each match of the typed text.
 */
package com.dallevex.pitaya.search.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import app.core.ScreenUtil3
import app.core.ServiceCenter2
import app.core.SimpleTextWatcher
import app.core.ViewInflater
import com.duowan.HUYA.SearchSuggestion
import com.duowan.HUYA.SearchSuggestionStyledText
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.widget.ArkAdapter
import com.duowan.ark.ui.widget.ViewHolder
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.SearchNative
import com.duowan.kiwi.utils.SystemInfoUtils
import com.dallevex.mtp.utils.DensityUtil
import java.util.Locale

/**
 * Children are added as the edit first and mClear second, so the clear button draws above the edit
 * at its right edge.
 */
open class SearchWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    /**
     * One instance is handed to every SearchTask that Watcher creates.
     */
    val mSearchNative = SearchNative()

    var mListener: OnSearchListener? = null
    var mRecommendListener: OnRecommendListener? = null
    var mListPopupVisibilityChangeListener: OnListPopupVisibilityChangeListener? = null

    lateinit var mListPopup: ListPopupWindow
    lateinit var mListAdapter: AutoAdapter
    var mWatcher: Watcher = Watcher()
    /**
     * Holds only the most recent suggestion task; older ones are stopped only through their
     * isCanceled flag.
     */
    var mLastSearchTask: SearchTask? = null

    lateinit var mClear: ImageView
    lateinit var mEdit: EditText

    init {
        init(context)
    }

    /**
     * Joins the non-empty sText pieces in order, then colours each piece that has an sColor over
     * its own range, with offset tracking where it starts. For example, pieces "ab" (with a
     * colour) and "cd" (without) give "abcd" with one span over 0..2, and offset ends at 4. With
     * no valid pieces the result is empty.
     */
    private fun buildServerResultToSpannableString(suggestion: SearchSuggestion): SpannableString {
        val validKeywords = suggestion.vStyledKeyword?.filter { it != null && !it.sText.isNullOrEmpty() } ?: listOf()
        if (validKeywords.isEmpty()) {
            if (ArkValue.debuggable()) KLog.debug("AutoAdapter", "validKeywords is empty")
            return SpannableString("")
        }
        val sb = StringBuilder()
        validKeywords.forEach {
            sb.append(it.sText)
        }
        val sp = SpannableString(sb)
        var offset = 0
        for (item in validKeywords) {
            if (!TextUtils.isEmpty(item.sColor)) {
                val color = getHighLightColorSafely(item.sColor)
                val primarySpan = ForegroundColorSpan(color)
                sp.setSpan(primarySpan, offset, offset + item.sText!!.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            offset += item.sText!!.length
        }
        return sp
    }

    /**
     * The dismissal is posted to the edit's queue, so it runs after the current event finishes;
     * isShowing is checked when it runs, not when it is posted.
     */
    private fun ensurePopupDismiss() {
        mEdit.post {
            if (mListPopup.isShowing) {
                mListPopup.dismiss()
            }
        }
    }

    private fun generateEditText(context: Context): EditText {
        // Inflated with a null parent, so the layout's root params are dropped; initEdit supplies
        // MATCH_PARENT params when it adds the view.
        val edit = LayoutInflater.from(this.context).inflate(R.layout.search_edittext, null) as EditText
        edit.setTextColor(Color.parseColor("#222426"))
        edit.setHintTextColor(Color.parseColor("#AAADB3"))
        edit.textSize = 11f
        edit.setPadding(context.resources.getDimensionPixelOffset(R.dimen.margin_36), 0, context.resources.getDimensionPixelOffset(R.dimen.margin_24), 0)
        edit.setBackgroundResource(R.drawable.kiwi_search_input_bing_back)
        edit.imeOptions = EditorInfo.IME_ACTION_SEARCH
        edit.setSingleLine()
        edit.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.drawable.ic_search2), null, null, null)
        return edit
    }

    /**
     * An empty or unparsable colour string falls back to TEXT_COLOR_HIGHLIGHT, and a parse error
     * is only logged.
     */
    private fun getHighLightColorSafely(color: String?): Int {
        if (TextUtils.isEmpty(color)) return TEXT_COLOR_HIGHLIGHT
        try {
            return Color.parseColor(color!!)
        } catch (exp: Exception) {
            KLog.error("AutoAdapter", exp)
        }
        return TEXT_COLOR_HIGHLIGHT
    }

    /**
     * initEdit runs first, so the edit sits under mClear; initPopup runs last, and the popup setup
     * posted by initEdit depends on that.
     */
    private fun init(context: Context) {
        initEdit(context)
        initClear(context)
        initPopup(context)
    }

    private fun initClear(context: Context) {
        mClear = ImageView(context)
        val padding = DensityUtil.dip2px(context, 5f)
        mClear.setPadding(padding, padding, padding, padding)
        mClear.setImageResource(R.drawable.search_input_ic_clear)
        // Emptying the text fires Watcher, which hides this button, calls onClear and empties the
        // list; the click itself only adds the keyboard, the dismissal and the report.
        mClear.setOnClickListener {
            mEdit.setText("")
            ViewInflater.showKeyboard(mEdit)
            ensurePopupDismiss()
            ServiceCenter2.getService(IReportModule::class.java).event("Click/Search/Clear")
        }
        // Starts hidden because the text starts empty; from then on Watcher toggles it on every
        // change.
        mClear.visibility = View.INVISIBLE
        val clearLayoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        clearLayoutParams.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        addView(mClear, clearLayoutParams)
    }

    private fun initEdit(context: Context) {
        mEdit = generateEditText(context)
        // The posted block runs after init returns, so mListPopup, created later in initPopup, is
        // set by then. The popup spans the screen width, and on that one device model below
        // Android N its height becomes the screen height minus this widget's height.
        post {
            mListPopup.width = ScreenUtil3.getScreenWidth()
            if (TextUtils.equals(SystemInfoUtils.getModel(), "MI 5s Plus") && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                mListPopup.height = ScreenUtil3.getScreenHeight() - this.height
            }
        }
        mEdit.setOnClickListener { mEdit.isCursorVisible = true }

        mEdit.id = R.id.search_searchlist_etinput
        // The keyboard's search key dismisses the popup, hides the cursor and searches the current
        // text with type 0. Returning true consumes the action, while any other action falls
        // through with false.
        mEdit.setOnEditorActionListener{ _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                ensurePopupDismiss()
                mEdit.isSelected = false
                mEdit.isCursorVisible = false
                ServiceCenter2.getService(IReportModule::class.java).event("search_start_search", "from_keyboard")
                search(0)
                return@setOnEditorActionListener true
            }
            false
        }
        // Watcher is registered before mClear and mListAdapter exist, and its handler uses both,
        // so the text must not change until init has finished.
        addWatcher()
        val cp = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(mEdit, cp)
    }

    @SuppressLint("RestrictedApi")
    private fun initPopup(context: Context) {
        mListPopup = ListPopupWindow(context)
        mListPopup.setListSelector(ContextCompat.getDrawable(context, R.drawable.kiwi_search_autoregion_background2))
        mListPopup.setBackgroundDrawable(null)
        mListAdapter = AutoAdapter(context, R.layout.search_autoregion_item)
        mListPopup.setAdapter(mListAdapter)
        // Outside touches then never close the dropdown; it closes only through ensurePopupDismiss
        // and the other dismiss calls.
        mListPopup.setForceIgnoreOutsideTouch(true)
        mListPopup.anchorView = this
        // Visibility is reported false here on every dismissal, while true is reported only from
        // the task callback in Watcher after show().
        mListPopup.setOnDismissListener { mListPopupVisibilityChangeListener?.onVisibilityChanged(false) }
        // A picked suggestion is searched with type 1, unlike the keyboard path, which uses type
        // 0.
        mListPopup.setOnItemClickListener { _, _, position, _ ->
            val item = mListAdapter.getItem(position)
            if (item?.sKeyword.isNullOrEmpty()) {
                KLog.error("item of pos:$position is invalid")
                return@setOnItemClickListener
            }
            val keyword = item?.sKeyword!!
            // The watcher is detached while the chosen keyword is written in, so the programmatic
            // change starts no suggestion task and skips the clear and ime-option handling in
            // Watcher; it is reattached right after.
            removeWatcher()
            updateSearchText(keyword)
            search(1, keyword)
            addWatcher()
            mRecommendListener?.onRecommendClick(keyword)
            ServiceCenter2.getService(IReportModule::class.java).event("search_start_search", "from_dropdown")
        }
    }

    /**
     * Moves the cursor to the end of the new text and closes the popup, the same steps as
     * setSearchText.
     */
    private fun updateSearchText(pItem: String) {
        mEdit.setText(pItem)
        mEdit.setSelection(pItem.length)
        ensurePopupDismiss()
    }

    fun addTextChangedListener(watcher: TextWatcher) {
        mEdit.addTextChangedListener(watcher)
    }

    fun addWatcher() {
        mEdit.addTextChangedListener(mWatcher)
    }

    fun editRequestFocus() {
        mEdit.requestFocus()
    }

    fun getHint(): String {
        return mEdit.hint.toString()
    }

    fun getSearchText(): String {
        return mEdit.text.toString()
    }

    fun removeWatcher() {
        mEdit.removeTextChangedListener(mWatcher)
    }

    /**
     * Searches whatever the edit holds at the moment of the call.
     */
    fun search(type: Int) {
        val search = mEdit.text.toString()
        search(type, search)
    }

    fun setHint(hint: String) {
        mEdit.hint = hint
    }

    fun setOnRecommendListener(listener: OnRecommendListener) {
        mRecommendListener = listener
    }

    fun setOnSearchListener(listener: OnSearchListener) {
        mListener = listener
    }

    fun setSearchText(text: String) {
        mEdit.setText(text)
        mEdit.setSelection(text.length)
        ensurePopupDismiss()
    }

    /**
     * Empty text does nothing at all. Any other text cancels the pending suggestion task, so its
     * result cannot reopen the popup after the search starts.
     */
    open fun search(type: Int, text: String) {
        if (TextUtils.isEmpty(text)) {
            return
        }
        mLastSearchTask?.isCanceled = true
        ViewInflater.hideKeyboard(mEdit) // 隐藏键盘
        ensurePopupDismiss() // 隐藏listview的pop
        // Handler() binds to the calling thread's looper, so onSearch is delivered on that thread
        // 400 ms later; the listener is read when the delay ends, not when it is posted.
        val handler = Handler()
        handler.postDelayed({ mListener?.onSearch(text, type) }, 400)
    }

    inner class AutoAdapter(context: Context, resources: Int) : ArkAdapter<SearchSuggestion?, ViewHolder?>(context, resources) {

        /**
         * A span object holds only one range in a Spannable, so this cached one serves the first
         * match and every later match gets a new span.
         */
        val mCachedSpan = ForegroundColorSpan(TEXT_COLOR_HIGHLIGHT)

        /**
         * Matching ignores case by lowercasing both strings with the default locale. The next
         * search starts at loc + 1, so overlapping matches are all marked; for example, "aaa"
         * searched for "aa" gets spans at 0..2 and 1..3.
         */
        private fun buildDefaultSpannableString(item: String): SpannableString {
            val word = getSearchText().lowercase(Locale.getDefault())
            var lowered = item.lowercase(Locale.getDefault())
            val sp = SpannableString(item)
            var offset = 0
            var loc: Int
            // 找到所有要高亮的地方
            loc = lowered.indexOf(word)
            // 第一个span使用缓存的span
            if (loc != -1) {
                sp.setSpan(mCachedSpan, loc, loc + word.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                offset = loc + 1
                loc = lowered.indexOf(word, offset)
            }
            // 后面的需要再new
            while (loc != -1) {
                val primarySpan = ForegroundColorSpan(TEXT_COLOR_HIGHLIGHT)
                sp.setSpan(primarySpan, loc, loc + word.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                offset = loc + 1
                loc = lowered.indexOf(word, offset)
            }
            return sp
        }

        /**
         * A null item or one with an empty keyword is logged, and the row's text is left unset.
         * Server styling is used whenever vStyledKeyword has entries, and local highlighting
         * otherwise.
         */
        override fun bindView(view: View?, item: SearchSuggestion?, position: Int) {
            if (item == null || TextUtils.isEmpty(item.sKeyword)) {
                KLog.warn("AutoAdapter", "bindView, item:%s is invalid", item)
                return
            }
            val textView = view!!.findViewById(R.id.txt) as TextView
            val spannableString: SpannableString
            if (item.vStyledKeyword.isNullOrEmpty()) {
                spannableString = buildDefaultSpannableString(item.sKeyword ?: "")
            } else {
                spannableString = this@SearchWidget.buildServerResultToSpannableString(item)
            }
            textView.text = spannableString
        }
    }

    interface OnListPopupVisibilityChangeListener {
        fun onVisibilityChanged(visible: Boolean)
    }

    interface OnRecommendListener {
        fun onRecommendClick(text: String?)
        fun onShowRecommend(result: List<String>)
    }

    interface OnSearchListener {
        fun onClear()
        fun onSearch(text: String, type: Int)
    }

    /**
     * Runs on every text change made while attached, including setSearchText; the item-click path
     * detaches it first.
     */
    inner class Watcher : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable) {
            mClear.visibility = if (TextUtils.isEmpty(s)) View.INVISIBLE else View.VISIBLE
            // A newer text makes the last task's suggestions stale, so its result is never shown.
            mLastSearchTask?.isCanceled = true
            if (TextUtils.isEmpty(s)) {
                ensurePopupDismiss()
                mListener?.onClear()
                // Empty text turns off the search action, and any text turns it back on.
                mEdit.imeOptions = EditorInfo.IME_ACTION_NONE
                mListAdapter.replace(ArrayList())
                mListAdapter.notifyDataSetChanged()
            } else {
                mEdit.imeOptions = EditorInfo.IME_ACTION_SEARCH
                // Each non-empty change starts a new task; its callback refills the adapter, then
                // either dismisses the popup or shows it and notifies both listeners.
                mLastSearchTask = SearchTask(s.toString(), mSearchNative, object : SearchTask.TaskCallback {
                    override fun onTaskFinish(keyWord: String, result: List<SearchSuggestion>, resultOfStr: List<String>) {
                        mListAdapter.replace(result)
                        mListAdapter.notifyDataSetChanged()
                        // No suggestion, no popup: an empty list under the box would only cover the page; nor
                        // once the box has left its window (the page closed while the task ran).
                        if (result.isEmpty() || !isAttachedToWindow) {
                            ensurePopupDismiss()
                            return
                        }
                        mListPopup.show()
                        mRecommendListener?.onShowRecommend(resultOfStr)
                        mListPopupVisibilityChangeListener?.onVisibilityChanged(true)
                    }
                })
                mLastSearchTask?.start()
            }
        }
    }

    companion object {
        /**
         * Read once from the application context when the companion object first loads, and shared
         * by every instance.
         */
        @JvmField
        val TEXT_COLOR_HIGHLIGHT = ContextCompat.getColor(BaseApp.gContext, R.color.color_f9485b)
    }
}
