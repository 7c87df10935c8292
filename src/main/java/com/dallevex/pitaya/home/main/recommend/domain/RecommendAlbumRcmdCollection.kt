/*
 * Groups recommended album entries under the title, subtitle and action of an optional group
 * header.
 */
package com.dallevex.pitaya.home.main.recommend.domain

import com.duowan.HUYA.ViewDataAlbumRcmdGroup
import com.duowan.taf.jce.JceParser

open class RecommendAlbumRcmdCollection(
    private val albumGroup: ViewDataAlbumRcmdGroup?,
    val albumRcmdItem: List<Any>,
    val title: String? = albumGroup?.sTitle,
    val subTitle: String? = albumGroup?.sSubtitle,
    val action: String? = albumGroup?.sAction
) {
    /**
     * Decodes the header only when the group data has iType 11, otherwise null. The children are
     * passed through unfiltered.
     */
    constructor(group: RecommendGroup) : this(
        group.data?.takeIf { it.iType == 11 }?.let { JceParser.parseJce(it.vData, ViewDataAlbumRcmdGroup()) as? ViewDataAlbumRcmdGroup },
        group.children
    )
}
