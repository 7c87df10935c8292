/*
 * Adds helpers on an avatar pendant config: description and jump links read from its mExArgs map,
 * and matchPos. matchPos is true when every bit of pos is set in lShowPos, so mask 5 matches 4 but
 * not 2.
 */
@file:JvmName("IAvatarPendantManagerKt")

package com.duowan.kiwi.res.sync

import app.core.MapUtils
import com.duowan.HUYA.UserAvatarDecoCfg

/**
 * [挂件描述链接]
 */
fun UserAvatarDecoCfg.descUrl(): String? = mExArgs?.let { MapUtils.get(it, EXARGS_DESC_URL, "") }

/**
 * [挂件跳转链接]
 */
fun UserAvatarDecoCfg.jumpUrl(): String? = mExArgs?.let { MapUtils.get(it, EXARGS_JUMP_URL, "") }

/**
 * [匹配指定展示位置的挂件]
 */
fun UserAvatarDecoCfg.matchPos(@IAvatarPendantManager.AvatarPos pos: Long): Boolean = lShowPos and pos == pos

private const val EXARGS_DESC_URL = "descurl"
private const val EXARGS_JUMP_URL = "jumpurl"
