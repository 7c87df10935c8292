/*
 * Shows the subscribe feed (followed users, rooms and moments) in one RecyclerView backed by a
 * MultiTypeAdapter. onViewCreated registers a view binder for each item type, sends list scrolls
 * to paging and to the activity-shared MainTabRocket, and builds a PageStatusTransformer over the
 * list. The presenter from createPresenter loads pages through updateData and reports back through
 * updateUi. updateUi picks a page status from the data and error, then diffs the new items into
 * the adapter. firstTime makes the first resume after view creation start the initial load, and
 * pause/resume push visibility to onVisibleChange and RecommendStatistic.
 */
package com.dallevex.pitaya.home.main.subscribe.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.base.moment.api.pitaya.IPitayaMoment
import com.duowan.kiwi.base.moment.api.pitaya.MomentFrom
import com.duowan.kiwi.base.moment.data.areContentTheSame
import com.duowan.kiwi.base.moment.data.areItemTheSame
import com.dallevex.pitaya.home.main.recommend.statistic.RecommendStatistic
import com.dallevex.pitaya.home.main.rocket.MainTabRocket
import com.dallevex.pitaya.home.main.subscribe.HomeSubscribePage
import com.dallevex.pitaya.home.main.subscribe.domain.NoLoginException
import com.dallevex.pitaya.home.main.subscribe.domain.NoMomentInfo
import com.dallevex.pitaya.home.main.subscribe.domain.NoSubscribeError
import com.dallevex.pitaya.home.main.subscribe.domain.NoSubscribeUserAndRoomCollection
import com.dallevex.pitaya.home.main.subscribe.domain.RecommendMomentHeader
import com.dallevex.pitaya.home.main.subscribe.domain.SubscribeMomentHeader
import com.dallevex.pitaya.home.main.subscribe.domain.SubscribeRoomCollection
import com.dallevex.pitaya.home.main.subscribe.domain.SubscribeUsersCollection
import com.dallevex.pitaya.home.main.subscribe.presenter.HomeSubscribeMomentOperation
import com.dallevex.pitaya.home.main.subscribe.presenter.HomeSubscribePictureMomentOperationListener
import com.dallevex.pitaya.home.main.subscribe.presenter.HomeSubscribePresenter
import com.dallevex.pitaya.home.main.subscribe.presenter.HomeSubscribeVideoMomentOperationListener
import com.dallevex.pitaya.home.main.subscribe.viewBinder.RecommendMomentHeaderViewBinder
import com.dallevex.pitaya.home.main.subscribe.viewBinder.SmallPitayaPageStatusViewBinder
import com.dallevex.pitaya.home.main.subscribe.viewBinder.SubscribeMomentHeaderViewBinder
import com.dallevex.pitaya.home.main.subscribe.viewBinder.SubscribeRoomListViewBinder
import com.dallevex.pitaya.home.main.subscribe.viewBinder.SubscribeUsersListViewBinder
import com.dallevex.pitaya.mvp.common.Refreshable
import com.dallevex.pitaya.mvp.common.recycler.DiffUtilItemCallback
import com.dallevex.pitaya.mvp.common.recycler.NoAlphaItemAnimator
import com.dallevex.pitaya.mvp.common.recycler.RecyclerViewPreloadHelper
import com.dallevex.pitaya.mvp.common.recycler.addOnScrollDyListener
import com.dallevex.pitaya.mvp.status.PitayaPageStatusViewBinder
import com.dallevex.pitaya.mvp.status.PitayaPageStatusWithButton
import com.dallevex.pitaya.mvp.status.content
import com.dallevex.pitaya.mvp.status.empty
import com.dallevex.pitaya.mvp.status.loading
import com.dallevex.pitaya.mvp.status.netError
import com.dallevex.pitaya.mvp.view.MvpFragment
import com.dallevex.pitaya.ui.status.PageStatusTransformer
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.atomic.AtomicBoolean
import me.drakeet.multitype.MultiTypeAdapter
import app.core.KRouterCore
import app.core.ServiceCenter2

