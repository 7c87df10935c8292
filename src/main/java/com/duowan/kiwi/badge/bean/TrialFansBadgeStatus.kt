package com.duowan.kiwi.badge.bean

/**
 * Integer codes for the trial fans badge state.
 */
object TrialFansBadgeStatus {
    /**
     * 试听粉丝勋章时的状态, 0-无, 1-试听中, 2-已完成, 3-不可用（表示不符合体验条件）
     */
    const val E_TRIAL_NONE = 0
    const val E_TRIAL_PROGRESS = 1
    const val E_TRIAL_COMPLETE = 2
    const val E_TRIAL_UNABLE = 3

}
