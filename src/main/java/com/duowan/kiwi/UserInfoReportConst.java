/*
 * Empty interface with no constants or methods to implement.
 */
package com.duowan.kiwi;

public interface UserInfoReportConst {
}
