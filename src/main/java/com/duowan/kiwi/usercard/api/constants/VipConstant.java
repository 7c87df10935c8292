/*
 * Holds VIP and noble display constants: the text colors, the day count below which a countdown is
 * shown, and default noble names loaded from string resources.
 */
package com.duowan.kiwi.usercard.api.constants;

import com.duowan.ark.app.BaseApp;

public final class VipConstant {

    public static final int DEFAULT_TEXT_COLOR_FFA733 = 0xffffa733;
    //最后几天展示倒计时
    public static final int MAX_DAYS_TIP = 5;
    //贵族保护期间名称颜色 -- ffa733
    public static final int TEXT_COLOR_NOBEL_PROTECTED = 0xffffa733;
    //贵族近期失效颜色--ffa733
    public static final int TEXT_COLOR_NOBEL_INVALID_RECENTLY = 0xffffa733;

    /**
     * Index 0 is an empty string and indexes 1 to 6 are resource strings fetched from
     * BaseApp.gContext at class initialization. The array is not final, so any caller can change
     * its entries.
     */
    public static String[] sNobelDefaultName = new String[] {
            "", BaseApp.gContext.getString(2131824829),
            BaseApp.gContext.getString(2131824851), BaseApp.gContext.getString(2131824838),
            BaseApp.gContext.getString(2131824823), BaseApp.gContext.getString(2131824833),
            BaseApp.gContext.getString(2131824812)
    };
}
