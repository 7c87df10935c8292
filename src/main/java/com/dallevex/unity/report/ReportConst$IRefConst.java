package com.dallevex.unity.report;

/**
 * Holder for report reference constants. It declares no members.
 */
public interface ReportConst$IRefConst {
}
