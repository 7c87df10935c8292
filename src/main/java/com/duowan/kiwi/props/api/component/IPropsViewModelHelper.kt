/*
 * Declares one lookup that returns the props UI ViewModel for a given FragmentActivity.
 */
package com.duowan.kiwi.props.api.component

import androidx.fragment.app.FragmentActivity
import com.duowan.kiwi.props.api.viewmodel.PropsUIViewModel

interface IPropsViewModelHelper {
    /**
     * 获取与道具有关的 ViewModel
     */
    fun getPropsUIViewModel(activity: FragmentActivity): PropsUIViewModel
}
