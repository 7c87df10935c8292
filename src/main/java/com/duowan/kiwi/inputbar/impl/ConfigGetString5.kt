/*
 * Exposes Config::getString as a nullable-string function object, delegated by reference.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object ConfigGetString5 : (Config, String?, String?) -> String? by Config::getString
