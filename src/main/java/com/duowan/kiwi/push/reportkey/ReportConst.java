/*
 * Empty interface in the push reportkey package that declares no constants or methods.
 */
package com.duowan.kiwi.push.reportkey;

public interface ReportConst {
}
