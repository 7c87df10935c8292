package com.duowan.kiwi.im.interact

import android.os.Parcelable
import app.core.ItemClickCallback
import com.duowan.kiwi.listframe.component.LineItem

/**
 * The list page of one interaction tab, as its presenter drives it.
 */
interface IInteractView {
    fun setIncreasable(increasable: Boolean)

    fun endRefreshLineItem(itemList: List<LineItem<out Parcelable, out ItemClickCallback>>)
}
