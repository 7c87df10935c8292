/*
 * Empty interface in the impl report package; it declares no members.
 */
package com.duowan.kiwi.userinfo.base.impl.report;

public interface ReportConst {

}
