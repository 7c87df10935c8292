/*
 * Declares an interface with no members, so implementing or referencing it brings in nothing.
 */
package com.duowan.live.user;

public interface WebViewReportConst {
}
