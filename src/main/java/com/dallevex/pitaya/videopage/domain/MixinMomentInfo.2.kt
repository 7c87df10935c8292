package com.dallevex.pitaya.videopage.domain

import app.core.VodDefinitionInfo

/**
 * Returns null unless the moment type is 1 or 3; otherwise tries the video definitions first, then
 * the first attachment.
 */
fun com.duowan.HUYA.MomentInfo.getVideo(): VodDefinitionInfo? {
    if (iType != 1 && iType != 3) {
        return null
    }

    // Prefer the highest numeric definition; non-numeric ones count as 0
    val video = tVideoInfo
        ?.vDefinitions
        ?.maxByOrNull { it.sDefinition?.toIntOrNull() ?: 0 }
        ?.let(::VodDefinitionInfo)

    // An empty or missing definition list yields null here, so the attachment fallback is used.
    if (video != null) return video

    // Only the first attachment is checked, and only if its type is 1; its first URL becomes the
    // video.
    return vMomentAttachment?.firstOrNull()?.takeIf { it.iType == 1 }
        ?.sUrl?.firstOrNull()
        ?.let { VodDefinitionInfo(it.sUrl) }
}
