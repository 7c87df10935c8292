/*
 * Event carrying a web page's feedback map and its activity; HYWebFeedBack posts it through
 * ArkUtils.send when the page was opened from the feedback screen.
 */
package com.duowan.kiwi.feedback.api.event;

import android.app.Activity;

import java.util.Map;

public class JsFeedBack {

    public Map map;
    public Activity context;

    public JsFeedBack(Map map, Activity context) {
        this.map = map;
        this.context = context;
    }

    public Activity getContext() {
        return context;
    }

    public Map getMap() {
        return map;
    }
}
