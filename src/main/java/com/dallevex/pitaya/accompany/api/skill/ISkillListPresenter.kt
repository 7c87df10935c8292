/*
 * Declares a presenter that exposes a MultiTypeAdapter and an item binder for
 * MasterSkillCollection rows. It also has two RxJava fetches and an activity-result hook that the
 * host must forward to it.
 */
package com.dallevex.pitaya.accompany.api.skill

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.dallevex.pitaya.accompany.api.domain.HomeRecommendHeadData
import com.dallevex.pitaya.accompany.api.domain.MasterSkillCollection
import io.reactivex.Observable
import io.reactivex.annotations.SchedulerSupport
import me.drakeet.multitype.ItemViewBinder
import me.drakeet.multitype.MultiTypeAdapter

interface ISkillListPresenter {

    val skillItemAdapter: MultiTypeAdapter

    /**
     * The IO annotation marks this Observable as running its work on the IO scheduler, and the
     * next fetch carries it too.
     */
    @SchedulerSupport(SchedulerSupport.IO)
    fun fetchSkills(): Observable<MasterSkillCollection>

    @SchedulerSupport(SchedulerSupport.IO)
    fun fetchHomeOperationItemList(): Observable<HomeRecommendHeadData>


    val skillViewBinder: ItemViewBinder<MasterSkillCollection, out RecyclerView.ViewHolder>

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

}
