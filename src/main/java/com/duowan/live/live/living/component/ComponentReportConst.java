/*
 * Declares an interface that holds no constants or methods.
 */
package com.duowan.live.live.living.component;

public interface ComponentReportConst {
}
