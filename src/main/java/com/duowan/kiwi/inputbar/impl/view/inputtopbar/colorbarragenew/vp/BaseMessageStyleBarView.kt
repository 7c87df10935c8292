/*
 * Contract through which a presenter pushes built list items to the style bar view.
 */
package com.duowan.kiwi.inputbar.impl.view.inputtopbar.colorbarragenew.vp

import android.os.Parcelable

import app.core.ItemClickCallback

import com.duowan.kiwi.listframe.component.LineItem

interface BaseMessageStyleBarView {
    fun updateData(lineItems: List<LineItem<out Parcelable, out ItemClickCallback>>)
}
