/*
 * Constants for teenager mode: action-type strings, preference key names and the web-page
 * addresses that TeenagerUI opens. Each quit and forget address ends in "type=", so a caller
 * completes it by appending an ActionType's getType() value.
 */
package com.duowan.kiwi.teenager.api.constant;

import com.duowan.ark.ArkValue;

public class TeenagerConstant {

    /**
     * getType() returns the string given to the constructor, for example "timeup" for QUIT_LOCK,
     * and that string becomes the page's type parameter.
     */
    public enum ActionType {
        QUIT_TEENAGER_MODE("quityouth"),
        QUIT_LOCK("timeup");
        public String mType;

        ActionType(String type) {
            mType = type;
        }

        public String getType() {
            return mType;
        }
    }

    public static final String CONFIG_KEY = "TeenagerMode";              //未成年对应SP文件名
    public static final String PSD_DEFAULT_KEY  = "0";
    public static final String KEY_TEENAGERGUIDE_SHOWING = "TeenagerGuide_Showing";
    public static final String KEY_IS_LAST_TEENAGER_MODE = "isLastTeenagerMode"; //记录上次是否是青少年模式
    public static class Url {
        public final static String SUFFIX = "hideShareButton=1&allowRefresh=0";

        /**
         * Evaluated once, when Url is first initialized, so every address built from it keeps the
         * environment seen at that moment.
         */
        public final static String PREFFIX = ArkValue.isTestEnv() ? "http://test-hd.example/h5/younger/" : "https://hd.example/h5/younger/";
        public final static String OPEN_TEENAGER_MODE = PREFFIX + "guide.html?" + SUFFIX;
        /**
         * Each of these addresses puts "&" between its last parameter and "type=", so the page
         * receives the type as its own parameter.
         */
        public final static String QUIT_TEENAGER_MODE = PREFFIX +  "quit.html?page=quit-pwd&title=%E9%80%80%E5%87%BA%E9%9D%92%E5%B0%91%E5%B9%B4%E6%A8%A1%E5%BC%8F&desc=%E8%AF%B7%E8%BE%93%E5%85%A5%E7%9B%91%E6%8A%A4%E5%AF%86%E7%A0%81&" + SUFFIX + "&type=";
        public final static String QUIT_TEENAGER_GUIDE = PREFFIX +  "quit.html?" + SUFFIX + "&type=";
        public final static String FORGET_PASSWORD = PREFFIX + "forget.html?" + SUFFIX + "&type=";
    }
}
