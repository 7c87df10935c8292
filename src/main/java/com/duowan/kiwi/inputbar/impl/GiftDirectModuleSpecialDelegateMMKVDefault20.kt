/*
 * Calling this object passes the String? and Long arguments to setLong on the given Config.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault20 : (Config, String?, Long) -> Unit by Config::setLong
