/*
 * Parcelable description of a tab, holding its name, URL, source page and id.
 */
package com.duowan.kiwi.discovery.api

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class RNTabSection(
    val tabName: String? = "default",
    val url: String? = "",
    val sourcePage: Int? = -1,
    val tabId: Int? = 0
) : Parcelable {

    /**
     * Values for sourcePage; its default of -1 equals SOURCE_INVALID.
     */
    companion object {
        const val SOURCE_HOME_PAGE = 0
        const val SOURCE_HUCHE_PAGE = 3
        const val SOURCE_INVALID = -1
    }
}
