/*
 * Builds the paged list of subscribed rooms for PitayaMySubscribeRoomFragment and adds one title
 * row where items change class. updateData fetches a page through the shared TracingContext and
 * delivers it on the main thread. It remembers the raw items in currentDataList and passes the
 * view the page with any title added. On refresh, both the stored items and the tracing context
 * are cleared first.
 */
package com.dallevex.pitaya.my.subscribe.presenter

import com.dallevex.pitaya.home.live.list.model.LiveRoomListItem
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter
import com.dallevex.pitaya.my.subscribe.domain.SubscribeRepository
import com.dallevex.pitaya.my.subscribe.domain.SubscribeTitle
import com.dallevex.pitaya.my.subscribe.ui.PitayaMySubscribeRoomFragment
import io.reactivex.android.schedulers.AndroidSchedulers

class PitayaSubscribeRoomPresenter(val uid: Long) :
    RxMvpPresenter<PitayaMySubscribeRoomFragment>() {

    private var tracing = SubscribeRepository.TracingContext()

    private val currentDataList = mutableListOf<Any>()

    fun updateData(refresh: Boolean, onFinish: (() -> Unit)? = null) {
        if (refresh) {
            currentDataList.clear()
            tracing.reset()
        }
        SubscribeRepository.getSubscribeRoomViewCard(tracing, 1)
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindUntilEvent(MvpPresenterEvent.DESTROY_VIEW))
            .subscribe { liveList: List<Any>?, e: Throwable? ->
                if (liveList != null) {
                    val newLiveList = ArrayList<Any>(liveList)
                    // 新旧数据和接收到的新列表连接处 Item是标题还是房间item 不同则一存在直播和未开播数据变化，此时添加标题
                    val lastOld = currentDataList.lastOrNull()
                    val firstNew = liveList.firstOrNull()

                    // True when the last item kept from earlier pages cannot take the class of
                    // this page's first item, so the switch falls on the page boundary.
                    val isNeedCreateOfflineTitle = lastOld != null && firstNew != null
                            && lastOld.javaClass.isAssignableFrom(firstNew.javaClass).not()
                    val isAllOffline =
                        lastOld == null && firstNew != null && firstNew !is LiveRoomListItem

                    var isCreateTitle = false

                    // At most one title is added per page. It goes first for a boundary switch or
                    // for a first page that starts with a non-LiveRoomListItem. Otherwise it goes
                    // before the first item whose class differs from its predecessor, e.g. [A, A,
                    // B] becomes [A, A, title, B]. Index 0 never meets the second test, since
                    // getOrNull(-1) is null.
                    liveList.forEachIndexed { index, item ->
                        // 列表开头即为未开播数据，标题放在最前
                        if (index == 0 && (isNeedCreateOfflineTitle || isAllOffline)) {
                            isCreateTitle = true
                            newLiveList.add(index, SubscribeTitle("暂未开播"))
                            return@forEachIndexed
                        }
                        if (isCreateTitle) {
                            return@forEachIndexed
                        }

                        // 不属于同一类型的就是未开播的创建
                        if (liveList.getOrNull(index - 1)?.javaClass?.isAssignableFrom(
                                item.javaClass
                            ) == false
                        ) {
                            newLiveList.add(index, SubscribeTitle("暂未开播"))
                            isCreateTitle = true
                        }
                    }

                    // Titles are left out here, so the next boundary check compares real items.
                    currentDataList.addAll(liveList)

                    v?.updateUi(refresh, newLiveList, null)
                } else {
                    v?.updateUi(refresh, emptyList(), e)
                }
                onFinish?.invoke()
            }
    }
}
