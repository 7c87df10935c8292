package com.duowan.kiwi.im.messagelist

import com.duowan.HUYA.AccompanyOrderRequirement

/**
 * Builds a labelled, multi-line summary of an accompany order requirement for display. It covers
 * skill name, gender, game zones, skill levels and remark in that order. Each part is left out
 * when null or empty, except gender, which always appears. A null requirement gives an empty
 * string.
 */
object AccompanyOrderRequirementEx {

    const val REMARK_LABEL = "备注"
    const val LEVEL_LABEL = "等级"
    const val GENDER_LABEL = "性别"
    const val GAME_ZONE_LABEL = "区服"
    const val SKILL_LABEL = "技能"

    @JvmStatic
    fun getDes(anyOrderRequirement: AccompanyOrderRequirement?): String {

        val sb = StringBuilder()
        anyOrderRequirement?.let {
            it.sSkillName?.let { sk ->
                if (sk.isNotEmpty()) {
                    sb.append("${SKILL_LABEL}：${it.sSkillName}")
                    sb.appendLine()
                }
            }
            // iGender 0 maps to female, 1 to male, and any other value to no restriction (不限).
            when (it.iGender) {
                0 -> {
                    sb.append("${GENDER_LABEL}：女")
                    sb.appendLine()
                }
                1 -> {
                    sb.append("${GENDER_LABEL}：男")
                    sb.appendLine()
                }
                else -> {
                    sb.append("${GENDER_LABEL}：不限")
                    sb.appendLine()
                }
            }
            it.vGameZone?.let { gz ->
                if (gz.isNotEmpty()) {
                    // Entries are joined with the Chinese enumeration comma, so a list of a and b
                    // shows as a、b.
                    sb.append("${GAME_ZONE_LABEL}：${gz.joinToString("、")}")
                    sb.appendLine()
                }
            }
            it.vSkillLevel?.let { sk ->
                if (sk.isNotEmpty()) {
                    sb.append("${LEVEL_LABEL}：${sk.joinToString("、")}")
                    sb.appendLine()
                }
            }
            it.sRemark?.let { re ->
                if (re.isNotEmpty()) {
                    // The remark is the last line and gets no line break. So the text ends with a
                    // newline unless a non-empty remark is present.
                    sb.append("${REMARK_LABEL}：${it.sRemark}")
                }
            }
        }
        return sb.toString()
    }
}
