/*
 * Broadcasts privacy switch changes through one shared subject; a PublishSubject replays nothing,
 * so subscribers get only values sent after they subscribe.
 */
package com.dallevex.pitaya.my.visitor.model

import com.duowan.ark.util.KLog
import io.reactivex.subjects.PublishSubject

object PitayaPrivacySettingVisitor {
    private const val TAG = "PitayaPrivacySettingVisitor"

    val mPrivacySettingSubject: PublishSubject<Boolean> by lazy { PublishSubject.create<Boolean>() }

    /**
     * 更新隐私设置开关状态并通知订阅者
     */
    fun updateDatePrivacySetting(switchOn: Boolean) {
        KLog.info(TAG, "updateDatePrivacySetting switchOn:%s", switchOn)
        mPrivacySettingSubject.onNext(switchOn)
    }

}
