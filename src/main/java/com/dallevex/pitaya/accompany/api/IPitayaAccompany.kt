/*
 * Declares the factory contract for the accompany feature's RecommendMasterViewModel,
 * ISecOrderPresenter and ISkillListPresenter, so callers can depend on the api package alone while
 * the implementations live elsewhere.
 */
package com.dallevex.pitaya.accompany.api

import android.content.Context

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment

import com.dallevex.pitaya.accompany.api.recommendmaster.RecommendMasterViewModel
import com.dallevex.pitaya.accompany.api.secorder.ISecOrderPresenter
import com.dallevex.pitaya.accompany.api.skill.ISkillListPresenter

interface IPitayaAccompany {
    fun createRecommendMasterViewModel(context: ComponentActivity): RecommendMasterViewModel
    fun createSecOrderPresenter(): ISecOrderPresenter
    fun createSkillListPresenter(context: Context, fragment: Fragment): ISkillListPresenter
}
