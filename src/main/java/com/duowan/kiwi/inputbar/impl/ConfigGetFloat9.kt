/*
 * Exposes Config::getFloat as a three-argument function object, delegated by reference.
 */
package com.duowan.kiwi.inputbar.impl

import com.dallevex.mtp.utils.Config

object ConfigGetFloat9 : (Config, String?, Float) -> Float by Config::getFloat
