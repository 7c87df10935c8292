/*
 * Declares a hand-drawn view that is fed one data bundle, can be cleared or detached, and exposes
 * its View.
 */
package com.duowan.kiwi.props.api.view

import android.view.View

interface IPropsHandDrawnView {

    fun clear()

    fun detach()

    /**
     * 设置手绘数据
     */
    fun setHandDrawnData(data: HandDrawnDataWrapper)

    fun getView(): View
}
