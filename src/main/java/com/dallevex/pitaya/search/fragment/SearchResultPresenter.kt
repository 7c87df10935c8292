/*
 * Fetches the search catalog for SearchResultFragment and hands it back through refreshCatalog,
 * falling back to DEFAULT_SEARCH_CATALOG when the request fails, returns no list or returns an
 * empty one.
 */
package com.dallevex.pitaya.search.fragment

import com.duowan.HUYA.GetACSearchCatalogReq
import com.duowan.HUYA.GetACSearchCatalogRsp
import com.duowan.biz.wup.pitayaui.PitayaUIFunction
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.pitaya.mvp.presenter.MvpBasePresenter
import com.dallevex.pitaya.search.type.DEFAULT_SEARCH_CATALOG
import com.dallevex.pitaya.search.type.SearchType
import com.dallevex.pitaya.search.type.searchType

class SearchResultPresenter(val mView: SearchResultFragment) : MvpBasePresenter<SearchResultFragment>() {

    fun getSearchCatalog(){
        val req = GetACSearchCatalogReq()
        object : PitayaUIFunction.GetSearchCatalog(req){
            override fun onError(error: DataException, fromCache: Boolean) {
                super.onError(error, fromCache)
                onGetResult(DEFAULT_SEARCH_CATALOG)
            }

            override fun onResponse(response: GetACSearchCatalogRsp, fromCache: Boolean) {
                super.onResponse(response, fromCache)
                // A missing vCatalog becomes null here and is replaced by the default list;
                // otherwise each item is converted with searchType().
                val catalog = response.vCatalog?.map { item ->
                    item.searchType()
                }
                onGetResult(catalog ?: DEFAULT_SEARCH_CATALOG)
            }

        }.execute()
    }


    fun onGetResult(catalog : List<SearchType>){
        // An empty catalog, such as a response with zero items, would leave no tabs, so the
        // default list is shown instead.
        if (catalog.isEmpty()){
            mView.refreshCatalog(DEFAULT_SEARCH_CATALOG)
        }else{
            mView.refreshCatalog(catalog)
        }
    }


}
