/*
 * Shows a vertical, one-page-per-screen list of moments, where each content item binds as a video
 * or a photo page and placeholders bind as loading or error pages. The scroll listener reports the
 * selected page to the presenter and feeds raw scroll states into `scrollState`; each time
 * scrolling settles to idle, the snapped position goes to the presenter and the shown moment goes
 * to `onMomentChange`. `refreshList` copies `presenter.listViewData` into the adapter and
 * dispatches a DiffUtil result. `onCreateView` runs `initView` before `addListener`, because the
 * listener setup reads the `recyclerView` that `initView` assigns.
 */
package com.dallevex.pitaya.videopage

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import androidx.annotation.MainThread
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.duowan.ark.ArkUtils
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.biz.util.ToastUtil
import com.duowan.biz.util.image.ImageLoader
import com.duowan.kiwi.base.login.ui.ILoginUI
import com.duowan.kiwi.base.moment.data.pics
import com.duowan.kiwi.common.helper.RouterHelper
import com.gyf.immersionbar.ImmersionBar
import com.dallevex.kiwiui.widget.KiwiImageView
import com.dallevex.mtp.utils.NetworkUtils
import com.dallevex.pitaya.mvp.common.FragmentVisibleHelper
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItemCallback
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.videopage.domain.VideoPageContentInfo
import com.dallevex.pitaya.videopage.domain.VideoPagePlaceHolder
import com.dallevex.pitaya.videopage.fixme.VideoPageAccelerator
import com.dallevex.pitaya.videopage.presenter.VideoPagePresenter
import com.dallevex.pitaya.videopage.presenter.VideoPageUserOperatePresenter
import com.dallevex.pitaya.videopage.repository.isPhotoType
import com.duowan.kiwi.ui.widget.recycler.RecyclerViewPageChangeListener
import com.dallevex.pitaya.videopage.widget.VideoPageMoreActionWindow
import com.dallevex.pitaya.videopage.widget.viewbinder.PhotoItemViewBinder
import com.dallevex.pitaya.videopage.widget.viewbinder.PhotoItemViewHolder
import com.dallevex.pitaya.videopage.widget.viewbinder.VideoItemViewBinder
import com.dallevex.pitaya.videopage.widget.viewbinder.VideoPageErrorViewBinder
import com.dallevex.pitaya.videopage.widget.viewbinder.VideoPageLoadingViewBinder
import com.trello.rxlifecycle2.android.FragmentEvent
import app.core.ServiceCenter2
import io.reactivex.subjects.BehaviorSubject
import me.drakeet.multitype.MultiTypeAdapter

class VideoPageFragment : MvpFragment<VideoPagePresenter>() {


    private lateinit var recyclerView: RecyclerView
    /**
     * The default opens the author's personal page for `info.uid`, and does nothing once the
     * fragment has no activity; a host may replace it.
     */
    var onClickPersonalPage: (VideoPageContentInfo) -> Unit = { info ->
        activity?.let { RouterHelper.personalPage(it, info.uid) }
    }
    /**
     * Run by the back button; the default finishes the host activity.
     */
    var onBackPress: () -> Unit = {
        activity?.finish()
    }
    private val videoAdapter: MultiTypeAdapter = MultiTypeAdapter()
    /**
     * This helper is shared with `pageChangeListenerHelper`, so the position it reports follows
     * the snapped page.
     */
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()
    val visibleHelper: FragmentVisibleHelper =
        FragmentVisibleHelper()
    private var layoutManager: LinearLayoutManager? = null

    val pageChangeListenerHelper = RecyclerViewPageChangeListener(snapHelper)

    /**
     * The first access creates a subject seeded with IDLE and subscribes it until DESTROY. Raw
     * states are de-duplicated before mapping, so DRAGGING followed by SETTLING pushes false twice
     * into `isScrollIdle`, and then IDLE pushes true. Because the seed is replayed, `isScrollIdle`
     * receives true at once.
     */
    val scrollState: BehaviorSubject<Int> by lazy {
        BehaviorSubject.createDefault(RecyclerView.SCROLL_STATE_IDLE)
            .apply {
                compose(bindUntilEvent(FragmentEvent.DESTROY)).distinctUntilChanged()
                    .map { it == RecyclerView.SCROLL_STATE_IDLE }
                    .subscribe {
                        isScrollIdle.onNext(it)
                    }
            }
    }
    /**
     * Seeded true and fed only through the `scrollState` chain above.
     */
    val isScrollIdle: BehaviorSubject<Boolean> by lazy {

        BehaviorSubject.createDefault(true)
            .apply {

                compose(bindUntilEvent(FragmentEvent.DESTROY))

            }

    }

