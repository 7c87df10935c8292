package com.duowan.kiwi.push.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields of a clicked push that go along with its report events.
 */
public class PushReportBean {
    public long pushId;
    public int pushType;
    public String catalog;
    public String title;
    public String content;
    public String action;
    public String imageUrl;

    public PushReportBean(long pushId, int pushType, String catalog, String title, String content, String action, String imageUrl) {
        this.pushId = pushId;
        this.pushType = pushType;
        this.catalog = catalog;
        this.title = title;
        this.content = content;
        this.action = action;
        this.imageUrl = imageUrl;
    }

    public Map<String, String> getReportJson() {
        Map<String, String> map = new HashMap<>();
        map.put("pushid", String.valueOf(pushId));
        map.put("pushtype", String.valueOf(pushType));
        map.put("catalog", catalog);
        map.put("title", title);
        map.put("content", content);
        map.put("actionurl", action);
        map.put("imageurl", imageUrl);
        return map;
    }
}
