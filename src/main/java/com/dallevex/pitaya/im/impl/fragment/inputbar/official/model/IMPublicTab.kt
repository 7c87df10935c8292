/*
 * Holds one public tab's id, type, title and action, built directly or from a PublicTab record,
 * where a null title becomes an empty string.
 */
package com.dallevex.pitaya.im.impl.fragment.inputbar.official.model

import com.duowan.HUYA.PublicTab

open class IMPublicTab(

    val tabId: Long,

    val type: Int,

    val title: String,

    val action: String

) {

    constructor(jce: PublicTab) : this(
        jce.lTabId,
        jce.iType,
        jce.sTitle ?: "",
        jce.sAction
    )

    override fun toString() = "IMPublicTab(tabId=$tabId, type=$type, title='$title', action='$action')"

}
