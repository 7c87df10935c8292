/*
 * Shows search results as a tabbed pager with one page per search type, building the tabs from a
 * catalog. initView shows the loading state, then either asks SearchResultPresenter for the
 * catalog or reuses the one cached in the companion object. The presenter calls back into
 * refreshCatalog, which creates the adapter once, maps the catalog onto SearchItem entries and
 * switches to the content view. A new search word flows from onSearch through the mSearchWord
 * setter into every SearchItem, whose page fragment reruns its search, and the pager returns to
 * the first tab. Event bus messages carrying a SearchType select the matching tab.
 */
package com.dallevex.pitaya.search.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import com.astuetz.PitayaPagerSlidingTabStrip
import com.duowan.ark.ArkUtils
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.dallevex.kiwiui.widget.KiwiViewPager
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.search.SearchStatistic
import com.dallevex.pitaya.search.type.SearchType
import com.dallevex.pitaya.search.widget.SearchWidget
import com.dallevex.pitaya.ui.status.PageStatusTransformer

import de.greenrobot.event.Subscribe
import de.greenrobot.event.ThreadMode

class SearchResultFragment : MvpFragment<SearchResultPresenter>(), SearchWidget.OnSearchListener {

    lateinit var pageStatusTransformer: PageStatusTransformer

    companion object {
        const val KEY_SEARCH_WORD = "key_search_word"
        const val KEY_ORDINAL = "key_ordinal"
        /**
         * Catalog last applied by any instance; kept across fragment instances so a later view can
         * skip the presenter request.
         */
        private var REAL_SEARCH_TYPE: List<SearchType> = listOf()
    }

    private var mSearchTypeList = mutableListOf<SearchItem>()

    var mSearchWord = arguments?.getString(KEY_SEARCH_WORD).orEmpty()
        set(value) {
            // Empty or unchanged words are ignored, so submitting the same text again does not
            // rerun the page searches.
            if (value.isNotEmpty() && value != field) {
                field = value
                mSearchTypeList.forEach { it.searchWord = value }
                view?.findViewById<BaseViewPager>(R.id.search_view_pager)?.setCurrentItem(0)
            }
        }


    /**
     * Pairs one search type with its page fragment; the fragment is built lazily on first access,
     * taking the search word current at that moment and the type as a Parcelable argument.
     */
    inner class SearchItem constructor(val searchType : SearchType){

        val fragment : PitayaSearchAllFragment by lazy {
            PitayaSearchAllFragment().apply {
                arguments = Bundle().apply{
                    putString(KEY_SEARCH_WORD,mSearchWord)
                    putParcelable(KEY_ORDINAL, searchType)
                }
            }
        }

        var searchWord = mSearchWord
            set(value) {
                if (value.isNotEmpty() && field != value) {
                    field = value
                    // Writing the arguments too keeps the stored word in step with the one passed
                    // to onSearch, which reruns the search on the existing page with type 0.
                    fragment.arguments?.putString(KEY_SEARCH_WORD, value)
                    fragment.onSearch(value, 0)
                }
            }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_search_all, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    private fun initView(view: View) {
        pageStatusTransformer = PageStatusTransformer.newInstance(view){
            loading()
            content()
        }
        // Loading stays visible until refreshCatalog switches to the content view.
        pageStatusTransformer.transform("internal_status_loading")

        if (REAL_SEARCH_TYPE.isEmpty()) {
            presenter.getSearchCatalog()
        } else {
            refreshCatalog(REAL_SEARCH_TYPE)
        }
    }

    private fun initViewPager() {
        // The adapter reads mSearchTypeList on every call, so replacing the list and calling
        // notifyDataSetChanged is enough to change the pages.
        view?.findViewById<BaseViewPager>(R.id.search_view_pager)?.let { viewPager ->
            viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount(): Int {
                    return mSearchTypeList.size
                }

                override fun getItem(position: Int): Fragment {
                    return mSearchTypeList[position].fragment
                }

                override fun getPageTitle(position: Int): CharSequence? {
                    return mSearchTypeList[position].searchType.name
                }

                // Left empty so pages the pager moves away from stay attached instead of being
                // detached as the base adapter would do.
                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                    //do nothing
                }

            }
        }
        view?.findViewById<PitayaPagerSlidingTabStrip>(R.id.tabs)?.setViewPager(view?.findViewById<KiwiViewPager>(R.id.search_view_pager))
        view?.findViewById<PitayaPagerSlidingTabStrip>(R.id.tabs)?.setOnTabClickListener { _, position ->
            val name = REAL_SEARCH_TYPE[position].name
            SearchStatistic.clickTopTab(name)
        }
    }

    override fun createPresenter(): SearchResultPresenter {
        return SearchResultPresenter(this)
    }

    fun refreshCatalog(catalog: List<SearchType>) {

        val viewPagerView = view?.findViewById<BaseViewPager>(R.id.search_view_pager)
        // Without a view the catalog is neither applied nor cached.
        if ( viewPagerView == null) {
            return
        }
        REAL_SEARCH_TYPE = catalog

        val adapter = view?.findViewById<BaseViewPager>(R.id.search_view_pager)?.adapter
        // The adapter is created only on the first call; later catalogs reuse it.
        if (adapter == null) {
            initViewPager()
        }
        // Items whose type equals an existing one are reused so their page fragments survive; for
        // example, old [A, B] and new [B, C] keep B's item and create a new one for C.
        mSearchTypeList = catalog.map {
            val pos = mSearchTypeList.indexOfFirst { x -> x.searchType == it }
            if (pos >= 0) mSearchTypeList[pos] else SearchItem(it)
        }.toMutableList()

        view?.findViewById<BaseViewPager>(R.id.search_view_pager)?.adapter?.notifyDataSetChanged()
        view?.findViewById<PitayaPagerSlidingTabStrip>(R.id.tabs)?.notifyDataSetChanged()

        pageStatusTransformer.transform("internal_status_content_view")
    }

    override fun onSearch(text: String, type: Int) {
        mSearchWord = text
    }

    override fun onClear() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered from onCreate to onDestroy so bus events reach onChangeType only while the
        // fragment exists.
        ArkUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ArkUtils.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    fun onChangeType(type: SearchType) {
        // Matches by id rather than full equality, so the event only needs the id of a listed
        // type; an unknown id leaves the current tab unchanged.
        val p = mSearchTypeList.indexOfFirst { x -> x.searchType.id == type.id }
        if (p >= 0) {
            view?.findViewById<BaseViewPager>(R.id.search_view_pager)?.setCurrentItem(p)
        }
    }


}
