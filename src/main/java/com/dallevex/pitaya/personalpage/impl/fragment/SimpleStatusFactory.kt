/*
 * Each call returns a new SimpleStatus built with a null argument.
 */
package com.dallevex.pitaya.personalpage.impl.fragment

import com.dallevex.pitaya.ui.status.PageDisplayStatus
import com.dallevex.pitaya.ui.status.SimpleStatus

object SimpleStatusFactory: ()-> PageDisplayStatus {
    override fun invoke(): PageDisplayStatus {
        return SimpleStatus(null)
    }

}
