/*
 * Supplies thirteen sample UserHuyaIdInfo entries that fit a List<UserHuyaIdInfo> parameter such
 * as IMyPrettyNumber.updateData, rebuilt on every read.
 */
package com.duowan.kiwi.common.base.test

import com.duowan.HUYA.UserHuyaIdInfo

class TestHyIdData {
    companion object {
        /**
         * The second constructor argument is 1 for the first entry, 2 for the last two and 0 for
         * the rest. Three entries pass an empty seventh argument, so several value combinations
         * are covered.
         */
        val testData: List<UserHuyaIdInfo>
        get() = listOf<UserHuyaIdInfo>(
           UserHuyaIdInfo("666666", 1, "虎牙靓号", "",  "", 0, "测试数据获得", "永久有效"),
           UserHuyaIdInfo("2342334434", 0, "默认虎牙号",   "", "", 0, "测试数据获得", "有效期2022:22:03"),
           UserHuyaIdInfo("4444444", 0, "虎牙靓号",   "", "", 0, "测试数据获得", "有效期2022:12:03"  ),
           UserHuyaIdInfo("77777", 0, "虎牙靓号", "", "", 0,   "测试数据获得",  "有效期2022:42:03"),
           UserHuyaIdInfo("66666666", 0, "虎牙靓号", "", "", 0,  "",  "有效期2022:12:03"),
           UserHuyaIdInfo("999999999", 0, "虎牙靓号", "", "", 0,  "测试数据获得",  "有效期20222:12:03"),
           UserHuyaIdInfo("66779999", 0, "虎牙靓号", "", "", 0, "测试数据获得", "有效期202442:12:03"    ),
           UserHuyaIdInfo("sff2223", 0, "虎牙靓号", "", "", 0,    "测试数据获得", "2:12:03"),
           UserHuyaIdInfo("123323332", 0, "虎牙靓号", "", "", 0,   "",   "有效2期22022:12:03"),
           UserHuyaIdInfo("54388886", 0, "虎牙靓号", "", "", 0,  "测试数据获得",  "有效期20422:12:03"),
           UserHuyaIdInfo("2347755", 0, "虎牙靓号", "", "", 0,    "测试数据获得", "有效期22022:12:03"),
           UserHuyaIdInfo("345555555", 2, "虎牙靓号", "", "",   0,   "", "有1效期2022:12:03"),
           UserHuyaIdInfo("9999999", 2, "虎牙靓号", "", "",  0, "测试数据获得",  "有效期20422:12:03"),
       )
    }
}
