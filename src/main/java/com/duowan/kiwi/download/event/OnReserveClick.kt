/*
 * Event payload with a reserve flag plus game-center and base game ids.
 */
package com.duowan.kiwi.download.event

data class OnReserveClick(val isReserve: Boolean, val gameCenterId: Int, val gameBaseId: Int)
