/*
 * Abstract factory that turns a MomentInfo and its list position into a LineItem, with separate
 * methods for multi-picture items and feed items.
 */
package com.duowan.kiwi.base.moment

import android.os.Parcelable
import app.core.ItemClickCallback
import com.duowan.HUYA.MomentInfo
import com.duowan.kiwi.listframe.component.LineItem

abstract class CreateLineItemCallback {

    abstract fun createMultiPicItem(momentInfo : MomentInfo, position: Int): LineItem<out Parcelable, out ItemClickCallback>

    abstract fun createFeedLineItem(momentInfo : MomentInfo, position: Int): LineItem<out Parcelable, out ItemClickCallback>
}
