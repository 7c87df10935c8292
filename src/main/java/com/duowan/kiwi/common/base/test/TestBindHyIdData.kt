/*
 * Builds a long list of sample UserHuyaIdSwitchRecord entries that can be fed to anything taking
 * such a list, for example IMyPrettyNumberBind.updateData. The list holds 57 records. Only seven
 * distinct ID strings occur, so the same strings repeat many times. That makes the list useful for
 * checking scrolling and rendering of many rows rather than distinct content. Each record pairs an
 * ID string with System.currentTimeMillis(), read when that record is built.
 */
package com.duowan.kiwi.common.base.test

import com.duowan.HUYA.UserHuyaIdSwitchRecord

/**
 * Holds nothing itself. All of its data comes from the companion object, so it is read as
 * TestBindHyIdData.testData without creating an instance.
 */
class TestBindHyIdData {
    /**
     * Exposes testData through the class name. Nothing in the companion keeps state between reads.
     */
    companion object {
        /**
         * A custom getter with no backing field, so every read runs listOf again. It returns a new
         * read-only list with newly created records each time, and each record's time is taken at
         * that moment. Two reads are therefore separate lists whose timestamps can differ by a few
         * milliseconds. Callers that need one stable snapshot should read it once and keep the
         * result. The entries come as a run of 23, three runs of 9 and a final run of 7, all
         * cycling through the same seven ID strings.
         */
        val testData: List<UserHuyaIdSwitchRecord>
            get() = listOf(
                UserHuyaIdSwitchRecord("666666", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("5201314", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("88888888", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("202020", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("22222222", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("666666", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("5201314", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("88888888", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("202020", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("22222222", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("666666", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("5201314", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("88888888", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("202020", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("22222222", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),

                UserHuyaIdSwitchRecord("666666", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("5201314", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("88888888", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("202020", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("22222222", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),

                UserHuyaIdSwitchRecord("666666", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("5201314", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("88888888", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("202020", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("22222222", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),

                UserHuyaIdSwitchRecord("666666", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("5201314", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("88888888", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("202020", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("22222222", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),

                UserHuyaIdSwitchRecord("666666", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("5201314", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("88888888", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("202020", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("22222222", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("777777", System.currentTimeMillis()),
                UserHuyaIdSwitchRecord("1244122", System.currentTimeMillis()),
            )
    }
}
