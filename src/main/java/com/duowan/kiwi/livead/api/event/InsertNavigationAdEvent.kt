/*
 * Carries an ad and its view to insert, with orientation and an insert type that defaults to
 * INSERT_COMPONENT (0) rather than INSERT_XUANFUQIU (1).
 */
package com.duowan.kiwi.livead.api.event

import android.view.View
import com.duowan.kiwi.livead.api.adfloat.data.Advertisement

data class InsertNavigationAdEvent(val advertisement: Advertisement, val advertiseView: View, val mIsLandscape: Boolean,val insertType:Int = INSERT_COMPONENT) {
    companion object{
        const val INSERT_COMPONENT = 0
        const val INSERT_XUANFUQIU = 1
    }
}
