/*
 * When invoked, sets its view to VISIBLE and returns that view.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import android.view.View

class OnViewCreatedVisibleIf4(private val view: View): ()->View {
    override fun invoke(): View {
        view.visibility = View.VISIBLE
        return view
    }
}
