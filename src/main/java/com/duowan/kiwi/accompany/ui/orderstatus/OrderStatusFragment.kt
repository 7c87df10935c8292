/*
 * Shows either the current user's orders or a list of skill cards, and reports which is on screen
 * to a host callback. onViewCreated sets up two horizontal pagers and asks the presenter to
 * refresh for mUid. notifyDataSetChanged takes the response and picks one mode. If it has orders,
 * the order pager is shown. Otherwise, if it has skills, the caption pager gets a fresh
 * SKillAdapter. Otherwise the background is hidden. One AccompanyAudioPlayer serves every skill
 * card; it is stopped when the fragment stops, becomes invisible or the app goes to the
 * background, and released in onDestroy.
 */
package com.duowan.kiwi.accompany.ui.orderstatus

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.ListUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.ACGetFirstRelationOrderRsp
import com.duowan.HUYA.ACOrderInfo
import com.duowan.HUYA.AccompanyMasterSkillDetail
import com.duowan.HUYA.OrderSource
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import com.duowan.kiwi.accompany.api.IOrderStatusFragment
import com.duowan.kiwi.accompany.player.AccompanyAudioPlayer
import com.duowan.kiwi.accompany.ui.order.evaluate.ui.EvaluationPopupWindow
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.common.base.fragment.BaseMvpFragment
import com.duowan.kiwi.kotlinext.argument
import com.dallevex.mtp.utils.FP
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager
import de.greenrobot.event.Subscribe

/**
 * The host reaches this fragment through IOrderStatusFragment, using asFragment to add it and
 * setInteractLoadingAdapter to receive its state changes.
 */
class OrderStatusFragment : BaseMvpFragment<OrderStatusPresenter>(), IOrderStatusFragment {

    /**
     * Assigned in onViewCreated; notifyDataSetChanged needs that to have happened before orders
     * arrive.
     */
    private lateinit var mOrderAdapter: OrderAdapter
    private val mAccompanyAudioPlayer = AccompanyAudioPlayer()
    /**
     * A do-nothing default, so state reports made before the host calls setInteractLoadingAdapter
     * are dropped.
     */
    private var mInteractUICallback: IOrderStatusFragment.InteractUICallback =
        object : IOrderStatusFragment.InteractUICallback {
            override fun onCardChanged(isOrderListShowing: Boolean, isBottomShowing: Boolean) = Unit
            override fun onOrderStateChanged(orderState: Int, master: Boolean) = Unit
            override fun onSetLoadingState(isLoading: Boolean) = Unit
        }

    /**
     * Read from the fragment arguments; 0 when KEY_UID is absent.
     */
    private val mUid by argument(KEY_UID, 0L)

    /**
     * The 301 default is used only when the arguments lack KEY_SRC_TYPE; newInstance always writes
     * the key, with 399 as its own default.
     */
    @OrderSource
    private val mSrcType by argument(KEY_SRC_TYPE, 301)

    /**
     * Skill id that moveSrcSkillToFirst looks for among the skills.
     */
    private val mSrcSkill by argument(KEY_SRC_SKILL, -1)

    /**
     * Built when the fragment is constructed, so activity may still be null here, and built anew
     * for each view in onViewCreated. It is the same manager that onDataSetChanged reads positions
     * from, so the skill pager must keep using it.
     */
    private var mOrderInfoListLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

    /**
     * 把 [mSrcSkill] 对应的skill移到列表第一位
     */
    private fun moveSrcSkillToFirst(list: MutableList<AccompanyMasterSkillDetail>): List<AccompanyMasterSkillDetail> {
        // Returns the index of the first item whose tBase.iId equals mSrcSkill, or null when none
        // matches.
        fun MutableList<AccompanyMasterSkillDetail>.findOrderSkillIndex(): Int? {
            for (i in 0 until this.size) {
                val item = ListUtils.get(this, i, null)
                if (item?.tBase?.iId == mSrcSkill) {
                    return i
                }
            }
            return null
        }

        // 重新让用户所选技能在第一位
        list.findOrderSkillIndex()?.let {
            ListUtils.remove(list, it)
        }?.let{
            ListUtils.add(list, 0, it)
        }
        return list
    }

