/*
 * Static mutable holder for one presenter uid; it stays null until some code assigns it.
 */
package com.duowan.kiwi.base.homepage.api;

public class MatchRecommendUidHolder {
    public static Long matchRoomPresenterUid;
}
