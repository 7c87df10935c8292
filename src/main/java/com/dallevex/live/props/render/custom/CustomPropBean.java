/*
 * Holds one custom gift as Gson reads it: an avatar image element and text elements for the custom
 * content and nickname, each under the JSON key named in its annotation. A field stays null when
 * its key is missing from the JSON.
 */
package com.dallevex.live.props.render.custom;

import com.duowan.auk.NoProguard;
import com.google.gson.annotations.SerializedName;

/**
 * 自定义礼物bean
 */
public class CustomPropBean implements NoProguard {


    @SerializedName("avatar")
    public CustomPropImageElement avatar;

    /**
     * The JSON key is diy_content, not the field name, so renaming the field leaves parsing
     * unchanged.
     */
    @SerializedName("diy_content")
    public CustomPropTextElement diyContent;

    @SerializedName("nickname")
    public CustomPropTextElement nickname;

    public CustomPropImageElement getAvatar() {
        return avatar;
    }

    public CustomPropTextElement getDiyContent() {
        return diyContent;
    }

    public CustomPropTextElement getNickname() {
        return nickname;
    }

    public void setAvatar(CustomPropImageElement avatar) {
        this.avatar = avatar;
    }

    public void setDiyContent(CustomPropTextElement diyContent) {
        this.diyContent = diyContent;
    }

    public void setNickname(CustomPropTextElement nickname) {
        this.nickname = nickname;
    }
}
