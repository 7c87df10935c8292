/*
 * Activity-callback interface holding only a nested event data class.
 */
package com.duowan.kiwi.list;

/**
 * @desc 活动回调
 */
public interface ActiveEventInterface {

    class ActiveEventData {

        public ActiveEventData(long vid, boolean isFirstRegister, boolean isRegisterSucc) {
        }
    }

}
