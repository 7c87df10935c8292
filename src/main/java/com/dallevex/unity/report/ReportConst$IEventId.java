package com.dallevex.unity.report;

/**
 * Holder for report event ids. It declares no members.
 */
public interface ReportConst$IEventId {
}
