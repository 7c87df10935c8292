/*
 * Shows a strip of order cards or skill cards for one user in a page, filled by a presenter
 * through notifyDataSetChanged. When orders exist it shows a horizontal paged order list.
 * Otherwise, when skills exist, it shows a non-looping skill banner. Otherwise it hides the
 * container. Each update and page change is also reported to interactUICallback as order status,
 * loading state and card state. One audio player is shared with the banner cards and is stopped on
 * stop, on loss of visibility and on going to the background, then released on destroy.
 * onViewCreated must run before the order branch, because it sets up the list adapter.
 */
package com.dallevex.pitaya.accompany.orderstatus

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.duowan.HUYA.ACDiscountAvailableList
import com.duowan.HUYA.ACOrderInfo
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.OrderSource
import com.duowan.ark.app.BaseApp.ForegroundEvent
import com.duowan.ark.util.KLog
import com.duowan.kiwi.accompany.api.IOrderStatusFragment
import com.duowan.kiwi.accompany.player.AccompanyAudioPlayer
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationPopupWindow
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment
import com.duowan.kiwi.kotlinext.argument
import com.draviria.krouter.annotation.RouterPath
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager
import com.zhpan.bannerview.BannerViewPager
import app.core.ServiceCenter2
import de.greenrobot.event.Subscribe

@RouterPath(path = "accompanyPitaya/orderStatus", desc = "私信聊天页顶部订单状态", type = 1)
class PitayaOrderStatusFragment: BaseMvpFragment<PitayaOrderStatusPresenter>(), IOrderStatusFragment {
    companion object {
        private const val TAG = "OrderStatusFragment"
    }
    /**
     * Falls back to 0 when the argument is absent; it is the id passed to every startRefresh call.
     */
    private val mUid: Long by argument("uid", 0L)
    @get:OrderSource
    private val mSrcType: Int by argument("src_type", 301)
    /**
     * With the fallback of -1, moveSrcSkillToFirst only moves a skill whose iId is itself -1.
     */
    private val mSrcSkill: Int by argument("src_skill", -1)

    /**
     * Every use is null-safe, so nothing is reported until setInteractLoadingAdapter assigns it.
     */
    var interactUICallback: IOrderStatusFragment.InteractUICallback? = null
    private lateinit var mViewPager: BannerViewPager<AccompanyMasterSkillDetail>
    private lateinit var mOrderAdapter: PitayaOrderAdapter
    /**
     * The banner host delegates all playback to this single player, so every skill card plays
     * through the same instance.
     */
    private val mAccompanyAudioPlayer: AccompanyAudioPlayer = AccompanyAudioPlayer()
    /**
     * Built during field initialisation, when activity may still be null. onViewCreated replaces
     * it with one bound to the activity, and onDataSetChanged queries that replacement.
     */
    private var mOrderInfoListLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

    override fun asFragment(): Fragment {
        return this
    }

    override fun createPresenter(): PitayaOrderStatusPresenter {
        return PitayaOrderStatusPresenter(this, mSrcType)
    }

    // Puts the skill the chat was opened from at the front of the list.
    private fun moveSrcSkillToFirst(skillList: List<AccompanyMasterSkillDetail>): List<AccompanyMasterSkillDetail> {
        // Works on a copy, so the caller's list is untouched. For example, [A(1), B(7), C(3)] with
        // mSrcSkill 7 becomes [B, A, C], and with no match the copy keeps its order. An empty list
        // gives the empty range 0..-1.
        val mutableSkillList = skillList.toMutableList()
        var srcSkillDetail: AccompanyMasterSkillDetail? = null
        for (i in 0..mutableSkillList.size - 1) {
            val tBase = skillList[i].tBase
            if (tBase != null && tBase.iId == mSrcSkill) {
                // Removing from the copy while indexing the original is consistent only because
                // the loop breaks right after the first removal.
                srcSkillDetail = mutableSkillList.removeAt(i)
                break
            }
        }
        if (srcSkillDetail != null) {
            mutableSkillList.add(0, srcSkillDetail)
        }
        return mutableSkillList
    }