    /**
     * Deferred with post so the position is read after the pager has laid out the new data; view
     * is re-checked inside because the fragment may lose its view before the runnable runs.
     */
    private fun onDataSetChanged(isOrderListShowing: Boolean) {
        view!!.findViewById<RecyclerViewPager>(R.id.rv_order_skill_list)!!.post {
            val position = mOrderInfoListLayoutManager.findFirstCompletelyVisibleItemPosition()
            val holder = view?.findViewById<RecyclerView>(R.id.rv_order_skill_list)?.findViewHolderForAdapterPosition(position)
            mInteractUICallback.onCardChanged(isOrderListShowing,OrderAdapter.Companion.isBottomViewVisible(holder))
        }
    }

    /**
     * Only the order pager has a page listener, so this always reports the order list as showing.
     */
    private fun onRvPageChanged(position: Int) {
        val holder = view!!.findViewById<RecyclerViewPager>(R.id.rv_order_skill_list)?.findViewHolderForAdapterPosition(position)
        mInteractUICallback.onCardChanged(true,OrderAdapter.Companion.isBottomViewVisible(holder))
    }

    fun dismissLoading() {
        mInteractUICallback.onSetLoadingState(false)
    }

    fun notifyDataSetChanged(rsp: ACGetFirstRelationOrderRsp) {
        val orderList = rsp.vOrderList
        val order = orderList?.getOrNull(0)
        // True only when the first order has tMTInfo and its lUid equals the logged-in user's uid.
        val isOrderMaster = order?.tMTInfo != null && order.tMTInfo?.lUid == ServiceCenter2.getService(ILoginComponent::class.java).getLoginModule().getUid()

        // Status -1 stands for "no order", both when the list is empty and when the first order
        // has no tOrderBase.
        mInteractUICallback.onOrderStateChanged(order?.tOrderBase?.iStatus ?: -1,isOrderMaster)
        // A null list makes the callback fire twice, both times with (-1, false).
        if (rsp.vOrderList == null) {
            mInteractUICallback.onOrderStateChanged(-1,false)
        }

        when {
            // Orders take priority: skills are ignored whenever at least one order is present.
            !FP.empty(rsp.vOrderList) -> {
                view!!.findViewById<FrameLayout>(R.id.layout_order_status_bg).setVisibility(View.VISIBLE)
                view!!.findViewById<RecyclerViewPager>(R.id.rv_order_caption_list).setVisibility(View.GONE)
                view!!.findViewById<RecyclerViewPager>(R.id.rv_order_skill_list).setVisibility(View.VISIBLE)
                mOrderAdapter.refreshOrderInfo(rsp.vOrderList ?: ArrayList())
                onDataSetChanged(true)
            }
            !FP.empty(rsp.vSkill) -> {
                view!!.findViewById<FrameLayout>(R.id.layout_order_status_bg).setVisibility(View.VISIBLE)
                view!!.findViewById<RecyclerViewPager>(R.id.rv_order_skill_list).setVisibility(View.GONE)
                view!!.findViewById<RecyclerViewPager>(R.id.rv_order_caption_list).setVisibility(View.VISIBLE)
                // Change animations are made instant, and no off-screen views are cached, so a
                // card scrolled back into view is always rebound.
                view!!.findViewById<RecyclerViewPager>(R.id.rv_order_caption_list).itemAnimator?.changeDuration = 0
                view!!.findViewById<RecyclerViewPager>(R.id.rv_order_caption_list).setItemViewCacheSize(0)
                view!!.findViewById<RecyclerViewPager>(R.id.rv_order_caption_list).adapter =
                        activity?.let { SKillAdapter(it,object : MasterSkillHost(){
                            override fun isPlayingAudio(audioUrl: String): Boolean = mAccompanyAudioPlayer.isPlaying(audioUrl)
                            override fun startPlayAudio(audioUrl: String, listener: () -> kotlin.Unit) {
                                // Acts as a toggle: tapping the clip that is playing stops it, and
                                // any other clip restarts playback with its own completion
                                // listener.
                                if(mAccompanyAudioPlayer.isPlaying(audioUrl)){
                                    mAccompanyAudioPlayer.stopPlayAudio()
                                } else {
                                    mAccompanyAudioPlayer.restartPlayAudio(audioUrl, listener)
                                }
                            }
                            override fun stopPlaying() = mAccompanyAudioPlayer.stopPlayAudio()
                            override fun isPlayingAudio(): Boolean = mAccompanyAudioPlayer.isPlaying()
                        }, mPresenter as OrderStatusPresenter,rsp.vSkill?.run {
                            moveSrcSkillToFirst(this)
                        }?: mutableListOf()) }
                onDataSetChanged(false)
            }
            else -> {
                onDataSetChanged(false)
                view!!.findViewById<FrameLayout>(R.id.layout_order_status_bg).setVisibility(View.GONE)
            }
        }
    }

