/*
 * Contains no members at all; the interface body is empty.
 */
package com.dallevex.adbusiness.constant;

public interface IAnchorAdThirdReportConstants {
}
