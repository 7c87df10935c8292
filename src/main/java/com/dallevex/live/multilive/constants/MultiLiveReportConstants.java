/*
 * Declares no members.
 */
package com.dallevex.live.multilive.constants;

public interface MultiLiveReportConstants {
}
