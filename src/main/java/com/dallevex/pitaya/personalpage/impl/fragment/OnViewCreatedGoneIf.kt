/*
 * When invoked, sets its view to GONE and returns that view.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import android.view.View

class OnViewCreatedGoneIf(private val view: View): ()->View {
    override fun invoke(): View {
        view.visibility = View.GONE
        return view
    }
}
