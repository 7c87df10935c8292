/*
 * Defines the string key for the new prop fetch feature switch.
 */
@file:JvmName("IUniformResourceSwitchKt")

package com.duowan.kiwi.res.sync

const val KEY_ENABLE_PROP_NEW_FETCH_FEATURE = "enable_prop_new_fetch_feature"
