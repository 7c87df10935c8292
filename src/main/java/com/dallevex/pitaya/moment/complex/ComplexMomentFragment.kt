/*
 * Shows a single moment in detail: a header that renders the moment through the shared moment view
 * binders, a bottom bar for share, comment and like, and a tab pager backed by
 * ComplexPagerAdapter. onCreateView builds a PageStatusTransformer that starts in the loading
 * state, and onViewCreated wires the buttons and the pager. The presenter later calls
 * updateMomentContent once data arrives. That call hands the moment to the pager adapter, rebinds
 * the header and switches to content. On failure the presenter calls showErrorView instead, which
 * picks a failure state. ComplexMomentOperation wraps the stock operation listener so the header
 * hides its own like, share, comment and menu controls, leaving those to the fragment's bar.
 */
package com.dallevex.pitaya.moment.complex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity

import com.astuetz.PagerSlidingTabStrip
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.MomentAtContent
import com.duowan.HUYA.MomentInfo
import com.duowan.ark.util.KLog
import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.api.pitaya.viewbinder.OnMomentOperationListener
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.thumbup.FeedThumbUpStrategy
import com.duowan.kiwi.base.moment.view.MomentShareDialogParams
import com.duowan.kiwi.base.moment.widget.TextViewWithShowMore
import com.duowan.kiwi.ui.widget.BaseViewPager
import com.duowan.kiwi.ui.widget.ThumbUpButton
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.dallevex.huyaui.widget.HuyaViewPager
import com.dallevex.pitaya.moment.multi.util.MomentStatistic
import com.dallevex.pitaya.moment.share.PitayaMomentShareDialogManager
import com.dallevex.pitaya.mvp.status.PitayaPageStatus
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.ui.status.PageStatusTransformer

import app.core.ServiceCenter2

import me.drakeet.multitype.MultiTypeAdapter

class ComplexMomentFragment : MvpFragment<ComplexMomentPresenter>() {
    private lateinit var status: PageStatusTransformer
    /**
     * Lazy, so the fragment manager and context are only requested after the fragment is attached;
     * its first use is in initViewPager.
     */
    val mPagerAdapter: ComplexPagerAdapter by lazy {
        ComplexPagerAdapter(requireFragmentManager(), requireContext())
    }

    companion object {
        const val TAG = "ComplexMomentFragment"
        /**
         * Key of a custom page state, registered in onCreateView and selected by showErrorView.
         */
        const val MomentDelete = "MomentDelete"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.pitaya_main_fragment_complex_moment, container, false)
        // The builder lambda registers every state the page can switch to; status is lateinit, so
        // it must be assigned here before setupView, showContent or showErrorView touch it.
        status = PageStatusTransformer.newInstance(view.findViewById<CoordinatorLayout>(R.id.content_view)) {
            loading()
            content()
            netError(
                getString(R.string.pitaya_moment_network_error)
            )
            empty(
                getString(R.string.pitaya_moment_detail_empty)
            )
            // Registers a custom state under the MomentDelete key, with its own tip text and the
            // default empty animation.
            this(MomentDelete) {
                PitayaPageStatus(
                    getString(R.string.pitaya_moment_complex_moment_delete_tips),
                    "anim/default_motion_empty.json"
                )
            }
        }
        // The page stays in loading until the presenter delivers either the moment or an error.
        status.transform("internal_status_loading")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    /**
     * Builds a throwaway MultiTypeAdapter only to create and bind one view holder for one item,
     * without a RecyclerView; clearing the parent first makes repeated updates replace the header
     * rather than stack copies.
     */
    private fun createAndBindView(parentView: ViewGroup, item: MomentInfo) {
        parentView.removeAllViews()

        val adapter = MultiTypeAdapter()

        val viewBinderFactory = ServiceCenter2.getService(IPitayaMoment::class.java).ui()
            .viewBinderFactory()
        // The stock operation is wrapped in ComplexMomentOperation, and that same wrapper is also
        // passed to the video and picture operations, so all three registered binders share the
        // hidden-control behaviour.
        val complexMomentOperation = viewBinderFactory.createMomentOperation(
            requireActivity(),
            accompanyOrderSource = 305,
            from = MomentFrom.ComplexMoment
        ).let { ComplexMomentOperation(it) }
        with(viewBinderFactory) {
            adapter.register(
                complexMomentOperation,
                createVideoMomentOperation(complexMomentOperation),
                createPictureOperation(complexMomentOperation)
            )
        }
        adapter.items = listOf(item)

        // The view type at position 0 decides which registered binder creates the holder,
        // according to the kind of moment in the list.
        val holder = adapter.createViewHolder(parentView, adapter.getItemViewType(0))
        val itemView = holder.itemView
        // Adds the view only when the adapter did not already attach it; adding a view that still
        // has a parent throws IllegalStateException.
        if (itemView.parent == null) {
            parentView.addView(itemView)
        }
        adapter.bindViewHolder(holder, 0)
    }