class HomeSubscribeFragment : MvpFragment<HomeSubscribePage.Presenter>(),
    HomeSubscribePage.Ui,
    Refreshable {
    /**
     * Assigned only in onViewCreated, so a call to updateUi before that point would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var status: PageStatusTransformer
    /**
     * Consumed by onResume with compareAndSet and set back to true in onViewCreated, so each newly
     * created view loads once, on its first resume.
     */
    val firstTime = AtomicBoolean(true)
    /**
     * Starts at false and replays the latest visibility to each new subscriber; onResume pushes
     * true and onPause pushes false.
     */
    val onVisibleChange: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val adapter = MultiTypeAdapter()
    /**
     * Scoped to the activity, so the scroll deltas sent from this list reach the same instance
     * that other tabs of that activity share.
     */
    private val rocket: MainTabRocket by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.hp_fragment_home_subscribe, container, false)
    }

    /**
     * Asks for a page with the false flag, the same request the preload scroll listener makes, and
     * passes the presenter's boolean through as the first result; the second result is always
     * false.
     */
    override fun onLoadMore(finishLoadMore: (Boolean, Boolean) -> Unit) {
        presenter?.updateData(false) {
            finishLoadMore(it, false)
        }
    }

    /**
     * Visibility is reported before super.onPause, so subscribers see false while the fragment is
     * still resumed.
     */
    override fun onPause() {
        onVisibleChange.onNext(false)
        RecommendStatistic.onFollowPageVisibleChange(false)
        super.onPause()
    }

    /**
     * Uses updateData's default argument, unlike load-more; once the presenter calls back, it
     * finishes the refresh and then jumps the list back to position 0.
     */
    override fun onRefresh(finishRefresh: (Boolean) -> Unit) {
        presenter?.updateData {
            finishRefresh(it)
            scrollToTop()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume after onViewCreated loads data and logs the page show; later
        // resumes only report visibility.
        if (firstTime.compareAndSet(true, false)) {
            presenter?.updateData()
            RecommendStatistic.showFollowPage()
        }
        RecommendStatistic.onFollowPageVisibleChange(true)
        onVisibleChange.onNext(true)
    }

    @SuppressLint("CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val momentViewBinderFactory =
            ServiceCenter2.getService(IPitayaMoment::class.java).ui().viewBinderFactory()
        val p = presenter as HomeSubscribePage.Presenter

        // The video and picture listeners are built on top of this one, so all three moment kinds
        // send their actions through the same presenter-backed operation.
        val onMomentOperationListener = HomeSubscribeMomentOperation(
            p,
            momentViewBinderFactory.createMomentOperation(
                requireActivity(),
                accompanyOrderSource = 327,
                from = MomentFrom.HomeSubscribe
            )
        )
        val onVideoMomentOperationListener = HomeSubscribeVideoMomentOperationListener(
            momentViewBinderFactory
                .createVideoMomentOperation(onMomentOperationListener)
        )

        val onPictureMomentOperationListener = HomeSubscribePictureMomentOperationListener(
            momentViewBinderFactory.createPictureOperation(
                onMomentOperationListener
            )
        )

        // Runs inside with(momentViewBinderFactory) so that the factory's register, which takes
        // the three listeners, can be called on the adapter and bind the moment item types.
        with(momentViewBinderFactory) {
            adapter.register(
                onMomentOperationListener,
                onVideoMomentOperationListener,
                onPictureMomentOperationListener
            )
        }


        adapter.register(
            SubscribeUsersCollection::class.java,
            SubscribeUsersListViewBinder(p, viewLifecycleOwner)
        )

        adapter.register(
            SubscribeRoomCollection::class.java,
            SubscribeRoomListViewBinder(p, viewLifecycleOwner)
        )

        // NoSubscribeUserAndRoomCollection and NoSubscribeError are inline list rows drawn by the
        // small status binder, while NoMomentInfo below uses the full-size
        // PitayaPageStatusViewBinder.
        adapter.register(
            NoSubscribeUserAndRoomCollection::class.java, SmallPitayaPageStatusViewBinder(
                "哎呀，暂无人直播～",
                "anim/default_motion_empty.json"
            )
        )

        adapter.register(
            NoSubscribeError::class.java, SmallPitayaPageStatusViewBinder(
                "你还没关注的人哟～",
                "anim/default_motion_empty.json"
            )
        )
        adapter.register(SubscribeMomentHeader::class.java, SubscribeMomentHeaderViewBinder())
        adapter.register(RecommendMomentHeader::class.java, RecommendMomentHeaderViewBinder())
        adapter.register(
            NoMomentInfo::class.java,
            PitayaPageStatusViewBinder(
                "你还没关注的人哟～",
                "anim/default_motion_empty.json"
            )
        )
        view
            .findViewById<RecyclerView>(R.id.home_subscribe_list)
            .layoutManager = LinearLayoutManager(context)
        view
            .findViewById<RecyclerView>(R.id.home_subscribe_list)
            .adapter = adapter
        view
            .findViewById<RecyclerView>(R.id.home_subscribe_list)
            .itemAnimator = NoAlphaItemAnimator()

        // Set up with countToLastItemForAutoLoadMore = 3; when it fires it makes the same
        // updateData(false) request as onLoadMore and calls onFinished once the presenter answers.
        view.findViewById<RecyclerView>(R.id.home_subscribe_list)
            .addOnScrollListener(
                RecyclerViewPreloadHelper(countToLastItemForAutoLoadMore = 3) { onFinished ->
                    presenter?.updateData(false) {
                        onFinished()
                    }
                }
            )
        // Sends each vertical scroll delta to the shared rocket.
        view.findViewById<RecyclerView>(R.id.home_subscribe_list).addOnScrollDyListener { _, dy ->
            rocket.onScrollChange(dy)
        }
        // Registers the states that updateUi later selects by string key: the built-in content,
        // network error, empty and loading states, plus a custom "noLogin" state.
        status = PageStatusTransformer.newInstance(
            viewLifecycleOwner,
            view.findViewById<View>(R.id.home_subscribe_list)
        ) {
            content()
            netError()
            empty("暂无内容\n去看看推荐吧～")
            loading()
            // The noLogin state shows a button that opens the login page through KRouterCore.
            invoke("noLogin") {
                PitayaPageStatusWithButton(
                    getString(R.string.login_need_login),
                    "立即登录",
                    "anim/default_motion_empty.json"
                ) {
                    KRouterCore.builderFromString("login/newLoginPage").start(context)
                }
            }
        }
        // The list shows the loading state until the first updateUi call replaces it.
        status.transform("internal_status_loading")
        // Resets the flag after a view recreation, so the next onResume reloads into the new
        // adapter and status.
        firstTime.set(true)
    }

    /**
     * Returns null while the fragment is not attached.
     */
    override fun context(): Context? = context

    override fun scrollToTop() {
        view?.findViewById<RecyclerView>(R.id.home_subscribe_list)?.scrollToPosition(0)
    }

    /**
     * The checks run in order, so NoLoginException wins even when items came back. An error with
     * no items shows the network-error state, and no items without an error shows the empty state.
     * Any other case shows content, including items together with an error; for example, 5 items
     * plus a load failure still shows the 5 items.
     */
    override fun updateUi(data: List<Any>, error: Throwable?) {
        when {
            error is NoLoginException ->
                status.transform("noLogin")
            data.isEmpty() && error != null ->
                this.status.transform("internal_status_network_error")
            data.isEmpty() ->
                status.transform("internal_status_empty")
            else ->
                status.transform("internal_status_content_view")
        }

        // The old list is captured before the swap because the callback needs both lists. The diff
        // runs on this thread and is dispatched right after the items are replaced, so the
        // adapter's item list and its change notifications stay in step.
        val oldItems = adapter.items
        adapter.items = data
        DiffUtil.calculateDiff(object : DiffUtilItemCallback(oldItems, data) {
            override fun areItemsTheSame(old: Any?, o: Any?): Boolean {
                // MomentInfo pairs are matched with the moment module's own identity and content
                // rules, and every other item type falls back to DiffUtilItemCallback.
                if (old is MomentInfo && o is MomentInfo) {
                    return old areItemTheSame o
                }
                return super.areItemsTheSame(old, o)
            }

            override fun areContentsTheSame(old: Any?, o: Any?): Boolean {
                if (old is MomentInfo && o is MomentInfo) {
                    return old.areContentTheSame(o)
                }
                return super.areContentsTheSame(old, o)
            }
        }).dispatchUpdatesTo(adapter)
    }

    /**
     * The presenter receives this fragment as its Ui and calls updateUi and scrollToTop on it.
     */
    override fun createPresenter(): HomeSubscribePage.Presenter {
        return HomeSubscribePresenter(this)
    }
}
