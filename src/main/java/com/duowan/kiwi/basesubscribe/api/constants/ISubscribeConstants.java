/*
 * Holds one shared timing constant of 500 milliseconds for subscribe events.
 */
package com.duowan.kiwi.basesubscribe.api.constants;

public interface ISubscribeConstants {

    //连续关注事件取有效时间的间隔时间
    public static final int VALID_SUBSCRIBE_INTERVAL_IN_MILLIS = 500;
}
