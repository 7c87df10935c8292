package com.dallevex.ciku.apm.util;

import com.duowan.kiwi.utils.SystemInfoUtils;

/**
 * Facts about this device that the apm reports carry as dimensions.
 */
public class DeviceInfo {

    /**
     * Brand and model joined by an underscore.
     */
    public static final String device = SystemInfoUtils.getBrand() + "_" + SystemInfoUtils.getModel();
}
