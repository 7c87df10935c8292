/*
 * Push payload with the fields shown in notifications. The SerializedName keys give the JSON names
 * that parsePushEntity reads, and toPushEntity fills the same fields from a live cast notice.
 */
package com.dallevex.mtp.push;

import com.google.gson.annotations.SerializedName;

public class PushEntity {
    @SerializedName("alert")
    public String alert;
    /**
     * 点击跳转的协议
     */
    @SerializedName("action")
    public String action;
    /**
     * 标题
     */
    @SerializedName("title")
    public String title;
    /**
     * 图片URL
     */
    @SerializedName("imageUrl")
    public String imageUrl;
    /**
     * The JSON key is all lowercase "traceid"; toPushEntity fills it from the notice's trace id.
     */
    @SerializedName("traceid")
    public String traceid;
    /**
     * 消息类型
     */
    @SerializedName("type")
    public int type;

    public String getAlert() {
        return alert;
    }

    public String getAction() {
        return action;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTraceid() {
        return traceid;
    }

    /**
     * Returns 0 on the empty entity that parsePushEntity returns when parsing fails.
     */
    public int getType() {
        return type;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    public void setType(int type) {
        this.type = type;
    }
}