    @SuppressLint("CheckResult")
    private fun addListener() {
        this.pageChangeListenerHelper.onPageChangeListener = object : RecyclerViewPageChangeListener.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                "onPageSelected: $position"
                // The presenter learns of a selected page here, before scrolling settles.
                presenter.onPageSelectedPosition = position
            }

            override fun onScrollStateChanged(
                recyclerView: RecyclerView?,
                newState: Int,
            ) {
                // Every raw state is pushed, including DRAGGING and SETTLING; the filtering to
                // idle happens in the subscribers.
                scrollState.onNext(newState)
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {

            }

        }
        recyclerView.addOnScrollListener(pageChangeListenerHelper)
        // Bound to DESTROY_VIEW so a recreated view subscribes again. The subject replays its
        // latest state, so this branch runs once at view creation with the clamped position 0 if
        // no page is known yet.
        scrollState.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe {
            if (it == RecyclerView.SCROLL_STATE_IDLE) {
                val newPosition = getCurrentPosition()
                KLog.info(TAG, "idle position: $newPosition")
                lastIdlePosition = newPosition
                presenter.currentPlayerPosition = newPosition
                // The page on screen tells the host which moment and author are shown.
                (videoAdapter.items.getOrNull(newPosition) as? VideoPageContentInfo)?.let {
                    onMomentChange?.invoke(it.momId, it.uid)
                }
            }
        }

    }

    var lastIdlePosition = 0
    /**
     * When it is null, moment changes are not reported.
     */
    var onMomentChange: ((momentId: Long, userId: Long) -> Unit)? = null


    @SuppressLint("CheckResult")
    private fun initView(rootview: View) {

        val coverUrl = presenter.placeHolderImageUrl
        // The fake cover is loaded and faded only when the presenter supplies a non-blank URL.
        if (coverUrl.isNotBlank()) {

            val cover = rootview.findViewById<KiwiImageView>(R.id.iv_cover)
            ImageLoader.getInstance().displayImage(coverUrl, cover)

            VideoPageAccelerator.notifyHideFakeCoverImage
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe {
                    // A signal that arrives after the cover is fully transparent does nothing. A
                    // signal during a fade starts another animator from the current alpha.
                    if (cover.alpha > 0f) {
                        val alpha =
                            ObjectAnimator.ofFloat(cover, View.ALPHA, cover.alpha, 0f)
                        alpha.interpolator = AccelerateInterpolator()
                        alpha.duration = VideoPagePresenter.coverDelayTime.toLong()
                        alpha.start()
                    }

                }
        }

        recyclerView = rootview.findViewById(R.id.video_page_rv)
        // One content type maps to two binders, chosen per item by `isPhotoType`.
        videoAdapter.register(VideoPageContentInfo::class.java)
            .to(VideoItemViewBinder(presenter), PhotoItemViewBinder(presenter))
            .withClassLinker { _, t ->
                if (t.isPhotoType) {
                    PhotoItemViewBinder::class.java
                } else {
                    VideoItemViewBinder::class.java
                }
            }

        // Any status other than ERROR shows the loading view. The binder is picked at bind time,
        // so a placeholder must be rebound to switch views.
        videoAdapter.register(VideoPagePlaceHolder::class.java)
            .to(VideoPageErrorViewBinder(), VideoPageLoadingViewBinder())
            .withClassLinker { _, t ->
                if (t.status.value == VideoPagePlaceHolder.Status.ERROR) {
                    VideoPageErrorViewBinder::class.java
                } else {
                    VideoPageLoadingViewBinder::class.java
                }
            }

        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        // The snap helper stops each fling on a single full page, which gives `getCurrentPosition`
        // its meaning.
        snapHelper.attachToRecyclerView(recyclerView)
        recyclerView.adapter = videoAdapter

        val ivBack = rootview.findViewById<ImageView>(R.id.iv_back)
        ivBack.setOnClickListener {
            onBackPress.invoke()
        }

        val ivMore = rootview.findViewById<ImageView>(R.id.iv_more)
        ivMore.setOnClickListener {
            // The checks run in order: first the network, then the login prompt. If `loginAlert`
            // returns false, the menu is not shown.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtil.showToastResId(com.dallevex.kiwi.poppy.R.string.no_network)
                return@setOnClickListener
            }
            if (!ServiceCenter2.getService(ILoginUI::class.java)
                    .loginAlert(activity, com.duowan.kiwi.base.login.R.string.login_from_moment_page)
            ) {
                return@setOnClickListener
            }
            // The holder can be null or a video holder. Only a photo holder yields an image index.
            val holder = recyclerView.findViewHolderForLayoutPosition(getCurrentPosition())
            val info = presenter.currentVideoPageContentInfo()
            var currentImagePath: String? = null
            if (info != null) {
                if (holder is PhotoItemViewHolder) {
                    // If the index is outside `pics`, `getOrNull` gives null, and the download
                    // action is dropped.
                    currentImagePath = info.momentInfo.pics
                        .getOrNull(holder.photoView.currentImageIndex)
                }
                val actionList = if (currentImagePath != null) {
                    listOf(VideoPageMoreActionWindow.ActionItem.DOWNLOAD, VideoPageMoreActionWindow.ActionItem.REPORT)
                } else {
                    listOf(VideoPageMoreActionWindow.ActionItem.REPORT)
                }
                context?.let { ctx ->
                    val moreAction = VideoPageMoreActionWindow(ctx, actionList)
                    // The offsets are -72 and 18 density-independent pixels, converted with the
                    // system density; at density 3 they become -216 px and 54 px.
                    moreAction.showAsDropDown(ivMore, 
                        -(72f * Resources.getSystem().displayMetrics.density).toInt(),
                        (18f * Resources.getSystem().displayMetrics.density).toInt()
                    )
                    // The click listener is attached after the window is shown and receives the
                    // image path, which may be null.
                    moreAction.mMoreActionClickListener = VideoPageFragmentMoreActionClickListener(
                        currentImagePath, ctx
                        , info, this@VideoPageFragment
                    )
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflating with a null parent ignores layout params from `container`, hence the lint
        // suppression.
        val root = inflater.inflate(R.layout.video_page_fragment, null)
        initView(root)
        addListener()

        return root
    }

    fun getCurrentPosition(): Int {
        val idx = pageChangeListenerHelper.currentPosition

        // The helper reports a negative index before any page is known, and that index is clamped
        // to 0.
        return if(idx < 0) {
            0
        } else {
            idx
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        visibleHelper.onCreate(null)
        visibleHelper
            .onVisibleChange()
            .subscribe { visible ->
                if (visible) {
                    // Each time the fragment becomes visible, the status bar is set transparent
                    // with light icons.
                    ImmersionBar.with(this).statusBarDarkFont(false).statusBarColorInt(Color.TRANSPARENT).init()
                }
            }
        // Registration here is paired with unregistration in `onDestroy`.
        ArkUtils.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        ArkUtils.unregister(this)
    }

    override fun onPause() {
        // Visibility tracking stops before `super.onPause` and starts after `super.onResume`.
        visibleHelper.onStop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        visibleHelper.onStart()
    }

    @MainThread
    fun refreshList() {
        // The old list is kept only for diffing. The adapter's items are replaced before the diff
        // is dispatched, so the notify calls see the new data.
        val oldData = videoAdapter.items
        // A copy, so later changes to the presenter's list don't alter the adapter's items without
        // a diff.
        val newData = ArrayList(presenter.listViewData)
        videoAdapter.items = newData
        KLog.info(TAG, "refresh oldData = $oldData \nnewData = $newData")
        // The diff is computed synchronously on the main thread against the old and new lists.
        DiffUtil.calculateDiff(object : DiffUtilItemCallback(oldData, newData) {
            // A placeholder changes its status in place, so the same instance is rebound to pick its binder again.
            override fun areContentsTheSame(old: Any?, new: Any?) = old !is VideoPagePlaceHolder && super.areContentsTheSame(old, new)
        })
            .dispatchUpdatesTo(object : ListUpdateCallback {
                // Each callback forwards its range to the adapter unchanged, with a payload for
                // changes, and logs only in debuggable builds.
                override fun onChanged(position: Int, count: Int, payload: Any?) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onChanged $position, $count")
                    }
                    videoAdapter.notifyItemRangeChanged(position, count, payload)
                }

                override fun onInserted(position: Int, count: Int) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onInserted $position, $count")
                    }
                    videoAdapter.notifyItemRangeInserted(position, count)
                }

                override fun onMoved(fromPosition: Int, toPosition: Int) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onMoved $fromPosition, $toPosition")
                    }
                    videoAdapter.notifyItemMoved(fromPosition, toPosition)
                }

                override fun onRemoved(position: Int, count: Int) {
                    if (ArkValue.debuggable()) {
                        KLog.debug(TAG, "onRemoved $position, $count")
                    }
                    videoAdapter.notifyItemRangeRemoved(position, count)
                }
            })
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The helper needs this hint along with the pause and resume calls to decide visibility.
        visibleHelper.setUserVisibleHint(isVisibleToUser)
    }


    override fun createPresenter(): VideoPagePresenter {
        // The user-operate presenter receives this fragment, and it is handed to the page
        // presenter.
        return VideoPagePresenter(VideoPageUserOperatePresenter(this))
    }

    companion object {
        const val TAG = "VideoPageFragment"
    }
}
