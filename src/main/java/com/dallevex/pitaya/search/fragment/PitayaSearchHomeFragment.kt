/*
 * Shows the search history as text chips in a folding flow layout on the search home screen. Each
 * resume posts a GetSearchHistory event on the EventBus, and the main-thread response handler sets
 * up the layout again and rebuilds the chips from at most 20 entries. Tapping a chip passes its
 * text to the host PitayaSearchActivity's onSearch. The clear button asks ISearchModule to clear
 * the history and hides the section. The title and the layout are shown only while at least one
 * chip exists.
 */
package com.dallevex.pitaya.search.fragment

import android.content.Context
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.duowan.ark.app.BaseApp
import com.duowan.ark.ui.BaseFragment
import com.dallevex.mtp.utils.FP
import com.duowan.ark.util.KLog
import com.duowan.kiwi.floatingvideo.data.Model
import com.duowan.kiwi.search.api.ISearchDataModule
import com.duowan.kiwi.search.api.ISearchModule
import com.duowan.base.report.generalinterface.IReportModule
import com.dallevex.pitaya.search.PitayaSearchActivity
import com.dallevex.pitaya.search.R
import com.dallevex.pitaya.search.widget.SpecialFlowLayout
import de.greenrobot.event.ThreadMode
import common.EventBus
import app.core.ListUtils
import com.duowan.kiwi.search.api.SearchEvent
import app.core.ServiceManager
import de.greenrobot.event.Subscribe

class PitayaSearchHomeFragment : BaseFragment() {

    var mHistoryLayout: SpecialFlowLayout? = null


    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Registered for the whole fragment lifetime, so responses may arrive while the view is
        // gone; the history handler then ignores them.
        EventBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.unregister(this)
    }


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, bundle: Bundle?): View? {
        return inflater?.inflate(R.layout.pitaya_search_home_layout, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mHistoryLayout = view?.findViewById(R.id.history_layout)

    }

    override fun onResume() {
        super.onResume()
        // History is requested again on every resume, so the chips refresh after the user comes
        // back from a search.
        getSearchHistory()
    }


    /**
     * This runs on every history response, so the more button, the listener and the clear handler
     * are set again each time. It needs a live view because of view!!, and onSearchHistory checks
     * for that first.
     */
    fun initView() {
        mHistoryLayout?.config<View>(1, true, generateMoreBtn(), 3)
        mHistoryLayout?.setSpecialViewListener(object : SpecialFlowLayout.SpecialViewEventListener {
            override fun onSpecialViewShow(specialView: View) {
                //更多按钮的事件
                ServiceManager.getService(IReportModule::class.java).event("PageView/Search/MyHistory/More")
            }

            override fun onSpecialViewClick(specialView: View) {
                //展开按钮的事件
                mHistoryLayout?.setNeedFold(false)
                mHistoryLayout?.requestLayout()
                ServiceManager.getService(IReportModule::class.java).event("Click/Search/MyHistory/More")
            }
        })
        view!!.findViewById<TextView>(R.id.clear_history_btn).setOnClickListener {
            clearSearchHistory()
        }
    }

    fun getSearchHistory() {
        ServiceManager.loadService(ISearchDataModule::class.java)
        EventBus.post(SearchEvent.GetSearchHistory())
    }

    private fun generateMoreBtn(): View {
        // The application context is used here, not the fragment's context.
        val btn = ImageView(BaseApp.gContext)
        btn.setBackgroundResource(R.drawable.background_gray_round_s)
        btn.setImageResource(R.drawable.ic_arrow_down)
        val pd = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.dp5)
        // Horizontal padding is twice the vertical: if dp5 gives 5px, the padding is 10, 5, 10, 5.
        btn.setPadding(pd * 2, pd, pd * 2, pd)
        return btn
    }

    private fun newHistoryText(context: Context): TextView {
        val textView = TextView(context)
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_222222))
        textView.textSize = 12f
        textView.setBackgroundResource(R.drawable.background_gray_round_s)
        val pdH = context.resources.getDimensionPixelOffset(R.dimen.dp10)
        val pdY = context.resources.getDimensionPixelOffset(R.dimen.dp4)
        textView.setPadding(pdH, pdY, pdH, pdY)
        return textView
    }

    fun activity(): PitayaSearchActivity {
        // The cast fails if the fragment is not attached to a PitayaSearchActivity.
        return activity as PitayaSearchActivity
    }

    fun onHistory(historySearches: List<Model.Search>) {
        // The chips are cleared first, so each response replaces the shown history and does not
        // add to it.
        mHistoryLayout?.removeAllViews()
        if (!FP.empty(historySearches)) {
            // An empty response skips this block, so no chips remain and visibility is
            // decided by the child count below.
            // Shows at most SEARCH_HISTORY_SIZE entries: a list of 25 is cut to its first 20 in a
            // copied list; 20 or fewer are used as given.
            val searches = if (historySearches.size > SEARCH_HISTORY_SIZE) ListUtils.subListCopy(historySearches, 0, SEARCH_HISTORY_SIZE, mutableListOf()) else historySearches

            for (b in searches) {
                // Null entries are skipped and produce no chip.
                if (b == null) {
                    continue
                }
                val tv = newHistoryText(BaseApp.gContext)
                tv.text = b.text
                // Each listener holds its own entry's text, so a tap searches that exact entry.
                tv.setOnClickListener { activity().onSearch(b.text) }
                mHistoryLayout?.addView(tv, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
        // The section is visible only if a chip was added; an empty list, or one with only null
        // entries, hides both the title and the layout.
        showSearchHistory(mHistoryLayout?.childCount != 0)

    }

    protected fun showSearchHistory(show: Boolean) {
        val visibility = if (show) View.VISIBLE else View.GONE

        // This needs a live view; onHistory reaches here only after onSearchHistory has checked
        // the view, and the clear button exists only inside the view.
        view!!.findViewById<FrameLayout>(R.id.search_title_layout).visibility = visibility
        mHistoryLayout?.visibility = visibility
    }

    protected fun clearSearchHistory() {
        ServiceManager.getService(ISearchModule::class.java).clearSearchHistory()
        // The chips are removed at once, without waiting for the clear call to finish.
        mHistoryLayout?.removeAllViews()
        showSearchHistory(false)
    }


    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onSearchHistory(response: SearchEvent.GetSearchHistoryResponse) {
        KLog.info(TAG, "onSearchHistory")
        // The fragment stays registered after its view is destroyed, so a late response is dropped
        // here, before initView uses view!!.
        if (view == null) {
            return
        }
        initView()
        onHistory(response.histories)
    }

    companion object {
        const val SEARCH_HISTORY_SIZE = 20
        const val TAG = "PitayaSearchHomeFragment"
    }
}
