/*
 * Loads the full hobby catalogue and the current user's chosen hobbies together, flags the chosen
 * items inside the catalogue, and passes the merged list to the fragment. The two requests are
 * zipped and run on the IO scheduler, and the result is delivered on the main thread. The running
 * total of chosen items goes into the shared count field inside the zip step. The other methods
 * return plain Singles for the user's own picks, for the master flag and for saving picks, and the
 * caller subscribes to them.
 */
package com.duowan.kiwi.userinfo.widget

import android.annotation.SuppressLint

import com.duowan.HUYA.GetACPersonalPageInfoReq
import com.duowan.HUYA.GetACPersonalPageInfoRsp
import com.duowan.HUYA.SetACUserInterestRsp
import com.duowan.ark.util.KLog
import com.duowan.biz.wup.WupHelper
import com.duowan.biz.wup.pitayaui.PitayaUIFunction
import com.duowan.kiwi.base.login.api.ILoginComponent
import com.duowan.kiwi.userinfo.hobby.HobbyCollection
import com.duowan.kiwi.userinfo.hobby.HobbyRepository
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.pitaya.mvp.presenter.MvpPresenterEvent
import com.dallevex.pitaya.mvp.presenter.RxMvpPresenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import app.core.ServiceCenter2

@SuppressLint("NewApi")
class HobbyPickerPresenter : RxMvpPresenter<HobbyPickerFragment>() {
    var choiceMaxSize: Int = 4
    /**
     * Number of chosen items found by refreshHobbyData; each refresh adds to the current value
     * rather than starting from zero.
     */
    var count: Int = 0
    var hobbyList: List<HobbyCollection> = emptyList()

    @SuppressLint("CheckResult")
    fun refreshHobbyData() {
        Single.zip(HobbyRepository.requestAllHobbyCollections(), HobbyRepository.requestHobbyCollections(WupHelper.getUserId().lUid),
                BiFunction<List<HobbyCollection>, List<HobbyCollection>, List<HobbyCollection>> { allInfo, selectedInfos ->
                    // mark every item that the user has already chosen and count them
                    allInfo.forEach { collection ->
                        val myCollection = selectedInfos.find { it.id == collection.id }
                        // Collections the user has no entry for are skipped, so their items keep
                        // whatever itemSelected value they already had.
                        if (myCollection != null) {
                            collection.hobbyItems.forEach { item ->
                                val myItem = myCollection.hobbyItems.find { it.mId == item.mId }
                                // Items are matched by mId within the same collection id; if the
                                // catalogue has A, B and C and the user's copy has A and C, then A
                                // and C are flagged, B is cleared and count rises by 2.
                                if (myItem != null)
                                    count++
                                item.itemSelected = myItem != null
                            }
                        }
                    }
                    // The catalogue objects are changed in place, and that same list is what the
                    // view receives.
                    allInfo
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(MvpPresenterEvent.DESTROY))
                .subscribe({
                    // The view is null once detached, and then the result is dropped.
                    view?.refreshList(it)
                }, {
                    // A failure in the full collection list or in the user's own picks lands here,
                    // and the list is not shown.
                    KLog.error("PitayaPictureListFragment", it)
                })
    }

    fun requestMyInterestInfo(): Single<List<HobbyCollection>> {
        return HobbyRepository.requestHobbyCollections(WupHelper.getUserId().lUid)
                .onErrorReturn {
                    emptyList<HobbyCollection>()
                }.compose(bindUntilEvent(MvpPresenterEvent.DESTROY))
    }

    fun requestMyMainInfo(): Single<Boolean> {
        // No scheduler or lifecycle binding is applied here, so the subscriber chooses them.
        return Single.create<Boolean> { emitter ->
            val req = GetACPersonalPageInfoReq()
            // The uid comes from the login component, not from WupHelper as in the other requests.
            req.lUid = ServiceCenter2.getService(ILoginComponent::class.java).loginModule.uid
            object : PitayaUIFunction.GetACPersonalPageInfo(req) {
                override fun onError(error: DataException, fromCache: Boolean) {
                    super.onError(error, fromCache)
                    emitter.onError(error)
                }

                override fun onResponse(response: GetACPersonalPageInfoRsp, fromCache: Boolean) {
                    super.onResponse(response, fromCache)
                    // Emits true only when iIsMaster is exactly 1; any other value gives false.
                    emitter.onSuccess(response.iIsMaster == 1)
                }
            }.execute()
        }
    }

    fun setInterestInfo(collection: List<HobbyCollection>): Single<SetACUserInterestRsp> {
        // Goes straight to the repository with no error mapping or DESTROY binding.
        return HobbyRepository.setHobbyCollections(collection)
    }
}
