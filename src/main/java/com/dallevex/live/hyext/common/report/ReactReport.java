/*
 * Declares an empty interface with no members, usable only as a marker type.
 */
package com.dallevex.live.hyext.common.report;

public interface ReactReport {
}
