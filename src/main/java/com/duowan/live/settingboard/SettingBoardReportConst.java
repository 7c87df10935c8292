/*
 * Empty interface; no report constants are declared.
 */
package com.duowan.live.settingboard;

public interface SettingBoardReportConst {
}
