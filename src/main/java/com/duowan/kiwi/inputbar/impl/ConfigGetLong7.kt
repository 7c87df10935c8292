/*
 * Exposes Config::getLong as a three-argument function object, delegated by reference.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object ConfigGetLong7 : (Config, String?, Long) -> Long by Config::getLong
