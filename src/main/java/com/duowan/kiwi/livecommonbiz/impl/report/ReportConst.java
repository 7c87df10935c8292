/*
 * Holds one report label string read from the app context's resources when the interface loads.
 */
package com.duowan.kiwi.livecommonbiz.impl.report;

import com.duowan.ark.app.BaseApp;

public interface ReportConst {

    String reportLabel = BaseApp.gContext.getString(2131821399);

}
