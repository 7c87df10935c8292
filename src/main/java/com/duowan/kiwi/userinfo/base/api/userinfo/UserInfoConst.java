/*
 * Holds the fill-nick route, built under the userinfo/ host prefix, and the task center and level
 * center page URLs, with a production or test address picked by environment.
 */
package com.duowan.kiwi.userinfo.base.api.userinfo;

import com.duowan.ark.ArkValue;

/**
 * This constants belongs to user info UI host.
 *
 */
public class UserInfoConst {
    public static final String USER_INFO_HOST = "userinfo/";

    public static final class FillNick {
        public static final String FILL_NICK_URL = USER_INFO_HOST + "fill_nick";
    }

    public static final class TaskCenter {

        public static final String PROD_TASK_CENTER_HOST = "https://hd.example/h5/task_center/index.html?allowRefresh=0";
        public static final String PROD_LEVEL_CENTER_HOST = "https://hd.example/h5/my_level/index.html?hideShareButton=1&tracehash=1";
        public static final String TEST_TASK_CENTER_HOST = "https://test-hd.example/h5/task_center/index.html?allowRefresh=0";
        public static final String TEST_LEVEL_CENTER_HOST = "https://test-hd.example/h5/my_level/test/index.html?hideShareButton=1&tracehash=1";

        /**
         * These are static finals, so ArkValue.isTestEnv() is read once at class initialization
         * and a later environment change does not alter them.
         */
        public static final String TASK_CENTER_HOST = ArkValue.isTestEnv() ? TEST_TASK_CENTER_HOST : PROD_TASK_CENTER_HOST;
        public static final String LEVEL_CENTER_HOST = ArkValue.isTestEnv() ? TEST_LEVEL_CENTER_HOST : PROD_LEVEL_CENTER_HOST;

        /**
         * Starts with & because both base URLs already carry a query string; for example rso "abc"
         * appends "&rso=abc".
         */
        public static final String SRC_TAG = "&rso=";

        public static String getTaskCenterUrl(String rso) {
            return TASK_CENTER_HOST + SRC_TAG + rso;
        }

        public static String getLevelCenterUrl(String rso) {
            return LEVEL_CENTER_HOST + SRC_TAG + rso;
        }
    }

}
