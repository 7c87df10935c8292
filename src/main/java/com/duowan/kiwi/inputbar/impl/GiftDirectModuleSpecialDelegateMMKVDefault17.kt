/*
 * Calling this object runs getString on the given Config and returns its String? result.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault17 : (Config, String?, String?) -> String? by Config::getString
