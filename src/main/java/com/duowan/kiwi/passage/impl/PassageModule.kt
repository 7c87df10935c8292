/*
 * Service implementation of IPassageModule that declares no members beyond those of AbsXService.
 */
package com.duowan.kiwi.passage.impl

import com.duowan.kiwi.passage.api.IPassageModule
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class PassageModule : AbsXService(), IPassageModule
