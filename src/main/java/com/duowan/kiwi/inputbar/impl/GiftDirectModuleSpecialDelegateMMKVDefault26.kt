/*
 * Calling this object forwards its String? and Boolean arguments to setBoolean on the given
 * Config.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault26 : (Config, String?, Boolean) -> Unit by Config::setBoolean
