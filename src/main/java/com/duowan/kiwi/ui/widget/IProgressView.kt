/*
 * Contract for a progress control that exposes its View and setters for text, suffixes, colours,
 * bar style, reserve state and progress, with progress taken either as an int alone or as an int
 * with a float.
 */
package com.duowan.kiwi.ui.widget

import android.view.View

interface IProgressView {
    fun getView(): View

    fun setText(text: String)

    fun setDefaultState()

    fun changeDownloadDrawableStyle(showType: Int)

    fun setReserveSuffixText(text: String)

    fun setSuffixText(text: String)

    fun setSuffixText(text: String, showType: Int)

    fun setSpecialTextColor(id: Int)

    fun setDefaultBarStyle(isDefault: Boolean = true)

    fun changeReserveState(reserve: Boolean, showType: Int)

    fun getTag(): Any?

    fun setTag(tag: Any?)

    fun setProgress(progress: Int)

    fun setProgress(intProgress: Int, progress: Float)
}
