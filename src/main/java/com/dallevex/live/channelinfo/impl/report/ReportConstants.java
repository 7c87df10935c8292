/*
 * Declares an empty interface in the report package, holding no constants.
 */
package com.dallevex.live.channelinfo.impl.report;

public interface ReportConstants {
}
