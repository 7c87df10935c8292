/*
 * Looks up avatar pendant configs by decoration id in the map that the uniform resource service
 * publishes. It reads the current LiveData value on every call, so both lookups return null until
 * that map has been loaded.
 */
package com.duowan.kiwi.res.sync

import app.core.MapUtils
import app.core.ServiceCenter2
import com.duowan.HUYA.UserAvatarDecoCfg
import com.dallevex.oak.componentkit.service.AbsXService
import com.dallevex.oak.service.annotation.Service

@Service
class AvatarPendantManager : AbsXService(), IAvatarPendantManager {

    override fun onStart() {}

    override fun onStop() {}

    override fun config(decoId: Long): UserAvatarDecoCfg? =
        ServiceCenter2.getService(IUniformResourceService::class.java).avatarPendantInfo.value
            ?.let { MapUtils.get(it, decoId, null) }

    /**
     * Returns sUrlGif only when the config's show-position mask covers showPos; when there is no
     * config or the mask does not match, it returns null.
     */
    override fun url(decoId: Long, @IAvatarPendantManager.AvatarPos showPos: Int): String? =
        ServiceCenter2.getService(IUniformResourceService::class.java).avatarPendantInfo.value
            ?.let { MapUtils.get(it, decoId, null) }
            ?.takeIf { it.matchPos(showPos.toLong()) }
            ?.sUrlGif
}
