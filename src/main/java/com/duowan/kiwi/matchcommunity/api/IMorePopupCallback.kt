/*
 * Both hooks have empty default bodies, so implementers override only the ones they need.
 */
package com.duowan.kiwi.matchcommunity.api

import android.view.View

interface IMorePopupCallback {

    fun onShow() {

    }

    fun onCopyClick(view: View) {

    }
}