    /**
     * Picks one of three displays in priority order: a non-empty order list, then a non-empty
     * skill list, then hiding the container.
     */
    fun notifyDataSetChanged(
        orderList: List<ACOrderInfo>?,
        skills: List<AccompanyMasterSkillDetail>?,
        discounts: Map<Int, ACDiscountAvailableList>?) {
        // True only when the first order's tMTInfo uid equals the logged-in uid. It is false for a
        // null or empty list or a missing tMTInfo.
        val selfRole = orderList?.getOrNull(0)?.let {
            it.tMTInfo?.let { tMTInfo ->
                tMTInfo.lUid == ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
            }
        } ?: false
        // Sends -1 as the status when there is no first order or it has no status.
        interactUICallback?.onOrderStateChanged(orderList?.getOrNull(0)?.tOrderBase?.iStatus ?: -1, selfRole)
        if (orderList == null) {
            interactUICallback?.onOrderStateChanged(-1, false)
        }
        if (orderList?.isNotEmpty() == true) {
            view!!.findViewById<FrameLayout>(R.id.accompany_order_status_layout).isVisible = true
            view!!.findViewById<BannerViewPager<AccompanyMasterSkillDetail>>(R.id.accompany_skill_banner).isVisible = false
            view!!.findViewById<RecyclerViewPager>(R.id.accompany_order_info_list).isVisible = true
            // mOrderAdapter is lateinit and is set in onViewCreated, so this branch needs that
            // method to have completed.
            mOrderAdapter.refreshOrderInfo(orderList)
            onDataSetChanged(true)
        } else if (skills?.isNotEmpty() == true) {
            view!!.findViewById<FrameLayout>(R.id.accompany_order_status_layout).isVisible = true
            view!!.findViewById<RecyclerViewPager>(R.id.accompany_order_info_list).isVisible = false
            view!!.findViewById<BannerViewPager<AccompanyMasterSkillDetail>>(R.id.accompany_skill_banner).isVisible = true
            // mViewPager is first assigned here, so it is usable only after a skills update.
            mViewPager = view!!.findViewById<BannerViewPager<AccompanyMasterSkillDetail>>(R.id.accompany_skill_banner)
            view!!.findViewById<BannerViewPager<AccompanyMasterSkillDetail>>(R.id.accompany_skill_banner)
                .setAdapter(PitayaOrderStatusAdapter(
                    activity as Activity,
                    object: MasterSkillHost() {

                        // Adapter callbacks route through the shared player, so the adapter never
                        // holds the player itself.
                        override fun isPlayingAudio(audioUrl: String): Boolean {
                            return mAccompanyAudioPlayer.isPlaying(audioUrl)
                        }

                        override fun stopPlaying() {
                            mAccompanyAudioPlayer.stopPlayAudio()
                        }

                        // Acts as a toggle: tapping the URL that is already playing stops it, and
                        // any other URL restarts playback with the given listener.
                        override fun startPlayAudio(audioUrl: String, listener: () -> Unit) {
                            if (mAccompanyAudioPlayer.isPlaying(audioUrl)) {
                                mAccompanyAudioPlayer.stopPlayAudio()
                            }
                            else {
                                mAccompanyAudioPlayer.restartPlayAudio(audioUrl, listener)
                            }
                        }

                        override fun isPlayingAudio(): Boolean {
                            return mAccompanyAudioPlayer.isPlaying()
                        }

                    },
                    mPresenter,
                    moveSrcSkillToFirst(skills),
                    discounts
                )).apply {
                    setAutoPlay(false)
                    setCanLoop(false)
                    setIndicatorStyle(4)
                    // Converts dp to pixels with the system density. For example, 5 dp at density
                    // 3.0 gives 15 px.
                    setIndicatorSliderGap((5 * Resources.getSystem().displayMetrics.density).toInt())
                    setIndicatorSliderWidth(
                        (6 * Resources.getSystem().displayMetrics.density).toInt(),
                        (16 * Resources.getSystem().displayMetrics.density).toInt()
                    )
                    setIndicatorHeight(
                        (6 * Resources.getSystem().displayMetrics.density).toInt(),
                    )
                    setRoundCorner(
                        (18 * Resources.getSystem().displayMetrics.density).toInt()
                    )
                    setIndicatorSliderColor(Color.parseColor("#1F000000"), Color.parseColor("#FFE600"))
                }.create()
            mViewPager.refreshData(skills)
            // Passes false because the banner, not the order list, is showing.
            onDataSetChanged(false)
        } else {
            // Reports first and then hides the container when neither orders nor skills are
            // present.
            onDataSetChanged(false)
            view!!.findViewById<FrameLayout>(R.id.accompany_order_status_layout).isVisible = false
        }
    }

    fun showLoading() {
        interactUICallback?.onSetLoadingState(true)
    }

    fun dismissLoading() {
        interactUICallback?.onSetLoadingState(false)
    }

