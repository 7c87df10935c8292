/*
 * Contract for anything that can hand back a list of views.
 */
package com.dallevex.pitaya.mvp.common.recycler

import android.view.View

interface VisibleItemRetrieve {
    fun obtain():List<View>
}
