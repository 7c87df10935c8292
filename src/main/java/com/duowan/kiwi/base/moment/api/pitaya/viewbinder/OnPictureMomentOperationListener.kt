/*
 * Adds a callback for tapping one picture of a moment, identified by its index in that moment.
 */
package com.duowan.kiwi.base.moment.api.pitaya.viewbinder

import android.view.View

import com.duowan.HUYA.MomentInfo

interface OnPictureMomentOperationListener : OnMomentOperationListener {


    fun onClickPicture(view: View, index: Int, item: MomentInfo)
}
