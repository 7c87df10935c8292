/*
 * Event names for magnifier exposure and click reports, both sent by SearchSpanUtil.
 */
package com.duowan.kiwi.search.api.report;

/**
 * 搜索相关报数常量
 */
public interface ReportConst {
    String SHOW_SEARCH_MAGNIFIER = "show/search_magnifier";/* 放大镜曝光*/

    String CLICK_SEARCH_MAGNIFIER = "click/search_magnifier";/* 放大镜点击*/

}
