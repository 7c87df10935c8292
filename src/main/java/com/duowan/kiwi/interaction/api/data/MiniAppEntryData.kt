/*
 * Pairs a component id with its mini-app info, which may be null.
 */
package com.duowan.kiwi.interaction.api.data

import com.dallevex.oak.miniapp.MiniAppInfo

data class MiniAppEntryData(
    val comId: Int,
    val miniAppInfo: MiniAppInfo?,
)
