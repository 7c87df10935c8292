/*
 * Empty interface in the push report package that declares no constants or methods.
 */
package com.duowan.kiwi.push.report;

public interface ReportConst {
}
