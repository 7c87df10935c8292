/*
 * Service implementing the springboard list-activity port, in which parsing an H5 ack-flow command
 * does nothing.
 */
package com.duowan.kiwi.listactivity.impl

import com.duowan.kiwi.springboard.port.ISpringboardListActivity
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class SpringboardListActivityService : AbsXService(), ISpringboardListActivity {
    override fun parseAckflowCommandFromH5(decorateId: String?) {
    }
}
