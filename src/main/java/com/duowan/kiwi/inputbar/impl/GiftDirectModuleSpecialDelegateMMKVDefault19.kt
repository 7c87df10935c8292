/*
 * Calling this object runs getLong on the given Config with the String? and Long arguments,
 * returning its Long.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault19 : (Config, String?, Long) -> Long by Config::getLong
