/*
 * Lists the places a web page can be opened from, each tagged with a fixed int code.
 */
package com.duowan.kiwi.oakweb;

public interface WebExtraParams {

    public enum From {
        /**频道页*/
        FROM_CHANNEL_PAGE(1001),
        /**app内*/
        FROM_APP(1002),
        /**我的tab*/
        FROM_MY_TAB(1003);

        From(int value) {
            mValue = value;
        }
        public int mValue;
    }
}
