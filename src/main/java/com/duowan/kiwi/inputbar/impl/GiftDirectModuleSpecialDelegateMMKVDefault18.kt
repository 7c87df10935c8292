/*
 * Invoking this object passes both String? arguments to setString on the given Config.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault18 : (Config, String?, String?) -> Unit by Config::setString
