/*
 * Sends a text report form to the textReportSDKFormExt function of the midExtInspectionUI servant,
 * with a fresh TextReportSDKFormExtResp as the response object.
 */
package com.duowan.biz.wup.hyext.extinspection;

import com.duowan.MidExtInspection.TextReportSDKFormExtReq;
import com.duowan.MidExtInspection.TextReportSDKFormExtResp;
import com.duowan.biz.wup.KiwiWupFunction;
import com.duowan.biz.wup.WupConstants;
import com.duowan.biz.wup.WupHelper;

public class ExtInspectionUIWupFunction extends KiwiWupFunction<TextReportSDKFormExtReq, TextReportSDKFormExtResp> implements WupConstants.ExtCapabilityUI {

    public ExtInspectionUIWupFunction(TextReportSDKFormExtReq req) {
        super(req);
        // This replaces any tId already in the caller's request with the mid-ext user id, read
        // once at construction.
        getRequest().tId = WupHelper.getMidExtCommUserId();
    }

    @Override
    public TextReportSDKFormExtResp getRspProxy() {
        return new TextReportSDKFormExtResp();
    }

    @Override
    public String getFuncName() {
        return "textReportSDKFormExt";
    }

    @Override
    public String getServantName() {
        return "midExtInspectionUI";
    }
}
