/*
 * Wraps Config::getFloat as a function object taking a Config, a nullable String and a Float.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config

internal object HeartRoomFragmentInitGetFloatRef : Function3<Config, String?, Float, Float> by Config::getFloat
