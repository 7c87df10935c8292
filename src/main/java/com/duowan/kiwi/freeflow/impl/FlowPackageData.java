/*
 * Holds a flow-package query reply as three strings. isNotFlowPackage is true only when retCode
 * and status are both non-empty and both equal "0".
 */
package com.duowan.kiwi.freeflow.impl;

import com.duowan.auk.NoProguard;
import com.dallevex.mtp.utils.FP;

public class FlowPackageData implements NoProguard {
    public String retMsg;
    public String status;
    public String retCode;


    public boolean isNotFlowPackage() {
        return !FP.empty(retCode) && !FP.empty(status)
                && retCode.equals("0") && status.equals("0");
    }

    @Override
    public String toString() {
        // The label printed is "CardData", not the class name.
        return "CardData{" +
                "retMsg='" + retMsg + '\'' +
                ", status='" + status + '\'' +
                ", retCode='" + retCode + '\'' +
                '}';
    }
}
