/*
 * Plain value holder for one home recommendation operation entry; the no-argument constructor
 * gives empty strings, viewTYpe -1 and false flags.
 */
package com.dallevex.pitaya.accompany.api.domain

data class HomeRecommendOperationItem(
    val title: String,
    val desc: String,
    val bgUrl: String,
    val rightBottomIconUrl: String,
    val jumpAction: String,
    val trace: String,
    val viewTYpe: Int,
    val isMaster: Boolean,
    val shouldLogin: Boolean
) {
    constructor() : this("", "", "", "", "", "", -1, false, false)

    /**
     * Only title, desc, bgUrl and viewTYpe are printed.
     */
    override fun toString(): String {
        return "title:$title  desc:$desc bgUrl:$bgUrl viewType:$viewTYpe"
    }
}
