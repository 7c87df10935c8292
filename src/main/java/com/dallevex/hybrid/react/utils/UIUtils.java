/*
 * Decides whether the device is a fold screen by building a brand_model key, such as OPPO_PEUM00,
 * and checking it against the list from the configured fold-screen handler.
 */
package com.dallevex.hybrid.react.utils;

import com.duowan.kiwi.utils.SystemInfoUtils;
import com.dallevex.hybrid.react.HYReact;

import java.util.ArrayList;
import java.util.List;

import app.core.ListUtils;

/**
 * Utility class for some common UI logic
 */
public class UIUtils {

    public static boolean isFoldScreen() {
        final String sb = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
        // Empty fallback used when no handler or no list is configured, which makes the answer
        // false.
        List<String> foldScreenList = new ArrayList<>();
        return ListUtils.contains(HYReact.getsFoldScreenHandler() != null && HYReact.getsFoldScreenHandler().getFoldScreenDeviceList() != null ?
                HYReact.getsFoldScreenHandler().getFoldScreenDeviceList() : foldScreenList, sb);
    }
}
