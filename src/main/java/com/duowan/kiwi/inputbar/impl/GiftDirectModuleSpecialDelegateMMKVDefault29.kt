/*
 * Invoking this object returns what getString on the given Config yields for both String?
 * arguments.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault29 : (Config, String?, String?) -> String? by Config::getString
