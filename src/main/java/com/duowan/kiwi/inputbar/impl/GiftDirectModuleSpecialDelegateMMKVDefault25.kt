/*
 * Invoking this object returns what getBoolean on the given Config yields for its String? and
 * Boolean arguments.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault25 : (Config, String?, Boolean) -> Boolean by Config::getBoolean
