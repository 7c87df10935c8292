/*
 * Holds a guide's content text, button title and action string, read from JSON under the keys in
 * each SerializedName annotation. Any of the three may be null, and none can change after
 * construction. equals and hashCode both compare all three fields with null-safe Objects helpers,
 * so two instances with the same strings, including matching nulls, are equal and hash alike.
 */
package com.duowan.kiwi.meeting.api;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class FMLiveCustomGuideInfo {
    @SerializedName("guidecontent")
    @Nullable
    public final String content;
    @SerializedName("guidebuttontitle")
    @Nullable
    public final String buttonTitle;
    @SerializedName("guideaction")
    @Nullable
    public final String action;

    public FMLiveCustomGuideInfo(@Nullable String content, @Nullable String buttonTitle, @Nullable String action) {
        this.content = content;
        this.buttonTitle = buttonTitle;
        this.action = action;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FMLiveCustomGuideInfo)) return false;
        FMLiveCustomGuideInfo that = (FMLiveCustomGuideInfo) o;
        return Objects.equals(content, that.content) &&
                Objects.equals(buttonTitle, that.buttonTitle) &&
                Objects.equals(action, that.action);
    }

    @Override
    public int hashCode() {
        return Objects.hash(content, buttonTitle, action);
    }
}
