/*
 * Reads the current user's avatar URL and badge level from the user-info services.
 */
package com.duowan.kiwi.poke.impl.ktx

import app.core.ServiceCenter2
import com.duowan.kiwi.userinfo.base.api.userinfo.IBadgePropertiesModule
import com.duowan.kiwi.userinfo.base.api.userinfo.api.IUserInfoModule

fun userAvatar(): String = ServiceCenter2.getService(IUserInfoModule::class.java).userBaseInfo.portraitUrl

/**
 * A missing badge info or empty holder yields level 0.
 */
fun userBadgeLevel(): Int = ServiceCenter2.getService(IBadgePropertiesModule::class.java).badgeInfo?.get()?.iBadgeLevel ?: 0
