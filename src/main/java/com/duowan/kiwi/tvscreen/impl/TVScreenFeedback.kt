/*
 * Service that hands each feedback type and content straight to TVScreenHelper's
 * uploadFeedbackLog, adding nothing of its own.
 */
package com.duowan.kiwi.tvscreen.impl

import com.duowan.kiwi.tvscreen.api.ITVScreenFeedback
import com.duowan.kiwi.tvscreen.impl.module.TVScreenHelper
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class TVScreenFeedback : AbsXService(), ITVScreenFeedback {
    override fun feedback(feedbackType: String, content: String) {
        TVScreenHelper.getInstance().uploadFeedbackLog(feedbackType, content)
    }
}
