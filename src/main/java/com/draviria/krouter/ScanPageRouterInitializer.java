package com.draviria.krouter;

import com.duowan.kiwi.scan.impl.CaptureActivity;

import java.util.Map;

import app.core.PageRouterInitializer;

/**
 * Registers the scan capture page under its route URL.
 */
public class ScanPageRouterInitializer implements PageRouterInitializer {
    @Override
    public void init(Map<String,Class> map){
        map.put("kiwi://scan/capture",CaptureActivity.class);
    }
}
