/*
 * Wraps Config::setLong as a function object taking a Config, a nullable String and a Long.
 */
package com.duowan.kiwi.heartroom.impl.fragment

import com.dallevex.mtp.utils.Config

internal object HeartRoomFragmentInitSetLongRef : Function3<Config, String?, Long, Unit> by Config::setLong
