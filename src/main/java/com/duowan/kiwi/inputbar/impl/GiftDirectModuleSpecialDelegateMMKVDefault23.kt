/*
 * Invoking this object returns what getStringSet on the given Config yields for its String? and
 * nullable set arguments.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault23 : (Config, String?, Set<String?>?) -> Set<String?>? by Config::getStringSet