    /**
     * Each click handler reads presenter.momentInfo at click time, so it does nothing while that
     * is still null, before content has loaded.
     */
    private fun setupView() {
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<ImageView>(R.id.iv_share).setOnClickListener {
            presenter.momentInfo?.let {
                val params = MomentShareDialogParams(
                    it,
                    "http://hd.example/h5/peiwanapp?action=hyaction%3Dmoment%26momentid%3D${it.lMomId}%26momenttype%3D3"
                )
                PitayaMomentShareDialogManager.show(requireActivity(), params)

                MomentStatistic.clickShare(it)
            }
        }

        requireView().findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            presenter.momentInfo?.let {
                // tv_edit passes false and iv_edit passes true to showEditDialog; both report the
                // same comment statistic.
                presenter.showEditDialog(false)
                MomentStatistic.clickComment(it)
            }
        }

        requireView().findViewById<ImageView>(R.id.iv_edit).setOnClickListener {
            presenter.momentInfo?.let {
                presenter.showEditDialog(true)
                MomentStatistic.clickComment(it)
            }
        }

        // The strategy copies presenter.momentId once at setup, so the presenter must already hold
        // the id when the view is created.
        val strategy = FeedThumbUpStrategy()
        strategy.momId = presenter.momentId
        requireView().findViewById<ThumbUpButton>(R.id.thumb_up_btn).setStrategy(strategy)

        requireView().findViewById<ThumbUpButton>(R.id.thumb_up_btn)
            .setOnLikeStateChangedListener { _, _ ->
                presenter.momentInfo?.let {
                    MomentStatistic.clickLike(it)
                }
            }

