/*
 * Callback that receives a view when it is removed.
 */
package com.duowan.kiwi.heartroom.impl.invite

import android.view.View

interface GlobalFloatViewEvent {
    fun onRemove(view: View)
}