    /**
     * EventBus handler: going to the background stops any skill audio, while coming back to the
     * foreground only logs.
     */
    @Subscribe
    fun onAppGround(appForeGround: BaseApp.ForegroundEvent) {
        KLog.info(TAG, "onAppGround mIsForeGround = ${appForeGround.foreground}")
        if (!appForeGround.foreground) {
            mAccompanyAudioPlayer.stopPlayAudio()
        }
    }

    override fun asFragment(): Fragment = this

    override fun createPresenter(): OrderStatusPresenter {
        return OrderStatusPresenter(this,mSrcType)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return  inflater.inflate(R.layout.accompany_fragment_order_status, container, false)
    }

    override fun onDestroy() {
        mAccompanyAudioPlayer.release()
        super.onDestroy()
    }

    /**
     * Audio stops on both onInVisibleToUser and onStop, so a clip never keeps playing once this
     * page is off screen.
     */
    override fun onInVisibleToUser() {
        mAccompanyAudioPlayer.stopPlayAudio()
        super.onInVisibleToUser()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        mAccompanyAudioPlayer.stopPlayAudio()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The data is requested here and again in onVisibleToUser and refresh, so the same uid may
        // be fetched more than once.
        mPresenter.startRefresh(mUid)
        view.findViewById<RecyclerViewPager>(R.id.rv_order_caption_list).layoutManager = LinearLayoutManager(activity,RecyclerView.HORIZONTAL,false)
        mOrderInfoListLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        view.findViewById<RecyclerViewPager>(R.id.rv_order_skill_list).run {
            this.layoutManager = mOrderInfoListLayoutManager
            addItemDecoration(OrderStatusDecoration())
            // Throws if the fragment has no activity at this point, since the adapter needs a
            // context.
            mOrderAdapter = activity?.let {
                OrderAdapter(it,mPresenter as OrderStatusPresenter)
            }!!
            adapter = mOrderAdapter
            // Swiping between order cards re-checks whether the new card shows its bottom view.
            addOnPageChangedListener { _, newPosition -> onRvPageChanged(newPosition) }
        }
    }

    override fun onVisibleToUser() {
        super.onVisibleToUser()
        mPresenter.startRefresh(mUid)
    }

    override fun refresh() = mPresenter.startRefresh(mUid)

    override fun setInteractLoadingAdapter(adapter: IOrderStatusFragment.InteractUICallback){
        mInteractUICallback = adapter
    }

    /**
     * Opens the evaluation screen for this order's id and skill id; does nothing when the fragment
     * is detached.
     */
    fun showCommentWindow(orderInfo: ACOrderInfo) {
        this.activity?.run {
            startActivity(
                Intent(this, EvaluationPopupWindow::class.java)
                    .putExtra(
                        "evaluate_type",
                        "SkillOrderCommentPresenter"
                    )
                    .putExtra("order_id", orderInfo.tOrderBase?.sId)
                    .putExtra("skill_id", orderInfo.tOrderBase?.iSkillId)
            )
        }
    }

    fun showLoading() {
        mInteractUICallback.onSetLoadingState(true)
    }

    companion object {
        const val KEY_UID = "uid"
        const val KEY_SRC_TYPE = "src_type"
        const val KEY_SRC_SKILL = "src_skill"
        const val TAG = "OrderStatusFragment"

        /**
         * @param uid 来源uid
         * @param srcType 来源业务类型
         * @param srcSkill 来源的技能
         */
        @JvmStatic
        fun newInstance(uid: Long, @OrderSource srcType: Int = 399, srcSkill: Int = -1): OrderStatusFragment = OrderStatusFragment().apply{
            arguments = Bundle().apply {
                putLong(KEY_UID, uid)
                putInt(KEY_SRC_TYPE, srcType)
                putInt(KEY_SRC_SKILL, srcSkill)
            }
        }
    }


}
