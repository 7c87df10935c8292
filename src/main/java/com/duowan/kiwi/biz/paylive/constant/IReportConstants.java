/*
 * Declares a constant interface that has no members.
 */
package com.duowan.kiwi.biz.paylive.constant;

public interface IReportConstants {
}
