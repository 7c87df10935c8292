/*
 * Mutable string extras; ref and reportInfo default to null, the rest to empty strings.
 */
package com.duowan.kiwi.matchcommunity.data

data class CommunityRNExtraData @JvmOverloads constructor(
    var ref: String? = null,
    var cref: String? = "",
    var scene: String? = "",
    var pageTopicId: String? = "",
    var reportInfo: String? = null,
    var traceId: String? = ""
)
