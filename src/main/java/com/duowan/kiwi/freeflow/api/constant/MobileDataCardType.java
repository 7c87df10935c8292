/*
 * Lists mobile data card types, each pairing a key string with a report value that getKey and
 * getReportValue return.
 */
package com.duowan.kiwi.freeflow.api.constant;

public enum MobileDataCardType {
    /**
     * Both the key and the report value are empty strings for this constant.
     */
    INVALID("", ""),

    //-- 联通 --//
    ChinaUnicom("unicom_default", "2"),
    ChinaUnicom_FlowPackage("unicom_package", "3"),
    //腾讯
    ChinaUnicom_TXWangKa("unicom_king", "4"),
    /**
     * This shares report value "4" with ChinaUnicom_TXWangKa, so only the key tells the package
     * variant apart; the ALBaoKa pair shares "5" the same way, while the plain Unicom pair uses
     * different values.
     */
    ChinaUnicom_TXWangKa_FlowPackage("unicom_king_package", "4"),
    //阿里
    ChinaUnicom_ALBaoKa("unicom_alibao", "5"),
    ChinaUnicom_ALBaoKa_FlowPackage("unicom_alibao_package", "5"),

    //-- 移动 --//
    ChinaMobile("mobile", "6"),


    //-- 电信 --//
    ChinaTelecom("telecom", "7");


    public String mKey;
    public String mReportValue;

    MobileDataCardType(String key, String reportValue){
        mKey = key;
        mReportValue = reportValue;
    }

    public String getKey() {
        return mKey;
    }

    public String getReportValue() {
        return mReportValue;
    }
}
