/*
 * Contract for a view that applies a DiffUtil result together with its new list, and reports the
 * list it currently shows so the diff can be computed against it.
 */
package com.dallevex.pitaya.home.main.recommend.view.api

import androidx.recyclerview.widget.DiffUtil

interface IRecommendView {
    fun updateNextMasterRecommend(diffResult: DiffUtil.DiffResult, newDataList: List<Any>)

    fun acquireCurrentDataList(): List<*>
}
