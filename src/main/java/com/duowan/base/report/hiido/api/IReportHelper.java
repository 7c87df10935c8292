/*
 * Gives reports the reference-type string that a business module supplies.
 */
package com.duowan.base.report.hiido.api;

public interface IReportHelper {

    /**
     * 获取上报类型
     */
    String getReportRef();
}
