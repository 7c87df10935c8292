/*
 * Lists report scenes, each carrying a one-digit string code that RNRetryTask writes into its
 * report entity through getValue.
 */
package com.duowan.kiwi.base.report.hybrid;

public enum RNReportScene {
    INVALID_TAG("1"),
    RETRY_SCUCC("2"),
    RETRY_OUT_TIMES("3"),
    BRIDGE_INVALID("4"),
    LOCATION_RETRY_SUCCESS("5"),
    LOCATION_NOT_FOUND("6"),
    VIEW_INVALID("7"),
    REACT_TAG_EXCEPTION("8"),
    SCENE_INVOKE_FAILED("9");
    
    public String mValue;

    RNReportScene(String value) {
        this.mValue = value;
    }

    public String getValue() {
        return this.mValue;
    }
}
