/*
 * An empty interface in the report package that declares no constants.
 */
package com.duowan.kiwi.services.report;

public interface ReportConst {
}
