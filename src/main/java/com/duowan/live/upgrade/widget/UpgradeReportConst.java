/*
 * Declares an interface with no constants or methods, so referencing it adds nothing.
 */
package com.duowan.live.upgrade.widget;

public interface UpgradeReportConst {
}
