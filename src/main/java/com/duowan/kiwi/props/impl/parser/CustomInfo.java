/*
 * Holds a per-prop custom layout that Gson parses from JSON with avatar, nickname and diy_content
 * objects, and applies it to the avatar, name, content root and gift views. parseFromJson returns
 * null when parsing fails and logs the prop id. relayout then sizes each view from its area,
 * scaled by ratio, and afterwards decorates each view. relayout dereferences all three areas, so
 * each must be present in the JSON.
 */
package com.duowan.kiwi.props.impl.parser;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.duowan.auk.NoProguard;
import com.duowan.ark.util.KLog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

public class CustomInfo implements NoProguard {
    @SerializedName("avatar")
    public AvatarInfo avatarInfo;
    @SerializedName("nickname")
    public NameInfo nameInfo;
    @SerializedName("diy_content")
    public DiyContent contentInfo;

    /**
     * Returns null and logs on malformed JSON. Gson also returns null for null or empty input, so
     * callers must check the result before calling relayout.
     */
    public static CustomInfo parseFromJson(String details, int propId) {
        CustomInfo customInfo = null;

        try {
            customInfo = new Gson().fromJson(details, CustomInfo.class);
        } catch (JsonIOException | JsonSyntaxException e) {
            KLog.error("CustomInfo", "parse %s fail, json=%s", propId, details);
        }
        return customInfo;
    }

    public void relayout(SimpleDraweeView iconView, TextView nameView, View contentViewRoot,
                         TextView giftView,
                         float ratio) {
        // A null params object leaves that view's current layout untouched.
        FrameLayout.LayoutParams avatarParams = avatarInfo.createFrameLayoutParam(ratio);
        if (avatarParams != null) {
            iconView.setLayoutParams(avatarParams);
        }
        FrameLayout.LayoutParams nameParams = nameInfo.createFrameLayoutParam(ratio);
        if (nameParams != null) {
            nameView.setLayoutParams(nameParams);
        }

        // the content root wraps its content, the configured size goes to the gift view
        FrameLayout.LayoutParams layoutParams = contentInfo.createFrameLayoutParam(ratio);
        if (layoutParams != null) {
            // For example, a configured 120x40 area gives the gift view 120x40, while the root
            // keeps the other params but wraps its content.
            int width = layoutParams.width;
            int height = layoutParams.height;
            layoutParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.height = FrameLayout.LayoutParams.WRAP_CONTENT;
            contentViewRoot.setLayoutParams(layoutParams);
            giftView.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }

        avatarInfo.decorateView(iconView, ratio);
        nameInfo.decorateView(nameView, ratio);
        contentInfo.decorateView(giftView, ratio);
    }

    @Override
    public String toString() {
        return "CustomInfo{" +
                "avatarInfo=" + avatarInfo +
                ", nameInfo=" + nameInfo +
                ", contentInfo=" + contentInfo +
                '}';
    }
}
