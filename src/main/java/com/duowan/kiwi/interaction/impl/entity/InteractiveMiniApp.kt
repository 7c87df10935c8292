/*
 * Pairs a mini app with optional ComInfo, writes that data into an incoming interactiveComInfo,
 * then registers the mini app under the resulting component id.
 */
package com.duowan.kiwi.interaction.impl.entity

import com.duowan.HUYA.interactiveComInfo
import com.duowan.ark.ArkValue
import com.duowan.ark.util.KLog
import com.duowan.kiwi.interaction.impl.util.MiniAppHelper
import com.dallevex.oak.miniapp.MiniAppInfo
import app.core.MiniAppRegistry

data class InteractiveMiniApp(val miniApp: MiniAppInfo, val comInfo: ComInfo?) {

    /**
     * 更新组件信息
     */
    fun setInteractiveComInfo(info: interactiveComInfo) {
        if (ArkValue.debuggable()) {
            "FUSHY_TEST#updateComInfo ${info.tStaticInfo?.sComName}, old:(${info.tStaticInfo?.iComID}, ${info.tStaticInfo?.iWeight}), new:$comInfo".run {
                KLog.info(this)
            }
        }
        // Without ComInfo, nothing is overwritten or registered.
        comInfo ?: return
        info.tStaticInfo?.iComID = comInfo.comId

        // A custom weight reported by MiniAppHelper wins, so the incoming iWeight is kept.
        if (!MiniAppHelper.hasCustomWeight(miniApp)) {
            if (ArkValue.debuggable()) {
                KLog.info("FUSHY_TEST#update weight")
            }
            info.tStaticInfo?.iWeight = comInfo.weight
        }
        info.tStaticInfo?.iComGroup = comInfo.group
        info.tReminderInfo = comInfo.comInfoReminder

        // Uses id 0 when tStaticInfo is null, since the assignments above are skipped then.
        MiniAppRegistry.registerMiniApp(info.tStaticInfo?.iComID ?: 0, miniApp)
    }
}
