/*
 * Returns the same view it was given, so the caller can keep working on it.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import android.view.View

// Makes the given view visible
class BannerAdapterBindDataVisibleIf(private val view: View) : ()->View {
    override fun invoke(): View {
        view.visibility = View.VISIBLE
        return view
    }
}
