/*
 * Carries a login risk notice's app id, content, highlight strings and jump URL; isEmpty checks
 * only the first two.
 */
package com.duowan.kiwi.base.login.data;

import com.dallevex.mtp.utils.FP;

import java.util.ArrayList;

public class LoginSecureRiskInfo {
    public String sAppId = "";
    public String sContent = "";
    public ArrayList<String> vHighText = null;
    public String sJumpUrl = "";

    public boolean isEmpty() {
        // True when either the app id or the content is empty, whatever vHighText and sJumpUrl
        // hold.
        return FP.empty(sAppId) || FP.empty(sContent);
    }
}
