/*
 * Turns the box UI config that matches a box type into a TreasureBoxUI, reading bright and dark
 * background URLs out of the config's JSON icon field. mTreasureMapUIList is public and mutable,
 * and each call reads whatever list it holds at that moment.
 */
package com.duowan.kiwi.treasuremapv2.impl.module

import com.duowan.HUYA.TreasureBoxUICfg
import com.duowan.kiwi.treasuremapv2.api.TreasureBoxUI
import com.google.gson.reflect.TypeToken
import com.dallevex.mtp.utils.FP
import com.dallevex.mtp.utils.json.JsonUtils

import app.core.MapUtils

/**
 * 寻宝横幅消息的UI管理器
 */
object TreasureBoxUIManager {

    var mTreasureMapUIList: List<TreasureBoxUICfg>? = null

    fun getTreasureBoxUI(boxType: Int): TreasureBoxUI? {
        // A null list or no match returns null; with duplicate box types the first entry wins.
        mTreasureMapUIList?.firstOrNull { it.iBoxType == boxType }?.let {
            var bgBright = ""
            var bgDark = ""
            // sIconUrl is expected to hold a JSON object with app_bright and app_dark keys. A null
            // or empty string, a null or empty parsed map, or a missing key leaves that URL as "".
            it.sIconUrl?.let { json ->
                val finalJson: String? = if (FP.empty(json)) null else json
                finalJson?.let { realJson ->
                    val type = object : TypeToken<Map<String, String>>() {}.type
                    val map: Map<String, String>? = JsonUtils.parseJson(realJson, type)
                    if (!FP.empty(map)) {
                        bgBright = MapUtils.get(map!!, "app_bright", "")
                        bgDark = MapUtils.get(map, "app_dark", "")
                    }
                }
            }
            return TreasureBoxUI(
                boxType,
                it.sBoxName,
                bgBright,
                bgDark
            )
        }
        return null
    }
}
