/*
 * Calling this object forwards its String? and Float arguments to setFloat on the given Config.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault22 : (Config, String?, Float) -> Unit by Config::setFloat
