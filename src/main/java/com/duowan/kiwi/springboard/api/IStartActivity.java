/*
 * Integer request and screen codes plus one MODIFY_FLAG string key. As interface fields they are
 * implicitly public static final. All values are currently distinct, which keeps any code that is
 * compared against them unambiguous, so a new code must not reuse an existing number.
 */
package com.duowan.kiwi.springboard.api;

public interface IStartActivity {

    public final static String MODIFY_FLAG = "modified";

    int LOGIN = 5;

    int USER_INFO = 6;

    int SORT_LIST = 9;

    int SEARCH = 10;

    int VERSION = 11;

    int MY_LIVE = 12;
    int REGISTER = 15;

    int SETTING = 17;
    int DISCOVERY_EXT = 46;
    int WEB = 38;

    int LICENSE = 22;

    int CAPTURE = 36;

    int BIND_PHONE_REQUEST = 60;

    int FM_ROOM = 62;
    int CHANNEL_PAGE = 4;

    int AD_SPLASH_REQUEST = 71;

    int VIDEO_DETAIL = 70;

    int MY_FANS = 53;

    int USER_INFO_MODIFY_SEX_REQUEST = 20001;

    int USER_INFO_MODIFY_SIGN_REQUEST = 20003;

    int USER_INFO_MODIFY_ANCHOR_ANNOUNCEMENT_REQUEST = 20004;

    int BILL_DEATAIL_REQUEST = 1000;
}
