/*
 * Shared report tag for lottery click reports, read once from app resources.
 */
package com.duowan.kiwi.lottery.impl.report;

import com.duowan.ark.app.BaseApp;

public interface ReportConst {
    /**
     * Evaluated when the interface is first initialized, so BaseApp.gContext must already be set.
     */
    String reportTag = BaseApp.gContext.getString(2131821410);
}
