/*
 * Holds one gather's name and ids, with a mutable response flag.
 */
package com.dallevex.live.motorcade

data class GatherInfo(val name: String, val gatherId: Long, val motorcadeId: Long, var response: Boolean)
