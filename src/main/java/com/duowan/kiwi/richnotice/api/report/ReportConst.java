/*
 * Holds two slash-separated event keys, one for click and one for show reports.
 */
package com.duowan.kiwi.richnotice.api.report;

public interface ReportConst {
    /*
     * 点击
     */
    String CLICK_CUSTOM_BARRAGE_ITEM = "click/barrage_item";

    /*
     * 展示
     * */
    String SHOW_CUSTOM_BARRAGE_ITEM = "show/barrage_item";
}
