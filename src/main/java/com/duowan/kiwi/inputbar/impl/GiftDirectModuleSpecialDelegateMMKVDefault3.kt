/*
 * Calling this object returns what getInt on the given Config yields for its String? and Int
 * arguments.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault3 : (Config, String?, Int) -> Int by Config::getInt
