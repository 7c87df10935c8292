/*
 * Describes an hour-ranking change for one pid.
 */
package com.duowan.kiwi.ranklist.api.data

/**
 * The id, name and rank are plain constructor parameters and are not kept as properties.
 */
class HourRankingChange(mPid: Long, mName: String, mRank: Int)
