/*
 * Report event paths for user clicks in the gang-up feature, plus two label format strings.
 */
package com.duowan.kiwi.gangup.api.constant;

public class GangUpReportConstants {

    public static final String CLICK_GANGUP_JOIN = "click/gangup/join";//用户点击找麦
    public static final String CLICK_GANGUP_FLOAINGBALL = "click/gangup/floatingball";//用户浮窗中点击找麦
    public static final String CLICK_GANGUP_JOINBYSEAT = "click/gangup/joinbyseat";//点击麦位上观麦点麦


    public static final String CLICK_GANGUP_FLOATINGBALL_BACK = "click/gangup/floatingball/back";//用户浮窗中点击返回（区别于换频道）
    public static final String CLICK_GANGUP_JMUTE = "click/gangup/mute";//用户麦位上点击自己麦位点麦闭麦


    /**
     * Each format takes one integer: String.format(LEAVE_LABEL, 3) gives "3/1" and JOIN_LABEL
     * gives "3/0", so the suffix tells leave from join.
     */
    public static final String LEAVE_LABEL = "%d/1";
    public static final String JOIN_LABEL = "%d/0";
}
