/*
 * Exposes Config::getStringSet as a function object over nullable string sets.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object ConfigGetStringSet35 : (Config, String?, Set<String>?) -> Set<String>? by Config::getStringSet
