/*
 * Declares lookup of an avatar pendant config and of its GIF URL filtered by display position.
 */
package com.duowan.kiwi.res.sync

import com.duowan.HUYA.UserAvatarDecoCfg

/**
 * [头像挂件相关基础功能接口]
 */
interface IAvatarPendantManager {

    @Retention(AnnotationRetention.SOURCE)
    annotation class AvatarPos

    fun config(decoId: Long): UserAvatarDecoCfg?

    fun url(decoId: Long, @AvatarPos showPos: Int): String?
}
