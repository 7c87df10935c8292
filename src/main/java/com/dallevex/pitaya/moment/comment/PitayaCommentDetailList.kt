package com.dallevex.pitaya.moment.comment

import androidx.fragment.app.FragmentActivity
import com.duowan.biz.ui.PullFragment
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.Observable

/**
 * 评论详情页: the page shows the top comment and its replies, the presenter loads them page by page.
 */
interface PitayaCommentDetailList {

    interface Ui {

        val context: FragmentActivity?

        /**
         * The page's lifecycle events; requests end when the page is destroyed.
         */
        val lifecycle: Observable<FragmentEvent>

        fun refreshList()

        /**
         * ReplaceAll replaces the list, LoadMore appends to it; a non-null error means the load failed.
         */
        fun updateView(data: List<Any>, error: Throwable?, type: PullFragment.RefreshType)
    }

    interface Presenter {

        /**
         * onFinish gets whether the load succeeded.
         */
        fun updateData(type: PullFragment.RefreshType, onFinish: ((Boolean) -> Unit)? = null)
    }
}
