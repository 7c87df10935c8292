/*
 * Header contract over IHeaderAction for registering, removing and clearing selection callbacks,
 * reading anchor info and excluding all mic users.
 */
package com.duowan.kiwi.fm.view.props.header

import com.duowan.kiwi.fm.view.props.AnchorSelectionView
import com.duowan.kiwi.fm.view.props.bean.IAnchorInfo
import com.duowan.kiwi.props.api.fragment.api.IHeaderAction

interface FmSelectionHeader : IHeaderAction {

    fun removeOnSelectionCallback(callback: AnchorSelectionView.OnSelectionCallback?)

    fun addOnSelectionCallback(callback: AnchorSelectionView.OnSelectionCallback?)

    fun clearOnSelectionCallback()

    fun getAnchorInfo(): IAnchorInfo?

    fun setExcludeAllMicUsers(exclude: Boolean)
}
