/*
 * Holds the log tag used by the award toast strategy's error report.
 */
@file:JvmName("TreasureMapAwardStrategyKt")

package com.duowan.kiwi.treasuremapv2.impl.toast

const val TAG = "TreasureMapAwardStrategy"
