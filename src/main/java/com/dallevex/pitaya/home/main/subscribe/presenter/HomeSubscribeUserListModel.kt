/*
 * Pages through the chatted-with subscription list. Each fetch passes the cursor saved from the
 * previous reply, then turns the cards of the first group into SimpleSubscribeInfo items, and a
 * refresh resets the cursor so loading starts again from the top.
 */
package com.dallevex.pitaya.home.main.subscribe.presenter

import androidx.lifecycle.LifecycleOwner
import com.dallevex.pitaya.home.main.subscribe.domain.SimpleSubscribeInfo
import com.dallevex.pitaya.home.main.subscribe.domain.SubscribeUsersCollection
import com.dallevex.pitaya.home.main.subscribe.repository.HomeSubscribeRepository
import io.reactivex.Single

class HomeSubscribeUserListModel(viewLifecycleOwner: LifecycleOwner) :
    HomeSubscribeDefaultDataModel<SubscribeUsersCollection, SimpleSubscribeInfo>(
        viewLifecycleOwner
    ) {

    private var tracing = ""

    override fun getDataInner(refresh: Boolean): Single<List<SimpleSubscribeInfo>> {

        if (refresh) {
            // Clearing the cursor before the request makes the server return the first page again.
            tracing = ""
        }

        return HomeSubscribeRepository.fetchSubscribeChattingList(tracing)
            .map {

                // The cursor is saved inside map, so it only moves forward once a reply arrives; a
                // null cursor is stored as an empty string.
                tracing = it.sTracing ?: ""

                it.vGroup?.firstOrNull()?.vCard?.run {
                    map { card ->
                        SimpleSubscribeInfo(card)
                    }
                }.orEmpty()

            }
    }

    override fun reduce(dataList: List<SimpleSubscribeInfo>): SubscribeUsersCollection {
        return SubscribeUsersCollection(chattingList = dataList.toMutableList())
    }
}
