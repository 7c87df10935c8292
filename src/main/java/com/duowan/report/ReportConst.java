/*
 * Declares an empty interface in the report package, with no constants or methods.
 */
package com.duowan.report;

public interface ReportConst {
}
