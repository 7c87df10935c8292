/*
 * Extra level key used in the NobleAvatarResources maps, beyond the plain levels 1 to 6.
 */
@file:JvmName("NobleAvatarResourcesKt")

package com.duowan.kiwi.ui.utils

const val NobleLevel_CHAOSHEN = 7
