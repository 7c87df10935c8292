/*
 * Mutable holder of five nullable strings, all supplied through its constructor.
 */
package com.duowan.kiwi.gamedownload.monitor

class GameMonitorInfo(var uKey: String?, var gUid: String?, var platform: String?, var version: String?, var brand: String?)
