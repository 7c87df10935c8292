/*
 * Exposes the game link-mic report label, loaded once from string resources.
 */
package com.duowan.kiwi.linkmic.impl.report;

import com.duowan.ark.app.BaseApp;
import com.duowan.kiwi.linkmic.impl.R;

public interface ReportConst {
    String reportLabel = BaseApp.gContext.getString(R.string.srvc_game_linkmic_label);
}
