/*
 * Thumb-up text and colors are read once from app resources when the interface is first
 * initialized. BaseApp.gContext and the AppContexts app context must both be available by then.
 */
package com.duowan.kiwi.ui.widget.thumbup;

import com.duowan.ark.app.BaseApp;

import app.core.AppContexts;

public interface ThumbUpConstants {
    String thumbUpText = BaseApp.gContext.getString(2131821825);
    int thumbUpColor = initThumbUpColor();
    int thumbUpActiveColor = AppContexts.getAppContext().getResources().getColor(2131101046);
    int thumbUpInactiveColor = AppContexts.getAppContext().getResources().getColor(2131101013);
    int thumbUpBgColor = BaseApp.gContext.getResources().getColor(2131099803);

    static int initThumbUpColor() {
        BaseApp.gContext.getResources().getString(2131821482);
        BaseApp.gContext.getResources().getString(2131821334);
        return AppContexts.getAppContext().getResources().getColor(2131101045);
    }
}
