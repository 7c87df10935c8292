/*
 * Sends search-page analytics events through one report module resolved when the object is first
 * used. Each method maps one click or exposure to a fixed event id, adding a tab name, a word or
 * trace-derived properties where relevant. Methods marked @JvmStatic can be called from Java as
 * static methods; the others need the INSTANCE reference there.
 */
package com.dallevex.pitaya.search

import com.duowan.base.report.generalinterface.IReportModule
import com.duowan.kiwi.wup.model.api.convertTraceToProps
import app.core.ServiceCenter2

object SearchStatistic {

    /**
     * Public and resolved once at initialization; every method here shares it.
     */
    val report: IReportModule = ServiceCenter2.getService(IReportModule::class.java)

    /**
     * 点击用户出现【搜索结果页面】
     */
    @JvmStatic
    fun clickUserItem(tabName: String) {
        report.eventWithProps("usr/click/user_item/search_page", mapOf("tab_name" to tabName))
    }

    /**
     * 点击技能出现【搜索结果页面】
     */
    @JvmStatic
    fun clickSkillItem(tabName: String) {
        report.eventWithProps("usr/click/skill_icon/search_page", mapOf("tab_name" to tabName))
    }

    /**
     * 点击房间出现【搜索结果页面】
     */
    @JvmStatic
    fun clickRoomItem(tabName: String, trace: String) {
        // Trace properties are merged after tab_name, so a trace key named tab_name would replace
        // the passed tab name.
        report.eventWithProps("usr/click/liveroom/search_page", mapOf("tab_name" to tabName) +
                convertTraceToProps(trace))
    }

    fun clickTopTab(tabName: String) {
        report.eventWithProps("usr/click/top_tab/search_page", mapOf("tab_name" to tabName))
    }

    fun clickHotSearch(word: String) {
        report.eventWithProps("usr/click/hotsearch/search_page", mapOf("word" to word))
    }

    fun clickRelatedUser() {
        report.event("usr/click/related_users/search_page")
    }

    fun clickRelatedSkill() {
        report.event("usr/click/related_skill/search_page")
    }

    fun clickRelatedRoom() {
        report.event("usr/click/related_liveroom/search_page")
    }

    /**
     * 曝光扩圈房间列表在【搜索结果页】展现
     */
    @JvmStatic
    fun exposedRoomItem(trace: String) {
        report.eventWithProps("sys/roomshow/search_page", convertTraceToProps(trace))
    }

    /**
     * 曝光猜你喜欢Banner在【搜索结果页】展现
     */
    fun exposedGuessBanner(word: String) {
        report.eventWithProps("sys/pageshow/banner/search_page", mapOf("word" to word))
    }

    /**
     * 点击【猜你喜欢Banner】在【搜索结果页】
     */
    fun clickGuessBanner(word: String) {
        report.eventWithProps("usr/click/banner/search_page", mapOf("word" to word))
    }

    /**
     * 点击【搜索历史】
     */
    fun clickSearchHistory() {
        report.event("usr/click/searched/search_page")
    }

    /**
     * 曝光【热门搜索】
     * @param words 上报时使用逗号拼接
     */
    fun exposedHotSearch(words: List<String>) {
        // An empty list sends nothing rather than an event with an empty word. Otherwise ["a",
        // "b"] is reported as word = "a,b".
        if (words.isNotEmpty()) {
            report.eventWithProps("sys/pageshow/hotsearch/search_page", mapOf("word" to words
                    .joinToString(",")))
        }
    }

}
