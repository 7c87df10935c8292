/*
 * Implements the accompany service as a factory: the recommend-master view model comes from the
 * activity's ViewModelProvider, while each presenter method builds a new presenter instance.
 */
package com.dallevex.pitaya.accompany

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service
import com.dallevex.pitaya.accompany.api.IPitayaAccompany
import com.dallevex.pitaya.accompany.api.recommendmaster.RecommendMasterViewModel
import com.dallevex.pitaya.accompany.api.secorder.ISecOrderPresenter
import com.dallevex.pitaya.accompany.api.skill.ISkillListPresenter
import com.dallevex.pitaya.accompany.recommendmaster.viewmodel.RecommendMasterViewModelImpl
import com.dallevex.pitaya.accompany.secOrder.PitayaSecOrderPresenter
import com.dallevex.pitaya.accompany.skilllist.PitayaSkillListPresenter

@Service
class PitayaAccompany : AbsXService(), IPitayaAccompany {
    /**
     * Scoped to the given activity's ViewModelStore, so repeated calls with the same activity
     * return the same RecommendMasterViewModelImpl instead of a new one.
     */
    override fun createRecommendMasterViewModel(context: ComponentActivity): RecommendMasterViewModel {
        return ViewModelProvider(context).get(RecommendMasterViewModelImpl::class.java)
    }

    /**
     * Unlike the view model, nothing is cached here; every call returns a fresh presenter.
     */
    override fun createSecOrderPresenter(): ISecOrderPresenter {
        return PitayaSecOrderPresenter()
    }

    override fun createSkillListPresenter(context: Context, fragment: Fragment): ISkillListPresenter {
        return PitayaSkillListPresenter(context, fragment)
    }

}
