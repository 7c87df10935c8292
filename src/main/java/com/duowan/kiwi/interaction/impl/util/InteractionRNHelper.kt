/*
 * Decides whether an interaction URL should open as a React Native fragment, and builds that
 * fragment. isUseRN parses the URL and compares its hyaction, rnmodule and rnentry query
 * parameters against the module and entry pairs in useRNArray. createRNFragment puts the URL into
 * the fragment arguments that InteractionRNFragment reads.
 */
package com.duowan.kiwi.interaction.impl.util

import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.duowan.kiwi.interaction.impl.fragment.InteractionRNFragment

object InteractionRNHelper {

    const val ENTRY_KEY = "rnentry"
    const val MODULE_KEY = "rnmodule"
    const val ACTION_KEY = "hyaction"
    const val ACTION_RN = "newrn"

    /**
     * Each pair is module to entry; a URL matches only when both equal its query parameters and
     * hyaction is newrn.
     */
    val useRNArray = arrayOf(
        "kiwi-GiftWall" to "GiftWall"
    )

    fun createRNFragment(url: String): Fragment = InteractionRNFragment().apply {
        arguments = Bundle().apply {
            putString(InteractionRNFragment.KEY_RN_URL, url)
        }
    }

    fun isUseRN(url: String?): Boolean {
        // Null or empty URLs are rejected before parsing.
        if (url.isNullOrEmpty()) {
            return false
        }
        val uri = Uri.parse(url)
        useRNArray.forEach {
            val (module, entry) = it
            if (ACTION_RN == uri.getQueryParameter(ACTION_KEY) &&
                module == uri.getQueryParameter(MODULE_KEY) &&
                entry == uri.getQueryParameter(ENTRY_KEY)
            ) {
                return true
            }
        }
        return false
    }
}
