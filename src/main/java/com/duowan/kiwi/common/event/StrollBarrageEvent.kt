/*
 * Wraps a stroll barrage notice and compares the presenter ids of its home and latest items with
 * each other or with a given uid.
 */
package com.duowan.kiwi.common.event

import com.duowan.HUYA.UserFollowStrollBarrageNotice

data class StrollBarrageEvent(val notice: UserFollowStrollBarrageNotice) {
    // The home and latest items point to the same presenter
    fun isToHome(): Boolean {
        return notice.tItemHome?.lPid == notice.tItemLatest?.lPid
    }

    fun isToLatest(): Boolean {
        return notice.tItemHome?.lPid != notice.tItemLatest?.lPid
    }

    /**
     * A missing home item gives null, so this returns true for any uid.
     */
    fun notInHome(curPresenterUid: Long): Boolean {
        return notice.tItemHome?.lPid != curPresenterUid
    }

    fun notInLatest(curPresenterUid: Long): Boolean {
        return notice.tItemLatest?.lPid != curPresenterUid
    }
}
