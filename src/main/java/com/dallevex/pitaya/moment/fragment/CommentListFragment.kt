/*
 * Shows a moment's comments in a RecyclerView and leaves fetching and paging to
 * CommentListPresenter. onCreateView builds a status switcher that starts on the loading page.
 * onViewCreated attaches the adapter and a preload scroll listener, then asks for the first page.
 * The presenter answers through refreshList, which chooses the error, empty or content page on a
 * refresh and appends rows on a load-more. The status field is set in onCreateView and read in
 * refreshList, so results are expected only after the view exists.
 */
package com.dallevex.pitaya.moment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.duowan.HUYA.CommentInfo
import com.dallevex.pitaya.moment.widget.viewbinder.CommentItemViewBinder
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.common.recycler.SimpleStrategy
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.ui.status.PageStatusTransformer

import me.drakeet.multitype.MultiTypeAdapter

class CommentListFragment : MvpFragment<CommentListPresenter>() {

    /**
     * Built on first use in onViewCreated. Each CommentInfo row is bound by CommentItemViewBinder,
     * which gets the presenter as its click callback.
     */
    private val listAdapter: MultiTypeAdapter by lazy {
        MultiTypeAdapter().apply {
            register(CommentInfo::class.java, CommentItemViewBinder(presenter))
        }
    }

    /**
     * Set by the host. The presenter calls it with the new comment count after a comment is added
     * or removed.
     */
    var onCommentListSizeChange: ((Int) -> Unit)? = null

    private lateinit var status: PageStatusTransformer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.pitaya_fragment_comment_view, container, false).apply {
            // Loading, net-error and empty pages take the RecyclerView's place while they show.
            status = PageStatusTransformer.newInstance(findViewById<RecyclerView>(R.id.comment_list_rv)) {
                loading()
                content()
                netError()
                empty(text = "暂无相关评论")
            }.apply {
                // Shows the loading page until the first refreshList call switches it.
                transform("internal_status_loading")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.view?.findViewById<RecyclerView>(R.id.comment_list_rv)!!.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            // The helper calls loadMore as the list scrolls near its end. The presenter's Boolean
            // result is dropped, and onFinish runs after both success and failure.
            addOnScrollListener(RecyclerViewPreloadHelper(SimpleStrategy(5),
                    loadMore = { onFinish -> presenter.updateData(false) { onFinish() } }))
        }
        loadCommentList()
    }

    fun loadCommentList() {
        presenter.updateData(true)
    }

    /**
     * On a refresh, an error shows the network-error page and keeps the old rows. Otherwise the
     * page depends on whether the list is empty. A load-more ignores the error, and the presenter
     * sends an empty list with it, so nothing is appended.
     */
    fun refreshList(list: List<CommentInfo>, error: Throwable?, refresh: Boolean) {
        if (refresh) {
            if (error != null) {
                status.transform("internal_status_network_error")
                return
            }
            if (list.isEmpty()) {
                status.transform("internal_status_empty")
            } else {
                status.transform("internal_status_content_view")
            }
            // Replaces the rows wholesale. A later load-more casts these items to MutableList and
            // appends to them in place.
            listAdapter.setItems(list)
        } else {
            (listAdapter.items as MutableList<Any>).addAll(list)
        }
        listAdapter.notifyDataSetChanged()
    }

    override fun createPresenter(): CommentListPresenter {
        return CommentListPresenter()
    }

    companion object {
        const val MOMENT_ID = "moment_id"
        const val MOMENT_AUTHOR_ID = "video_author_id"
        const val MOMENT_AUTHOR_NAME = "video_author_Name"
    }
}
