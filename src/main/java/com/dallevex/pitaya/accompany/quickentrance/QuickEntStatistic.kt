/*
 * Sends analytics events for the quick-order button and its intro on the master list, using the
 * report module obtained from ServiceCenter2. Most events carry properties built from a
 * MasterSkillItem, while the button-shown event carries only a skill id.
 */
package com.dallevex.pitaya.accompany.quickentrance

import com.duowan.base.report.generalinterface.IReportModule
import com.google.gson.Gson
import com.dallevex.pitaya.accompany.api.domain.MasterSkillItem
import com.dallevex.pitaya.accompany.api.domain.toFilter
import app.core.ServiceCenter2

object QuickEntStatistic {

    private val report =
        ServiceCenter2.getService(IReportModule::class.java)

    private val gson: Gson = Gson()

    /**
     * Builds the event properties. Each filter group's title text maps to the texts of its
     * selected options, and the whole map is serialized as JSON.
     */
    private fun masterSkillItemToProps(item: MasterSkillItem?): Map<String, String> {
        val filterMap = mutableMapOf<String, List<String>>()
        item?.config?.filterGroup?.forEach { (node, group) ->
            val name = node.text
            val values = group.flatMapList.filter { n -> n.isSelected }.map { n -> n.text }
            filterMap[name] = values
        }
        // With a null item, skillid and gender become the string "null" because toString is called
        // on a nullable value, and filter becomes "{}".
        return mapOf(
            "skillid" to item?.id.toString(),
            "gender" to item?.toFilter()?.iGender.toString(),
            "filter" to gson.toJson(filterMap)
        )
    }

    fun clickIcon(item: MasterSkillItem?) {
        report.eventWithProps("usr/click/quickorder_button/master_list", masterSkillItemToProps(item))
    }

    // usr/click/quickorder_intro/master_list
    fun clickTips(item: MasterSkillItem?) {
        report.eventWithProps("usr/click/quickorder_intro/master_list", masterSkillItemToProps(item))
    }

    // usr/click/close/quickorder_intro/master_list
    fun closeTips(item: MasterSkillItem?) {
        report.eventWithProps("usr/click/close/quickorder_intro/master_list", masterSkillItemToProps(item))
    }

    fun showIcon(skillId: String?) {
        // Unlike the other events, a missing id is sent as "0" rather than "null".
        report.eventWithProps("sys/show/quickorder_button/master_list", mapOf("skillid" to (skillId ?: "0")))
    }

    fun showTips(item: MasterSkillItem?) {
        report.eventWithProps("sys/show/quickorder_intro/master_list", masterSkillItemToProps(item))
    }

}
