/*
 * Holds the texts, hex colour strings and image URLs for a VR scene loading popup, with a built-in
 * default for each. isDefault and isSameAs compare every field by value, and toString prints all
 * ten in one brace-delimited line.
 */
package com.duowan.kiwi.ar.api

data class PreloadVrResourceData(
    var backgroundUrl: String = "",
    var insetBgUrl: String = "",
    var enterBgUrl: String = "",
    var progressFg: String = "#0F44FF",
    var progressBg: String = "#B8B1FF",
    var title: String = "正在加载 VR 场景",
    var titleDone: String = "VR 场景加载完成",
    var message: String = "更多精彩内容，尽在 VR 场景",
    var enterText: String = "进入",
    var vrLoadIconUrl: String = "",
){
    /**
     * True only when every field still equals its constructor default: a freshly built
     * PreloadVrResourceData() returns true, and setting backgroundUrl to any non-empty value makes
     * it false.
     */
    fun isDefault(): Boolean {
        return backgroundUrl == "" && insetBgUrl == "" && enterBgUrl == "" && progressFg == "#0F44FF" && progressBg == "#B8B1FF" && title == "正在加载 VR 场景" && titleDone == "VR 场景加载完成" && message == "更多精彩内容，尽在 VR 场景" && enterText == "进入" && vrLoadIconUrl == ""
    }

    /**
     * A null argument yields false; otherwise all ten fields must match.
     */
    fun isSameAs(data: PreloadVrResourceData?): Boolean {
        return data != null && data.backgroundUrl == backgroundUrl && data.insetBgUrl == insetBgUrl && data.enterBgUrl == enterBgUrl && data.progressFg == progressFg && data.progressBg == progressBg && data.title == title && data.titleDone == titleDone && data.message == message && data.enterText == enterText && data.vrLoadIconUrl == vrLoadIconUrl
    }
    /**
     * The colour fields are labelled progressFgColor and progressBgColor, unlike their property
     * names.
     */
    override fun toString(): String {
        return "{backgroundUrl: $backgroundUrl, insetBgUrl: $insetBgUrl, enterBgUrl: $enterBgUrl, progressFgColor: $progressFg, progressBgColor: $progressBg, title: $title, titleDone: $titleDone, message: $message, enterText: $enterText, vrLoadIconUrl: $vrLoadIconUrl}"
    }
}
