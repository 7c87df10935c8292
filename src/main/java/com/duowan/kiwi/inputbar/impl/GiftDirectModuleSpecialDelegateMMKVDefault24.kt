/*
 * Calling this object passes the String? and nullable string set to setStringSet on the given
 * Config.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault24 : (Config, String?, Set<String?>?) -> Unit by Config::setStringSet
