/*
 * Holds the developer-mode flag, read from HyAdManagerInner at initialization.
 */
package com.dallevex.adbusiness.toolbox;

public interface AdConstant {

    /**
     * 开发模式开关
     */
    boolean innerEnabled = HyAdManagerInner.isDeveloper();


    interface AdReportConst {
    }
}
