/*
 * Decides whether a resource fits the current AI match settings by parsing its JSON rule string.
 * The rule is compared with a match flag string or with a key-to-value map. The one-argument
 * overload reads both of these from AiMatchManager's sticker setting.
 */
package com.duowan.live.helper

import android.util.Log

import com.duowan.auk.util.L
import app.core.AiMatchManager

import org.json.JSONObject

object MatchResHelper {

    const val TAG = "MatchResHelper"
    const val MATCH_FLAG = "matchFlag"
    const val MATCH_JSON = "matchJson"

    /**
     * 是否ai适配，适配返回true，不适配返回false
     */
    fun isResMatch(terminalContent: String?, aiMatchFlag: String?, aiMatchMap: Map<String, String>?): Boolean {
        // Content that is null or empty carries no rule, so the resource counts as matching.
        if (terminalContent.isNullOrEmpty()) {
            return true
        }

        try {
            val jsonData = JSONObject(terminalContent)
            val matchFlag = jsonData.optString(MATCH_FLAG, "")
            // A non-empty matchFlag takes precedence and matchJson is then ignored. The test is a
            // substring check: flag "ab" matches aiMatchFlag "xaby".
            if (matchFlag.isNotEmpty()) {
                if (aiMatchFlag.isNullOrEmpty()) {
                    return false
                } else {
                    return aiMatchFlag.contains(matchFlag)
                }
            } else {
                // A rule without a matchJson object counts as matching.
                val matchJson = jsonData.optJSONObject(MATCH_JSON) ?: return true
                // matched as soon as any entry of the map matches one of the listed values
                var isMatch = false
                aiMatchMap?.forEach { map ->
                    val matchKey = map.key
                    val matchValue = map.value
                    if (!matchValue.isNullOrEmpty() && !matchKey.isNullOrEmpty()) {
                        val jsonStr = matchJson.optString(matchKey)
                        if (jsonStr.isEmpty()) {
                            return@forEach
                        }
                        // For example, matchJson {"gpu":"a,b"} with a map entry gpu to "xb" splits
                        // into "a" and "b", and "b" is found in "xb", so the result is true.
                        val regexMatch = jsonStr.split(",")
                        if (regexMatch.any {
                                matchValue.contains(it)
                            }) {
                            isMatch = true
                        }
                    }
                } ?: return false
                return isMatch
            }
        } catch (e: Exception) {
            // Unparseable JSON is logged, then control falls through to false.
            L.error(TAG, "isAiMatch: ${Log.getStackTraceString(e)}")
        }

        return false
    }

    fun isResMatch(terminalContent: String?): Boolean {
        return isResMatch(terminalContent, AiMatchManager.getInstance().stickerSetting.aiMatchFlag, AiMatchManager.getInstance().stickerSetting.aiMatchMap)
    }
}
