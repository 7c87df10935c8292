/*
 * Invoking this object forwards both String? arguments to setString on the given Config.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault30 : (Config, String?, String?) -> Unit by Config::setString
