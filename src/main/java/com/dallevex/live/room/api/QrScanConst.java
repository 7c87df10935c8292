/*
 * Integer request codes 11, 12 and 13 for screen-capture queries and PC live QR scan results.
 */
package com.dallevex.live.room.api;

public class QrScanConst {

    /** 查询录屏 */
    public static final int CODE_QUERY_SCREEN_CAPTURE = 11;
    /** 查询录屏切换 */
    public static final int CODE_QUERY_SCREEN_CAPTURE_SWITCH = 12;
    /**PC直播二维码扫描结果 */
    public static final int CODE_PC_LIVE_SCAN_RESULT = 13;
}
