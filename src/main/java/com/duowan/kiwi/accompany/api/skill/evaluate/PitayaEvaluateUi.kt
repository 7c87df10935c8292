/*
 * Exposes a stream of Long values emitted when the evaluation changes.
 */
package com.duowan.kiwi.accompany.api.skill.evaluate

import io.reactivex.Observable

interface PitayaEvaluateUi {
    val onEvaluateChange: Observable<Long>
}
