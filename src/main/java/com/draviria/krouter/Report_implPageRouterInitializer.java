package com.draviria.krouter;

import com.duowan.debug.refcheck.ReportCheckDebugActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Registers the report module's debug check page under its route URL.
 */
public class Report_implPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String,Class> map){
        map.put("kiwi://report_impl/reportCheck",ReportCheckDebugActivity.class);
    }
}
