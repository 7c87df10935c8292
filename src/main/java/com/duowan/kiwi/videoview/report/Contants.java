/*
 * Declares an empty interface in the report package with no constants or methods.
 */
package com.duowan.kiwi.videoview.report;

public interface Contants {
}