    override fun setInteractLoadingAdapter(adapter: IOrderStatusFragment.InteractUICallback) {
        interactUICallback = adapter
    }

    /**
     * Does nothing when the fragment is detached. The order id falls back to an empty string when
     * tOrderBase is missing.
     */
    fun showCommentWindow(orderInfo: ACOrderInfo) {
        activity?.apply {
            startActivity(
                Intent(activity, EvaluationPopupWindow::class.java)
                    .putExtra("evaluate_type", "SkillOrderCommentPresenter")
                    .putExtra("evaluate_from", "私信")
                    .putExtra("order_id", orderInfo.tOrderBase?.sId ?: "")
                    .putExtra("skill_id", orderInfo.tOrderBase?.iSkillId)
            )
        }
    }

    /**
     * Event-bus handler that stops playback when the app moves to the background; coming back to
     * the foreground starts nothing.
     */
    @Subscribe
    fun onAppGround(appForeGround: ForegroundEvent) {
        KLog.info(TAG, "onAppGround mIsForeGround = ${appForeGround.foreground}" )
        if (!appForeGround.foreground) {
            mAccompanyAudioPlayer.stopPlayAudio()
        }
    }

    override fun refresh() {
        // Re-requests data for the same uid; the result arrives later through
        // notifyDataSetChanged.
        mPresenter.startRefresh(mUid)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_accompany_order_status_pitaya, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before loading when detached, which leaves mOrderAdapter uninitialised.
        val activityContext = activity ?: return
        mPresenter.startRefresh(mUid)
        mOrderInfoListLayoutManager = LinearLayoutManager(activityContext, LinearLayoutManager.HORIZONTAL, false)
        view.findViewById<RecyclerViewPager>(R.id.accompany_order_info_list)
            .layoutManager = mOrderInfoListLayoutManager
        view.findViewById<RecyclerViewPager>(R.id.accompany_order_info_list)
            .addItemDecoration(PitayaOrderStatusDecoration())
        mOrderAdapter = PitayaOrderAdapter(activityContext, mPresenter)
        view.findViewById<RecyclerViewPager>(R.id.accompany_order_info_list)
            .adapter = mOrderAdapter
        // Each settled page reports its own card state through onRvPageChanged.
        view.findViewById<RecyclerViewPager>(R.id.accompany_order_info_list)
            .addOnPageChangedListener { _, newPosition -> onRvPageChanged(newPosition) }
    }

    // Reports the current card once the order list has been laid out.
    private fun onDataSetChanged(isList: Boolean) {
        // Posting defers the check until after layout, so the first fully visible position and its
        // view holder can be found. When no item is fully visible, pos is RecyclerView.NO_POSITION
        // and the holder lookup returns null.
        view!!.findViewById<RecyclerViewPager>(R.id.accompany_order_info_list).post {
            val pos =
                mOrderInfoListLayoutManager.findFirstCompletelyVisibleItemPosition()
            // Uses view? because the fragment's view may be gone by the time the posted block
            // runs.
            val viewHolder = view?.findViewById<RecyclerViewPager>(R.id.accompany_order_info_list)
                ?.findViewHolderForAdapterPosition(pos)
            val isVisibleFlag =
                PitayaOrderAdapter.isBottomViewVisible(viewHolder)
                    && PitayaOrderAdapter.isStatusProgressViewVisible(viewHolder)
            interactUICallback?.onCardChanged(
                isList,
                isVisibleFlag
            )
        }
    }

    /**
     * Always reports isList as true, since only the order list fires page changes.
     */
    private fun onRvPageChanged(position: Int) {
        val viewHolder = view!!.findViewById<RecyclerViewPager>(R.id.accompany_order_info_list)
            .findViewHolderForAdapterPosition(position)
        val isVisibleFlag =
            PitayaOrderAdapter.isBottomViewVisible(viewHolder)
                && PitayaOrderAdapter.isStatusProgressViewVisible(viewHolder)
        interactUICallback?.onCardChanged(true, isVisibleFlag)
    }

    override fun onDestroy() {
        // Releases the player before the base teardown; onStop and onInVisibleToUser only stop
        // playback and keep the player for reuse.
        mAccompanyAudioPlayer.release()
        super.onDestroy()
    }

    override fun onStop() {
        mAccompanyAudioPlayer.stopPlayAudio()
        super.onStop()
    }

    override fun onInVisibleToUser() {
        mAccompanyAudioPlayer.stopPlayAudio()
        super.onInVisibleToUser()
    }
}
