/*
 * Supplies the list of fold-screen device entries configured by the host.
 */
package com.dallevex.hybrid.react.core;

import java.util.List;

public interface IFoldScreenHandler {

    /**
     * 该项业务在RN包中对折叠屏设备进行了增量包的下发
     * 检查当前设备是否支持，是否需要使用其他业务包来兜底。
     * 以及外层业务包是否需要下发。
     */
    List<String> getFoldScreenDeviceList();
}
