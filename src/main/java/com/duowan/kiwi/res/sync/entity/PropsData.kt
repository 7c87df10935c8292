/*
 * Holds a batch of prop records with the ids of props that were deleted.
 */
package com.duowan.kiwi.res.sync.entity

import com.duowan.HUYA.PropsRawInfo

data class PropsData(val vItems: List<PropsRawInfo>, val vDeletedIds: List<String>) {
}
