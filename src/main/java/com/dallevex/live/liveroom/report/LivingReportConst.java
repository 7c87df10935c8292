/*
 * Declares an interface with no members, so it supplies no constants.
 */
package com.dallevex.live.liveroom.report;

public interface LivingReportConst {
}
