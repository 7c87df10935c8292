/*
 * Invoking this object returns what getFloat on the given Config yields for the String? and Float
 * arguments.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object GiftDirectModuleSpecialDelegateMMKVDefault21 : (Config, String?, Float) -> Float by Config::getFloat
