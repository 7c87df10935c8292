/*
 * Calling this object passes its String? and Int arguments to setInt on the given Config.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault28 : (Config, String?, Int) -> Unit by Config::setInt
