/*
 * Puts the accompany order card for a chat partner into the message list and passes the card's UI
 * events on to the use-case hub. request asks IAccompanyComponent for the first relation order
 * fragment and keeps it. It then installs a callback that forwards card, order-state and loading
 * changes to mUseCaseHub, and finally adds the fragment to the hub's container. refresh reloads
 * whichever fragment request last kept.
 */
package com.duowan.kiwi.im.messagelist.usecase

import com.duowan.HUYA.OrderSource
import com.duowan.ark.ArkValue
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog
import app.core.ServiceCenter2
import com.duowan.kiwi.accompany.api.IAccompanyComponent
import com.duowan.kiwi.accompany.api.IOrderStatusFragment
import com.duowan.kiwi.common.base.presenter.BaseUseCase

internal class AccompanyUseCase(useCaseHub: IMessageListUseCaseHub) : BaseUseCase<IMessageListUseCaseHub>(useCaseHub) {

    /**
     * Stays null until request finds a fragment. A request that finds none leaves the earlier
     * fragment in place.
     */
    private var mFragment: IOrderStatusFragment? = null

    fun request(uid: Long, @OrderSource srcType: Int = 399, srcSkill: Int = -1) {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "addToContainer,uid:$uid")
        }
        // When no fragment exists for uid, request stops here and nothing is added to the
        // container.
        val fragment = ServiceCenter2.getService(IAccompanyComponent::class.java).getOrderUI()
            .getFirstRelationOrderFragment(uid, srcType, srcSkill) ?: return


        mFragment = fragment

        mFragment?.setInteractLoadingAdapter(object : IOrderStatusFragment.InteractUICallback {
            override fun onCardChanged(isOrderListShowing: Boolean, isBottomShowing: Boolean) {
                KLog.info(TAG, "onCardChanged,isOrderListShowing?$isOrderListShowing,isBottomShowing?$isBottomShowing")
                mUseCaseHub.setPullViewTopOffset(isOrderListShowing,isBottomShowing, ACCOMPANY_BOTTOM_VIEW_HEIGHT)
            }

            override fun onOrderStateChanged(orderState: Int, master: Boolean) {
                mUseCaseHub.onOrderStateChanged(orderState, master)
            }

            override fun onSetLoadingState(isLoading: Boolean) {
                KLog.info(TAG, "onSetLoadingState is loading:$isLoading")
                mUseCaseHub.setLoadingState(isLoading)
            }
        })

        // The callback is set before the fragment is added, so events raised once the fragment is
        // attached already reach the hub.
        val accompanyFragment = fragment.asFragment()
        mUseCaseHub.addFragmentToContainer(accompanyFragment)
    }


    fun refresh() {
        if (ArkValue.debuggable()) {
            KLog.debug(TAG, "refresh")
        }
        mFragment?.refresh()
    }

    companion object {
        private const val TAG = "AccompanyUseCase"
        /**
         * Read once from resources, as a pixel offset, when the companion object is initialised.
         */
        private val ACCOMPANY_BOTTOM_VIEW_HEIGHT = BaseApp.gContext.resources.getDimensionPixelOffset(R.dimen.accompany_order_bottom_height)
    }
}
