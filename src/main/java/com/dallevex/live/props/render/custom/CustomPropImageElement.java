package com.dallevex.live.props.render.custom;

import com.google.gson.annotations.Expose;

/**
 * 自定义礼物图片元素: the element's place comes from diy.json, the image url is set at show time
 * (the sender's avatar).
 */
public class CustomPropImageElement extends CustomPropElement {

    @Expose(serialize = false, deserialize = false)
    public String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
