/*
 * Builds a fixed OnTVPanel fixture and fills every section the panel carries: award, game info
 * with settings and live data, custom config, and tips. Each call allocates new objects, so
 * callers can change the result without affecting later calls. mock() only forwards to
 * createMockPanel(). The same id is set on the award info, the game info and the data, so these
 * three parts refer to one event.
 */
package com.duowan.kiwi.gotv.impl

import com.duowan.HUYA.OnTVAwardInfo
import com.duowan.HUYA.OnTVAwardItem
import com.duowan.HUYA.OnTVCfgDiy
import com.duowan.HUYA.OnTVCfgDiyBarrage
import com.duowan.HUYA.OnTVCfgDiyFlag
import com.duowan.HUYA.OnTVCfgDiyPanel
import com.duowan.HUYA.OnTVData
import com.duowan.HUYA.OnTVGameInfo
import com.duowan.HUYA.OnTVItemPackage
import com.duowan.HUYA.OnTVPanel
import com.duowan.HUYA.OnTVSettingInfo
import com.duowan.HUYA.TVPrice

object Mock {

    fun createMockPanel(): OnTVPanel {
        val panel = OnTVPanel()
        panel.iState = 1
        val awardInfo = OnTVAwardInfo()
        awardInfo.lOnTVId = 3527211377972612L
        panel.tAward = awardInfo

        val info = OnTVGameInfo()
        info.lOnTVId = 3527211377972612L
        val settingInfo = OnTVSettingInfo()
        settingInfo.sTitle = "最想跟我说什么？"
        val awardItem = OnTVAwardItem()
        awardItem.sAwardName = "一一"
        awardItem.iAwardNum = 10
        awardItem.iAwardType = 0
        awardItem.iNum = -1
        awardItem.iCostType = 0
        awardItem.iCostNum = 0
        awardItem.sAwardIcon = "https://diy-assets.cdn.example/160x160.png"
        awardItem.iAwardItemType = 4
        settingInfo.tAward = awardItem
        // Overwritten later, so the panel ends up with award mode 1 and iPartic2 0.
        settingInfo.iAwardMode = 2
        settingInfo.iPartic2 = 2
        // Four packages, all with item id 4.
        settingInfo.vPack = arrayListOf(
            OnTVItemPackage().apply {
                iItemId = 4;
            }, OnTVItemPackage().apply {
                iItemId = 4;
            }, OnTVItemPackage().apply {
                iItemId = 4;
            }, OnTVItemPackage().apply {
                iItemId = 4
            })

        // There are three tiers with types 0, 1 and 2. Prices rise 10000, 50000, 880000, and the
        // fan level fields rise 1, 4, 10.
        settingInfo.vTVPrice = arrayListOf(
            TVPrice().apply {
                iTVType = 0
                iPrice = 10000
                iFreeFansLevel = 1
                iFreeSFansLevel = 1
            },
            TVPrice().apply {
                iTVType = 1
                iPrice = 50000
                iFreeFansLevel = 4
                iFreeSFansLevel = 1
            },
            TVPrice().apply {
                iTVType = 2
                iPrice = 880000
                iFreeFansLevel = 10
                iFreeSFansLevel = 2
            }
        )

        settingInfo.lPid = 1199513159544
        settingInfo.sLogo =
            "https://test-img.cdn.example/avatar/1012/d6/8f7e4576aa1964543deb4c4988094d_180_135.jpg?1675843478"
        settingInfo.iAwardMode = 1
        settingInfo.iPartic = 0
        settingInfo.iPartic2 = 0

        settingInfo.mSuggestBarrage = hashMapOf("测试推荐弹幕" to 1574665980L)
        info.tSettingInfo = settingInfo

        val data = OnTVData()
        data.lOnTVId = 3527211377972612
        data.iBarrageNum = 0
        data.lStartTS = 1681905449
        // This value is set on its own and not derived from the timestamps. The end minus the
        // start is 2092906049 − 1681905449 = 411000600.
        data.iLeftTime = 501
        data.iUserNum = 0
        data.lEndTS = 2092906049

        info.tData = data

        panel.tInfo = info
        // The custom config below is still filled in even though this flag is 0.
        panel.iIsDiy = 0

        panel.tDiy = OnTVCfgDiy().apply {
            tBarrage = OnTVCfgDiyBarrage()
            tFlag = OnTVCfgDiyFlag().apply {
                sName = "上电视"
                sPic = "http://live.cdn.example/ontv_<ua>.png"
            }
            tPanel = OnTVCfgDiyPanel()
        }

        panel.iOpenTips = 1
        panel.sTipsDesc = "送礼上电视，参与拿奖品"
        return panel
    }

    fun mock(): OnTVPanel {
        return createMockPanel()
    }
}
