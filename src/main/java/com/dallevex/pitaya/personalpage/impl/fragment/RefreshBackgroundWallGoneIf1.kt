package com.dallevex.pitaya.personalpage.impl.fragment

import android.view.View

/**
 * If function for setting reference gone
 */
class RefreshBackgroundWallGoneIf1(private val reference: View) : () -> View {
    override fun invoke(): View {
        // Returns the reference after hiding it, so the call can be chained.
        reference.visibility = View.GONE
        return reference
    }
}
