/*
 * Declares an empty interface that has no constants or methods.
 */
package com.duowan.live.common.share.utils;

public interface ShareReportConst {
}
