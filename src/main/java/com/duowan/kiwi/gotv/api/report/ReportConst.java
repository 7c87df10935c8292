/*
 * Event identifiers reported for the recharge dialog: one when it is shown, and one for each
 * button click.
 */
package com.duowan.kiwi.gotv.api.report;

public interface ReportConst {

    String SHOW = "PageView/Live/Pay/Showpopup";

    String CLICK_NEGATIVE_BUTTON = "Click/Live/Pay/ShowpopupCancel";
    String CLICK_POSITIVE_BUTTON = "Click/Live/Pay/ShowpopupPaymoney";
}
