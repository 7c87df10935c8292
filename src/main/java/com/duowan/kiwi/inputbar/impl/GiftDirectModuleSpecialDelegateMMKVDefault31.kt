/*
 * Calling this object returns what getLong on the given Config yields for its String? and Long
 * arguments.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault31 : (Config, String?, Long) -> Long by Config::getLong
