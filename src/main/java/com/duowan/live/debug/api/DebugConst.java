/*
 * String keys naming three debug toggles: mint test mode, face point display and log line numbers.
 */
package com.duowan.live.debug.api;

public class DebugConst {

    public static final String KEY_ENABLE_MINT_TEST_MODE = "key_enable_mint_test_mode";

    public static final String KEY_ENABLE_SHOW_FACE_POINT = "key_enable_show_face_point";

    public static final String KEY_ENABLE_SHOW_LOG_LINE_NUMBER = "key_enable_show_log_line_number";
}
