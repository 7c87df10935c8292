/*
 * Declares an empty interface with no constants or methods.
 */
package com.duowan.kiwi.floatingvideo.reportkey;

public interface ReportConst {
}