        initViewPager()
    }

    private fun initViewPager() {
        val tabView =
            requireView().findViewById<BaseViewPager>(R.id.pitaya_moment_complex_public_tab_pager)
        tabView.adapter = mPagerAdapter
        tabView.addOnPageChangeListener(object : HuyaViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Page 0 sends the comments-list event through eventDelegate with an extra field; any
            // other position sends the like-list event.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    ServiceCenter2.getService(IReportModule::class.java)
                        .eventDelegate("Click/Moments/CommentsList")
                        .put("vid", "").send()
                } else {
                    ServiceCenter2.getService(IReportModule::class.java)
                        .event("Click/Moments/LikeList")
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        requireView().findViewById<PagerSlidingTabStrip>(R.id.pitaya_moment_complex_public_tabs)
            .setOnTabClickListener { _, _ -> }
        // Bound after the pager has its adapter, because PagerSlidingTabStrip.setViewPager throws
        // when the pager has none.
        requireView().findViewById<PagerSlidingTabStrip>(R.id.pitaya_moment_complex_public_tabs)
            .setViewPager(tabView)
    }

    private fun showContent() {
        status.transform("internal_status_content_view")
    }

    /**
     * Maps the presenter's error code to a page state. Codes 913 and 926 show the MomentDelete
     * state, and -1 shows the network error state. Any other code, for example 500, falls through
     * to the empty state.
     */
    fun showErrorView(code: Int) {
        when (code) {
            913, 926 -> {
                status.transform(MomentDelete)
            }

            -1 -> {
                status.transform("internal_status_network_error")
            }

            else -> {
                status.transform("internal_status_empty")
            }
        }
    }

    /**
     * Collapsing the app bar scrolls the header away, so the tab pager takes the screen.
     */
    fun focusComment() {
        requireView().findViewById<AppBarLayout>(R.id.pitaya_moment_complex_appbar).setExpanded(false)
    }

    /**
     * Returns early when there is no activity or it is finishing, so no header binding or state
     * change is done for a page that is going away.
     */
    fun updateMomentContent(momentInfo: MomentInfo) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            KLog.error(TAG, "updateMomentContent->params invalid")
            return
        }

        // The pager adapter receives the same moment as the header before the header is rebuilt
        // and the page switches to content.
        mPagerAdapter.mMomentInfo = momentInfo
        createAndBindView(
            requireView().findViewById<ViewGroup>(R.id.moment_content),
            momentInfo
        )

        updateThumbUpState(momentInfo)
        showContent()
    }

    /**
     * Uses view?. lookups, so a call after the view is gone changes nothing. iOpt equal to 1 puts
     * the button in the liked state, and any other value clears it.
     */
    private fun updateThumbUpState(momentInfo: MomentInfo?) {
        momentInfo?.let {
            view?.findViewById<TextView>(R.id.tv_thumb)?.apply {
                text = momentInfo.iFavorCount.toString()
            }

            view?.findViewById<ThumbUpButton>(R.id.thumb_up_btn)?.apply {
                setState(momentInfo.iOpt == 1)
            }
        }
    }

    override fun createPresenter(): ComplexMomentPresenter {
        return ComplexMomentPresenter()
    }

    /**
     * Forwards most callbacks, and the context, from and order-source values, to the wrapped
     * listener. It overrides the bind hooks for like, share, comment, sub-comments and the more
     * menu to hide those views, because the fragment supplies its own controls.
     */
    class ComplexMomentOperation(val delegate: OnMomentOperationListener) :
        OnMomentOperationListener {
        override fun onClickKeyWord(view: View, item: MomentInfo) = delegate.onClickKeyWord(view, item)

        override fun onClickAtSpan(view: View, at: MomentAtContent, item: MomentInfo) =
            delegate.onClickAtSpan(view, at, item)

        override fun onClickShare(view: View, item: MomentInfo) = delegate.onClickShare(view, item)
        override fun onClickAccompany(
            view: View,
            detail: AccompanyMasterSkillDetail,
            item: MomentInfo
        ) = delegate.onClickAccompany(view, detail, item)

        override fun onClickAvatar(view: View, item: MomentInfo) = delegate.onClickAvatar(view, item)

        override fun onClickComment(view: View, item: MomentInfo) = delegate.onClickComment(view, item)

        /**
         * Content clicks are swallowed here instead of being forwarded to the delegate.
         */
        override fun onClickContent(view: View, item: MomentInfo) {}

        override fun onClickMomentError(view: View, item: ErrorMomentInfo) =
            delegate.onClickMomentError(view, item)

        override val context: FragmentActivity get() = delegate.context

        override val from: MomentFrom get() = delegate.from

        override fun onBindThumpUpButton(view: ThumbUpButton, item: MomentInfo) {
            view.visibility = View.GONE
        }

        override fun onBindShareView(
            icon: SimpleDraweeView,
            text: TextView,
            item: MomentInfo
        ) {
            icon.visibility = View.GONE
            text.visibility = View.GONE
        }

        override fun onBindCommentView(
            icon: SimpleDraweeView,
            text: TextView,
            item: MomentInfo
        ) {
            icon.visibility = View.GONE
            text.visibility = View.GONE
        }

        /**
         * Every sub-comment view the binder passes in is hidden; an empty list leaves nothing to
         * change.
         */
        override fun onBindSubCommentsView(view: List<View>, item: MomentInfo) {
            view.forEach {
                it.visibility = View.GONE
            }
        }

        /**
         * After the delegate binds the text, the line limit is lifted to Int.MAX_VALUE so the full
         * text shows; this only happens when the view is a TextViewWithShowMore.
         */
        override fun onBindContent(view: View, content: CharSequence, item: MomentInfo) {
            delegate.onBindContent(view, content, item)
            if (view is TextViewWithShowMore) {
                view.setMaxLines(Int.MAX_VALUE)
            }
        }

        override fun onBindAnchorInfo(
            avatar: SimpleDraweeView,
            name: TextView,
            date: TextView,
            isOnTop: TextView,
            item: MomentInfo
        ) = delegate.onBindAnchorInfo(avatar, name, date, isOnTop, item)

        override fun onBindMoreMenu(view: View, item: MomentInfo) {
            view.visibility = View.GONE
        }

        /**
         * Read from the delegate on every access rather than stored, so it always matches the
         * wrapped listener.
         */
        override val accompanyOrderSrcType: Int
            get() = delegate.accompanyOrderSrcType
    }

}
