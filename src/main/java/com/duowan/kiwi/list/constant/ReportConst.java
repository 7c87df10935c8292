/*
 * Declares an interface with no members, so implementing it brings in no constants.
 */
package com.duowan.kiwi.list.constant;

public interface ReportConst {

}
