/*
 * Service implementation of IGiftWallComponent, registered through @Service on AbsXService, whose
 * getUI builds a new, stateless GiftWallUI on every call.
 */
package com.duowan.kiwi.usercard.impl

import com.duowan.kiwi.usercard.api.giftwall.IGiftWallComponent
import com.duowan.kiwi.usercard.api.giftwall.IGiftWallUI
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class GiftWallComponent : AbsXService(),IGiftWallComponent {

    override fun getUI(): IGiftWallUI {
        return GiftWallUI()
    }
}
