/*
 * Wraps a group's cards as banner items; a null card list gives an empty list.
 */
package com.dallevex.pitaya.search.type.group

import com.duowan.HUYA.ViewGroup

data class BannerList(val list: List<SearchBannerItem>) {
    constructor(viewGroup: ViewGroup) : this(
        viewGroup.vCard?.map { SearchBannerItem(it) } ?: emptyList()
    )
}
